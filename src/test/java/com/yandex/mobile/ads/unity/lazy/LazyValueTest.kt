/*
 * Checks that LazyValue calls its provider until it gets a non-null value and then keeps returning
 * that value.
 */
package com.yandex.mobile.ads.unity.lazy

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LazyValueTest {

    @Test
    fun `a value is provided once and then cached`() {
        var calls = 0
        val lazyValue = LazyValue { "value ${++calls}" }

        assertEquals("value 1", lazyValue.get())
        assertEquals("value 1", lazyValue.get())
    }

    @Test
    fun `a null value is asked for again`() {
        var calls = 0
        // The first call returns null, so the second get() calls the provider again and caches
        // "value 2".
        val lazyValue = LazyValue { if (++calls < 2) null else "value $calls" }

        assertNull(lazyValue.get())
        assertEquals("value 2", lazyValue.get())
        assertEquals("value 2", lazyValue.get())
    }
}
