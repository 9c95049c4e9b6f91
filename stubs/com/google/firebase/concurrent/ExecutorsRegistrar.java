// Stand-in for Firebase's executors registrar (not served): the shared background, blocking and lite executors, made on first use.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.LazyValue;

public final class ExecutorsRegistrar {
    public static final LazyValue a = once(4);
    public static final LazyValue b = once(8);
    public static final LazyValue c = once(2);

    private static LazyValue once(int threads) {
        return new LazyValue() {
            private ScheduledExecutorService executor;

            @Override
            public synchronized Object get() {
                if (executor == null) {
                    executor = Executors.newScheduledThreadPool(threads);
                }
                return executor;
            }
        };
    }
}
