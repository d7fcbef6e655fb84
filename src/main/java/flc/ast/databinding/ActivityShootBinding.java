/*
 * Gives typed access to the shooting screen's views, including the CameraView and its FrameLayout
 * container, all resolved by id in the root once when the binding is created. The fields are
 * final, so they keep pointing at those view objects for the binding's whole life.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.otaliastudios.cameraview.CameraView;

import cbna.doao.doai.R;

import app.databinding.LayoutBinding;

/**
 * Views of R.layout.activity_shoot.
 */
public class ActivityShootBinding extends LayoutBinding {

    public final CameraView cameraView;
    public final FrameLayout container;
    /**
     * This field and transferIndicator are typed as plain View, so only View methods are available
     * on them without a cast.
     */
    public final View fontIndicator;
    public final TextView ivAlbum;
    public final TextView ivBack;
    public final TextView ivShot;
    public final View transferIndicator;
    public final TextView tvTextFont;
    public final TextView tvTextTransfer;

    public ActivityShootBinding(DataBindingComponent component, View root) {
        super(component, root);
        cameraView = root.findViewById(R.id.cameraView);
        container = root.findViewById(R.id.container);
        fontIndicator = root.findViewById(R.id.fontIndicator);
        ivAlbum = root.findViewById(R.id.ivAlbum);
        ivBack = root.findViewById(R.id.ivBack);
        ivShot = root.findViewById(R.id.ivShot);
        transferIndicator = root.findViewById(R.id.transferIndicator);
        tvTextFont = root.findViewById(R.id.tvTextFont);
        tvTextTransfer = root.findViewById(R.id.tvTextTransfer);
    }
}
