package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for kotlinx.coroutines' launch. */
public final class CoroutineLauncher {
    public static StateRef launch(CoroutineScope scope, Object context, Block block, int defaults) {
        CoroutineContext ctx = context == null ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : (CoroutineContext) context;
        return new StateRef(kotlinx.coroutines.BuildersKt.launch(scope, ctx, kotlinx.coroutines.CoroutineStart.DEFAULT, block));
    }
}
