/*
 * Maps a raw event string to an enum value: "CUSTOM_APP_EVENTS" becomes CUSTOM, and any
 * unrecognized string becomes OTHER.
 */
package app.events

enum class AppEventType {
    MOBILE_APP_INSTALL, CUSTOM, OTHER;

    companion object {
        fun fromRawValue(rawValue: String): AppEventType {
            return when (rawValue) {
                "MOBILE_APP_INSTALL" -> MOBILE_APP_INSTALL
                "CUSTOM_APP_EVENTS" -> CUSTOM
                else -> OTHER
            }
        }
    }
}
