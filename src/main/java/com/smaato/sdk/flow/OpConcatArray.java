/*
 * Subscribes to an array of publishers one after another, forwarding each one's values to a single
 * downstream and completing after the last one. One ConcatArraySubscriber is both the subscriber
 * handed to every source and the subscription handed to downstream; its own AtomicLong value holds
 * the outstanding downstream demand, which is passed to each newly subscribed source. The chain
 * starts with a direct onComplete call, which subscribes the first source, and each source's
 * completion subscribes the next. The wip counter turns completions that arrive during a subscribe
 * call into extra loop turns instead of nested subscriptions.
 */
package com.smaato.sdk.flow;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

class OpConcatArray<T> extends Flow<T> {

    private final Publisher<? extends T>[] sources;

    OpConcatArray(Publisher<? extends T>[] sources) {
        this.sources = sources;
    }

    @Override
    final void subscribeActual(Subscriber<? super T> downstream) {
        final ConcatArraySubscriber<T> parent = new ConcatArraySubscriber<T>(downstream, sources);
        downstream.onSubscribe(parent);
        // With index still 0, this call subscribes the first source; it comes after onSubscribe so
        // that demand requested there is already stored when the source subscribes.
        parent.onComplete();
    }

    private static class ConcatArraySubscriber<T> extends AtomicLong implements Subscriber<T>, Subscription {

        private volatile int index;
        private volatile Throwable error;

        private final AtomicReference<Subscription> subscription = new AtomicReference<>();
        private final AtomicLong wip = new AtomicLong();
        private final AtomicLong produced = new AtomicLong();

        private final Subscriber<? super T> downstream;
        private final Publisher<? extends T>[] sources;

        ConcatArraySubscriber(Subscriber<? super T> downstream, Publisher<? extends T>[] sources) {
            this.downstream = downstream;
            this.sources = sources;
        }

        @Override
        public void onSubscribe(Subscription s) {
            final Subscription current = subscription.get();
            // The new source's subscription replaces the previous one and is asked for the whole
            // demand still outstanding, if any.
            if (subscription.compareAndSet(current, s)) {
                final long request = get();
                if (request != 0) {
                    s.request(request);
                }
            }
        }

        @Override
        public void onNext(T t) {
            // Counts the values delivered by the current source, so that the switch to the next
            // source can deduct them from the stored demand.
            produced.incrementAndGet();
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
            error = t;
        }

        @Override
        public void onComplete() {
            // Only the caller that moves wip away from 0 runs the loop; a completion that arrives
            // synchronously inside pub.subscribe just increments wip, which makes the loop below
            // take one more turn.
            if (wip.getAndIncrement() != 0) {
                return;
            }

            int i = index;
            final Publisher<? extends T>[] sources = this.sources;
            final int length = sources.length;
            do {
                // Past the last index, downstream completes; an empty array completes at once.
                if (i == length) {
                    downstream.onComplete();
                    return;
                }
                final Publisher<? extends T> pub = sources[i];
                if (pub == null) {
                    downstream.onError(new NullPointerException("The Publisher at index " + i + " is null"));
                    return;
                }
                // Deducts what the previous source delivered before the next one subscribes. For
                // example, with 10 requested and 3 delivered, the next source's onSubscribe reads
                // 7 and calls request(7).
                Subscriptions.produced(this, produced.getAndSet(0));

                pub.subscribe(this);

                // The index advances after subscribing, so a completion handled in the next loop
                // turn moves on to the following source.
                i = ++index;
            } while (wip.decrementAndGet() != 0);
        }

        @Override
        public void request(long n) {
            if (Subscriptions.validate(n, downstream::onError)) {
                Subscriptions.addRequested(this, n);
                // Demand is recorded first and also passed to the current source; if no source has
                // subscribed yet, onSubscribe requests the stored amount later.
                final Subscription subscription = this.subscription.get();
                if (subscription != null)
                    subscription.request(n);
            }
        }

        @Override
        public void cancel() {
            Subscriptions.cancel(subscription);
        }
    }
}
