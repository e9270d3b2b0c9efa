package unnamed;

/** Stand-in for kotlinx.coroutines' SafeFlow: a flow whose collection runs the block. */
public class SuspendLambdaBase implements kotlinx.coroutines.flow.Flow<Object> {
    public final h30 block;

    public SuspendLambdaBase(h30 block) {
        this.block = block;
    }

    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector<? super Object> collector, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return block.c(collector, continuation);
    }
}
