/*
 * One fixed literal plus settings, copied from R.xml.settings when the class initialises.
 */
package app.billing;

import fr.brirorio.ephemeris.R;

public abstract class XmlIds {
    public static int xml1 = 2132082693;

    public static int settings = R.xml.settings;
}
