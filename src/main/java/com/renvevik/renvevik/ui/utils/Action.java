/*
 * Callback with no arguments and no result, run through execute().
 */
package com.renvevik.renvevik.ui.utils;

public interface Action {
    void execute();
}
