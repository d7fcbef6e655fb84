/*
 * Runs a camera screen that takes a picture, saves it as a PNG in the background and then opens
 * ShootResultActivity with the bitmap. The album button opens ChoosePictureActivity instead. Two
 * tabs set isTakeFont, and both paths turn it into ShootResultActivity.shotResultType: 8 when it
 * is true, 9 when it is false. The camera listener sets mCameraOptions when the camera opens and
 * clears it when the camera closes or errors. Results reach the next screen through static fields
 * of ShootResultActivity, so both paths set those fields before calling startActivity.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import cbna.doao.doai.R;

import common.utils.BitmapUtils;

import com.blankj.utilcode.util.FileUtils;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityShootBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class ShootActivity extends BaseAc<ActivityShootBinding> {
    /**
     * True selects font-proofreading mode, shown by fontIndicator, and false selects text-transfer
     * mode. It starts true in initView, and after that only onClickCallback changes it.
     */
    public boolean isTakeFont;
    /**
     * Options reported by the open camera. The field is null before the first open and after a
     * close or an error.
     */
    public CameraOptions mCameraOptions;

    @Override
    public int onCreate() {
        return R.layout.activity_shoot;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        initCameraView();
        // This is the default mode before any tab is tapped, so a picture taken right away gets
        // shotResultType 8.
        isTakeFont = true;
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.ivAlbum.setOnClickListener(this);
        mDataBinding.tvTextTransfer.setOnClickListener(this);
        mDataBinding.tvTextFont.setOnClickListener(this);
        mDataBinding.ivShot.setOnClickListener(this);
    }

    private void initCameraView() {
        // Binding the camera to this activity's lifecycle lets the camera view open and close
        // along with the screen, without explicit calls.
        mDataBinding.cameraView.setLifecycleOwner(this);

        int ww = DensityUtil.getWith(this);
        int hh = DensityUtil.getHeight(this);

        // Both picture-size rules come from the screen. One is built from width × height (1080 ×
        // 2340 gives 2,527,200). The other keeps only sizes whose width equals the screen width.
        SizeSelector areaRange = SizeSelectors.maxArea(ww * hh);
        SizeSelector widthRange = SizeSelectors.withFilter(size -> size.getWidth() == ww);
        // SizeSelectors.and keeps only sizes that pass both rules. On a 1080-wide screen a 1080 ×
        // 1920 size stays, while a 1440 × 1080 size is dropped even though its area is under the
        // limit.
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(areaRange, widthRange));
        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult frame) {
                // The same bitmap object produced here is both saved to disk and handed to
                // ShootResultActivity.
                frame.toBitmap(-1, -1, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(Bitmap bitmap) {
                        RxUtil.create(new RxUtil.Callback<Boolean>() {

                            String filePath;

                            @Override
                            public void doBackground(ObservableEmitter<Boolean> emitter) {
                                // A new path under "/Picture" with a ".png" suffix is generated
                                // for each picture and kept in this callback's field.
                                filePath = FileUtil.generateFilePath("/Picture", ".png");
                                // 将拍摄的图片保存为PNG文件
                                File file = FileUtils.getFileByPath(filePath);
                                // ret stays false if the bitmap is empty or recycled, if
                                // FileUtils.createFileByDeleteOldFile(file) returns false, or if writing throws. Only a
                                // successful compress emits true.
                                boolean ret = false;
                                if (BitmapUtils.isEmptyBitmap(bitmap)) {
                                    Log.e("ImageUtils", "bitmap is empty.");
                                } else if (bitmap.isRecycled()) {
                                    Log.e("ImageUtils", "bitmap is recycled.");
                                } else if (FileUtils.createFileByDeleteOldFile(file)) {
                                    OutputStream os = null;
                                    try {
                                        os = new BufferedOutputStream(new FileOutputStream(file));
                                        // PNG is lossless, so the quality value of 100 has no
                                        // effect on the output.
                                        ret = bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    } finally {
                                        // The close sits in finally so the stream is closed
                                        // whether compress returns normally or the write throws.
                                        if (os != null) {
                                            try {
                                                os.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } else {
                                    Log.e("ImageUtils", "create or delete file <" + file + "> failed.");
                                }
                                // The single emitted value is what accept below receives.
                                emitter.onNext(ret);
                            }

                            @Override
                            public void accept(Boolean ret) {
                                dismissDialog();
                                // A failed save stops here, so no result screen opens and the
                                // bitmap is not handed on.
                                if (!ret) return;
                                // ShootResultActivity recycles tmpBitmap in its onDestroy, so this
                                // bitmap's life ends with that screen.
                                ShootResultActivity.tmpBitmap = bitmap;
                                // 8 leads to proofreading and 9 to translation in
                                // ShootResultActivity.goImgOcrRet. The mode is read when the save
                                // finishes, so a tab switched during the save still takes effect.
                                ShootResultActivity.shotResultType = isTakeFont ? 8 : 9;
                                startActivity(new Intent(mContext, ShootResultActivity.class));
                            }
                        });
                    }
                });
            }

            @Override
            public void onCameraError(CameraException error) {
                // mCameraOptions is set only in onCameraOpened. It is cleared here and in onCameraClosed.
                mCameraOptions = null;
            }

            @Override
            public void onCameraOpened(CameraOptions options) {
                updateOnCameraOpened(options);
            }

            @Override
            public void onCameraClosed() {
                mCameraOptions = null;
            }
        });
    }

    /**
     * This is the only place where mCameraOptions gets a value.
     */
    private void updateOnCameraOpened(CameraOptions options) {
        mCameraOptions = options;
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // The two tabs switch isTakeFont and show exactly one of fontIndicator and
        // transferIndicator, so the visible indicator always matches the mode.
        if (id == R.id.tvTextFont) {//校对字体
            isTakeFont = true;
            mDataBinding.fontIndicator.setVisibility(View.VISIBLE);
            mDataBinding.transferIndicator.setVisibility(View.INVISIBLE);
        } else if (id == R.id.tvTextTransfer) {//文字转换
            isTakeFont = false;
            mDataBinding.fontIndicator.setVisibility(View.INVISIBLE);
            mDataBinding.transferIndicator.setVisibility(View.VISIBLE);
        } else if (id == R.id.ivShot) {
            // Taps are ignored while isTakingPicture() returns true, so takePicture() is not called again in that state.
            if (mDataBinding.cameraView.isTakingPicture()){
                return;
            }
            // The captured picture arrives in onPictureTaken of the listener added in
            // initCameraView.
            mDataBinding.cameraView.takePicture();
        } else if (id == R.id.ivAlbum) {
            // The album path needs the storage permission. If it is denied, onDenied does nothing
            // and no screen opens.
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc("需要存储权限，用于访问相册")
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onDenied(boolean retry) {

                        }

                        @Override
                        public void onGranted() {
                            // The Intent carries no extras, so the mode travels to the later
                            // screens only through the static shotResultType.
                            ShootResultActivity.shotResultType = isTakeFont ? 8 : 9;
                            startActivity(new Intent(mContext,ChoosePictureActivity.class));
                        }
                    }).request();
        }
    }
}
