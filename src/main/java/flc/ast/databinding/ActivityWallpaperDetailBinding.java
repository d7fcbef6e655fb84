/*
 * Collects the wallpaper detail layout's views, each resolved by id in the root once at
 * construction. These are the wallpaper image, the back, like, download and preview controls, and
 * the home, lock and cancel entries of the preview panel.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cbna.doao.doai.R;

import app.databinding.LayoutBinding;

/**
 * Views of R.layout.activity_wallpaper_detail.
 */
public class ActivityWallpaperDetailBinding extends LayoutBinding {

    public final FrameLayout container;
    /**
     * iconLayout and previewLayout are swapped by visibility on the detail screen: opening the
     * preview makes previewLayout visible and iconLayout gone, and cancel reverses both.
     */
    public final LinearLayout iconLayout;
    public final TextView ivBack;
    public final TextView ivDownloadIcon;
    public final TextView ivLikeIcon;
    public final TextView ivPreviewIcon;
    public final ImageView ivWallpaper;
    public final LinearLayout previewLayout;
    public final TextView tvCancel;
    public final TextView tvHomePreview;
    public final TextView tvLockPreview;

    public ActivityWallpaperDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        container = root.findViewById(R.id.container);
        iconLayout = root.findViewById(R.id.iconLayout);
        ivBack = root.findViewById(R.id.ivBack);
        ivDownloadIcon = root.findViewById(R.id.ivDownloadIcon);
        ivLikeIcon = root.findViewById(R.id.ivLikeIcon);
        ivPreviewIcon = root.findViewById(R.id.ivPreviewIcon);
        ivWallpaper = root.findViewById(R.id.ivWallpaper);
        previewLayout = root.findViewById(R.id.previewLayout);
        tvCancel = root.findViewById(R.id.tvCancel);
        tvHomePreview = root.findViewById(R.id.tvHomePreview);
        tvLockPreview = root.findViewById(R.id.tvLockPreview);
    }
}
