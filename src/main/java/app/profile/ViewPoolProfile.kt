/*
 * Serializable profile that carries only an id string.
 */
package app.profile

import kotlinx.serialization.Serializable

@Serializable
data class ViewPoolProfile(val id: String)
