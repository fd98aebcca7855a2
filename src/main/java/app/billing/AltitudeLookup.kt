/*
 * Wraps the database as a function that runs requisite.findAll on each list.
 */
package app.billing

import fr.brirorio.ephemeris.db.AltitudeDB

class AltitudeLookup(private val db: AltitudeDB) : (List<*>) -> Any { override fun invoke(list: List<*>): Any = db.requisite.findAll(list) }
