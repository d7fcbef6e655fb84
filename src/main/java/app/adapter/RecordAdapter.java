/*
 * Lists saved paint files. The adapter registers an empty-state provider and RecordProvider, which
 * loads each PaintFileItem's file path as a thumbnail and sets its file name as the label.
 */
package app.adapter;

import android.widget.ImageView;

import cbna.doao.doai.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.model.PaintFileItem;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class RecordAdapter extends StkProviderMultiAdapter<PaintFileItem> {

    public RecordAdapter() {
        addItemProvider(new StkEmptyProvider<>(195));
        addItemProvider(new RecordProvider());
    }

    public class RecordProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record_style;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object obj) {
            PaintFileItem paintFileItem = (PaintFileItem) obj;
            // Glide is bound to the provider's context rather than the view, so the request
            // follows that context's lifecycle. File.getName gives only the last path segment; for
            // example, /x/paint_1.png shows as paint_1.png.
            Glide.with(getContext()).load(paintFileItem.file.getPath()).into((ImageView) baseViewHolder.getView(R.id.ivPaintPic));
            baseViewHolder.setText(R.id.tvPaintName, paintFileItem.file.getName());
        }
    }
}
