package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope; {@code scope::getCoroutineContext} makes one of any scope. */
public interface go extends CoroutineScope {
}
