package unnamed;

/** Stand-in for the back handler's default action: consumes the event flow to its end. */
public final class DefaultAction implements ActionFunction {
    public DefaultAction(int kind, Object continuation, int arity) {
    }

    @Override
    public Object invoke(Object flow, Object continuation) {
        return kotlinx.coroutines.flow.FlowKt.collect((kotlinx.coroutines.flow.Flow) flow, (kotlin.coroutines.Continuation) continuation);
    }
}
