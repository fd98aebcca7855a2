package fr.brirorio.ephemeris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings of a user whose purchase test code set (its own class: the purchase stays in the app's state) */
@RunWith(RobolectricTestRunner.class)
public class PurchasePremiumTest {

    @Test
    public void withThePurchaseThePlacesTimeZoneCanBeChosen() {
        Premium.ownLifetime();
        EphemerisSettings activity = SettingsTest.start();
        assertTrue(EphemerisApplication.settingsState().getValue());
        assertFalse(SettingsTest.preference(activity, "pref_no_ads").isEnabled());

        SettingsTest.chooseTimeZoneType(activity, 2);
        assertEquals("location", SettingsTest.timeZoneType(activity));
        assertTrue(EphemerisApplication.updateTimezones);
    }
}
