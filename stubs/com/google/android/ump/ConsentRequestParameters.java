// Stand-in for the User Messaging Platform's ConsentRequestParameters: the default parameters of a consent
// information update, which carry nothing here.
package com.google.android.ump;

public final class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
