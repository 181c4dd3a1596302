// Stand-in for the Audience Network ads SDK (its served build can't run here): no network, no threads;
// why an ad did not load.
package com.facebook.ads;

public class AdError {
    private final int errorCode;
    private final String errorMessage;

    AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
