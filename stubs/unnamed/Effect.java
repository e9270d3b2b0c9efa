package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.Objects;
import java.util.concurrent.CancellationException;

/** Stand-in for the toolkit's effect slots (LaunchedEffect, DisposableEffect, produceState, collectAsState): kind 0 launch, 1 dispose, 2 produce, 3 collect. */
final class Effect implements ActionFunction {
    final int kind;
    final Object key, fn;
    final SnapshotState state;
    kotlinx.coroutines.Job job;
    Object result;

    Effect(Composer c, int kind, Object key, Object fn, SnapshotState state) {
        this.kind = kind;
        this.key = key;
        this.fn = fn;
        this.state = state;
        // A dispose effect's block runs here, during composition, and a launched effect's job
        // starts here too; in Compose both begin only after the composition is applied.
        if (kind == 1) result = ((Function1) fn).invoke(new EffectScope());
        else job = BuildersKt.launch(c.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, this);
    }

    /** Keeps the effect in the next slot, restarting it when the key changes. */
    static void slot(Composer c, int kind, Object key, Object fn, SnapshotState state) {
        Object o = c.rememberedValue();
        if (o instanceof Effect && Objects.equals(((Effect) o).key, key)) return;
        Composer.drop(o);
        c.updateRememberedValue(new Effect(c, kind, key, fn, state));
    }

    @Override
    public Object invoke(Object scope, Object k) {
        kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) k;
        if (kind == 0) return ((kotlin.jvm.functions.Function2) fn).invoke(scope, cont);
        if (kind == 2) return ((kotlin.jvm.functions.Function2) fn).invoke(state, cont);
        return ((Flow) fn).collect((FlowCollector<Object>) (v, x) -> {
            state.setValue(v);
            return Unit.INSTANCE;
        }, cont);
    }

    void dispose() {
        if (job != null) job.cancel((CancellationException) null);
        if (result instanceof kotlinx.coroutines.DisposableHandle) ((kotlinx.coroutines.DisposableHandle) result).dispose();
    }
}
