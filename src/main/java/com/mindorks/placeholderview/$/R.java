package com.mindorks.placeholderview.$;

public final class R {

    private R() {
    }

    public static final class layout {

        public static final int TinderCard = 2131493100;

        private layout() {
        }
    }

    public static final class id {
        public static final int cardStateImage = 2131296419;
        public static final int cardStateMsg = 2131296420;
        public static final int cardStateView = 2131297070;
        public static final int locationNameTxt = 2131296658;
        public static final int nameAgeTxt = 2131296762;
        public static final int profileImageView = 2131296843;

        private id() {
        }
    }
}
