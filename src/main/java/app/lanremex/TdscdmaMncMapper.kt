package app.lanremex

import android.telephony.CellIdentityTdscdma
import app.telephony.CellInfoUtils

/**
 * Gets the TD-SCDMA MNC through CellInfoUtils.runIfApi28 and TdscdmaMncLambda, using the identity
 * given to the constructor.
 */
class TdscdmaMncMapper(
    private val tdscdma: CellIdentityTdscdma
) : Function1<CellIdentityTdscdma, String?> {
    /**
     * The identity argument is not read; the result always comes from the tdscdma field.
     */
    override fun invoke(identity: CellIdentityTdscdma): String? {
        return CellInfoUtils.runIfApi28(tdscdma, TdscdmaMncLambda)
    }
}
