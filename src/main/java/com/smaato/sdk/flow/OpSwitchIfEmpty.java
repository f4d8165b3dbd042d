/*
 * Mirrors the source, but when the source completes without emitting any value, subscribes to a
 * fallback publisher obtained from the callable and mirrors that instead. One
 * SwitchIfEmptySubscriber acts as the subscriber to both the source and the fallback, and as the
 * single subscription downstream sees. SubscriptionArbiter keeps the requested count, which is
 * lowered for each delivered value, so the fallback is asked for the demand still outstanding.
 */
package com.smaato.sdk.flow;

import com.smaato.sdk.core.util.Objects;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

class OpSwitchIfEmpty<T> extends Flow<T> {

    private final Publisher<T> source;
    private final Callable<? extends Flow<? extends T>> fallbackCallable;

    OpSwitchIfEmpty(Publisher<T> source, Callable<? extends Flow<? extends T>> fallbackCallable) {
        this.source = source;
        this.fallbackCallable = fallbackCallable;
    }

    @Override
    final void subscribeActual(Subscriber<? super T> downstream) {
        source.subscribe(new SwitchIfEmptySubscriber<>(downstream, fallbackCallable));
    }

    private static class SwitchIfEmptySubscriber<T> extends SubscriptionArbiter implements Subscriber<T>, Subscription {

        private final AtomicReference<Subscription> subscription = new AtomicReference<>();
        private final Subscriber<? super T> downstream;
        private final Callable<? extends Publisher<? extends T>> fallback;

        private volatile boolean nothingEmitted = true;

        SwitchIfEmptySubscriber(Subscriber<? super T> downstream, Callable<? extends Publisher<? extends T>> fallback) {
            super(downstream::onError);
            this.downstream = downstream;
            this.fallback = fallback;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            // A second onSubscribe, from the fallback, cancels the source's subscription and takes
            // its place; downstream is told only about the first one.
            final Subscription current = this.subscription.get();
            if (current != null) {
                current.cancel();
            }
            if (this.subscription.compareAndSet(current, subscription)) {
                if (current == null) {
                    downstream.onSubscribe(this);
                    return;
                }
                // The fallback inherits the outstanding demand; because the source emitted
                // nothing, this is the full amount requested so far.
                final long r = getRequested();
                if (r != 0) {
                    subscription.request(r);
                }
            }
        }

        @Override
        public void onNext(T value) {
            downstream.onNext(value);
            produced(1L);
            nothingEmitted = false;
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public void onComplete() {
            if (!nothingEmitted) {
                downstream.onComplete();
                return;
            }

            // Cleared before switching, so the fallback's own completion ends the flow instead of
            // switching again, even when the fallback is empty too.
            nothingEmitted = false;
            Publisher<? extends T> publisher;
            try {
                // A throwing callable or a null publisher cancels the current subscription and
                // fails downstream.
                publisher = Objects.requireNonNull(fallback.call(), "The producer returned a null Publisher");
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                Subscriptions.cancel(subscription);
                downstream.onError(t);
                return;
            }
            publisher.subscribe(this);
        }

        @Override
        protected void onRequested(long n) {
            // The subscription is already set here, because onSubscribe stores it before
            // downstream ever sees this object.
            this.subscription.get().request(n);
        }

        @Override
        protected void onCancelled() {
            Subscriptions.cancel(subscription);
        }
    }
}
