/*
 * A zero-argument Kotlin function object whose single shared INSTANCE returns a new, empty
 * ArrayList on every call to invoke.
 */
package app.collections;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ArrayListSupplierA extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final ArrayListSupplierA INSTANCE = new ArrayListSupplierA();

    @Override
    public Object invoke() {
        return new ArrayList<>();
    }

    public ArrayListSupplierA() {
        super(0);
    }
}
