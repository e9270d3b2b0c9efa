package unnamed;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in for the toolkit's graphicsLayer modifier, androidx viewModelScope and a suspend-function entry. */
public final class Extensions {
    /** graphicsLayer: the block gets a LayerScope. */
    public static ModifierChain withLayer(Modifier m, Function1 block) {
        return new ModifierElement(m, ModifierElement.LAYER, 0, 0, 0, 0, block);
    }

    public static CoroutineScope scopeOf(ViewModelBase viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** Resumed with a SuspendingContinuation: hands back its result; called fresh: runs block as a suspend lambda on arg. */
    public static Object runSuspend(Object block, Object arg, Continuation k) {
        if (k instanceof SuspendingContinuation && (((SuspendingContinuation) k).labelBits & Integer.MIN_VALUE) != 0) {
            ((SuspendingContinuation) k).labelBits &= Integer.MAX_VALUE;
            return ((SuspendingContinuation) k).result;
        }
        return ((kotlin.jvm.functions.Function2) block).invoke(arg, k);
    }
}
