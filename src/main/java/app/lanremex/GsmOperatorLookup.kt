/*
 * Passes the stored GSM identity and GsmMncGetter to CellInfoUtils.runIfApi28 and returns its
 * result.
 */
package app.lanremex

import android.telephony.CellIdentityGsm
import app.telephony.CellInfoUtils

class GsmOperatorLookup(private val cellIdentity: CellIdentityGsm) :
    (CellIdentityGsm) -> String? {
    override fun invoke(it: CellIdentityGsm) =
        CellInfoUtils.runIfApi28(cellIdentity, GsmMncGetter)
}
