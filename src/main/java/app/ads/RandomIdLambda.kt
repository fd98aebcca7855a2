package app.ads

import app.upload.InstallationId
import java.util.UUID

// Creates a new installation id from a random UUID
object RandomIdLambda : () -> InstallationId {
    /**
     * Every call yields a new 36-character id; persisting it is the caller's job.
     */
    override fun invoke(): InstallationId = InstallationId(UUID.randomUUID().toString())
}
