/*
 * Exposes the shoot result layout's views, among them a CropView and the image and confirm
 * controls, each found by id under the given root once at construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cbna.doao.doai.R;

import app.databinding.LayoutBinding;

import stark.common.basic.view.CropView;

/**
 * Views of R.layout.activity_shoot_result.
 */
public class ActivityShootResultBinding extends LayoutBinding {

    public final FrameLayout container;
    /**
     * CropView comes from the stark common library rather than the platform widgets; it is null
     * here if the layout has no view with id cropView.
     */
    public final CropView cropView;
    public final TextView ivBack;
    public final ImageView ivImage;
    public final TextView ivShotResultConfirm;

    public ActivityShootResultBinding(DataBindingComponent component, View root) {
        super(component, root);
        container = root.findViewById(R.id.container);
        cropView = root.findViewById(R.id.cropView);
        ivBack = root.findViewById(R.id.ivBack);
        ivImage = root.findViewById(R.id.ivImage);
        ivShotResultConfirm = root.findViewById(R.id.ivShotResultConfirm);
    }
}
