package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;

import dev.dalvino.sleeptimer.core.service.SleepTimerService;

/**
 * The timer screen's launch animation (a pulse level 0..1 the clock face draws, read as a
 * FloatProvider) and its stop, haptics and settings flags.
 */
public final class LaunchAnimationState extends AnimatorListenerAdapter implements FloatProvider, ValueAnimator.AnimatorUpdateListener {
    public final SnapshotState playbackState = new SnapshotState(PlaybackState.Idle);
    public final SnapshotState level = new SnapshotState(0f);
    public final Context context;
    public boolean animate, haptic;
    Object lastEvent, lastError;

    public LaunchAnimationState(Context context) { this.context = context; }

    @Override
    public Object invoke() { return level.getValue(); }

    public void play() {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f).setDuration(1600);
        a.addUpdateListener(this);
        a.addListener(this);
        playbackState.setValue(PlaybackState.Playing);
        a.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator a) { level.setValue(a.getAnimatedValue()); }

    @Override
    public void onAnimationEnd(Animator a) {
        level.setValue(0f);
        playbackState.setValue(PlaybackState.Idle);
    }

    public void stop() {
        context.startService(IntentFactory.createServiceIntent(context, SleepTimerService.ACTION_CANCEL));
    }

    /** A haptic tick when the setting allows it (16 CONFIRM, 17 REJECT). */
    public void buzz(int feedback) {
        if (haptic) ((Activity) context).getWindow().getDecorView().performHapticFeedback(feedback);
    }
}
