/*
 * Displays one photo: Glide loads the path stored in sPhotoPath into recordPhoto, and the back
 * button closes the screen.
 */
package flc.ast.activity;

import android.view.View;

import cbna.doao.doai.R;

import com.bumptech.glide.Glide;

import flc.ast.databinding.ActivityRecordDetailBinding;

import flc.ast.BaseAc;

public class RecordDetailActivity extends BaseAc<ActivityRecordDetailBinding> {

    /**
     * Must be set before this screen starts, since initData reads it once.
     */
    public static String sPhotoPath;

    @Override
    public int onCreate() {
        return R.layout.activity_record_detail;
    }

    @Override
    public void initView() {
        mDataBinding.ivRecordBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        Glide.with(mContext).load(sPhotoPath).into(mDataBinding.recordPhoto);
    }
}
