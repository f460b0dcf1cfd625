/*
 * Declares one no-argument notification method, onFinished, for implementers.
 */
package com.meldarex.esaver.Utility;

public interface Callback {
    void onFinished();
}
