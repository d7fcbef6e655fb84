/*
 * Holds the views of activity_ordinary_paint: the DrawingView, its background view and content
 * container, the pen and background color panels with their lists, previews and masks, the
 * buttons, and a nested IncludeToolBarBinding for the included tool bar. Every field is fetched
 * once in the constructor, after LayoutBinding's constructor has run setRootTag on the root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cbna.doao.doai.R;

import com.vilyever.drawingview.DrawingView;

import app.databinding.LayoutBinding;

/**
 * Binding of R.layout.activity_ordinary_paint.
 */
public class ActivityOrdinaryPaintBinding extends LayoutBinding {

    public final View backgroundColorMask;
    public final View backgroundColorPreview;
    public final DrawingView drawingView;
    public final FrameLayout eventContainer;
    public final TextView ivAhead;
    public final TextView ivBack;
    public final TextView ivEraser;
    public final TextView ivPaintBackGround;
    public final TextView ivTopSave;
    public final View paintBackgroundView;
    public final FrameLayout paintContent;
    public final View penColorMask;
    public final View penColorPreview;
    public final RelativeLayout rlBackground;
    public final RelativeLayout rlBackgroundColorPanel;
    public final RelativeLayout rlPen;
    public final RelativeLayout rlPenColorPanel;
    public final RecyclerView rvBackgroundColor;
    public final RecyclerView rvPenColor;
    public final IncludeToolBarBinding toolBar;

    public ActivityOrdinaryPaintBinding(DataBindingComponent component, View root) {
        super(component, root);
        // These final fields are set only here, so a view swapped into the tree later is not
        // reflected in the binding.
        backgroundColorMask = root.findViewById(R.id.backgroundColorMask);
        backgroundColorPreview = root.findViewById(R.id.backgroundColorPreview);
        drawingView = root.findViewById(R.id.drawingView);
        eventContainer = root.findViewById(R.id.eventContainer);
        ivAhead = root.findViewById(R.id.ivAhead);
        ivBack = root.findViewById(R.id.ivBack);
        ivEraser = root.findViewById(R.id.ivEraser);
        ivPaintBackGround = root.findViewById(R.id.ivPaintBackGround);
        // ivTopSave is looked up from the activity root, and such a lookup also searches included
        // subtrees, so it finds the first view with that id wherever it sits in the tree.
        ivTopSave = root.findViewById(R.id.ivTopSave);
        paintBackgroundView = root.findViewById(R.id.paintBackgroundView);
        paintContent = root.findViewById(R.id.paintContent);
        penColorMask = root.findViewById(R.id.penColorMask);
        penColorPreview = root.findViewById(R.id.penColorPreview);
        rlBackground = root.findViewById(R.id.rlBackground);
        rlBackgroundColorPanel = root.findViewById(R.id.rlBackgroundColorPanel);
        rlPen = root.findViewById(R.id.rlPen);
        rlPenColorPanel = root.findViewById(R.id.rlPenColorPanel);
        rvBackgroundColor = root.findViewById(R.id.rvBackgroundColor);
        rvPenColor = root.findViewById(R.id.rvPenColor);
        // Built last, on the view with id toolBar, which becomes the nested binding's root, so its
        // lookups stay inside that subtree.
        toolBar = new IncludeToolBarBinding(component, root.findViewById(R.id.toolBar));
    }
}
