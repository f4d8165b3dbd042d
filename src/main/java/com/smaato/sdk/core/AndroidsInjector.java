package com.smaato.sdk.core;

import com.smaato.sdk.core.util.diinjection.Inject;

import java.lang.reflect.Field;

/**
 * Fills the @Inject fields of a screen (or any object) from the SDK's DI container, by field
 * type.
 */
public final class AndroidsInjector {
    private AndroidsInjector() {
    }

    public static void inject(Object target) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(Inject.class)) {
                    field.setAccessible(true);
                    try {
                        field.set(target, SmaatoSdk.diConstructor().get(field.getType()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
