/*
 * Logging switch whose check always reports enabled.
 */
package app.logging

object LogSettings {
    fun isEnabled() = true
}
