package unnamed;

/** Stand-in for the back handler's job body: runs the controller's action on the channel's events. */
public final class Block implements ActionFunction {
    public final TimerController controller;

    public Block(TimerController controller, Object continuation, int kind) {
        this.controller = controller;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return controller.action.invoke(kotlinx.coroutines.flow.FlowKt.consumeAsFlow(controller.deferred.channel), continuation);
    }
}
