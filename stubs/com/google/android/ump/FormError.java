// Stand-in for the User Messaging Platform's FormError: never produced here, as no consent update or form
// can fail without a consent service.
package com.google.android.ump;

public final class FormError {

    private FormError() {
    }
}
