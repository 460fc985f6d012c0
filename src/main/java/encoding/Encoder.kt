package encoding

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.modules.SerializersModule
import serial.ValueSerializer

/**
 * An interface of the general encoder of the dynamic or any other data format.
 * [Encoder] writes primitive values to the data stream and uses [CompositeEncoder]
 * for writing object structures (lists, maps, classes).
 */
interface Encoder {

    /**
     * A [SerializersModule] instance associated with the current encoder.
     */
    val serializersModule: SerializersModule

    /**
     * Encodes the beginning of the nested structure in a data stream and returns an instance of
     * [CompositeEncoder] to encode the content of the structure.
     *
     * @param descriptor descriptor of the nested structure to encode.
     * @returns [CompositeEncoder] to encode content of the nested structure
     */
    fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder

    /**
     * Encodes the beginning of a collection of [collectionSize] elements.
     * By default the collection is encoded as a structure via [beginStructure].
     */
    fun beginCollection(descriptor: SerialDescriptor, collectionSize: Int): CompositeEncoder =
        beginStructure(descriptor)

    /**
     * Encodes Long value in the data stream.
     */
    fun encodeLong(value: Long)

    /**
     * Encodes sequentially next `String` element in the sequence of values of the current object.
     */
    fun encodeString(value: String)

    /**
     * Encodes sequentially next [Char] element in the sequence of values of the current object.
     */
    fun encodeChar(value: Char)

    /**
     * Encodes sequentially next [Double] element in the sequence of values of the current object.
     */
    fun encodeDouble(value: Double)

    /**
     * Encodes Int value in the data stream.
     */
    fun encodeInt(value: Int)

    /**
     * Encodes sequentially next [Short] element in the sequence of values of the current object.
     */
    fun encodeShort(value: Short)

    /**
     * Encodes sequentially next [Float] element in the sequence of values of the current object.
     */
    fun encodeFloat(value: Float)

    /**
     * Encodes sequentially next [Byte] element in the sequence of values of the current object.
     */
    fun encodeByte(value: Byte)

    /**
     * Encodes sequentially next [Boolean] element in the sequence of values of the current object.
     */
    fun encodeBoolean(value: Boolean)



    /**
     * Encodes the value at [index] of the given enumeration [enumDescriptor].
     */
    fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int)

    /**
     * Encodes a serializable object in the data stream.
     * See [encodeNullableSerializableValue] for details.
     */
    fun <T : Any?> encodeSerializableValue(serializer: ValueSerializer, value: T) {
        serializer.serialize(this, value)
    }

    /**
     * Encodes a nullable serializable object in the data stream.
     * If the serializer's descriptor is not nullable, a `null` value is written with [encodeNull]
     * and a non-null value is preceded by [encodeNotNullMark].
     */
    fun <T : Any> encodeNullableSerializableValue(serializer: ValueSerializer, value: T?) {
        if (serializer.descriptor.isNullable) {
            encodeSerializableValue(serializer, value)
            return
        }
        if (value == null) {
            encodeNull()
        } else {
            encodeNotNullMark()
            encodeSerializableValue(serializer, value)
        }
    }


    /**
     * Encodes a `null` value of a corresponding nullable type in the data stream.
     */
    fun encodeNull()

    /**
     * Marks that a non-null value follows. Does nothing by default.
     */
    fun encodeNotNullMark() {}

    /**
     * Returns an [Encoder] for encoding an inline value described by [descriptor].
     *
     * @param descriptor inline descriptor to encode
     */
    fun encodeInline(descriptor: SerialDescriptor): Encoder
}
