/*
 * Plain JUnit tests, with no Robolectric runner, of three helpers. IntRangeIterator is checked for
 * stepping up, stepping down, empty ranges and exhaustion. The two list suppliers are checked for
 * a new empty list on each call. MatrixValues.invert is checked on a general matrix and on a
 * scale-and-translate matrix.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;

import app.collections.ArrayListSupplierA;
import app.collections.ArrayListSupplierB;
import app.ranges.IntRangeIterator;

import matrix.MatrixValues;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

public class UtilitiesTest {

    @Test
    public void rangeIteratorStepsFromFirstToLast() {
        // Step 3 from 1 gives 1, 4, 7 and lands exactly on the last value.
        assertEquals(Arrays.asList(1, 4, 7), values(new IntRangeIterator(1, 7, 3)));
        assertEquals(Arrays.asList(5, 3, 1), values(new IntRangeIterator(5, 1, -2)));
        // A step pointing away from the last value gives an empty range.
        assertFalse(new IntRangeIterator(5, 1, 1).hasNext());
        assertFalse(new IntRangeIterator(1, 5, -1).hasNext());
        // A one-value range yields 2 once, and a further nextInt must throw.
        IntRangeIterator done = new IntRangeIterator(2, 2, 1);
        done.nextInt();
        assertThrows(NoSuchElementException.class, done::nextInt);
    }

    @Test
    public void suppliersGiveANewEmptyListEachCall() {
        Object first = ArrayListSupplierA.INSTANCE.invoke();
        assertEquals(new ArrayList<>(), first);
        assertNotSame(first, ArrayListSupplierA.INSTANCE.invoke());
        Object other = ArrayListSupplierB.INSTANCE.invoke();
        assertEquals(new ArrayList<>(), other);
        assertNotSame(other, ArrayListSupplierB.INSTANCE.invoke());
    }

    @Test
    public void invertMapsTheViewBackOntoTheBitmap() {
        // Row-major 3×3 with determinant 1·(0 − 24) − 2·(0 − 20) + 3·(0 − 5) = 1, so its inverse
        // has whole-number entries.
        float[] known = {1, 2, 3, 0, 1, 4, 5, 6, 0};
        assertArrayEquals(new float[]{-24, 18, 5, 20, -15, -4, -5, 4, 1},
                new MatrixValues(known).invert().getValues(), 1e-4f);
        // PicMosaicFragment's example: shown at scale 0.5 from (100, 40), view point (100, 40) is bitmap (0, 0).
        float[] inverse = new MatrixValues(new float[]{0.5f, 0, 100, 0, 0.5f, 40, 0, 0, 1}).invert().getValues();
        // The inverse of scale 0.5 with offset (100, 40) is scale 2 with offset (−200, −80).
        assertArrayEquals(new float[]{2, 0, -200, 0, 2, -80, 0, 0, 1}, inverse, 1e-4f);
        // The x row applied to view x 100: 2 × 100 + (−200) = 0.
        assertEquals(0, inverse[0] * 100 + inverse[2], 1e-4f);
    }

    /**
     * Drains the iterator through hasNext and nextInt into a list, so tests can compare whole
     * sequences.
     */
    private static List<Integer> values(IntRangeIterator iterator) {
        List<Integer> values = new ArrayList<>();
        while (iterator.hasNext()) {
            values.add(iterator.nextInt());
        }
        return values;
    }
}
