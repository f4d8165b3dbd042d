/*
 * Maps each upstream value to an inner publisher and delivers the inner publishers' values to
 * downstream in the order the upstream values arrived, one inner publisher at a time. Each inner
 * publisher gets a BufferedSubscriber, which is queued before it is subscribed. These subscribers
 * call drain when they subscribe, buffer a value or complete, and they report errors through
 * onError. drainLoop, serialized by SubscriptionArbiter, empties the head inner buffer within
 * downstream demand, removes the head once it has finished and otherwise asks it for more, while
 * downstream requests go to the outer upstream through onRequested.
 */
package com.smaato.sdk.flow;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Function;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

class OpFlatMap<T, U> extends Flow<U> {

    private final Publisher<T> source;
    private final Function<? super T, ? extends Publisher<? extends U>> mapper;

    OpFlatMap(Publisher<T> source, Function<? super T, ? extends Publisher<? extends U>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    final void subscribeActual(Subscriber<? super U> downstream) {
        source.subscribe(new FlatMapSubscriber<>(downstream, mapper));
    }

    private static class FlatMapSubscriber<T, U> extends SubscriptionArbiter implements Subscriber<T>, Subscription {

        private final AtomicReference<Subscription> subscription = new AtomicReference<>();
        private final Queue<BufferedSubscriber<U>> queue = Subscriptions.newQueue();
        private final Subscriber<? super U> downstream;
        private final Function<? super T, ? extends Publisher<? extends U>> mapper;

        private volatile Throwable error;
        private volatile boolean done;

        FlatMapSubscriber(Subscriber<? super U> downstream, Function<? super T, ? extends Publisher<? extends U>> mapper) {
            super(downstream::onError);
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            // Downstream receives this object as its subscription only for the first upstream
            // subscription stored.
            if (Subscriptions.setOnce(this.subscription, subscription)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            if (done || isCancelled()) {
                return;
            }

            Publisher<? extends U> publisher;
            try {
                // A throwing mapper or a null Publisher cancels the outer upstream and ends this
                // operator with that error.
                publisher = Objects.requireNonNull(mapper.apply(value), "The mapper returned a null Publisher");
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                Subscriptions.cancel(subscription);
                onError(t);
                return;
            }

            // Inner errors go to this operator's onError, so a failure in any inner publisher ends
            // the whole flow.
            final BufferedSubscriber<U> bufferedSubscriber = new BufferedSubscriber<>(this::drain, this::onError);
            // The inner subscriber is queued before it subscribes, so the drain calls it triggers
            // already find it in the queue in the order of the outer values.
            if (!queue.offer(bufferedSubscriber)) {
                onError(Exceptions.queueOverflow(queue));
                Subscriptions.cancel(subscription);
                return;
            }

            publisher.subscribe(bufferedSubscriber);
        }

        @Override
        public void onError(Throwable throwable) {
            if (done || isCancelled()) {
                return;
            }
            done = true;
            error = throwable;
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
        protected void onRequested(long n) {
            // Downstream demand is passed on unchanged to the outer upstream, where it limits how
            // many outer values get mapped; the inner publishers are asked for values separately,
            // from drainLoop.
            this.subscription.get().request(n);
        }

        @Override
        protected void onCancelled() {
            Subscriptions.cancel(subscription);
            // Cancels each queued inner subscriber as it is removed, and that cancel also clears
            // the subscriber's buffer.
            clearQueue();
        }

        @Override
        protected boolean drainLoop(long r) {
            long emitted = 0;

            // Works only on the head of the queue and emits at most r values in total across the
            // inner subscribers it passes through.
            while (emitted != r && !isCancelled() && !queue.isEmpty()) {
                final BufferedSubscriber<U> bufferedSubscriber = queue.peek();
                // Only what this inner subscriber emitted is deducted from the demand below.
                final long emittedBefore = emitted;
                while (emitted != r && !isCancelled()) {
                    if (bufferedSubscriber.isBufferEmpty()) {
                        break;
                    }
                    downstream.onNext(bufferedSubscriber.pollBuffer());
                    emitted++;
                }
                // Example: with r = 5 and 3 values buffered at the head, emitted goes from 0 to 3
                // and produced(3) lowers the stored demand to 2, while the local r still allows 2
                // more from the next inner subscriber.
                produced(emitted - emittedBefore);
                if (isCancelled()) {
                    break;
                }
                // the buffer of the current inner subscriber has been drained
                if (bufferedSubscriber.isBufferEmpty()) {
                    // a finished inner subscriber is removed from the queue
                    if (!bufferedSubscriber.isActive()) {
                        queue.remove();
                    } else {
                        // an active one is asked for more values
                        bufferedSubscriber.requestUpstream(Math.max(1, r - emitted));
                        // Later inner subscribers wait until the head finishes; the head's next
                        // value or completion calls drain again.
                        break;
                    }
                }
            }
            if (isCancelled()) {
                clearQueue();
                return false;
            }
            // An error is sent at once and discards any buffered inner values, whereas completion
            // waits until every queued inner subscriber has been drained and removed.
            if (done) {
                if (error != null) {
                    downstream.onError(error);
                    clearQueue();
                    return false;
                } else if (queue.isEmpty()) {
                    downstream.onComplete();
                    return false;
                }
            }
            // Returning true lets drain run another pass if more drain calls arrived during this
            // one.
            return true;
        }

        private void clearQueue() {
            while (!queue.isEmpty()) {
                queue.poll().cancel();
            }
        }
    }
}
