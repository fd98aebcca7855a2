/*
 * Parses a stream into the preferences proto and rewraps a protobuf parse failure in the exception
 * type parse declares.
 */
package app.datastore

import androidx.datastore.preferences.protobuf.z_2
import java.io.InputStream

abstract class PreferencesSerializer {

    companion object {
        // reads the preferences proto from the stream
        @Throws(e1.a_2::class)
        fun parse(input: InputStream): g1.f_2 {
            try {
                return g1.f_2.J(input)
            } catch (exception: z_2) {
                // The protobuf exception stays attached as the cause.
                throw e1.a_2("Unable to parse preferences proto.", exception)
            }
        }
    }
}
