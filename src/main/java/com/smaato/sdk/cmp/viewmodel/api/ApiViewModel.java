package com.smaato.sdk.cmp.viewmodel.api;

import com.smaato.sdk.cmp.api.UserConsentDataListener;
import com.smaato.sdk.cmp.repository.CmpRepository;
import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Thin layer over the repository: each call forwards to it, and all results arrive through
 * callbacks.
 */
public class ApiViewModel {

    CmpRepository cmpRepository;

    public ApiViewModel(CmpRepository cmpRepository) {
        this.cmpRepository = cmpRepository;
    }

    /**
     * Checks if user has given required consents
     *
     * @param applyWorldWide should check GDPR in WorldWide or not
     */
    public void checkUserConsent(boolean applyWorldWide, Consumer<Boolean> onGDPRCheck) {
        // Worldwide mode skips the region lookup, so the callback runs at once on the calling
        // thread.
        if (applyWorldWide) {
            onGDPRCheck.accept(cmpRepository.tcStringIsInvalid());
        } else {
            // Here the callback runs only once the repository reports the region, possibly later.
            cmpRepository.checkIfUserIsInGdprRegion(userIsInGdprRegion -> {
                if (userIsInGdprRegion) {
                    onGDPRCheck.accept(cmpRepository.tcStringIsInvalid());
                } else {
                    // Outside the GDPR region the answer is always false, regardless of the stored
                    // TC string.
                    onGDPRCheck.accept(false);
                }
            });
        }
    }


    /**
     *
     * @param userConsentDataListener Return result of getting user consent data
     */
    public void getUserConsentData(UserConsentDataListener userConsentDataListener) {
        cmpRepository.getUserConsentData(userConsentDataListener);
    }

    /**
     * Resets the stored CMP data.
     *
     * @param onResetCompleted callback for letting know when the reset was completed.
     */
    public void resetCmpData(Runnable onResetCompleted) {
        cmpRepository.resetCmpData(onResetCompleted);
    }
}
