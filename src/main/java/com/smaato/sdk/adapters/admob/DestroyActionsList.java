package com.smaato.sdk.adapters.admob;

import java.util.ArrayList;
import java.util.List;

/**
 * What the adapters' loaded ads need to release when the host's screen goes away.
 */
public final class DestroyActionsList {
    private static final List<Runnable> ACTIONS = new ArrayList<>();

    private DestroyActionsList() {
    }

    public static synchronized void add(Runnable action) {
        ACTIONS.add(action);
    }

    /**
     * Runs every action added so far, once.
     */
    static synchronized void runAll() {
        for (Runnable action : ACTIONS) {
            action.run();
        }
        ACTIONS.clear();
    }
}
