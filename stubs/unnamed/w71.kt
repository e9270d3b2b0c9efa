package unnamed

/** Stand-in for the stdlib's SequenceScope: yields values (b). */
interface w71 {
    suspend fun b(value: Any?)
}
