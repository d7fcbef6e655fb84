/*
 * Wraps one item_pen_color_style row: the card and the selection view are looked up once by id in
 * the constructor, after the base constructor has run setRootTag on the root.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import cbna.doao.doai.R;

/**
 * Binding of R.layout.item_pen_color_style.
 */
public class ItemPenColorStyleBinding extends LayoutBinding {

    public final CardView cardColor;
    public final View selectedView;

    public ItemPenColorStyleBinding(DataBindingComponent component, View root) {
        super(component, root);
        cardColor = root.findViewById(R.id.cardColor);
        selectedView = root.findViewById(R.id.selectedView);
    }
}
