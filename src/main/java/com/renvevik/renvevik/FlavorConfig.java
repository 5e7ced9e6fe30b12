package com.renvevik.renvevik;

public class FlavorConfig {

    public static final String SERVER_URL = "https://api.app-backend.example/api/v1/";

    /**
     * Ends with 'user_id=', so the id value must be appended directly.
     */
    public static final String VERIFY_BARCODE_URL = "https://api.app-backend.example/barcode?user_id=";
    public static final String EVENTER_SERVER_URL = "https://www.eventer.co.il/custom/example-venue/";
}
