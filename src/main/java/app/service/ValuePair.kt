/*
 * Data class pairing a RetryPolicy with a TaskBase; toString comes from TransferBase.
 */
package app.service

import app.ads.RetryPolicy
import app.db.fair.TaskBase
import app.upload.TransferBase

data class ValuePair(val filter: RetryPolicy, val settings: TaskBase) : TransferBase(0) {
    override fun toString(): String = super.toString()
}
