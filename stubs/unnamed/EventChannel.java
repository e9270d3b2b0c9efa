package unnamed;

/** Stand-in for a kotlinx.coroutines Channel of back events. */
public final class EventChannel {
    public final kotlinx.coroutines.channels.Channel channel;

    public EventChannel(int capacity, BufferPolicy policy) {
        channel = kotlinx.coroutines.channels.ChannelKt.Channel(capacity, kotlinx.coroutines.channels.BufferOverflow.valueOf(policy.name()), null);
    }

    public void closeOrCancel(java.util.concurrent.CancellationException cause, boolean cancel) {
        if (cancel) channel.cancel(cause);
        else channel.close(cause);
    }
}
