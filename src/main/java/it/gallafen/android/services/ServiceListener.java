package it.gallafen.android.services;

/**
 * Every callback is a no-op, so subclasses override only the variants they need.
 */
public abstract class ServiceListener<T> {

    public void onSuccess(T response) {
        // Do nothing
    }

    public void onSuccess(T response, Integer responseCode) {
        // Do nothing
    }

    public void onError(String errorMsg) {
        // Do nothing
    }

    public void onError(Integer errorCode) {
        // Do nothing
    }
}
