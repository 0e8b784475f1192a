/*
 * Wraps a ValueProvider so its value is computed on the first get call and reused afterwards.
 */
package com.yandex.mobile.ads.unity.lazy;

public class LazyValue {

    private Object cachedValue;
    public ValueProvider provider;

    public LazyValue(ValueProvider provider) {
        this.provider = provider;
    }

    public Object get() {
        // A null result is not cached, so the provider is called again on the next get.
        if (cachedValue == null) {
            cachedValue = provider.provide();
        }
        return cachedValue;
    }

}
