// Stand-in for the maker's SDK class stark.common.basic.adaptermutil.StkProviderMultiAdapter: a BRVAH provider adapter.
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are drawn by the added providers: a null entry by StkEmptyProvider, every other entry by
 * the item provider of type 1.
 */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    public static final int TYPE_ITEM = 1;

    /**
     * Number of grid columns the list is shown in; the caller sets the layout manager.
     */
    protected final int mSpanCount;

    public StkProviderMultiAdapter() {
        this(1);
    }

    public StkProviderMultiAdapter(int spanCount) {
        mSpanCount = spanCount;
    }

    @Override
    protected int getItemType(List<? extends T> data, int position) {
        return data.get(position) == null ? StkEmptyProvider.TYPE_EMPTY : TYPE_ITEM;
    }

    /**
     * The entries that are not empty (null) rows.
     */
    public List<T> getValidData() {
        List<T> valid = new ArrayList<>();
        for (T item : getData()) {
            if (item != null) {
                valid.add(item);
            }
        }
        return valid;
    }
}
