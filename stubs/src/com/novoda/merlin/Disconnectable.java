// Stand-in for the Merlin library's Disconnectable callback (com.novoda:merlin, not served by any
// registry here).
package com.novoda.merlin;

/** Called when the device loses its network connection. */
public interface Disconnectable {
    void onDisconnect();
}
