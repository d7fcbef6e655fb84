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

    public final DrawingView a;
    public final PaintTopBarBinding b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final View f;
    public final View g;
    public final LinearLayout h;
    public final FrameLayout i;
    public final RelativeLayout j;
    public final FrameLayout k;
    public final RecyclerView m;
    public final View n;

    public PaintDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        a = root.findViewById(R.id.drawingView);
        b = new PaintTopBarBinding(component, root.findViewById(R.id.topBar));
        c = root.findViewById(R.id.ivAhead);
        d = root.findViewById(R.id.ivBack);
        e = root.findViewById(R.id.ivEraser);
        f = root.findViewById(R.id.paintLittle);
        g = root.findViewById(R.id.paintBackground);
        h = root.findViewById(R.id.penColorPanel);
        i = root.findViewById(R.id.eventContainer);
        j = root.findViewById(R.id.rlPen);
        k = root.findViewById(R.id.paintContainer);
        m = root.findViewById(R.id.rvPenColor);
        n = root.findViewById(R.id.penColorPreview);
    }
}
