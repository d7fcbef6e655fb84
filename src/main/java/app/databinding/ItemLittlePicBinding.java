/*
 * Wraps one item_little_pic row and keeps its single image view, found by id once at construction;
 * it stays null if the row lacks ivPic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import cbna.doao.doai.R;

/**
 * Views of R.layout.item_little_pic.
 */
public class ItemLittlePicBinding extends LayoutBinding {

    public final ImageView ivPic;

    public ItemLittlePicBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivPic = root.findViewById(R.id.ivPic);
    }
}
