/*
 * Wraps the SendBird SDK's static connect, disconnect and connection-handler calls and forwards
 * results to optional callbacks. Every callback is null-checked, so callers may pass null when
 * they don't need the result.
 */
package com.renvevik.renvevik.ui.features.main.chats.managers;

import android.util.Log;

import com.sendbird.android.SendBird;

public class ConnectionManager {

    public interface ConnectionManagementHandler {
        void onConnected(boolean reconnect);
    }

    /**
     * If SendBird.connect throws synchronously, the exception is only logged and the handler is
     * never called. Errors that arrive asynchronously reach the handler as its exception argument,
     * together with a user.
     */
    public static void login(String userId, String authToken, final SendBird.ConnectHandler handler) {

        try {
            SendBird.connect(userId, authToken, (user, e) -> {

                if(handler != null){
                    handler.onConnected(user, e);
                }
            });
        } catch (Exception e){
            Log.d("wowConnectionManager", "sendBird Exception: " + e.getMessage());
        }
    }



    public static void logout(final SendBird.DisconnectHandler handler) {
                    SendBird.disconnect(() -> {
                        if(handler != null){
                            handler.onDisconnected();
                        }
                    });
    }


    /**
     * The handler receives onConnected(true) after each successful reconnect. It also receives
     * onConnected(false) once, right away, if the connection is already OPEN. Otherwise only a
     * later reconnect reaches it. Remove the handler with the same handlerId.
     */
    public static void addConnectionManagementHandler(String handlerId, final ConnectionManagementHandler handler) {
        SendBird.addConnectionHandler(handlerId, new SendBird.ConnectionHandler() {
            @Override
            public void onReconnectStarted() {

            }

            @Override
            public void onReconnectSucceeded() {
                if(handler != null){
                    handler.onConnected(true);
                }
            }

            @Override
            public void onReconnectFailed() {

            }
        });

        if (SendBird.getConnectionState() == SendBird.ConnectionState.OPEN) {
            if (handler != null) {
                handler.onConnected(false);
            }
        } else if (SendBird.getConnectionState() == SendBird.ConnectionState.CLOSED) {
        }
    }

    public static void removeConnectionManagementHandler(String handlerId) {
        SendBird.removeConnectionHandler(handlerId);
    }


}
