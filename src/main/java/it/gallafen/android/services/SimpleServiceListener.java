/*
 * Callback pair for operations that report completion without a result value.
 */
package it.gallafen.android.services;

public interface SimpleServiceListener {

    void onSuccess();
    void onError(String msg);
}
