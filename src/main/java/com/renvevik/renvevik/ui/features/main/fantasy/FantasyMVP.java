/*
 * A contract for the fantasy screen: the view exposes its host as a router, and the presenter
 * supplies button images.
 */
package com.renvevik.renvevik.ui.features.main.fantasy;

import com.renvevik.renvevik.network.models.ButtonImage;
import com.renvevik.renvevik.ui.features.main.MainMVP;

import java.util.List;

public interface FantasyMVP
{
    interface View
    {
        MainMVP.View getRouter();
    }
///////
    interface Presenter
    {
        List<ButtonImage> getButtonImages();
    }

}
