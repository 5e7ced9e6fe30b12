/*
 * Shows the onboarding pager, which pages through three FantasyCube entries under a title that
 * follows the selected page. Its sign-up and login buttons pass navigation to the host activity.
 * ButterKnife binds the views in onCreateView before initUI wires the adapter, indicator and page
 * listener, so the bound fields are usable only after that bind. The titles array and getList are
 * matched by position, and page i shows titles[i].
 */
package com.renvevik.renvevik.ui.features.welcome.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.FantasyCube;
import com.renvevik.renvevik.ui.adapters.OnboardingAdapter;
import com.renvevik.renvevik.ui.features.welcome.WelcomeMVP;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

public class OnboardingFragment extends DaggerFragment implements OnboardingMVP.View {

     /**
      * Indexed by page position in initUI and onPageSelected, so it needs at least as many entries
      * as getList returns pages, three in each here.
      */
     String[] titles = {
            "יש גם איפה לישון ;)",
            "הסעות מכל רחבי הארץ",
            "פה תמצאו את הmatch שלכם",
    };


    @BindView(R.id.onboardingFragViewPager)
    ViewPager viewPager;
    @BindView(R.id.onboardingFragIndicator)
    CircleIndicator indicator;
    @BindView(R.id.onboardingFragTextView)
    TextView pagerTitle;

    @Inject
    OnboardingMVP.Presenter presenter;


    /**
     * Both buttons go through getRouter, so they work only while the fragment is attached to an
     * activity that implements WelcomeMVP.View.
     */
    @OnClick(R.id.onboardingFragSignUpBtn)
    void onSignUpBtn(){
        getRouter().loadSignupFragment();
    }

    @OnClick(R.id.onboardingFragLoginBtn)
    void onLoginBtn(){
        getRouter().loadLoginFragment();
    }


    //---------------------------------------------------------------------------------------
    //----------------------------------   OVERRIDES   --------------------------------------
    //---------------------------------------------------------------------------------------
    /**
     Override in order to inflate this view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //inflate the layout
        View view = inflater.inflate(R.layout.fragment_onboarding, container, false);

        // Binding must run first because initUI reads viewPager, indicator and pagerTitle.
        ButterKnife.bind(this, view);
        initUI();

        return view;
    }


    private void initUI() {
        // getList builds a fresh list on each call, so the adapter and the size check below each
        // get their own list.
        OnboardingAdapter adapter = new OnboardingAdapter(getContext(),getList());
        viewPager.setAdapter(adapter);
        // getList().size() is 3, one past the last index. ViewPager clamps an index beyond the
        // last page to the last page, so with three pages the pager opens on page 2 and the title
        // below reads titles[2].
        viewPager.setCurrentItem(getList().size());
        pagerTitle.setText(titles[viewPager.getCurrentItem()]);
        // A limit of 3 keeps every page of a three-page pager alive, so swiping back and forth
        // does not recreate pages.
        viewPager.setOffscreenPageLimit(3);
        // Set after the adapter so the indicator can read its page count.
        indicator.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the title in step with swipes. The first title is set separately in initUI
                // because this listener only fires on later selections.
                pagerTitle.setText(titles[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }



    /**
     * Each entry pairs a label with an icon drawable and an image drawable. The order here is the
     * page order and must match titles.
     */
    private List<FantasyCube> getList() {
        List<FantasyCube> data = new ArrayList<>();
        data.add(new FantasyCube("HOTEL", R.drawable.icon_hotels,R.drawable.hotel));
        data.add(new FantasyCube("EXPRESS", R.drawable.icon_express,R.drawable.express));
        data.add(new FantasyCube("FIND ME", R.drawable.icon_finder,R.drawable.finder));
        return data;
    }

    @Override
    public WelcomeMVP.View getRouter() {
        // The cast throws ClassCastException if the host activity does not implement
        // WelcomeMVP.View, and it returns null while the fragment is detached.
        return (WelcomeMVP.View) getActivity();
    }
}
