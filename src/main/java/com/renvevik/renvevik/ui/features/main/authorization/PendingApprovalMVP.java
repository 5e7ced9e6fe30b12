/*
 * Contract for the pending-approval screen: the view exposes its routing activity, and the
 * presenter declares nothing.
 */
package com.renvevik.renvevik.ui.features.main.authorization;

import com.renvevik.renvevik.ui.features.main.MainMVP;

public interface PendingApprovalMVP {



    interface View{
        MainMVP.View getRouter();
    }

    interface Presenter{
    }
}
