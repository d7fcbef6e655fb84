/*
 * Loads the device's photos on a background thread into a three-column grid, lets the user mark
 * one picture, mirrors that choice in a horizontal strip, and on confirm decodes the chosen file
 * into a static bitmap on ShootResultActivity before starting it. The grid is backed by
 * selectMediaEntityList and the strip by selectPicBeans, and both lists are handed straight to
 * their adapters, so edits show after notifyDataSetChanged. mPicPath and mPicPosition record the
 * current pick. The load result calls phoneAlbumAdapter, which initView creates, so the adapter
 * has to exist before the photos arrive.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cbna.doao.doai.R;

import com.stark.picselect.MediaLoader;
import com.stark.picselect.entity.MediaType;
import com.stark.picselect.entity.SelectMediaEntity;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.ui.databinding.ActivityChoosePictureBinding;

import app.adapter.LittlePicAdapter;
import app.adapter.PhotoAlbumAdapter;

import app.model.NamedItem;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Single-picture picker: selectPicBeans holds at most one entry, and the grid and strip are kept
 * in step by matching paths.
 */
public class ChoosePictureActivity extends BaseAc<ActivityChoosePictureBinding> {
    public PhotoAlbumAdapter phoneAlbumAdapter;
    /**
     * Null until the first grid pick; unchecking or deleting a picture leaves it set.
     */
    public String mPicPath;
    /**
     * Grid index of the last checked item. It starts at 0, so the first pick clears item 0, which
     * is already unchecked.
     */
    public int mPicPosition;
    public List<NamedItem> selectPicBeans = new ArrayList<>();
    /**
     * Holds the same entity objects the grid shows, so setting checked here also changes the
     * grid's items.
     */
    public List<SelectMediaEntity> selectMediaEntityList = new ArrayList<>();

    public LittlePicAdapter albumChildAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_choose_picture;
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> photoList = MediaLoader.loadMedia(mContext, MediaType.PHOTO);
                // The list is emitted once and then handled by accept.
                emitter.onNext(photoList);
            }

            @Override
            public void accept(List<SelectMediaEntity> entities) {
                // An empty result hides the grid and shows the empty view instead.
                if (entities.size() != 0) {
                    mDataBinding.rvAlbum.setVisibility(View.VISIBLE);
                    selectMediaEntityList.addAll(entities);
                    phoneAlbumAdapter.setNewInstance(selectMediaEntityList);
                } else {
                    mDataBinding.rvAlbum.setVisibility(View.GONE);
                    mDataBinding.emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initView() {

        mDataBinding.emptyView.setVisibility(View.GONE);
        mDataBinding.rvAlbum.setVisibility(View.VISIBLE);
        mDataBinding.rvSelectedPic.setVisibility(View.VISIBLE);

        getStartEvent1(mDataBinding.event1Container);

        // Resets the previous-pick index before any grid tap can read it.
        mPicPosition = 0;

        //图片选择器
        mDataBinding.rvAlbum.setLayoutManager(new GridLayoutManager(mContext, 3));
        phoneAlbumAdapter = new PhotoAlbumAdapter();
        mDataBinding.rvAlbum.setAdapter(phoneAlbumAdapter);
        phoneAlbumAdapter.setOnItemClickListener(this);

        mDataBinding.rvSelectedPic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        albumChildAdapter = new LittlePicAdapter();
        mDataBinding.rvSelectedPic.setAdapter(albumChildAdapter);
        // Only the delete icon on a strip item raises child clicks.
        albumChildAdapter.addChildClickViewIds(R.id.iv_deletePic);
        albumChildAdapter.setOnItemChildClickListener(this);

        mDataBinding.ivPhoneConfirm.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The strip shows selectPicBeans itself, so later adds, replaces and removes on that list
        // reach the strip.
        albumChildAdapter.setNewInstance(selectPicBeans);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivPhoneConfirm) {
            // Both checks are needed: after a strip delete mPicPath stays set, but the empty
            // selectPicBeans still blocks confirm.
            if ((selectPicBeans.size() == 0) || mPicPath == null) {
                Toast.makeText(mContext, "请先选择需要进行翻译的图片", Toast.LENGTH_SHORT).show();
                return;
            }
            // A blank path yields a null bitmap; otherwise the file is decoded here, before the
            // next screen starts.
            ShootResultActivity.tmpBitmap = StringUtils.isSpace(mPicPath) ? null : BitmapFactory.decodeFile(mPicPath);
            startActivity(new Intent(mContext, ShootResultActivity.class));
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof PhotoAlbumAdapter) {
            // Tapping a checked picture unchecks it and drops any strip entry whose name matches
            // its path.
            if (phoneAlbumAdapter.getItem(position).isChecked()) {
                phoneAlbumAdapter.getItem(position).setChecked(false);
                for (int i = 0; i < selectPicBeans.size(); i++) {
                    if (phoneAlbumAdapter.getItem(position).getPath().equals(selectPicBeans.get(i).name)) {
                        selectPicBeans.remove(i);
                    }
                }
                if (selectPicBeans.size() == 0) {
                    mDataBinding.tvSelectedCount.setText("还未选择照片");
                } else {
                    mDataBinding.tvSelectedCount.setText("您已选择了" + selectPicBeans.size() + "段素材");
                }
                phoneAlbumAdapter.notifyDataSetChanged();
                albumChildAdapter.notifyDataSetChanged();
            } else {
                // Clears the previous pick before checking the new one, so at most one grid item
                // is checked. Example: with 4 checked, tapping 7 unchecks 4, checks 7 and sets
                // mPicPosition to 7.
                phoneAlbumAdapter.getItem(mPicPosition).setChecked(false);
                phoneAlbumAdapter.getItem(position).setChecked(true);
                this.mPicPath = phoneAlbumAdapter.getItem(position).getPath();
                this.mPicPosition = position;
                phoneAlbumAdapter.notifyDataSetChanged();
                // The first pick adds an entry; later picks overwrite slot 0, so the strip keeps a
                // single picture.
                if (selectPicBeans.size() == 0) {
                    NamedItem picBean = new NamedItem(phoneAlbumAdapter.getItem(position).getPath(), false);
                    selectPicBeans.add(picBean);
                } else {
                    //只能选一个，直接替换！
                    NamedItem picBean = new NamedItem(phoneAlbumAdapter.getItem(position).getPath(), false);
                    selectPicBeans.set(0, picBean);
                }
                mDataBinding.tvSelectedCount.setText("您已选择了" + selectPicBeans.size() + "段素材");
            }
        }

        if (adapter instanceof LittlePicAdapter) {
            if (view.getId() == R.id.iv_deletePic) {
                // Matches strip and grid by path to uncheck the grid copy of the deleted picture.
                for (int i = 0; i < selectMediaEntityList.size(); i++) {
                    if (albumChildAdapter.getItem(position).name.equals(selectMediaEntityList.get(i).getPath())) {
                        selectMediaEntityList.get(i).setChecked(false);
                    }
                }
                phoneAlbumAdapter.notifyDataSetChanged();
                // Removed by the strip position that was tapped.
                selectPicBeans.remove(position);
                albumChildAdapter.notifyDataSetChanged();
            }
        }
        albumChildAdapter.notifyDataSetChanged();
    }

}
