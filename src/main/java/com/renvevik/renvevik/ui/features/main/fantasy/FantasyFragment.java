/*
 * Shows a screen of six FantasyBtnView buttons. Their backgrounds come from the presenter's list
 * of ButtonImage items. Each click either opens WebViewActivity with a url and a title, or asks
 * the hosting activity, reached through getRouter, to load another fragment. The presenter must be
 * injected before onCreateView runs, and ButterKnife must bind the button fields before initUi
 * runs, so that initUi finds the presenter and all six fields set.
 */
package com.renvevik.renvevik.ui.features.main.fantasy;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.ButtonImage;
import com.renvevik.renvevik.ui.activities.web_view.WebViewActivity;
import com.renvevik.renvevik.ui.customviews.FantasyBtnView;
import com.renvevik.renvevik.ui.features.main.MainMVP;
import com.renvevik.renvevik.ui.utils.RenveVikConstants;

import dagger.android.support.DaggerFragment;

import java.util.List;

import javax.inject.Inject;

public class FantasyFragment extends DaggerFragment implements FantasyMVP.View
{
    /**
     * Filled by FantasyFragment_MembersInjector. It is package-private because that injector
     * assigns it directly, and DaggerFragment triggers the injection when the fragment attaches,
     * before onCreateView.
     */
    @Inject
    FantasyMVP.Presenter presenter;
/////////////////////////////////////////////////////////////////////////////////
    @BindView(R.id.fantasyFragExpressBtn)    FantasyBtnView expressButtonImage;
    @BindView(R.id.fantasyFragTicketsBtn)    FantasyBtnView ticketsButtonImage;
    @BindView(R.id.fantasyFragTablesBtn)     FantasyBtnView tablesButtonImage;
    @BindView(R.id.fantasyFragHotelsBtn)     FantasyBtnView hotelButtonImage;
    @BindView(R.id.fantasyFragPhotosBtn)     FantasyBtnView photosButtonImage;
    @BindView(R.id.fantasyFragAboutUsBtn)    FantasyBtnView aboutButtonImage;
/////////////////////////////////////////////////////////////////////////////////
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Passes false for attachToRoot because the fragment framework adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_fantasy, container, false);
        // Sets the six button fields and their click handlers from the inflated view, so it has to
        // come before initUi, which writes to those fields.
        ButterKnife.bind(this, view);
        initUi();
        return view;
    }
///////
    @OnClick(R.id.fantasyFragExpressBtn)
    void onExpressBtnClick()
    {
        // Express, Tables and Hotels follow the same pattern: the link comes from the host
        // activity and is passed to WebViewActivity with a fixed title.
        Intent intent = new Intent(getContext(), WebViewActivity.class);

        // The extra keys are plain strings, so any code that reads this intent must use the same
        // "url" and "title" keys.
        intent.putExtra("url", getRouter().getExpressLink());
        intent.putExtra("title", "EXPRESS");

        startActivity(intent);
    }
    @OnClick(R.id.fantasyFragTicketsBtn)
    void onTicketsBtnClick()
    {
        // Tickets, Photos and About Us open no web page; the host activity swaps in the matching
        // fragment.
        getRouter().loadTicketsFragment();
    }
    @OnClick(R.id.fantasyFragTablesBtn)
    void onTablesBtnClick()
    {
        Intent intent = new Intent(getContext(), WebViewActivity.class);

        intent.putExtra("url", getRouter().getTablesLink());
        intent.putExtra("title", "TABLES");

        startActivity(intent);
    }
    @OnClick(R.id.fantasyFragHotelsBtn)
    void onHotelsBtnClick()
    {
        Intent intent = new Intent(getContext(), WebViewActivity.class);

        intent.putExtra("url", getRouter().getHotelsLink());
        intent.putExtra("title", "HOTEL");

        startActivity(intent);
    }
    @OnClick(R.id.fantasyFragPhotosBtn)
    void onPhotosBtnClick()
    {
        getRouter().loadPhotosFragment();
    }
    @OnClick(R.id.fantasyFragAboutUsBtn)
    void onAboutUsBtnClick()
    {
        getRouter().loadAboutFragment();
    }
///////
    private void initUi()
    {
        // If this is null, every button keeps the background from its layout.
        List<ButtonImage> allImages = presenter.getButtonImages();
        if (allImages != null)
        {
            // Each image goes to the button whose category matches, and an image with none of the
            // six categories is skipped. If two images share a category, the later one wins: for a
            // list of EXPRESS(a) then EXPRESS(b), setBkg runs twice and b is shown.
            for (ButtonImage image : allImages)
            {
                if (image.getCategory() == RenveVikConstants.BUTTON_IMAGE_EXPRESS)
                    expressButtonImage.setBkg(image.getThumbnail());

                else if (image.getCategory() == RenveVikConstants.BUTTON_IMAGE_TICKETS)
                    ticketsButtonImage.setBkg(image.getThumbnail());

                else if (image.getCategory() == RenveVikConstants.BUTTON_IMAGE_TABLES)
                    tablesButtonImage.setBkg(image.getThumbnail());

                else if (image.getCategory() == RenveVikConstants.BUTTON_IMAGE_HOTEL)
                    hotelButtonImage.setBkg(image.getThumbnail());

                else if (image.getCategory() == RenveVikConstants.BUTTON_IMAGE_PHOTOS)
                    photosButtonImage.setBkg(image.getThumbnail());

                else if (image.getCategory() == RenveVikConstants.BUTTON_IMAGE_ABOUT_US)
                    aboutButtonImage.setBkg(image.getThumbnail());


            }
        }
    }
/////////////////////////////////////////////////////////////////////////////////
    @Override
    public MainMVP.View getRouter()
    {
        // Throws ClassCastException if the host activity does not implement MainMVP.View.
        // getActivity returns null while the fragment is detached, so a click handled after detach
        // would throw NullPointerException at the router call.
        return (MainMVP.View) getActivity();
    }
///////
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        // Only writes a debug log entry; nothing is put into outState.
        Log.d("wowCrash", "fantasy frag onSaveInstanceState");
    }
/////////////////////////////////////////////////////////////////////////////////
}
