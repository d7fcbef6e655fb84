/*
 * Binds each StickerItem's boxed resource id to ivSticker through Glide, which loads an Integer as
 * an Android resource.
 */
package app.adapter;

import cbna.doao.doai.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.databinding.ItemStickerBinding;

import app.model.StickerItem;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class StickerAdapter extends BaseDBRVAdapter<StickerItem, ItemStickerBinding> {

    public StickerAdapter() {
        super(R.layout.item_sticker, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemStickerBinding> holder, StickerItem item) {
        // Calls the base convert before it touches the binding, as the other data-binding adapters
        // here do.
        super.convert(holder, item);
        ItemStickerBinding dataBinding = holder.getDataBinding();
        Glide.with(dataBinding.ivSticker).load(item.resId).into(dataBinding.ivSticker);
    }
}
