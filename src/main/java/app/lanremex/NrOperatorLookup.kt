/*
 * Passes the stored NR identity and NrMncLambda to CellInfoUtils.runIfApi29 and returns its
 * result.
 */
package app.lanremex

import android.telephony.CellIdentityNr
import app.telephony.CellInfoUtils

class NrOperatorLookup(private val cellIdentity: CellIdentityNr) :
    (CellIdentityNr) -> String? {
    override fun invoke(it: CellIdentityNr) =
        CellInfoUtils.runIfApi29(cellIdentity, NrMncLambda)
}
