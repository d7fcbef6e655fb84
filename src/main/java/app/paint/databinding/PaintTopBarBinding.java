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

    public final TextView a;
    public final TextView b;
    public final SeekBar d;

    public PaintTopBarBinding(DataBindingComponent component, View root) {
        super(component, root);
        a = root.findViewById(R.id.ivTopBack);
        b = root.findViewById(R.id.ivTopSave);
        d = root.findViewById(R.id.sbPenSize);
    }
}
