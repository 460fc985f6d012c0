/*
 * Encodes an untyped value with an Encoder under a descriptor.
 */
package serial

import encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor

interface ValueSerializer {
    val descriptor: SerialDescriptor

    fun serialize(encoder: Encoder, value: Any?)
}
