/*
 * Lets the user choose a region of the bitmap in tmpBitmap, crops it, sends the crop to OCR
 * through the static sOcrManager and opens proofreading or translation with the recognized text.
 * onClickCallback caches the last crop rectangle, cropped bitmap and text, so confirming again
 * with an unchanged rectangle skips both the crop and the OCR. shotResultType, set by the previous
 * screen, picks the target screen in goImgOcrRet. While a scan runs, the confirm button is
 * disabled and back is refused. onDestroy recycles both tmpBitmap and the cached crop.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cbna.doao.doai.R;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.imgocr.api.bean.OcrRetBean;

import com.blankj.utilcode.util.ImageUtils;

import com.blankj.utilcode.util.NetworkUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityShootResultBinding;

import java.util.List;

import app.ocr.BitmapEncodeCallback;
import app.ocr.OcrCallback;
import app.ocr.OcrConfig;
import app.ocr.OcrManager;
import app.ocr.OcrProvider;

import stark.common.basic.utils.AssertUtil;
import stark.common.basic.utils.BitmapUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.ViewUtil;

public class ShootResultActivity extends BaseAc<ActivityShootResultBinding> {

    /**
     * 设置为静态的，接收上个页面拍摄的照片
     */
    public static Bitmap tmpBitmap;
    /**
     * 8 leads to ProofreadActivity and any other value to TranslateActivity. ShootActivity sets it
     * before this screen starts.
     */
    public static int shotResultType;
    public static OcrManager sOcrManager;
    /**
     * 之前裁剪过的区域，当截图窗口未改变时，可以直接跳转到结果页面，而不用重复进行裁剪和ocr操作
     */
    public RectF mPrevCropRect;
    /**
     * 之前操作的图片
     */
    public Bitmap mPrevCropBitmap;
    /**
     * 上一次提取图片结果
     */
    public String mPrevOcrRetContent;


    @Override
    public int onCreate() {
        return R.layout.activity_shoot_result;
    }

    @Override
    public void initData() {
        AssertUtil.assertForEmpty("YOUR_APP_KEY", "The param appKey can not be empty.");
        AssertUtil.assertForEmpty("YOUR_APP_SECRET", "The param appSecret can not be empty.");
        // The manager built from this config performs the recognition for every crop made on this
        // screen.
        OcrConfig ocrConfig = new OcrConfig(
            OcrProvider.BAIDU,
            "YOUR_BAIDU_API_KEY",
            "YOUR_BAIDU_SECRET_KEY");

        // Stored in the static sOcrManager, which onClickCallback reads. It is replaced each time this
        // screen is created.
        sOcrManager = new OcrManager(ocrConfig);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.ivImage.setImageBitmap(tmpBitmap);
        // post delays the fit until the views have been laid out, so getImgSize measures the image
        // as it is displayed.
        mDataBinding.cropView.post(new Runnable() {
            @Override
            public void run() {
                Point imgSize = ViewUtil.getImgSize(mDataBinding.ivImage);
                mDataBinding.cropView.adjustForImg(imgSize.x, imgSize.y);
            }
        });

        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mDataBinding.ivShotResultConfirm.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivShotResultConfirm) {
            if (NetworkUtils.isConnected()) {
                // A missing image, or a repeated tap within FastClickUtil's interval, does
                // nothing.
                if (tmpBitmap == null || FastClickUtil.isFastClick()) {
                    return;
                }
                RectF rectF = mDataBinding.cropView.getCropRectForImg();
                // The cache is used only when all three parts match: the same rectangle, a kept
                // crop bitmap and non-empty text.
                if (null != mPrevCropRect) {
                    // 新的区域和之前一样，不需要进行再次扫描操作
                    if (mPrevCropRect.equals(rectF) && null != mPrevCropBitmap && !TextUtils.isEmpty(mPrevOcrRetContent)) {
                        goImgOcrRet(mPrevCropBitmap, mPrevOcrRetContent);
                        return;
                    }
                }
                mPrevCropRect = rectF;
                // The old crop is recycled before it is replaced, except when it is the same
                // object as tmpBitmap, which is still shown on screen.
                if (mPrevCropBitmap != tmpBitmap) {
                    BitmapUtil.recycle(mPrevCropBitmap);
                }
                // These are cleared before the new OCR starts, so a failed or unfinished
                // recognition can't count as a cache hit later. mPrevCropRect already holds the
                // new rectangle at this point.
                mPrevCropBitmap = null;
                mPrevOcrRetContent = null;
                int imgW = tmpBitmap.getWidth();
                int imgH = tmpBitmap.getHeight();
                Point imgSize = ViewUtil.getImgSize(mDataBinding.ivImage);
                // Maps rectF from the displayed image size onto the bitmap's own width and height,
                // giving a rectangle in bitmap pixels.
                RectF imgCropRect = ViewUtil.getRealRect(imgSize.x, imgSize.y, imgW, imgH, rectF);
                BitmapUtil.adjustCropRect(tmpBitmap, imgCropRect);
                // The int casts truncate, so a left of 10.8 and a width of 200.6 become x 10 and w
                // 200.
                int x = (int) imgCropRect.left;
                int y = (int) imgCropRect.top;
                int w = (int) imgCropRect.width();
                int h = (int) imgCropRect.height();
                // Passing false leaves tmpBitmap unrecycled after the clip, so it can be cropped
                // again.
                Bitmap cropBitmap = ImageUtils.clip(tmpBitmap, x, y, w, h, false);
                mPrevCropBitmap = cropBitmap;
                mDataBinding.cropView.startScan();
                // The button stays disabled until onResult runs, so a second OCR request can't
                // start while one is pending.
                mDataBinding.ivShotResultConfirm.setEnabled(false);
                AssertUtil.assertForNull(sOcrManager, "You have to call ImgOcrEntry.init method first.");
                OcrCallback<List<OcrRetBean.Word>> callback = new OcrCallback<List<OcrRetBean.Word>>() {
                    @Override
                    public void onResult(String code, String msg, List<OcrRetBean.Word> words) {
                        // A null list means recognition failed, and msg is shown instead.
                        // 页面已销毁则不再处理识别结果
                        if (isDestroyed()) {
                            return;
                        }
                        mDataBinding.cropView.stopScan();
                        mDataBinding.ivShotResultConfirm.setEnabled(true);
                        if (words == null) {
                            ToastUtils.showShort(msg);
                        } else {
                            // Words are joined with "\n" between them and none at the end, so
                            // ["ab","cd"] gives "ab\ncd".
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < words.size(); i++) {
                                sb.append(words.get(i).getWords());
                                if (i != words.size() - 1) {
                                    sb.append("\n");
                                }
                            }
                            mPrevOcrRetContent = sb.toString();
                            goImgOcrRet(cropBitmap, mPrevOcrRetContent);
                        }
                    }
                };

                // BitmapEncodeCallback runs through RxUtil with the manager and the crop, and
                // reports to the callback above.
                RxUtil.create(null, new BitmapEncodeCallback(sOcrManager, cropBitmap, null, callback));
            } else {
                Toast.makeText(mContext, "请先链接网络", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void goImgOcrRet(Bitmap bitmap, String ocrRetContent) {
        // For 8, ProofreadActivity gets a mutable ARGB_8888 copy. finish() then leads to
        // onDestroy, which recycles mPrevCropBitmap, and that may be this same bitmap. For other
        // values the screen stays open and keeps its cache, so returning with the same rectangle
        // reuses the text.
        if (shotResultType == 8) {
            ProofreadActivity.proofreadBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            ProofreadActivity.proofreadContent = ocrRetContent;
            startActivity(new Intent(mContext, ProofreadActivity.class));
            finish();
        } else {
            TranslateActivity.translateContent = ocrRetContent;
            startActivity(new Intent(mContext, TranslateActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving is refused while the scan runs, that is, between startScan and the OCR result.
        if (mDataBinding.cropView.isScaning()) {
            Toast.makeText(mContext, getString(R.string.exit_tip_for_ocr),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // tmpBitmap is static and was set by ShootActivity, so recycling and nulling it here ends
        // that bitmap's life together with this screen.
        BitmapUtil.recycle(tmpBitmap);
        tmpBitmap = null;

        BitmapUtil.recycle(mPrevCropBitmap);
        mPrevCropBitmap = null;

    }
}
