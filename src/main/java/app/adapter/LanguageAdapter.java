/*
 * Lists LanCode entries by name and marks as selected the row whose name equals selectedLanguage.
 */
package app.adapter;

import cbna.doao.doai.R;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.databinding.ItemLanguageBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.other.LanCode;

public class LanguageAdapter extends BaseDBRVAdapter<LanCode, ItemLanguageBinding> {

    /**
     * Compared on every bind. A null value selects no row, and rows already on screen keep their
     * state until they are rebound.
     */
    public String selectedLanguage;

    public LanguageAdapter() {
        super(R.layout.item_language, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemLanguageBinding> holder, LanCode item) {
        super.convert(holder, item);
        ItemLanguageBinding dataBinding = holder.getDataBinding();
        dataBinding.tvName.setText(item.getName());
        dataBinding.selectorView.setSelected(item.getName().equals(selectedLanguage));
    }
}
