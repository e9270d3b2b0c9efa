package unnamed;

import android.content.Context;
import android.content.Intent;

import dev.dalvino.sleeptimer.core.service.SleepTimerService;

public final class IntentFactory {
    /** An intent with the given action for the timer service. */
    public static Intent createServiceIntent(Context context, String action) {
        return new Intent(context, SleepTimerService.class).setAction(action);
    }

    public static void closeChannel(EventChannel channel) {
        channel.closeOrCancel(null, false);
    }
}
