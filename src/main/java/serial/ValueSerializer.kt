package serial

import descriptors.ValueDescriptor
import encoding.Encoder

interface ValueSerializer {
    val descriptor: ValueDescriptor

    fun serialize(encoder: Encoder, value: Any?)
}
