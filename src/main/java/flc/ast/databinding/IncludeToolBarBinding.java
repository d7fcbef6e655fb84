package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cbna.doao.doai.R;

import app.databinding.LayoutBinding;

/**
 * Binding of the included bar R.layout.include_tool_bar; the outer binding builds it on the include's root.
 */
public class IncludeToolBarBinding extends LayoutBinding {

    public final TextView ivToolAction;
    public final TextView ivToolBack;
    public final SeekBar sbPenSize;

    public IncludeToolBarBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivToolAction = root.findViewById(R.id.ivToolAction);
        ivToolBack = root.findViewById(R.id.ivToolBack);
        sbPenSize = root.findViewById(R.id.sbPenSize);
    }
}
