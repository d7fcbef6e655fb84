// Stand-in for the maker's SDK class stark.common.basic.event.EventStatProxy: ads and statistics, which this build leaves out.
package stark.common.basic.event;

import android.app.Activity;
import android.view.View;

/**
 * Would show ads and record statistics in the given container; here it does nothing.
 */
public class EventStatProxy {

    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    public void statEvent1(Activity activity, View container) {
    }

    public void statEvent5(Activity activity, View container) {
    }
}
