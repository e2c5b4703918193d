/*
 * Login callback that reports authentication failures separately from other errors, which carry a
 * reason.
 */
package it.gallafen.android.services.profile;

public interface LoginServiceListener<T> {
    void onSuccess(T data);
    void onError(String reason);
    void onAuthenticationError();
}
