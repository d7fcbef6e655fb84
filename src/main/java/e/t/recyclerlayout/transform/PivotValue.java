/*
 * Sets a view's pivot on one axis from an encoded value.
 */
package e.t.recyclerlayout.transform;

import android.view.View;

public class PivotValue {

    public int axis;// 0:x 1:y
    public int value;// -1: center, -2: full width/height, otherwise the pivot offset itself

    public PivotValue(int axis, int value) {
        this.axis = axis;
        this.value = value;
    }

    /**
     * Axis 0 sets pivotX, axis 1 sets pivotY, and any other axis does nothing. For a view 200
     * wide, -1 gives 100, -2 gives 200 and 30 gives 30. A view's width reads 0 before layout, so
     * calling this earlier leaves the pivot at 0 for -1 and -2.
     */
    public void applyPivot(View view) {
        float x;
        float y;
        if (this.axis == 0) {
            if (this.value == -2){
                x = view.getWidth();
                view.setPivotX(x);
                return;
            }
            if (this.value == -1) {
                x = view.getWidth() * 0.5f;
            } else {
                x = (float) this.value;
            }
            view.setPivotX(x);
        } else if (this.axis == 1) {
            if (this.value == -2){
                y = view.getHeight();
                view.setPivotY(y);
                return;
            }
            if (this.value == -1) {
                y = view.getHeight() * 0.5f;
            } else {
                y = (float) this.value;
            }
            view.setPivotY(y);
        }
    }

}
