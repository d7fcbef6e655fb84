/*
 * Shows StkResourceBean wallpapers as thumbnails loaded from getRead_url, with an empty-state
 * provider and WallpaperItemProvider registered on the adapter. The static selectorMode decides
 * whether each row shows its selector icon.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import cbna.doao.doai.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResourceBean;

public class WallpaperAdapter extends StkProviderMultiAdapter<StkResourceBean> {

    /**
     * Static, so a single value is shared by every WallpaperAdapter instance. A value of 1 hides
     * the selector, and any other value, including the default 0, shows it. A change reaches only
     * the rows bound after it is made.
     */
    public static int selectorMode;

    public WallpaperAdapter() {
        addItemProvider(new StkEmptyProvider<>(172));
        addItemProvider(new WallpaperItemProvider());
    }

    public class WallpaperItemProvider extends BaseItemProvider {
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
            StkResourceBean wallpaperItem = (StkResourceBean) obj;
            Glide.with(getContext()).load(wallpaperItem.getRead_url()).into((ImageView) baseViewHolder.getView(R.id.ivWallpaperImage));
            baseViewHolder.getView(R.id.ivPicSelector).setVisibility(selectorMode == 1 ? View.GONE : View.VISIBLE);
        }
    }
}
