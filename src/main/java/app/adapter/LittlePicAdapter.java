/*
 * Binds each NamedItem to an item_little_pic row by passing its name string to Glide as the image
 * source for ivPic.
 */
package app.adapter;

import cbna.doao.doai.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.databinding.ItemLittlePicBinding;

import app.model.NamedItem;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class LittlePicAdapter extends BaseDBRVAdapter<NamedItem, ItemLittlePicBinding> {

    public LittlePicAdapter() {
        super(R.layout.item_little_pic, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemLittlePicBinding> holder, NamedItem item) {
        super.convert(holder, item);
        ItemLittlePicBinding dataBinding = holder.getDataBinding();
        // Calling Glide's into on a recycled ImageView replaces any earlier request made for that
        // view.
        Glide.with(dataBinding.ivPic).load(item.name).into(dataBinding.ivPic);
    }
}
