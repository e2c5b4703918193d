/*
 * Unchecked exception whose message describes an HTTP or service error; DefaultCmsService builds
 * one from a non-2xx Retrofit response and passes it to onFailure.
 */
package it.gallafen.android.services;

import it.gallafen.android.models.SmartBipResponse;

import retrofit2.Response;

public class RetrofitHttpException extends RuntimeException {

    private static final long serialVersionUID = -1035971776573216856L;

    public RetrofitHttpException() {
    }

    public RetrofitHttpException(String msg) {
        super(msg);
    }

    public RetrofitHttpException(SmartBipResponse response) {
        // For example, responseCode 7 with errorMessage "x" gives the message "SB7: x".
        super(response != null ? "SB" + response.responseCode + ": " + response.errorMessage : "Unknown exception");

    }

    public RetrofitHttpException(Response res) {
        // For example, a 404 with reason Not Found gives "404: Not Found"; a null response gives
        // the fixed fallback text.
        super(res != null ? res.code() + ": " + res.message() : "Unknown Retrofit HTTP exception");
    }
}
