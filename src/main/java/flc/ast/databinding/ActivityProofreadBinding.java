/*
 * Holds typed references to the six views of the proofread layout. Each view is found once by id
 * inside the given root when the binding is built, so callers read the fields instead of searching
 * the view tree again.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cbna.doao.doai.R;

import app.databinding.LayoutBinding;

/**
 * Views of R.layout.activity_proofread.
 */
public class ActivityProofreadBinding extends LayoutBinding {

    public final TextView ivProofreadBack;
    public final TextView ivProofreadCopy;
    public final TextView ivProofreadReShoot;
    public final TextView ivProofreadTransfer;
    public final ImageView proofreadImage;
    public final EditText proofreadText;

    /**
     * findViewById searches root and its descendants and returns null when no view has the id, so
     * a field stays null if the inflated layout lacks it.
     */
    public ActivityProofreadBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivProofreadBack = root.findViewById(R.id.ivProofreadBack);
        ivProofreadCopy = root.findViewById(R.id.ivProofreadCopy);
        ivProofreadReShoot = root.findViewById(R.id.ivProofreadReShoot);
        ivProofreadTransfer = root.findViewById(R.id.ivProofreadTransfer);
        proofreadImage = root.findViewById(R.id.proofreadImage);
        proofreadText = root.findViewById(R.id.proofreadText);
    }
}
