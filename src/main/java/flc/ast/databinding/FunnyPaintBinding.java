/*
 * Gathers the drawing screen's views: the DrawingView canvas, a StickerView, the pen colour and
 * sticker lists, four background image views with their panels, and a nested IncludeTopBarBinding
 * for the included bar. Plain fields are looked up by id anywhere under the root. The nested
 * binding searches only inside the view with id topBar, so its back, save and pen size controls
 * come from that subtree alone.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Binding of R.layout.activity_funny_paint.
 */
public class FunnyPaintBinding extends LayoutBinding {

    public final FrameLayout container;
    public final DrawingView drawingView;
    public final TextView ivAhead;
    public final TextView ivBack;
    public final TextView ivBackgroundImage;
    public final ImageView ivBg1;
    public final ImageView ivBg2;
    public final ImageView ivBg3;
    public final ImageView ivBg4;
    public final TextView ivEraser;
    public final View ivPenColor;
    public final TextView ivSticker;
    public final LinearLayout llBackground;
    public final LinearLayout llPenColor;
    public final LinearLayout llSticker;
    public final RelativeLayout rlCanvas;
    public final RelativeLayout rlPen;
    public final RecyclerView rvPenColor;
    public final RecyclerView rvSticker;
    public final StickerView stickerView;
    /**
     * This field is not a view but a binding of its own, giving typed access to the top bar's
     * controls.
     */
    public final IncludeTopBarBinding topBar;
    public final View viewPenColor;

    public FunnyPaintBinding(DataBindingComponent component, View root) {
        super(component, root);
        container = root.findViewById(R.id.container);
        drawingView = root.findViewById(R.id.drawingView);
        ivAhead = root.findViewById(R.id.ivAhead);
        ivBack = root.findViewById(R.id.ivBack);
        ivBackgroundImage = root.findViewById(R.id.ivBackgroundImage);
        ivBg1 = root.findViewById(R.id.ivBg1);
        ivBg2 = root.findViewById(R.id.ivBg2);
        ivBg3 = root.findViewById(R.id.ivBg3);
        ivBg4 = root.findViewById(R.id.ivBg4);
        ivEraser = root.findViewById(R.id.ivEraser);
        ivPenColor = root.findViewById(R.id.ivPenColor);
        ivSticker = root.findViewById(R.id.ivSticker);
        llBackground = root.findViewById(R.id.llBackground);
        llPenColor = root.findViewById(R.id.llPenColor);
        llSticker = root.findViewById(R.id.llSticker);
        rlCanvas = root.findViewById(R.id.rlCanvas);
        rlPen = root.findViewById(R.id.rlPen);
        rvPenColor = root.findViewById(R.id.rvPenColor);
        rvSticker = root.findViewById(R.id.rvSticker);
        stickerView = root.findViewById(R.id.stickerView);
        // The nested binding is built on the view found with id topBar. If the layout had no such
        // view, that lookup returns null and the nested constructor's findViewById call on it
        // throws NullPointerException, so the included bar must carry that id.
        topBar = new IncludeTopBarBinding(component, root.findViewById(R.id.topBar));
        viewPenColor = root.findViewById(R.id.viewPenColor);
    }
}
