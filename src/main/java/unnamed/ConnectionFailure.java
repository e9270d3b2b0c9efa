package unnamed;

/** Stand-in for kotlin.Result's failure: the exception a connection failed with. */
public final class ConnectionFailure {
    public final Throwable exception;

    public ConnectionFailure(Throwable exception) {
        this.exception = exception;
    }
}
