// Stand-in for the Places SDK's AutocompleteActivityMode (the stand-in search screen is always an overlay).
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    OVERLAY
}
