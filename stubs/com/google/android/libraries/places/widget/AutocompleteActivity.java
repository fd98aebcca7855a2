// Stand-in for the Places SDK's autocomplete screen: a small dialog-styled Activity with a text field and a
// Search button. The typed text is looked up with the platform Geocoder (off the main thread); the first
// match is returned with RESULT_OK, and RESULT_CANCELED is returned when nothing is found or on back.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.io.IOException;
import java.util.List;

public class AutocompleteActivity extends Activity {
    private EditText query;
    private Button search;
    private boolean searching;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        super.onCreate(savedInstanceState);

        query = new EditText(this);
        query.setHint("Search");
        query.setSingleLine(true);
        query.setInputType(InputType.TYPE_CLASS_TEXT);
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        query.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });

        search = new Button(this);
        search.setText("Search");
        search.setOnClickListener(v -> search());

        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(query, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        layout.addView(search, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
    }

    private void search() {
        final String text = query.getText().toString().trim();
        if (searching || text.isEmpty()) return;
        searching = true;
        query.setEnabled(false);
        search.setEnabled(false);
        final Context context = getApplicationContext();
        new Thread(() -> {
            Address found = null;
            if (Geocoder.isPresent()) {
                try {
                    List<Address> addresses = new Geocoder(context).getFromLocationName(text, 1);
                    if (addresses != null && !addresses.isEmpty()
                            && addresses.get(0).hasLatitude() && addresses.get(0).hasLongitude()) {
                        found = addresses.get(0);
                    }
                } catch (IOException | IllegalArgumentException e) {
                    // no network or no service: treated as nothing found
                }
            }
            final Address result = found;
            runOnUiThread(() -> deliver(result));
        }, "AutocompleteGeocoder").start();
    }

    private void deliver(Address address) {
        if (isFinishing() || isDestroyed()) return;
        if (address == null) {
            // Geocoder errors also end up here as RESULT_CANCELED, while the Places SDK reports
            // errors with AutocompleteActivity.RESULT_ERROR and a Status that is read with
            // Autocomplete.getStatusFromIntent.
            setResult(RESULT_CANCELED);
        } else if (getIntent().getBooleanExtra(Autocomplete.EXTRA_WANT_LAT_LNG, false)) {
            setResult(RESULT_OK, Autocomplete.resultIntent(address.getLatitude(), address.getLongitude()));
        } else {
            setResult(RESULT_OK, new Intent());
        }
        finish();
    }
}
