/*
 * Gathers the drawing surface, tool buttons, pen color panel, list and containers of
 * activity_color_paint_detail, each fetched once by id in the constructor, plus a nested
 * PaintTopBarBinding for the included bar. Lookups from root search the whole tree, included
 * subtrees too, and return the first match in depth-first order.
 */
package app.paint.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cbna.doao.doai.R;

import com.vilyever.drawingview.DrawingView;

import app.databinding.LayoutBinding;

/**
 * Binding of R.layout.activity_color_paint_detail.
 */
public class PaintDetailBinding extends LayoutBinding {

    public final DrawingView drawingView;
    public final PaintTopBarBinding topBar;
    public final TextView ivAhead;
    public final TextView ivBack;
    public final TextView ivEraser;
    public final View paintLittle;
    public final View paintBackground;
    public final LinearLayout penColorPanel;
    public final FrameLayout eventContainer;
    public final RelativeLayout rlPen;
    public final FrameLayout paintContainer;
    public final RecyclerView rvPenColor;
    public final View penColorPreview;

    public PaintDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        drawingView = root.findViewById(R.id.drawingView);
        // The nested binding takes the view with id topBar as its own root, so its views are
        // searched only inside that subtree, and LayoutBinding's constructor runs again on that
        // included view.
        topBar = new PaintTopBarBinding(component, root.findViewById(R.id.topBar));
        ivAhead = root.findViewById(R.id.ivAhead);
        ivBack = root.findViewById(R.id.ivBack);
        ivEraser = root.findViewById(R.id.ivEraser);
        paintLittle = root.findViewById(R.id.paintLittle);
        paintBackground = root.findViewById(R.id.paintBackground);
        penColorPanel = root.findViewById(R.id.penColorPanel);
        eventContainer = root.findViewById(R.id.eventContainer);
        rlPen = root.findViewById(R.id.rlPen);
        paintContainer = root.findViewById(R.id.paintContainer);
        rvPenColor = root.findViewById(R.id.rvPenColor);
        penColorPreview = root.findViewById(R.id.penColorPreview);
    }
}
