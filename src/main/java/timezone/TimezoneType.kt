package timezone

/**
 * Which time zone the times are shown in: the device's, UTC, or the place's (premium)
 */
enum class TimezoneType {
    device, utc, location
}
