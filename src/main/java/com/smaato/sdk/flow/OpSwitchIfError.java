/*
 * Mirrors the source, and when the source fails, passes the error to the mapper and continues with
 * the publisher the mapper returns. One SwitchIfErrorSubscriber subscribes to the source and to
 * every replacement, and it is the single subscription downstream sees, while SubscriptionArbiter
 * tracks the demand. A replacement that fails is mapped again in the same way, and downstream gets
 * an error from this operator when the mapper throws or returns null.
 */
package com.smaato.sdk.flow;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Function;

import java.util.concurrent.atomic.AtomicReference;

class OpSwitchIfError<T> extends Flow<T> {

    private final Publisher<T> source;
    private final Function<? super Throwable, ? extends Publisher<? extends T>> errorMapper;

    OpSwitchIfError(Publisher<T> source,
                    Function<? super Throwable, ? extends Publisher<? extends T>> errorMapper) {
        this.source = source;
        this.errorMapper = errorMapper;
    }

    @Override
    final void subscribeActual(Subscriber<? super T> downstream) {
        source.subscribe(new SwitchIfErrorSubscriber<>(downstream, errorMapper));
    }

    private static class SwitchIfErrorSubscriber<T> extends SubscriptionArbiter implements Subscriber<T>, Subscription {

        private final AtomicReference<Subscription> subscription = new AtomicReference<>();
        private final Subscriber<? super T> downstream;
        private final Function<? super Throwable, ? extends Publisher<? extends T>> mapper;

        SwitchIfErrorSubscriber(Subscriber<? super T> downstream,
                                Function<? super Throwable, ? extends Publisher<? extends T>> mapper) {
            super(downstream::onError);
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            // A later onSubscribe, from a replacement, cancels the previous subscription and takes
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
                // Example: with 10 requested and 4 delivered before the failure, the replacement
                // is asked for 6.
                final long r = getRequested();
                if (r != 0) {
                    subscription.request(r);
                }
            }
        }

        @Override
        public void onNext(T value) {
            downstream.onNext(value);
            // Keeps the requested amount in step with the items delivered, so a replacement gets
            // only the outstanding demand.
            produced(1L);
        }

        @Override
        public void onError(Throwable throwable) {

            Publisher<? extends T> publisher;
            try {
                // The mapper's result replaces the failed source. If the mapper throws or returns
                // null, the current subscription is cancelled and that failure, rather than the
                // original error, is sent downstream.
                publisher = Objects.requireNonNull(mapper.apply(throwable), "The mapper returned a null Publisher");
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                Subscriptions.cancel(subscription);
                downstream.onError(t);
                return;
            }
            // Subscribing with this same object routes the replacement's subscription through
            // onSubscribe above.
            publisher.subscribe(this);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        protected void onRequested(long n) {
            // The subscription is already set here, because onSubscribe stores it before
            // downstream ever sees this object.
            this.subscription.get().request(n);
        }

        @Override
        protected void onCancelled() {
            // Cancels whichever subscription is current, the source's or a replacement's.
            Subscriptions.cancel(subscription);
        }
    }
}
