package app.paint.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cbna.doao.doai.R;

import app.databinding.LayoutBinding;

/**
 * Binding of the included bar R.layout.include_top_bar; the outer binding builds it on the include's root.
 */
public class PaintTopBarBinding extends LayoutBinding {

    public final TextView ivTopBack;
    public final TextView ivTopSave;
    public final SeekBar sbPenSize;

    public PaintTopBarBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivTopBack = root.findViewById(R.id.ivTopBack);
        ivTopSave = root.findViewById(R.id.ivTopSave);
        sbPenSize = root.findViewById(R.id.sbPenSize);
    }
}
