package descriptors

interface ValueDescriptor {
    val isNullable: Boolean
}
