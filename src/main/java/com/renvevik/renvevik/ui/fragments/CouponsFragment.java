/*
 * Shows coupons in a ListView, split by the end date of each coupon's event into future and
 * archived lists. setCoupons() stores the source list and has to run before the view is created,
 * because onCreateView() builds the adapter once from the future subset. updateToArchive() and
 * updateToFuture() later swap the adapter's list by filtering again against the current time.
 */
package com.renvevik.renvevik.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.Coupon;
import com.renvevik.renvevik.ui.features.main.profile.CouponsAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CouponsFragment extends Fragment {

    @BindView(R.id.couponsFragListView)
    ListView lv;


    private List<Coupon> coupons = new ArrayList<>();

    private CouponsAdapter couponsAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_coupons, container, false);
        // Binding has to come before initUi(), because initUi() reads lv.
        ButterKnife.bind(this, view);
        initUi();
        return view;
    }

    private void initUi() {
        couponsAdapter = new CouponsAdapter(getContext(), getFutureCoupons());
        lv.setAdapter(couponsAdapter);
    }

    /**
     * Needs onCreateView() to have run first, since couponsAdapter is only assigned in initUi().
     */
    public void updateToArchive(){
        couponsAdapter.updateList(getArchivedCoupons());
    }

    public void updateToFuture(){
        couponsAdapter.updateList(getFutureCoupons());
    }

    private List<Coupon> getFutureCoupons() {
        List<Coupon> futureCoupons = new ArrayList<>();
        long currentTime = new Date().getTime();
        for (Coupon coupon : coupons) {
            // An event ending at exactly the current millisecond counts as future because the test
            // is >=. getArchivedCoupons() uses the opposite <, so at a given instant each coupon
            // falls into exactly one of the two lists.
            if (coupon.getEvent().getEndDate().getTime() >= currentTime) {
                futureCoupons.add(coupon);
            }
        }
        return futureCoupons;
    }

    private List<Coupon> getArchivedCoupons() {
        List<Coupon> archivedCoupons = new ArrayList<>();
        long currentTime = new Date().getTime();
        for (Coupon coupon : coupons) {
            if (coupon.getEvent().getEndDate().getTime() < currentTime) {
                archivedCoupons.add(coupon);
            }
        }
        return archivedCoupons;
    }

    /**
     * Returns this so the call can be chained after construction. The list is stored by reference,
     * not copied.
     */
    public Fragment setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
        return this;
    }
}
