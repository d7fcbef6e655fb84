/*
 * Holds typed references to the translate screen's nine views, from the container and copy row to
 * the content, language and result text views. Each is found once by id under the root when the
 * binding is constructed.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cbna.doao.doai.R;

import app.databinding.LayoutBinding;

/**
 * Views of R.layout.activity_translate.
 */
public class ActivityTranslateBinding extends LayoutBinding {

    public final FrameLayout container;
    public final LinearLayout copyLayout;
    public final TextView copyingView;
    public final TextView ivBack;
    public final TextView ivLanguageSelector;
    public final TextView tvContent;
    public final TextView tvCopy;
    public final TextView tvLanguage;
    public final TextView tvResult;

    /**
     * Each findViewById result is cast to the field's declared type through generic inference, so
     * a view of another class under the same id fails with ClassCastException here, not later.
     */
    public ActivityTranslateBinding(DataBindingComponent component, View root) {
        super(component, root);
        container = root.findViewById(R.id.container);
        copyLayout = root.findViewById(R.id.copyLayout);
        copyingView = root.findViewById(R.id.copyingView);
        ivBack = root.findViewById(R.id.ivBack);
        ivLanguageSelector = root.findViewById(R.id.ivLanguageSelector);
        tvContent = root.findViewById(R.id.tvContent);
        tvCopy = root.findViewById(R.id.tvCopy);
        tvLanguage = root.findViewById(R.id.tvLanguage);
        tvResult = root.findViewById(R.id.tvResult);
    }
}
