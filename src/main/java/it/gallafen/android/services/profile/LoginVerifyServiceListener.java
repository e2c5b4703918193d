/*
 * The four outcomes that ProfileService.verify reports through this listener.
 */
package it.gallafen.android.services.profile;

public interface LoginVerifyServiceListener {
    void onSuccess();
    void onFailed();
    void onProfileNotFound();
    void onEmailNotVerified();
}
