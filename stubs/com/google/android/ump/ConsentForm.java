// Stand-in for the User Messaging Platform's ConsentForm: only its dismissal listener, since no form is
// ever loaded here.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        /** error is null when the form was dismissed (or not needed) without error */
        void onConsentFormDismissed(FormError error);
    }
}
