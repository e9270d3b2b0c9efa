/*
 * Keeps at most one event channel and one launched Block job, gated by the enabled flags of
 * connection and watcher. restartJob first tears down any previous pair. Only when both flags are
 * on does it open a fresh buffered channel and launch Block on the scope with cancelled set.
 * startJob keeps a pair marked cancelled, replaces one that is not, and then closes the channel.
 * cancelJob is the shared teardown: it closes the channel with a CancellationException, cancels
 * the job and clears all three fields.
 */
package unnamed;

import kotlinx.coroutines.channels.Channel;

import java.util.concurrent.CancellationException;

public final class TimerController {
    public EventChannel deferred;
    public final CoroutineScope scope;
    public ActionFunction action;
    public StateRef job;
    public final Watcher watcher;

    public final ConnectionState connection;
    public final boolean isReady() {
        return this.connection.enabled && this.watcher.enabled;
    }

    public final void cancelJob() {
        EventChannel current = this.deferred;
        if (current != null) {
            current.closeOrCancel(new CancellationException("onBack cancelled"), true);
        }
        Worker currentJob = this.job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        this.deferred = null;
        this.job = null;
        // Clearing the mark here means the next startJob treats the missing channel as a reason to
        // create a new pair.
        this.cancelled = false;
    }

    public final void startJob() {
        // A pair still marked cancelled is kept. One without the mark is torn down, so the branch
        // below builds a new one.
        if (this.deferred != null && !this.cancelled) {
            this.cancelJob();
        }
        if (this.deferred == null) {
            this.cancelled = false;
            this.deferred = ChannelFactory.create( Channel.BUFFERED, BufferPolicy.SUSPEND, 4);
            Block block = new Block(this, null, 5);
            this.job = CoroutineLauncher.launch( this.scope, null, block, 3);
        }

        EventChannel current = this.deferred;
        if (current != null) {
            // The channel is closed in every case, including a channel that was just created
            // above.
            IntentFactory.closeChannel(current);
        }
        this.cancelled = false;
    }

    public final void restartJob() {
        this.cancelJob();
        if (this.isReady()) {
            // The mark is set before launching, so a startJob that follows keeps this pair instead
            // of replacing it.
            this.cancelled = true;
            this.deferred = ChannelFactory.create( Channel.BUFFERED, BufferPolicy.SUSPEND, 4);
            Block block = new Block(this, null, 5);
            this.job = CoroutineLauncher.launch( this.scope, null, block, 3);
        }

    }

    public boolean cancelled;

    public final void setActive(boolean active) {
        // Readiness must be checked before the flags change below. Unless a gesture is in progress,
        // the job is cancelled when the controller is deactivated.
        if (!active && this.isReady()) {
            Worker currentJob = this.job;
            if (currentJob != null) {
                if (!this.cancelled) {
                    this.cancelJob();
                }
            }

        }

        this.connection.setEnabled(active);
        watcher.setEnabled(active);

    }

    public TimerController( CoroutineScope scope, CallbackHandle handle ) {
        super();
        this.connection = new ConnectionState(0, this);
        this.watcher = new Watcher(this, handle);
        this.scope = scope;
        this.action = new DefaultAction(2, null, 1);
    }
}
