// Stand-in for the SendBird Android SDK's SendBirdException (com.sendbird.sdk:sendbird-android-sdk,
// not served by any registry here).
package com.sendbird.android;

/**
 * An error from the chat client or from the stub backend's chat store. The code is the store's
 * error code, or one of the client codes below.
 */
public class SendBirdException extends Exception {

    /** The store could not be reached or answered with something that is not JSON. */
    public static final int ERR_NETWORK = 800120;
    /** A call that needs a connection was made while disconnected. */
    public static final int ERR_CONNECTION_REQUIRED = 800101;
    /** A query was asked for its next page while the previous one was still loading. */
    public static final int ERR_QUERY_IN_PROGRESS = 800170;
    /** A bad argument, e.g. a file that cannot be read. */
    public static final int ERR_INVALID_PARAMETER = 800110;

    private final int code;

    public SendBirdException(String message) {
        this(message, 0);
    }

    public SendBirdException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "SendBirdException{code=" + code + ", message=" + getMessage() + "}";
    }
}
