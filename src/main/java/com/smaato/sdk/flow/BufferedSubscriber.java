/*
 * Holds values from one upstream in a queue until a consumer pulls them with pollBuffer. It calls
 * drainTrigger whenever there is something new to look at: after the subscription is set, after
 * each queued value and on completion. The consumer asks for more with requestUpstream, and it
 * checks isBufferEmpty and isActive to decide whether to keep or drop this subscriber. onError
 * leaves done unset and passes the throwable on to errorHandler.
 */
package com.smaato.sdk.flow;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Buffers values from its upstream to be consumed at will by a downstream during the drain operation.
 */
final class BufferedSubscriber<T> implements Subscriber<T> {

    private final AtomicReference<Subscription> subscription = new AtomicReference<>();
    private final Queue<T> buffer = Subscriptions.newQueue();
    private final Runnable drainTrigger;
    private final Consumer<Throwable> errorHandler;

    /**
     * done is set only by onComplete and cancelled only by cancel; once either is set, onNext,
     * onError and onComplete all return without effect.
     */
    private volatile boolean done;
    private volatile boolean cancelled;

    BufferedSubscriber(Runnable drainTrigger, Consumer<Throwable> errorHandler) {
        this.drainTrigger = drainTrigger;
        this.errorHandler = errorHandler;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // The trigger runs only when this is the first subscription stored, so the consumer can
        // request upstream from that point on.
        if (Subscriptions.setOnce(this.subscription, subscription)) {
            drainTrigger.run();
        }
    }

    @Override
    public final void onNext(T value) {
        if (done || cancelled) {
            return;
        }
        // When the queue refuses the value, the value is dropped and an overflow error goes to
        // errorHandler instead; a failure inside errorHandler is passed to Exceptions.throwIfFatal
        // and is not otherwise propagated.
        if (!buffer.offer(value)) {
            try {
                errorHandler.accept(Exceptions.queueOverflow(buffer));
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
            }
            return;
        }
        drainTrigger.run();
    }

    @Override
    public final void onError(Throwable throwable) {
        if (done || cancelled) {
            return;
        }
        try {
            errorHandler.accept(throwable);
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
        }
    }

    @Override
    public final void onComplete() {
        if (done || cancelled) {
            return;
        }
        done = true;
        drainTrigger.run();
    }

    final void requestUpstream(long more) {
        // A request made before onSubscribe is dropped rather than stored, because there is no
        // subscription yet to pass it to.
        Subscription subscription = this.subscription.get();
        if (subscription != null) {
            subscription.request(more);
        }
    }

    final boolean isBufferEmpty() {
        return buffer.isEmpty();
    }

    final T pollBuffer() {
        return buffer.poll();
    }

    final boolean isActive() {
        return !cancelled && !done;
    }

    final void cancel() {
        if (!cancelled) {
            cancelled = true;
            Subscriptions.cancel(subscription);
            // The queue is cleared after upstream is cancelled, so values already buffered are
            // never handed to the consumer.
            buffer.clear();
        }
    }

    @Override
    public final String toString() {
        return "BufferedSubscriber{" +
                "buffer=" + buffer +
                ", done=" + done +
                ", cancelled=" + cancelled +
                '}';
    }
}
