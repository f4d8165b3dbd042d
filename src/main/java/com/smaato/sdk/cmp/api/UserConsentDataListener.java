package com.smaato.sdk.cmp.api;

public interface UserConsentDataListener {
    /**
     * Receives null when the user has not given consent yet.
     */
    void onUserConsentDataReceived(UserConsentData userConsentData);
}
