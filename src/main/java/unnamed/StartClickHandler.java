package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Start: checks the permissions the settings need; when one is missing it reports them on the
 * error state, otherwise it starts the timer and posts a start event. It is also the check's
 * continuation, resumed on the main thread, and ends the view model's check (null: one runs).
 */
public final class StartClickHandler implements ClickAction, Continuation<Object> {
    public final SleepTimerViewModel viewModel;
    public final MutableValueState errorFlow, sleepEvents;

    public StartClickHandler(LaunchAnimationState timerState, boolean running, SleepTimerViewModel viewModel, Context context, Navigator navigator,
                             float angle, MutableValueState settings, MutableValueState errorFlow, MutableValueState sleepEvents) {
        this.viewModel = viewModel;
        this.errorFlow = errorFlow;
        this.sleepEvents = sleepEvents;
    }

    @Override
    public Object invoke() {
        Object r = viewModel.fetchPermissionState(this);
        if (r != IntrinsicsKt.getCOROUTINE_SUSPENDED()) resumeWith(r);
        return Unit.INSTANCE;
    }

    @Override
    public CoroutineContext getContext() { return Dispatchers.getMain(); }

    @Override
    public void resumeWith(Object result) {
        if (result == null) return;
        MathUtils.throwOnFailure(result);
        PermissionState p = (PermissionState) result;
        if (p.getDeviceAdminMissing() || p.getAccessibilityMissing() || !p.getShizukuActions().isEmpty()) {
            ((MutableValue) errorFlow).setValue(new WrappedValue(p));
        } else {
            viewModel.startSleepTimer();
            ((MutableValue) sleepEvents).setValue(new WrappedValue(System.currentTimeMillis()));
        }
    }
}
