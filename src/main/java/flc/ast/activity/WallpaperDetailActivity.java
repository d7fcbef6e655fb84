/*
 * Shows one wallpaper, given by the static wallpaperDetailsUrl, and lets the user favorite it,
 * download it, or preview it on the home and lock screens. Favorites are a single list of
 * WallpaperItem kept in SPUtil under its list type. initData loads that list into myCollectBeans,
 * and each like tap writes the whole list back. onBackPressed returns hasClickCollect to the
 * caller, so the caller can tell whether the like icon was used. The download button alternates:
 * one tap requests permission and starts a download reported to mCallback, and the next tap only
 * shows a tip.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import cbna.doao.doai.R;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;

import flc.ast.BaseAc;
import app.model.WallpaperItem;
import flc.ast.databinding.ActivityWallpaperDetailBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class WallpaperDetailActivity extends BaseAc<ActivityWallpaperDetailBinding> {

    /**
     * True when the next tap on the download icon starts a download. Every tap flips it, so taps
     * 1, 3 and 5 start downloads and taps 2 and 4 show download_tips.
     */
    public boolean isDownload = true;
    /**
     * Must be set before this screen starts, because initData and onClickCallback call equals on
     * it.
     */
    public static String wallpaperDetailsUrl;
    public final List<WallpaperItem> myCollectBeans = new ArrayList<>();
    /**
     * True means the wallpaper is not in favorites, so the next like tap adds it.
     */
    public boolean isCollection = true;
    /**
     * Set on the first like tap and never cleared afterwards.
     */
    public boolean hasClickCollect = false;
    public static final String KEY_CLICK_COLLECT = "click_collect";

    @Override
    public int onCreate() {
        return R.layout.activity_wallpaper_detail;
    }

    @Override
    public void initData() {
        TypeToken<List<WallpaperItem>> listType = new TypeToken<List<WallpaperItem>>() {
        };
        List<WallpaperItem> wallpaperBeans = (List<WallpaperItem>) SPUtil.getObject(mContext, listType.getType());
        // With no saved list, the like icon stays unselected and isCollection stays true.
        if (wallpaperBeans == null || wallpaperBeans.size() == 0) return;
        myCollectBeans.addAll(wallpaperBeans);
        for (WallpaperItem wallpaperBean : wallpaperBeans) {
            // A wallpaper counts as a favorite when its url matches; no other field is compared.
            if (wallpaperDetailsUrl.equals(wallpaperBean.url)) {
                mDataBinding.ivLikeIcon.setSelected(true);
                isCollection = false;
            }
        }
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        Glide.with(mContext).load(wallpaperDetailsUrl).into(mDataBinding.ivWallpaper);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.ivLikeIcon.setOnClickListener(this);
        mDataBinding.ivDownloadIcon.setOnClickListener(this);
        mDataBinding.ivPreviewIcon.setOnClickListener(this);
        mDataBinding.tvHomePreview.setOnClickListener(this);
        mDataBinding.tvLockPreview.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The result is always RESULT_OK and reports only whether the like icon was tapped. Liking
        // and then unliking the wallpaper still reports true.
        intent.putExtra(KEY_CLICK_COLLECT, hasClickCollect);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivLikeIcon) {
            if (isCollection) {
                isCollection = false;
                mDataBinding.ivLikeIcon.setSelected(true);
                // New entries are stored with false as the second constructor argument.
                myCollectBeans.add(new WallpaperItem(wallpaperDetailsUrl, false));
            } else {
                isCollection = true;
                mDataBinding.ivLikeIcon.setSelected(false);
                // Entries whose url matches the current wallpaper are removed by index.
                for (int i = 0; i < myCollectBeans.size(); i++) {
                    if (wallpaperDetailsUrl.equals(myCollectBeans.get(i).url)) {
                        myCollectBeans.remove(i);
                    }
                }
            }
            hasClickCollect = true;
            TypeToken<List<WallpaperItem>> listType = new TypeToken<List<WallpaperItem>>() {};
            // Every like tap rewrites the whole stored list, replacing what initData read.
            SPUtil.putObject(mContext, myCollectBeans, listType.getType());
        } else if (v.getId() == R.id.tvLockPreview) {
            LockPreviewActivity.photoUrl = wallpaperDetailsUrl;
            startActivity(new Intent(mContext, LockPreviewActivity.class));
        } else if (v.getId() == R.id.tvHomePreview) {
            HomePreviewActivity.homePhotoUrl = wallpaperDetailsUrl;
            startActivity(new Intent(mContext, HomePreviewActivity.class));
        } else if (v.getId() == R.id.ivDownloadIcon) {
            if (isDownload) {
                isDownload = false;
                // A denied permission does nothing, but isDownload has already flipped, so the
                // next tap only shows the tip.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                        .reqPermissionDesc("需要存储权限，用于保存图片")
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onDenied(boolean retry) {

                            }

                            @Override
                            public void onGranted() {
                                showDialog(getString(R.string.downloading));
                                Downloader.newTask(mContext)
                                        .url(wallpaperDetailsUrl)
                                        .saveToPublic(true)
                                        .fileName(System.currentTimeMillis() + ".jpg")
                                        .start(mCallback);
                            }
                        }).request();
            } else {
                isDownload = true;
                Toast.makeText(mContext, getString(R.string.download_tips), Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.ivPreviewIcon) {
            // Preview mode hides the icon row and shows the preview buttons, and tvCancel swaps
            // them back.
            mDataBinding.iconLayout.setVisibility(View.GONE);
            mDataBinding.previewLayout.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.tvCancel) {
            mDataBinding.previewLayout.setVisibility(View.GONE);
            mDataBinding.iconLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both onComplete and onFail dismiss the dialog shown in onGranted, while the start and
     * progress events are ignored.
     */
    public final Downloader.ICallback mCallback = new Downloader.ICallback() {
        @Override
        public void onStart(int id) {
        }

        @Override
        public void onProgress(long id, long total, int percent) {
        }

        @Override
        public void onComplete(Uri uri) {
            Toast.makeText(mContext, getString(R.string.download_success), Toast.LENGTH_SHORT).show();
            dismissDialog();
        }

        @Override
        public void onFail(FailCause cause) {
            dismissDialog();
            Toast.makeText(mContext, getString(R.string.download_fail), Toast.LENGTH_SHORT).show();
        }
    };
}
