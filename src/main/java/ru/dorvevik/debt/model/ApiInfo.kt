/*
 * Maps snake_case API keys to an outdated-version flag and what's-new text.
 */
package ru.dorvevik.debt.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiInfo(
    @SerialName("is_ver_outdated") val curVerOutdated: Boolean,
    @SerialName("whats_new") val whatsNew: String
)
