package encoding

interface StructureEncoder
