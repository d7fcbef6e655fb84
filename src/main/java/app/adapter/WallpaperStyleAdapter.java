/*
 * Shows WallpaperItem rows loaded from their url and, unlike WallpaperAdapter, reflects each
 * item's selected flag on the selector icon. Its own static selectorMode, separate from
 * WallpaperAdapter's, controls whether that icon is visible at all. Set the mode and the items'
 * flags before binding, or refresh the list afterwards.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import cbna.doao.doai.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.model.WallpaperItem;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class WallpaperStyleAdapter extends StkProviderMultiAdapter<WallpaperItem> {

    public static int selectorMode;

    public WallpaperStyleAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<>(172));
        addItemProvider(new WallpaperProvider());
    }

    public class WallpaperProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_wallpaper_style;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object obj) {
            WallpaperItem wallpaperItem = (WallpaperItem) obj;

            Glide.with(getContext()).load(wallpaperItem.url).into((ImageView) baseViewHolder.getView(R.id.ivWallpaperImage));

            // Visibility and selection are both set on every bind. Mode 1 hides the icon and any
            // other mode shows it, and the selected state is written explicitly as true or false
            // so that a recycled view drops the previous item's state.
            ImageView imageView = baseViewHolder.getView(R.id.ivPicSelector);
            if (selectorMode == 1) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }

            if (wallpaperItem.selected) {
                imageView.setSelected(true);
            } else {
                imageView.setSelected(false);
            }
        }
    }
}
