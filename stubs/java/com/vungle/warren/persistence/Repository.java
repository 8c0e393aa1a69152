package com.vungle.warren.persistence;

// Stand-in for the Vungle SDK 6 (com.vungle.warren), not served: only what the ad-quality bridge uses.
public class Repository {
    // Nothing is stored here: every load finds nothing.
    public <T> FutureResult<T> load(String id, Class<T> type) {
        return new FutureResult<>(null);
    }

    public static final class FutureResult<T> {
        private final T value;

        FutureResult(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }
    }
}
