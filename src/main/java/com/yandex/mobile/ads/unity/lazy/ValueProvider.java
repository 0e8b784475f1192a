package com.yandex.mobile.ads.unity.lazy;

/**
 * Value provider.
 *
 * @see LazyValue
 */
public interface ValueProvider {

    /**
     * Called on each get until it returns non-null.
     */
    Object provide();

}
