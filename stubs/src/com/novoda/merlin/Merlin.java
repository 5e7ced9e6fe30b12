// Stand-in for the Merlin library's Merlin and Merlin.Builder (com.novoda:merlin, not served by any
// registry here).
package com.novoda.merlin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches connectivity between {@link #bind()} and {@link #unbind()}: a receiver for
 * ConnectivityManager.CONNECTIVITY_ACTION reads the active network info on each broadcast, and the
 * registered disconnectables are called when the device is (or becomes) disconnected. A repeated
 * broadcast with no change of state calls nobody.
 */
public class Merlin {

    private final Context context;
    private final boolean disconnectableCallbacks;
    private final List<Disconnectable> disconnectables = new ArrayList<>();
    private BroadcastReceiver receiver;
    private Boolean lastConnected;

    private Merlin(Context context, boolean disconnectableCallbacks) {
        this.context = context;
        this.disconnectableCallbacks = disconnectableCallbacks;
    }

    /** Needs {@link Builder#withDisconnectableCallbacks()}, or it throws IllegalStateException. */
    public void registerDisconnectable(Disconnectable disconnectable) {
        if (!disconnectableCallbacks) {
            throw new IllegalStateException("Build Merlin withDisconnectableCallbacks() to register a Disconnectable");
        }
        disconnectables.add(disconnectable);
    }

    /** Starts listening; when the device is offline already, the disconnectables are told now. */
    public void bind() {
        if (receiver != null) return;
        lastConnected = null;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                onConnectivityChanged();
            }
        };
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        onConnectivityChanged();
    }

    public void unbind() {
        if (receiver == null) return;
        context.unregisterReceiver(receiver);
        receiver = null;
    }

    private void onConnectivityChanged() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        if (lastConnected != null && lastConnected == connected) return;
        lastConnected = connected;
        if (!connected) {
            for (Disconnectable d : new ArrayList<>(disconnectables)) {
                d.onDisconnect();
            }
        }
    }

    public static class Builder {
        private boolean disconnectableCallbacks;

        public Builder withDisconnectableCallbacks() {
            disconnectableCallbacks = true;
            return this;
        }

        public Merlin build(Context context) {
            return new Merlin(context, disconnectableCallbacks);
        }
    }
}
