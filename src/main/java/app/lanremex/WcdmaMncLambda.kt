package app.lanremex

import android.telephony.CellIdentityWcdma
import app.telephony.CellInfoUtils

/**
 * Gets the WCDMA MNC through CellInfoUtils.runIfApi28 with WcdmaMncString, always from the
 * constructor's wcdma and never from invoke's argument.
 */
class WcdmaMncLambda(
    private val wcdma: CellIdentityWcdma
) : Function1<CellIdentityWcdma, String?> {
    override fun invoke(identity: CellIdentityWcdma): String? {
        return CellInfoUtils.runIfApi28(wcdma, WcdmaMncString)
    }
}
