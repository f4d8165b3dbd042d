/*
 * Holds one value and passes each set to Threads.runOnUi, which stores it and notifies every
 * registered observer under the object's lock, even when the value has not changed. get, observe
 * and removeAllObservers take no lock.
 */
package com.smaato.sdk.core.mvvm;

import com.smaato.sdk.core.util.Threads;

import java.util.ArrayList;
import java.util.List;

public class ViewModelObject<T> {
    public interface Observer<T> {
        void onObjectUpdated(T object);
    }

    private final List<Observer<T>> observers = new ArrayList<>();
    private T value;

    public void set(T value) {
        Threads.runOnUi(() -> {
            synchronized (ViewModelObject.this) {
                this.value = value;

                for (Observer<T> observer : observers) {
                    observer.onObjectUpdated(value);
                }
            }
        });
    }

    public T get() {
        return value;
    }

    public void observe(Observer<T> observer) {
        observers.add(observer);
    }

    public void removeAllObservers(){
        observers.clear();
    }
}
