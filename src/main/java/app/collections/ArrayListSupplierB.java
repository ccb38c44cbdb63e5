/*
 * A zero-argument Kotlin function object whose single shared INSTANCE returns a new, empty
 * ArrayList on every call to invoke.
 */
package app.collections;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ArrayListSupplierB extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final ArrayListSupplierB INSTANCE = new ArrayListSupplierB();

    @Override
    public Object invoke() {
        return new ArrayList<>();
    }

    public ArrayListSupplierB() {
        super(0);
    }
}
