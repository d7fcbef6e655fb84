/*
 * Forwards child lookups and size queries to a wrapped RecyclerView.LayoutManager, so each method
 * throws NullPointerException if the field is null.
 */
package e.t.recyclerlayout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutManagerWrapper {

    public RecyclerView.LayoutManager layoutManager;

    public LayoutManagerWrapper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public View getChildAt(int index) {
        return layoutManager.getChildAt(index);
    }

    public int getChildCount() {
        return this.layoutManager.getChildCount();
    }

    public int getHeight() {
        return this.layoutManager.getHeight();
    }

    public int getWidth() {
        return this.layoutManager.getWidth();
    }

    /**
     * Returns the adapter's item count, which can exceed getChildCount, the number of views
     * currently attached.
     */
    public int getItemCount() {
        return this.layoutManager.getItemCount();
    }
}
