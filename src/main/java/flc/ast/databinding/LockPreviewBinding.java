/*
 * Gives typed access to the lock preview layout's container, back control and image view, each
 * found once by id in the root; a view missing from the layout leaves its field null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cbna.doao.doai.R;

import app.databinding.LayoutBinding;

/**
 * Views of R.layout.activity_lock_preview.
 */
public class LockPreviewBinding extends LayoutBinding {

    public final FrameLayout container;
    public final TextView ivBack;
    public final ImageView ivImage;

    public LockPreviewBinding(DataBindingComponent component, View root) {
        super(component, root);
        container = root.findViewById(R.id.container);
        ivBack = root.findViewById(R.id.ivBack);
        ivImage = root.findViewById(R.id.ivImage);
    }
}
