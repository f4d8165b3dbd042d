/*
 * Builds one object and may fetch its dependencies from the given DiConstructor.
 */
package com.smaato.sdk.core.di;

public interface ClassFactory<T> {
    T get(DiConstructor diConstructor);
}
