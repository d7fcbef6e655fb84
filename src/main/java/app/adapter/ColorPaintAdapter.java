/*
 * Displays PaintColorItem rows as images. The adapter registers an empty-state provider and
 * ColorPaintProvider, and each bound row loads the item's resId into its ImageView with Glide.
 */
package app.adapter;

import android.widget.ImageView;

import cbna.doao.doai.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.model.PaintColorItem;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class ColorPaintAdapter extends StkProviderMultiAdapter<PaintColorItem> {

    public ColorPaintAdapter() {
        super(2);
        addItemProvider(new StkEmptyProvider<>(230));
        addItemProvider(new ColorPaintProvider());
    }

    public class ColorPaintProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_color_paint_style;
        }

        /**
         * Casts the bound object to PaintColorItem, so any other type in the list throws
         * ClassCastException. Only resId is read; the item's other two fields play no part in the
         * row.
         */
        @Override
        public void convert(BaseViewHolder baseViewHolder, Object obj) {
            PaintColorItem paintColorItem = (PaintColorItem) obj;
            ImageView imageView = baseViewHolder.getView(R.id.ivColorImage);
            Glide.with(imageView).load(paintColorItem.resId).into(imageView);
        }
    }
}
