// Stand-in for the User Messaging Platform's ConsentInformation: there is no consent service here, so
// consent is never required, ads may always be requested, and an update succeeds at once.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {

    /** Consent status values */
    @interface ConsentStatus {
        int NOT_REQUIRED = 1;
    }

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    int getConsentStatus();

    boolean canRequestAds();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
