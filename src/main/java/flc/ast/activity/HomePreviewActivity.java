/*
 * Shows one image from the static homePhotoUrl, which Glide loads into ivImage in initData; the
 * back arrow calls onBackPressed.
 */
package flc.ast.activity;

import android.view.View;

import cbna.doao.doai.R;

import com.bumptech.glide.Glide;

import flc.ast.databinding.HomePreviewBinding;

import flc.ast.BaseAc;

/**
 * 主页详情
 */
public class HomePreviewActivity extends BaseAc<HomePreviewBinding> {

    /**
     * Static, so a caller sets it before starting this screen; it stays set after the screen
     * closes.
     */
    public static String homePhotoUrl;

    @Override
    public int onCreate() {
        return R.layout.activity_home_preview;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        Glide.with(mContext).load(homePhotoUrl).into(mDataBinding.ivImage);
    }

}
