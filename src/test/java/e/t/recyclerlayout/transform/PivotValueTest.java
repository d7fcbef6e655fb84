/*
 * Checks PivotValue and PivotConfig on a view laid out at 200 by 100. The default config pivots at
 * the centre, 100 and 50, with maxScale 0.8 and minScale 0.2.
 */
package e.t.recyclerlayout.transform;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pivots by axis and value, and PivotConfig's defaults. */
@RunWith(RobolectricTestRunner.class)
public class PivotValueTest {

    @Test
    public void appliesPivotByAxisAndValue() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 200, 100);
        PivotConfig config = new PivotConfig();
        config.pivotX.applyPivot(view);
        config.pivotY.applyPivot(view);
        assertEquals(100f, view.getPivotX(), 0);
        assertEquals(50f, view.getPivotY(), 0);
        assertEquals(0.8f, config.maxScale, 0);
        assertEquals(0.2f, config.minScale, 0);

        // Axis 0 sets pivot X and axis 1 sets pivot Y; -2 gives the full size, 200 here, while 30
        // is taken as pixels.
        new PivotValue(0, -2).applyPivot(view);
        new PivotValue(1, 30).applyPivot(view);
        assertEquals(200f, view.getPivotX(), 0);
        assertEquals(30f, view.getPivotY(), 0);
        // Likewise -2 on Y gives the height 100, and 7 on X gives 7.
        new PivotValue(1, -2).applyPivot(view);
        new PivotValue(0, 7).applyPivot(view);
        assertEquals(100f, view.getPivotY(), 0);
        assertEquals(7f, view.getPivotX(), 0);
    }
}
