package app.collections;

import e1.g_2;

import java.util.ArrayList;

/**
 * A stateless shared factory. Each invoke returns a new empty ArrayList, so callers never share a
 * list.
 */
public final class ArrayListSupplierB extends g_2 implements d1.a_2 {
    public static final ArrayListSupplierB INSTANCE = new ArrayListSupplierB();

    @Override
    public Object invoke() {
        return new ArrayList<>();
    }

    public ArrayListSupplierB() {
        super(0);
    }
}
