/*
 * Joins StringResources pieces into one summary in a fixed order: opening, capitalized title,
 * infix, then the upper-cased code and the remaining parts.
 */
package app.core

class ConfigSummaryBuilder(private val config: StringResources) : () -> String {
    override fun invoke(): String {
        return buildString {
            append(config.opening())
            append(config.capitalizedTitle())
            append(config.infix())
            append(config.code().uppercase())
            append(config.body())
            append(config.detail())
            append(config.core())
            append(config.tail())
            append(config.ending())
        }
    }
}
