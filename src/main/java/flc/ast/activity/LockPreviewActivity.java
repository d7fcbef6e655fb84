/*
 * Shows the image at the static photoUrl by loading it with Glide into ivImage; the back arrow
 * calls onBackPressed.
 */
package flc.ast.activity;

import cbna.doao.doai.R;

import com.bumptech.glide.Glide;

import flc.ast.databinding.LockPreviewBinding;

import flc.ast.BaseAc;

/**
 * 锁屏预览
 */
public class LockPreviewActivity extends BaseAc<LockPreviewBinding> {

    /**
     * A caller sets this before launching; whatever value it holds when initData runs is loaded.
     */
    public static String photoUrl;

    @Override
    public int onCreate() {
        return R.layout.activity_lock_preview;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void initData() {
        Glide.with(mContext).load(photoUrl).into(mDataBinding.ivImage);
    }
}
