/*
 * Holds the views of activity_free_paint: a DrawingView, a StickerView, three RecyclerViews, pen,
 * background and sticker panels with their previews and marks, several buttons and containers, and
 * a nested IncludeTopBarBinding for the included top bar. Each field is looked up once by id right
 * after the base constructor. Lookups from root search the whole tree, included subtrees too, and
 * return the first match in depth-first order.
 */
package flc.ast.databinding;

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

import stark.common.basic.view.StickerView;

/**
 * Binding of R.layout.activity_free_paint.
 */
public class ActivityFreePaintBinding extends LayoutBinding {

    public final View backgroundColorMark;
    public final LinearLayout backgroundColorPanel;
    public final View backgroundColorPreview;
    public final DrawingView drawingView;
    public final FrameLayout eventContainer;
    public final TextView ivAhead;
    public final TextView ivBack;
    public final TextView ivEraser;
    public final TextView ivPaintBackGround;
    public final TextView ivSticker;
    public final View paintBackground;
    public final FrameLayout paintContainer;
    public final View penColorMark;
    public final LinearLayout penColorPanel;
    public final View penColorPreview;
    public final RelativeLayout rlBackground;
    public final RelativeLayout rlPen;
    public final RecyclerView rvBackgroundColor;
    public final RecyclerView rvPenColor;
    public final RecyclerView rvSticker;
    public final LinearLayout stickerPanel;
    public final StickerView stickerView;
    public final IncludeTopBarBinding topBar;

    public ActivityFreePaintBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Lookups are independent of each other, so their order can change freely; an id absent
        // from the inflated layout leaves that field null without an error here.
        backgroundColorMark = root.findViewById(R.id.backgroundColorMark);
        backgroundColorPanel = root.findViewById(R.id.backgroundColorPanel);
        backgroundColorPreview = root.findViewById(R.id.backgroundColorPreview);
        drawingView = root.findViewById(R.id.drawingView);
        eventContainer = root.findViewById(R.id.eventContainer);
        ivAhead = root.findViewById(R.id.ivAhead);
        ivBack = root.findViewById(R.id.ivBack);
        ivEraser = root.findViewById(R.id.ivEraser);
        ivPaintBackGround = root.findViewById(R.id.ivPaintBackGround);
        ivSticker = root.findViewById(R.id.ivSticker);
        paintBackground = root.findViewById(R.id.paintBackground);
        paintContainer = root.findViewById(R.id.paintContainer);
        penColorMark = root.findViewById(R.id.penColorMark);
        penColorPanel = root.findViewById(R.id.penColorPanel);
        penColorPreview = root.findViewById(R.id.penColorPreview);
        rlBackground = root.findViewById(R.id.rlBackground);
        rlPen = root.findViewById(R.id.rlPen);
        rvBackgroundColor = root.findViewById(R.id.rvBackgroundColor);
        rvPenColor = root.findViewById(R.id.rvPenColor);
        rvSticker = root.findViewById(R.id.rvSticker);
        stickerPanel = root.findViewById(R.id.stickerPanel);
        // The generic findViewById casts to the field's type, so if the view under stickerView is
        // not a StickerView, as with any field here, construction throws ClassCastException.
        stickerView = root.findViewById(R.id.stickerView);
        // Built last, on the view with id topBar: the nested binding searches only inside that
        // included subtree and runs LayoutBinding's constructor on it, so the include root gets
        // its own setRootTag call apart from the activity root.
        topBar = new IncludeTopBarBinding(component, root.findViewById(R.id.topBar));
    }
}
