/*
 * Renders each PenColorItem as a card filled with its color int and shows the selection marker
 * only when the item is selected.
 */
package app.adapter;

import android.view.View;

import cbna.doao.doai.R;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.databinding.ItemPenColorStyleBinding;

import app.model.PenColorItem;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class PenColorAdapter extends BaseDBRVAdapter<PenColorItem, ItemPenColorStyleBinding> {

    public PenColorAdapter() {
        super(R.layout.item_pen_color_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemPenColorStyleBinding> holder, PenColorItem item) {
        super.convert(holder, item);
        ItemPenColorStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.cardColor.setCardBackgroundColor(item.color);
        // GONE rather than INVISIBLE, so an unselected marker takes no layout space. Both branches
        // set the visibility because row views are recycled.
        dataBinding.selectedView.setVisibility(item.selected ? View.VISIBLE : View.GONE);
    }
}
