/*
 * Wraps one item_sticker row and holds its one image view, fetched by id when the binding is
 * built; null if the row has no ivSticker.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import cbna.doao.doai.R;

/**
 * Binding of R.layout.item_sticker.
 */
public class ItemStickerBinding extends LayoutBinding {

    public final ImageView ivSticker;

    public ItemStickerBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivSticker = root.findViewById(R.id.ivSticker);
    }
}
