/*
 * Adapts a callback that pushes values through an Emitter into a backpressured Flow.
 * subscribeActual gives downstream the BufferedEmitter as its subscription and then runs the
 * callback with that same emitter. Each emitted value is queued and handed to downstream only
 * within the demand tracked by SubscriptionArbiter, whose drain serializes delivery. The terminal
 * signal is held back until the queue is empty, so values queued before onComplete or onError
 * still reach downstream first.
 */
package com.smaato.sdk.flow;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.Queue;

class OpCreate<T> extends Flow<T> {

    private final Consumer<Emitter<? super T>> source;

    OpCreate(Consumer<Emitter<? super T>> source) {
        this.source = source;
    }

    @Override
    final void subscribeActual(Subscriber<? super T> downstream) {
        final BufferedEmitter<T> emitter = new BufferedEmitter<>(downstream);

        // onSubscribe comes before the callback so that downstream can request before any value is
        // emitted; values emitted without demand stay in the queue.
        downstream.onSubscribe(emitter);

        try {
            source.accept(emitter);
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            // An exception thrown by the source callback ends the emitter with an error: it
            // reaches the downstream after the queued values, and not at all once terminated.
            emitter.onError(t);
        }
    }

    private static class BufferedEmitter<T> extends SubscriptionArbiter implements Emitter<T>, Subscription {

        private final Queue<T> queue = Subscriptions.newQueue();
        private final Subscriber<? super T> downstream;

        private volatile Throwable error;
        private volatile boolean done;

        BufferedEmitter(Subscriber<? super T> downstream) {
            super(downstream::onError);
            this.downstream = downstream;
        }

        @Override
        public void onNext(T value) {
            if (done || isCancelled()) {
                return;
            }
            // A null value ends the emitter with a NullPointerException instead of being queued.
            if (value == null) {
                onError(new NullPointerException("onNext called with null"));
                return;
            }
            // When the queue refuses a value, the emitter ends with an overflow error and the
            // rejected value is never delivered.
            if (!queue.offer(value)) {
                onError(Exceptions.queueOverflow(queue));
                return;
            }
            drain();
        }

        @Override
        public void onError(Throwable throwable) {
            if (done || isCancelled()) {
                return;
            }
            // A null throwable is replaced by a NullPointerException, because drainLoop picks
            // onError over onComplete only when error is non-null.
            this.error = throwable == null ? new NullPointerException("onError called with null") : throwable;
            done = true;
            drain();
        }

        @Override
        public void onComplete() {
            if (done || isCancelled()) {
                return;
            }
            done = true;
            drain();
        }

        @Override
        protected boolean drainLoop(final long r) {
            long emitted = 0;

            // Emits at most r values per pass: with r = 2 and three values queued, two are
            // delivered and the third waits for the next request.
            while (emitted != r && !queue.isEmpty()) {
                if (isCancelled()) {
                    queue.clear();
                    return false;
                }
                downstream.onNext(queue.poll());
                emitted++;
            }
            // The terminal signal is sent only once the queue is empty. Returning false exits
            // SubscriptionArbiter.drain without lowering wip, so no later drain call reaches this
            // code again.
            if (done && !isCancelled() && queue.isEmpty()) {
                if (error != null) {
                    downstream.onError(error);
                } else {
                    downstream.onComplete();
                }
                return false;
            }
            // Deducts the delivered values from the demand; returning true lets drain loop again
            // if other drain calls arrived meanwhile.
            produced(emitted);
            return true;
        }
    }
}
