// Stand-in for the maker's SDK class stark.common.basic.utils.FastClickUtil: ignores repeated taps.
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {

    private static final long INTERVAL_MS = 500;
    private static long sLastTime = -1;

    /**
     * True when called again within 500 ms (on the SystemClock) of the previous call.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = sLastTime >= 0 && now - sLastTime < INTERVAL_MS;
        sLastTime = now;
        return fast;
    }
}
