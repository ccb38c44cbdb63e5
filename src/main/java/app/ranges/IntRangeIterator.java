/*
 * Walks an int progression from first toward last by step, and uses a flag so that the end value
 * itself is returned exactly once before iteration stops.
 */
package app.ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    public final int end;
    public boolean hasNextFlag;
    public int next;
    public final int step;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean hasElements = true;
        // The range is empty when a positive step has first above last, or a non-positive step has
        // first below last; for example (5, 1, 1) yields nothing.
        if (step <= 0 ? first < last : first > last) {
            hasElements = false;
        }
        this.hasNextFlag = hasElements;
        this.next = !hasElements ? last : first;
    }

    // Returns the current element and advances by the step
    @Override
    public int nextInt() {
        int value = this.next;
        // On reaching end the flag is cleared instead of stepping, so end is returned once and the
        // next call throws.
        if (value == this.end) {
            if (!this.hasNextFlag) {
                throw new NoSuchElementException();
            }
            this.hasNextFlag = false;
        } else {
            this.next = this.step + value;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return this.hasNextFlag;
    }
}
