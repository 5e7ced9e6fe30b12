/*
 * Pairs a token key name with a token value in two public fields, both set by the constructor.
 */
package com.renvevik.renvevik.network.models;

public class BaseAPIParams {

    public String inAppTokenKey;

    public String inAppToken;

    public BaseAPIParams(String key, String inAppToken) {
        this.inAppTokenKey = key;
        this.inAppToken = inAppToken;
    }
}
