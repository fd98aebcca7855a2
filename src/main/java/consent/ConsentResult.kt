package consent

import com.google.android.ump.FormError

/**
 * Outcome of a consent information update: the consent status afterwards, and the error when the
 * update failed (null on success).
 */
class ConsentResult(val consentStatus: Int, val error: FormError?)
