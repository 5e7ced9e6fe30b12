/*
 * Supplies the fantasy screen's button images from MetaDataManager. It receives the view,
 * ServerAPI and manager through its injected constructor, and getButtonImages reads only the
 * manager.
 */
package com.renvevik.renvevik.ui.features.main.fantasy;

import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.network.models.ButtonImage;

import java.util.List;

import javax.inject.Inject;

public class FantasyPresenter implements FantasyMVP.Presenter
{
    private final FantasyMVP.View view;
    private final ServerAPI api;
    private final MetaDataManager metaDataManager;
/////////////////////////////////////////////////////////////////////////////////
    @Inject
    public FantasyPresenter(FantasyMVP.View view, ServerAPI api, MetaDataManager metaDataManager)
    {
        this.view = view;
        this.api = api;
        this.metaDataManager = metaDataManager;
    }
/////////////////////////////////////////////////////////////////////////////////
    @Override
    public List<ButtonImage> getButtonImages()
    {
        // Returns the manager's list as it is, so a null from the manager reaches
        // FantasyFragment.initUi, which checks for it.
        return metaDataManager.getButtonImages();
    }
/////////////////////////////////////////////////////////////////////////////////
}
