/*
 * Stateless presenter with an injectable no-argument constructor and no behavior.
 */
package com.renvevik.renvevik.ui.features.main.authorization;

import javax.inject.Inject;

public class PendingApprovalPresenter implements PendingApprovalMVP.Presenter {

    @Inject
    public PendingApprovalPresenter(){

    }
}
