package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/** Stand-in for toolkit and coroutine helpers: materialized modifiers and CoroutineScope.launch. */
public final class Utilities extends UiHelpers {
    /**
     * Mask ignored here, unlike kotlinx.coroutines' defaults; only a null context becomes
     * EmptyCoroutineContext.
     */
    public static kotlinx.coroutines.Job launch(CoroutineScope scope, CoroutineContext context, kotlin.jvm.functions.Function2 block, int mask) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
