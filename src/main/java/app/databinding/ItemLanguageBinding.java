/*
 * Holds the two views of one item_language row, fetched once by id after LayoutBinding's
 * constructor has run; a field is null when the inflated row lacks that id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cbna.doao.doai.R;

/**
 * Views of R.layout.item_language.
 */
public class ItemLanguageBinding extends LayoutBinding {

    public final View selectorView;
    public final TextView tvName;

    public ItemLanguageBinding(DataBindingComponent component, View root) {
        super(component, root);
        selectorView = root.findViewById(R.id.selectorView);
        tvName = root.findViewById(R.id.tvName);
    }
}
