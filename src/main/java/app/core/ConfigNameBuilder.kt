/*
 * Joins StringResources pieces into one name: the upper-cased head, then separator, middle, core
 * and suffix.
 */
package app.core

class ConfigNameBuilder(private val config: StringResources) : () -> String {
    override fun invoke(): String {
        return buildString {
            append(config.head().uppercase())
            append(config.separator())
            append(config.middle())
            append(config.core())
            append(config.suffix())
        }
    }
}
