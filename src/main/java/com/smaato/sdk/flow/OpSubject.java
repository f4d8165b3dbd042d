/*
 * Multicasts values pushed into the subject to every current subscriber, and each subscriber keeps
 * its own demand count. Subscribers register in a copy-on-write list, so onNext can iterate while
 * others subscribe or cancel. onError and onComplete mark the subject done, signal every
 * registered subscriber and empty the list. A subscriber that arrives later receives only the
 * stored terminal signal.
 */
package com.smaato.sdk.flow;

import com.smaato.sdk.core.util.Objects;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

class OpSubject<T> extends Subject<T> {

    private final List<SubjectSubscription<T>> subscribers = new CopyOnWriteArrayList<>();

    private volatile Throwable error;
    private volatile boolean done;

    @Override
    final void subscribeActual(Subscriber<? super T> downstream) {
        // After termination a new subscriber gets the stored error, or completion if there was
        // none, and is not registered.
        if (done) {
            if (error != null) {
                OpError.signalError(downstream, error);
            } else {
                OpEmpty.signalComplete(downstream);
            }
            return;
        }

        final SubjectSubscription<T> subscription = new SubjectSubscription<>(this, downstream);
        // Registering before onSubscribe lets a cancel made inside onSubscribe remove the
        // subscription again.
        if (subscribers.add(subscription)) {
            downstream.onSubscribe(subscription);
        }
    }

    @Override
    public void onNext(T value) {
        Objects.requireNonNull(value, "onNext called with null");
        for (SubjectSubscription<T> subscriber : subscribers) {
            subscriber.emitNext(value);
        }
    }

    @Override
    public void onError(Throwable t) {
        // Any onError after termination throws an IllegalStateException wrapping the new
        // throwable, whereas a repeated onComplete just returns.
        if (done) {
            throw new IllegalStateException(t);
        }

        error = Objects.requireNonNull(t, "onError called with null");
        done = true;

        for (SubjectSubscription<T> subscriber : subscribers) {
            subscriber.emitError(t);
        }
        subscribers.clear();
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }

        done = true;

        for (SubjectSubscription<T> subscriber : subscribers) {
            subscriber.emitComplete();
        }
        subscribers.clear();
    }

    private static class SubjectSubscription<T> extends AtomicLong implements Subscription {

        private final OpSubject<T> parent;
        private final Subscriber<? super T> downstream;

        SubjectSubscription(OpSubject<T> parent, Subscriber<? super T> downstream) {
            this.parent = parent;
            this.downstream = downstream;
        }

        /**
         * A subscriber with no outstanding demand does not receive the value, and the value is not
         * kept for it. For example, with demand 2, a third value pushed before a new request skips
         * that subscriber; otherwise delivery lowers its count by one.
         */
        final void emitNext(T item) {
            final long requested = get();
            if (requested != 0) {
                downstream.onNext(item);
                Subscriptions.produced(this, 1);
            }
        }

        final void emitError(Throwable error) {
            downstream.onError(error);
        }

        final void emitComplete() {
            downstream.onComplete();
        }

        @Override
        public void request(long n) {
            if (Subscriptions.validate(n, downstream::onError)) {
                // Demand accumulates in this object's own AtomicLong value, which emitNext reads.
                Subscriptions.addRequested(this, n);
            }
        }

        @Override
        public void cancel() {
            // Cancelling only unregisters the subscription; downstream receives no signal.
            parent.subscribers.remove(this);
        }
    }
}
