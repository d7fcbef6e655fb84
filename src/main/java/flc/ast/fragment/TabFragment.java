/*
 * Shows one tag's wallpapers in a three-column grid and opens the detail screen for a tapped one.
 * newInstance stores the title and hashId in the arguments. initView builds the grid and adapter
 * and registers the fragment as the click listener, and initData requests the tag's resource list
 * by hashId and fills the adapter. The click handler hands the item's read URL to
 * WallpaperDetailActivity through a static field before starting it.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import cbna.doao.doai.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.WallpaperAdapter;

import flc.ast.activity.WallpaperDetailActivity;
import flc.ast.databinding.FragmentTabBinding;

import java.util.List;

import stark.common.api.StkApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkResourceBean;

/**
 * One wallpaper tag's page: its wallpapers in a grid; a tap opens the detail screen.
 */
public class TabFragment extends BaseNoModelFragment<FragmentTabBinding> {

    public WallpaperAdapter wallpaperAdapter;

    /**
     * Pages should be created through this factory: initData reads hashId back from the arguments
     * and would fail on a fragment built without them.
     */
    public static TabFragment newInstance(String title, String hashId) {
        TabFragment fragment = new TabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("hashId", hashId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_tab;
    }

    @Override
    public void initView() {
        // No selection on this page, so the selector icon is hidden.
        WallpaperAdapter.selectorMode = 1;
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // selectorMode is static, so the value set above holds for every WallpaperAdapter until
        // something changes it.
        wallpaperAdapter = new WallpaperAdapter();
        mDataBinding.recyclerView.setAdapter(wallpaperAdapter);
        wallpaperAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        String hashId = getArguments().getString("hashId");
        // The request passes the fragment as owner and the tag address with hashId appended. The
        // callback writes to wallpaperAdapter, so initView must already have created it. On
        // success setList replaces the grid's items with the returned list; on failure the message
        // is toasted.
        StkApi.getTagResourceList(this, "https://resource.example/resource/getTagResourceList/" + hashId, StkApi.createParamMap(1, 20), new IReqRetCallback<List<StkResourceBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<StkResourceBean> data) {
                if (success) {
                    wallpaperAdapter.setList(data);
                } else {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The URL is handed over in a static field, so it is set before the detail screen starts.
        WallpaperDetailActivity.wallpaperDetailsUrl = wallpaperAdapter.getItem(position).getRead_url();
        // A single static slot carries the URL, so the most recently tapped item is the one the
        // detail screen shows.
        startActivity(new Intent(mContext, WallpaperDetailActivity.class));
    }
}
