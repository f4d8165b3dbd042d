package com.smaato.sdk.flow;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Tracks the requested amount and the cancelled state of a subscription and
 * serializes the drain operation.
 */
abstract class SubscriptionArbiter implements Subscription {

    private final AtomicLong requested = new AtomicLong();
    private final AtomicInteger wip = new AtomicInteger();
    private final Consumer<Throwable> errorHandler;

    private volatile boolean cancelled;

    SubscriptionArbiter(Consumer<Throwable> errorHandler) {
        this.errorHandler = Objects.requireNonNull(errorHandler, "onError is null");
    }

    @Override
    public final void request(long n) {
        // An invalid amount is reported to the error handler and adds no demand.
        if (Subscriptions.validate(n, errorHandler)) {
            Subscriptions.addRequested(requested, n);
            // onRequested runs before drain so subclasses can forward demand upstream first.
            onRequested(n);
            drain();
        }
    }

    @Override
    public final void cancel() {
        // Idempotent. The extra drain lets drainLoop observe the cancellation and release what it
        // holds.
        if (!cancelled) {
            cancelled = true;
            onCancelled();
            drain();
        }
    }

    void drain() {
        // Only one thread drains at a time. Concurrent callers just bump wip, and the running loop
        // repeats for them.
        if (wip.getAndIncrement() != 0) {
            return;
        }
        int missed = 1;
        while (true) {
            // Returning false leaves wip non-zero, so every later drain() returns at once. This
            // suits terminal states only.
            if (!drainLoop(requested.get())) {
                return;
            }
            // Subtracts the passes already handled. For example, two calls during a pass raise wip
            // to 3; subtracting 1 leaves 2, so the loop runs again and then subtracts 2.
            missed = wip.addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    /**
     * Reduces the requested amount by the given produced amount.
     */
    final long produced(long n) {
        // Returns the demand remaining after subtraction.
        return Subscriptions.produced(requested, n);
    }

    final long getRequested() {
        return requested.get();
    }

    final boolean isCancelled() {
        return cancelled;
    }

    /**
     * The implementation for performing the draining logic, called with the
     * current requested amount.
     * The implementation should return false to indicate the drain should stop.
     *
     * @param r the current amount the subscriber requested
     * @return true if need continue
     */
    boolean drainLoop(long r) {
        return true;
    }

    /**
     * Capable of handling the requested event
     *
     * @param n the amount the subscriber has requested more
     */
    void onRequested(long n) {

    }

    /**
     * Capable of handling the cancelled signal
     */
    void onCancelled() {

    }
}
