/*
 * Reads the TD-SCDMA cell's MNC as a string, which may be null.
 */
package app.lanremex

import android.telephony.CellIdentityTdscdma

object TdscdmaMncLambda : Function1<CellIdentityTdscdma, String?> {
    override fun invoke(identity: CellIdentityTdscdma): String? {
        return identity.mncString
    }
}
