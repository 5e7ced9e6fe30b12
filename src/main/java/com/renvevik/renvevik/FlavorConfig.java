package com.renvevik.renvevik;

public class FlavorConfig {

    /**
     * The system property renvevik.server (an origin with a trailing slash, e.g.
     * http://127.0.0.1:8123/) points every URL below at that origin instead of the hosts named here.
     */
    private static final String ORIGIN = System.getProperty("renvevik.server");

    public static final String SERVER_URL = ORIGIN != null ? ORIGIN + "api/v1/" : "https://api.app-backend.example/api/v1/";

    /**
     * Ends with 'user_id=', so the id value must be appended directly.
     */
    public static final String VERIFY_BARCODE_URL = ORIGIN != null ? ORIGIN + "barcode?user_id=" : "https://api.app-backend.example/barcode?user_id=";
    public static final String EVENTER_SERVER_URL = ORIGIN != null ? ORIGIN + "eventer/" : "https://www.eventer.co.il/custom/example-venue/";
}
