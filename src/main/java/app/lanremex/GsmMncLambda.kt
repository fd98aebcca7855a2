package app.lanremex

import android.telephony.CellIdentityGsm

/**
 * Gives the GSM MNC as decimal text; mnc 1 becomes "1", not "01".
 */
object GsmMncLambda : Function1<CellIdentityGsm, String?> {
    override fun invoke(identity: CellIdentityGsm): String? {
        return identity.mnc.toString()
    }
}
