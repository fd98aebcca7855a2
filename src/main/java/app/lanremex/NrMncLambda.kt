package app.lanremex

import android.telephony.CellIdentityNr

/**
 * Gives the NR cell's MNC string, which may be null, unchanged.
 */
object NrMncLambda : Function1<CellIdentityNr, String?> {
    override fun invoke(identity: CellIdentityNr): String? {
        return identity.mncString
    }
}
