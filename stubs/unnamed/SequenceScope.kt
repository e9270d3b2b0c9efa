package unnamed

/** Stand-in for the stdlib's SequenceScope (whose restricted suspension admits only its own builder): yields values. */
interface SequenceScope {
    suspend fun yield(value: Any?)
}
