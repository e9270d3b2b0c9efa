package unnamed;

/** Stand-in for kotlinx.coroutines' SafeFlow: a flow whose collection runs the block. */
public class SuspendLambdaBase implements kotlinx.coroutines.flow.Flow<Object> {
    public final kotlin.jvm.functions.Function2<Object, Object, Object> block;

    public SuspendLambdaBase(kotlin.jvm.functions.Function2<Object, Object, Object> block) {
        this.block = block;
    }

    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector<? super Object> collector, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Skips SafeFlow's SafeCollector wrapper and its context checks.
        return block.invoke(collector, continuation);
    }
}
