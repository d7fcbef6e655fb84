/*
 * Exposes the language screen's container, back and confirm controls and its RecyclerView, each
 * looked up once by id in the root at construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cbna.doao.doai.R;

import app.databinding.LayoutBinding;

/**
 * Views of R.layout.activity_language.
 */
public class LanguageBinding extends LayoutBinding {

    public final FrameLayout container;
    public final TextView ivLanguageBack;
    /**
     * Only the view is bound here; its layout manager and adapter must be set by the screen that
     * uses this binding.
     */
    public final RecyclerView rvLanguage;
    public final TextView tvLanguageConfirm;

    public LanguageBinding(DataBindingComponent component, View root) {
        super(component, root);
        container = root.findViewById(R.id.container);
        ivLanguageBack = root.findViewById(R.id.ivLanguageBack);
        rvLanguage = root.findViewById(R.id.rvLanguage);
        tvLanguageConfirm = root.findViewById(R.id.tvLanguageConfirm);
    }
}
