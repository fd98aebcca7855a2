/*
 * Returns the GSM cell identity's MNC string, which may be null.
 */
package app.lanremex

import android.telephony.CellIdentityGsm

object GsmMncGetter : (CellIdentityGsm) -> String? {
    override fun invoke(it: CellIdentityGsm) = it.mncString
}
