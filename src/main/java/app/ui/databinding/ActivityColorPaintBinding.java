/*
 * Keeps four views of activity_color_paint, two event containers, a back button and the paint
 * list, each found once by id in the constructor after LayoutBinding has run setRootTag on the
 * root.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cbna.doao.doai.R;

import app.databinding.LayoutBinding;

/**
 * Binding of R.layout.activity_color_paint.
 */
public class ActivityColorPaintBinding extends LayoutBinding {

    public final FrameLayout event1Container;
    public final FrameLayout event5Container;
    public final TextView ivBack;
    public final RecyclerView rvPaint;

    /**
     * A missing id leaves its field null instead of failing here.
     */
    public ActivityColorPaintBinding(DataBindingComponent component, View root) {
        super(component, root);
        event1Container = root.findViewById(R.id.event1Container);
        event5Container = root.findViewById(R.id.event5Container);
        ivBack = root.findViewById(R.id.ivBack);
        rvPaint = root.findViewById(R.id.rvPaint);
    }
}
