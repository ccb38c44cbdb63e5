// Stand-in for the maker's stark.common.basic library, which no registry serves: guards against
// double taps.
package stark.common.basic.utils;

public class FastClickUtil {
    private static final long INTERVAL_MS = 500;
    private static long lastClick = -1;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = lastClick >= 0 && now - lastClick < INTERVAL_MS;
        lastClick = now;
        return fast;
    }
}
