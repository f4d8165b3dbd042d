/*
 * Runs the subscription to the source on the given Executor, while downstream receives its
 * subscription on the calling thread. Downstream requests are recorded by SubscriptionArbiter and
 * forwarded once the source has subscribed. Values and terminal signals pass straight through on
 * whatever thread the source uses.
 */
package com.smaato.sdk.flow;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

class OpSubscribeOn<T> extends Flow<T> {

    private final Publisher<T> source;
    private final Executor executor;

    OpSubscribeOn(Publisher<T> source, Executor executor) {
        this.source = source;
        this.executor = executor;
    }

    @Override
    final void subscribeActual(Subscriber<? super T> downstream) {
        final SubscribeOnSubscriber<T> mainSubscriber = new SubscribeOnSubscriber<>(downstream);
        // Downstream receives the subscription before the task is submitted, so demand requested
        // now is stored and replayed in onSubscribe when the source subscribes on the executor.
        downstream.onSubscribe(mainSubscriber);

        try {
            // If execute throws, the error goes to downstream and the source is not subscribed.
            executor.execute(() -> subscribeSource(mainSubscriber));
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            downstream.onError(t);
        }
    }

    private void subscribeSource(SubscribeOnSubscriber<T> mainSubscriber) {
        source.subscribe(mainSubscriber);
    }

    private static class SubscribeOnSubscriber<T> extends SubscriptionArbiter implements Subscriber<T>, Subscription {

        private final AtomicReference<Subscription> subscription = new AtomicReference<>();
        private final Subscriber<? super T> downstream;

        SubscribeOnSubscriber(Subscriber<? super T> downstream) {
            super(downstream::onError);
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            // Replays the demand gathered before the source subscribed: a request(10) made on the
            // calling thread is passed on here as request(10).
            if (Subscriptions.setOnce(this.subscription, subscription)) {
                final long r = getRequested();
                if (r != 0) {
                    subscription.request(r);
                }
            }
        }

        @Override
        public void onNext(T value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        protected void onRequested(long n) {
            // Requests made before the source has subscribed are not forwarded here; onSubscribe
            // picks them up from the stored total.
            final Subscription subscription = this.subscription.get();
            if (subscription != null) {
                subscription.request(n);
            }
        }

        @Override
        protected void onCancelled() {
            // Cancels the source subscription if one is stored; downstream receives no signal.
            Subscriptions.cancel(subscription);
        }
    }
}
