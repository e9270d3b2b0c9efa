/*
 * Shared operation that takes the key from its first object argument, drops that key's pending
 * entry and restores the last saved stack entry as current.
 */
package unnamed;

import java.util.ArrayList;

public final class StackPopper extends Operation {
    public static final StackPopper instance = new StackPopper(0, 1, 1);

    @Override
    public final void execute(OperationArgs args, Applier applier, SlotWriter writer, OperationState state, ErrorContext errorContext) {
        NodeKey key = (NodeKey) args.get(0);
        KeyMap pending = state.pending;
        // Does nothing when there is no pending map or when the key has no pending value.
        if (pending != null) {
            PendingValue value = (PendingValue) pending.get(key);
            if (value != null) {
                ArrayList savedStack = state.savedStack;
                if (savedStack != null) {
                    int lastIndex = savedStack.size() - 1;
                    // Takes the last saved entry off the stack; a null entry leaves current
                    // unchanged.
                    StackEntry entry = (StackEntry) savedStack.remove(lastIndex);
                    if (entry != null) {
                        state.current = entry;
                    }
                }
                // The pending key is removed even when there is no saved stack.
                pending.remove(key);
            }
        }
    }

    public StackPopper(int ints, int objects, int flags) {
        super(ints, objects, flags);
    }
}
