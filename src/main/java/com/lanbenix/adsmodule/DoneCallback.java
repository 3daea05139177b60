/*
 * Single-method callback signalling that some operation has finished.
 */
package com.lanbenix.adsmodule;

public interface DoneCallback {
    void onDone();
}
