package com.renvevik.renvevik;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * What every test of the running app shares: the stub backend started before anything touches
 * the app's network classes, each test from the seed and with the app's statics as a new process
 * has them, and the chat stand-in (whose state is static) disconnected after each test.
 */
public abstract class AppTestBase {

    @BeforeClass
    public static void startBackend() {
        AppRun.backend();
    }

    @Before
    public void startFromTheSeed() {
        AppRun.resetBackend();
        AppRun.clearStatics();
    }

    @After
    public void disconnectChat() {
        AppRun.disconnectChat();
    }
}
