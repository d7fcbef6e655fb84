// Stand-in for the maker's SDK class stark.common.basic.adapter.BaseDBRVAdapter: a BRVAH adapter over data-binding holders.
package stark.common.basic.adapter;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

/**
 * One layout per row; each row's binding gets the item as the variable brId.
 */
public abstract class BaseDBRVAdapter<T, VDB extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder<VDB>> {

    private final int mBrId;

    public BaseDBRVAdapter(int layoutId, int brId) {
        super(layoutId);
        mBrId = brId;
    }

    @Override
    protected void convert(BaseDataBindingHolder<VDB> holder, T item) {
        VDB binding = holder.getDataBinding();
        if (binding != null) {
            binding.setVariable(mBrId, item);
        }
    }
}
