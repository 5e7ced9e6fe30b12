package com.renvevik.renvevik.ui.features.main.tinder.report;

import com.renvevik.renvevik.ui.features.main.MainMVP;

/**
 * TinderReportMVP class.
 * Responsible for communication between model and presenter, view and presenter.
 */

public interface TinderReportMVP {

    interface View {
        void onReportConfirm();
        MainMVP.View getRouter();
    }

    interface Presenter {
        /**
         * reportId is sent to the server and also used as the other member's id when looking up
         * the shared chat.
         */
        void report(long reportId, String reportText);
    }
}
