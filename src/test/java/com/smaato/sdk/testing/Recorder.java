package com.smaato.sdk.testing;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays a host's listener: an object of the given interfaces that records the name of each
 * method called on it, in order, and returns null.
 */
public final class Recorder {
    public final List<String> calls = new ArrayList<>();

    public <T> T of(Class<T> type, Class<?>... more) {
        Class<?>[] types = new Class<?>[more.length + 1];
        types[0] = type;
        System.arraycopy(more, 0, types, 1, more.length);
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), types, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.invoke(this, args);
            }
            calls.add(method.getName());
            return null;
        }));
    }
}
