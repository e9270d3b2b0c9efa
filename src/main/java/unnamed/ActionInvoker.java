/*
 * Turns a generic two-argument call into a render. invoke casts the first argument to ItemSource,
 * checks that the second is a non-null Integer, and passes the stored scope and flow with
 * IntValues.changedFlags(1) to FlowUtils.render, returning Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ActionInvoker implements ActionFunction{
    public final int mode;
    public final FloatProvider scope;
    public final SharedFlowHolder flow;

    @Override
    public final Object invoke( Object composerArg, Object changedArg ) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        SharedFlowHolder flow = this.flow;
        FloatProvider scope = this.scope;
    // Every mode value takes the same path, so mode never changes the result.
    switch (mode) {
            case 0:
                ItemSource source = (ItemSource)composerArg;
                ((Integer)changedArg).getClass();
                FlowUtils.render(scope, flow, source, IntValues.changedFlags(1));
                return unit;
            default:
                ItemSource defaultSource = (ItemSource)composerArg;
                ((Integer)changedArg).getClass();
                FlowUtils.render(scope, flow, defaultSource, IntValues.changedFlags(1));
                return unit;
                }
    }

    public ActionInvoker( FloatProvider scope, SharedFlowHolder flow, int flags, int mode ) {
        super();
        this.mode = mode;
        this.scope = scope;
        this.flow = flow;
    }

}
