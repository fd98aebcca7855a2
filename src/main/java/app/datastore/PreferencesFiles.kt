package app.datastore

import android.content.Context

/**
 * File backing the preferences with the given name.
 */
internal fun preferencesFile(context: Context, name: String) =
    d1.a_2.a(context, "$name.preferences_pb")
