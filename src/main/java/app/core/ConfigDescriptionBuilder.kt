/*
 * Builds one string by joining StringResources pieces in a fixed order; the code is upper-cased
 * and the marker is appended twice in a row.
 */
package app.core

class ConfigDescriptionBuilder(private val config: StringResources) : () -> String {
    override fun invoke(): String {
        return buildString {
            append(config.prefix())
            append(config.code().uppercase())
            append(config.separator())
            append(config.marker())
            append(config.marker())
            append(config.core())
            append(config.tail())
            append(config.ending())
            append(config.capitalizedTitle())
        }
    }
}
