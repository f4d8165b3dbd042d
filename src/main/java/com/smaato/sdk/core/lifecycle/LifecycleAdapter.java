package com.smaato.sdk.core.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A lifecycle for an object that has none of its own (such as a mediation adapter), moved by
 * hand: created at once, resumed and destroyed when told.
 */
public class LifecycleAdapter implements LifecycleOwner {
    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    private final Object host;

    public LifecycleAdapter(Object host) {
        this.host = host;
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    public void onResume() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    public void onDestroy() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public String toString() {
        return "LifecycleAdapter of " + host;
    }
}
