/*
 * Shows picked media entries as thumbnails. The adapter registers an empty-state provider and
 * AlbumPicProvider, which loads each SelectMediaEntity's path with Glide and copies its checked
 * flag onto the selector view.
 */
package app.adapter;

import cbna.doao.doai.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class PhotoAlbumAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public PhotoAlbumAdapter() {
        addItemProvider(new StkEmptyProvider<>(116));
        addItemProvider(new AlbumPicProvider());
    }

    public class AlbumPicProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_phone_album;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object obj) {
            SelectMediaEntity selectMediaEntity = (SelectMediaEntity) obj;
            RoundImageView imageView = baseViewHolder.getView(R.id.ivAlbumPic);
            Glide.with(imageView).load(selectMediaEntity.getPath()).into(imageView);
            // setSelected receives either true or false on every bind, so a recycled row never
            // keeps the previous entry's mark. A change to isChecked shows only after the row is
            // rebound.
            baseViewHolder.getView(R.id.ivSelector).setSelected(selectMediaEntity.isChecked());
        }
    }
}
