/*
 * Runs a doodle screen where a pen brush draws on a DrawingView, stickers and a background can be
 * added, and the rlCanvas view is saved as a PNG. initView creates the brush, adapters and
 * listeners, and initData then fills the colour and sticker lists, so initView must run first.
 * onClickCallback toggles three panels (pen colours, stickers, backgrounds) and closes the other
 * open ones before showing one. The flags isPenColor, isSticker and isBackgroundImage are true
 * while their panel is hidden. Saving asks for storage permission, renders the canvas in the
 * background, then copies the result into a private folder.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;

import cbna.doao.doai.R;

import com.blankj.utilcode.util.ToastUtils;
import com.vilyever.drawingview.DrawingView;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.PenColorAdapter;
import app.adapter.StickerAdapter;
import app.model.PenColorItem;
import app.model.StickerItem;
import flc.ast.databinding.FunnyPaintBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * 趣味画板
 */
public class FunnyPaintActivity extends BaseNoModelActivity<FunnyPaintBinding> {

    /**
     * Holds the value the next ivEraser tap passes to setIsEraser, so true means the eraser is
     * currently off; the tap then flips it.
     */
    public boolean isEraser;
    /**
     * True while the colour panel llPenColor is hidden; rlPen and ivSticker check it, and
     * ivBackgroundImage resets it to true.
     */
    public boolean isPenColor;
    public boolean isSticker;
    public boolean isBackgroundImage;
    /**
     * Position of the highlighted colour, used to clear its selected flag on the next pick; starts
     * at 0 to match the first entry added as selected in initData.
     */
    public int mCurrent;
    /**
     * One brush shared with drawingView: colour, size and eraser changes mutate this instance, and
     * drawingView draws with it.
     */
    public PenBrush mPenBrush;
    /**
     * Backing list for penColorAdapter; the positions in it must agree with whiteColorIndex.
     */
    public List<PenColorItem> colorBeans;

    /**
     * Backing list for stickerAdapter; a tapped position maps straight to its drawable id.
     */
    public List<StickerItem> stickerBeans;
    public PenColorAdapter penColorAdapter;
    public StickerAdapter stickerAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_funny_paint;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
        if (adapter instanceof PenColorAdapter) {
            mPenBrush.setColor(penColorAdapter.getItem(pos).color);
            // The old flag is cleared before the new one is set, so re-tapping the current colour
            // (pos == mCurrent, e.g. 3) clears row 3 and then sets it again, leaving it selected.
            penColorAdapter.getItem(mCurrent).selected = false;
            penColorAdapter.getItem(pos).selected = true;
            // Makes ivPenColor visible again, because an earlier white pick may have hidden it.
            mDataBinding.ivPenColor.setVisibility(View.VISIBLE);
            mDataBinding.viewPenColor.setBackgroundColor(penColorAdapter.getItem(pos).color);
            // For the white entry (index whiteColorIndex) the preview uses a drawable instead of a
            // flat colour and hides ivPenColor.
            if (pos == whiteColorIndex) {
                mDataBinding.viewPenColor.setBackgroundResource(R.drawable.aabih);
                mDataBinding.ivPenColor.setVisibility(View.GONE);
            }
            mCurrent = pos;
            isPenColor = true;
            mDataBinding.llPenColor.setVisibility(View.GONE);
            // A full refresh redraws both the previously selected row and the newly selected one.
            penColorAdapter.notifyDataSetChanged();
        } else {
            // Each tap decodes a new bitmap from the item's resource id, so tapping the same
            // sticker twice adds two separate bitmaps.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), stickerAdapter.getItem(pos).resId);
            mDataBinding.stickerView.addBitmap(bitmap);
            isSticker = true;
            mDataBinding.ivSticker.setSelected(false);
            mDataBinding.llSticker.setVisibility(View.GONE);
        }
    }

    /**
     * Used after a background thumbnail is picked; it hides the panel exactly as the closing
     * branch of the ivBackgroundImage toggle does.
     */
    private void closeBgList() {
        isBackgroundImage = true;
        mDataBinding.ivBackgroundImage.setSelected(false);
        mDataBinding.llBackground.setVisibility(View.GONE);
    }

    private void save() {
        showDialog("保存中...");
        // Turns off the sticker view's help-tool flag before rlCanvas is captured, and nothing
        // here turns it back on.
        mDataBinding.stickerView.setShowHelpToolFlag(false);
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                // view2Bitmap renders rlCanvas as it is currently drawn, so the chosen background
                // and everything drawn inside that view go into one image.
                Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.rlCanvas);
                emitter.onNext(FileP2pUtil.saveBitmap2Png(mContext, bitmap));
            }

            @Override
            public void accept(Uri uri) {
                hideDialog();
                // When the returned Uri is null, only the dialog closes: no copy is made and no
                // toast appears.
                if (uri != null) {
                    saveFunnyImage(uri);
                }
            }
        });
    }


    /**
     * 保存趣味画图
     */
    private void saveFunnyImage(Uri uri) {
        // The target path is generated from the "/XXDPaint" folder and ".png" extension; the
        // success toast follows without checking the copy's result.
        FileP2pUtil.copyToPrivate(uri, FileUtil.generateFilePath("/XXDPaint", ".png"));
        ToastUtils.showShort("图片保存成功");
    }

    @Override
    public void initView() {
        StatusBarUtils.with(this).init();
        StatusBarUtils.setStatusBarTranslate(this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        // 标题栏
        mDataBinding.topBar.ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // 初始化各面板状态
        isEraser = true;
        isPenColor = true;
        isSticker = true;
        isBackgroundImage = true;
        mCurrent = 0;

        /**
         * 画笔有撤销，恢复两种操作，需要监听画笔是否可以撤销，恢复
         */
        mDataBinding.drawingView.setUndoRedoStateDelegate(new DrawingView.UndoRedoStateDelegate() {
            @Override
            public void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo, boolean canRedo) {
                mDataBinding.ivBack.setSelected(canUndo);
                mDataBinding.ivAhead.setSelected(canRedo);
            }
        });

        // The same instance is handed to drawingView and stored, so later setColor and setSize
        // calls reach the drawing.
        mPenBrush = PenBrush.defaultBrush();
        mDataBinding.drawingView.setBrush(mPenBrush);

        /**
         * 监听画笔的大小
         */
        mDataBinding.topBar.sbPenSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The seek bar progress becomes the brush size directly; a progress of 20 gives
                // size 20, and 0 gives size 0.
                mPenBrush.setSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        colorBeans = new ArrayList<>();
        stickerBeans = new ArrayList<>();
        // Both lists scroll horizontally; the adapters are empty here and are filled in initData.
        mDataBinding.rvPenColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        penColorAdapter = new PenColorAdapter();
        mDataBinding.rvSticker.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stickerAdapter = new StickerAdapter();
        mDataBinding.rvSticker.setAdapter(stickerAdapter);
        mDataBinding.rvPenColor.setAdapter(penColorAdapter);

        // 监听事件
        mDataBinding.topBar.ivTopSave.setOnClickListener(this);
        mDataBinding.ivEraser.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivAhead.setOnClickListener(this);
        mDataBinding.ivSticker.setOnClickListener(this);
        mDataBinding.rlPen.setOnClickListener(this);
        mDataBinding.ivBackgroundImage.setOnClickListener(this);
        // The four background thumbnails share onClickCallback, and each case sets its own
        // drawable on rlCanvas.
        mDataBinding.ivBg1.setOnClickListener(this);
        mDataBinding.ivBg2.setOnClickListener(this);
        mDataBinding.ivBg3.setOnClickListener(this);
        mDataBinding.ivBg4.setOnClickListener(this);
    }

    /**
     * save runs only from onGranted; a denial, including a permanent one, does nothing.
     */
    private void checkPermissions() {
        StkPermissionHelper
                .permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc("需要存储权限，用于保存图片")
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        save();
                    }

                    @Override
                    public void onDenied(boolean isAlwaysDenied) {
                    }
                }).request();
    }

    @Override
    public void initData() {
        // Order matters: index 0 starts selected to match mCurrent = 0, and white must stay at
        // index whiteColorIndex (1).
        colorBeans.add(new PenColorItem(Color.parseColor("#000000"), true));
        colorBeans.add(new PenColorItem(Color.parseColor("#ffffff"), false));
        colorBeans.add(new PenColorItem(Color.parseColor("#DF4467"), false));
        colorBeans.add(new PenColorItem(Color.parseColor("#0D3478"), false));
        colorBeans.add(new PenColorItem(Color.parseColor("#DADADA"), false));
        colorBeans.add(new PenColorItem(Color.parseColor("#8BDEFA"), false));
        colorBeans.add(new PenColorItem(Color.parseColor("#F1E33C"), false));
        colorBeans.add(new PenColorItem(Color.parseColor("#F55F5A"), false));
        colorBeans.add(new PenColorItem(Color.parseColor("#FEF891"), false));
        // The brush colour is then taken from item 0, so the starting brush matches the row that
        // starts highlighted.
        penColorAdapter.setList(colorBeans);
        mPenBrush.setColor(penColorAdapter.getItem(0).color);
        penColorAdapter.setOnItemClickListener(this);

        stickerBeans.add(new StickerItem(R.drawable.aaa1));
        stickerBeans.add(new StickerItem(R.drawable.aaa2));
        stickerBeans.add(new StickerItem(R.drawable.aaa3));
        stickerBeans.add(new StickerItem(R.drawable.aaa4));
        stickerBeans.add(new StickerItem(R.drawable.aaa5));
        stickerBeans.add(new StickerItem(R.drawable.aaa6));
        stickerBeans.add(new StickerItem(R.drawable.aaa7));

        stickerAdapter.setList(stickerBeans);
        stickerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // Closes the sticker and background panels, forces the eraser off and resets isEraser
            // so the next eraser tap turns it on, then toggles the colour panel.
            case R.id.rlPen:
                if (!isBackgroundImage) {
                    isBackgroundImage = true;
                    mDataBinding.ivBackgroundImage.setSelected(false);
                    mDataBinding.llBackground.setVisibility(View.GONE);
                }
                if (!isSticker) {
                    isSticker = true;
                    mDataBinding.ivSticker.setSelected(false);
                    mDataBinding.llSticker.setVisibility(View.GONE);
                }
                mPenBrush.setIsEraser(false);
                mDataBinding.ivEraser.setSelected(false);
                isEraser = true;

                if (isPenColor) {
                    isPenColor = false;
                    mDataBinding.llPenColor.setVisibility(View.VISIBLE);
                } else {
                    isPenColor = true;
                    mDataBinding.llPenColor.setVisibility(View.GONE);
                }
                break;
            case R.id.ivEraser:
                // Trace: on the first tap isEraser is true, so setIsEraser(true) runs, the icon is
                // selected and the flag becomes false; the next tap passes false and restores the
                // pen.
                mPenBrush.setIsEraser(isEraser);
                if (isEraser) {
                    mDataBinding.ivEraser.setSelected(true);
                    isEraser = false;
                } else {
                    mDataBinding.ivEraser.setSelected(false);
                    isEraser = true;
                }
                break;
            case R.id.ivBack:
                // The selected states of ivBack and ivAhead are not set here; the delegate from
                // initView updates them when undo or redo availability changes.
                mDataBinding.drawingView.undo();
                break;
            case R.id.ivAhead:
                mDataBinding.drawingView.redo();
                break;
            // Mirrors the rlPen case: it closes the colour and background panels and then toggles
            // the sticker panel along with its icon's selected state.
            case R.id.ivSticker:
                //  点击过渡状态处理逻辑
                if (!isPenColor) {
                    isPenColor = true;
                    mDataBinding.llPenColor.setVisibility(View.GONE);
                }
                if (!isBackgroundImage) {
                    isBackgroundImage = true;
                    mDataBinding.ivBackgroundImage.setSelected(false);
                    mDataBinding.llBackground.setVisibility(View.GONE);
                }
                if (isSticker) {
                    isSticker = false;
                    mDataBinding.ivSticker.setSelected(true);
                    mDataBinding.llSticker.setVisibility(View.VISIBLE);//  显示贴纸列表
                } else {
                    isSticker = true;
                    mDataBinding.ivSticker.setSelected(false);
                    mDataBinding.llSticker.setVisibility(View.GONE);
                }
                break;
            // Closes the colour and sticker panels and then toggles the background panel; the
            // first line hides llPenColor even when isPenColor is already true.
            case R.id.ivBackgroundImage:
                mDataBinding.llPenColor.setVisibility(View.GONE);
                if (!isPenColor) {
                    isPenColor = true;
                    mDataBinding.llPenColor.setVisibility(View.GONE);
                }
                if (!isSticker) {
                    isSticker = true;
                    mDataBinding.ivSticker.setSelected(false);
                    mDataBinding.llSticker.setVisibility(View.GONE);
                }
                if (isBackgroundImage) {
                    isBackgroundImage = false;
                    mDataBinding.ivBackgroundImage.setSelected(true);
                    mDataBinding.llBackground.setVisibility(View.VISIBLE);
                } else {
                    isBackgroundImage = true;
                    mDataBinding.ivBackgroundImage.setSelected(false);
                    mDataBinding.llBackground.setVisibility(View.GONE);
                }
                break;
            case R.id.ivBg1:
                mDataBinding.rlCanvas.setBackgroundResource(R.drawable.aabeijing1);
                closeBgList();
                break;
            case R.id.ivBg2:
                mDataBinding.rlCanvas.setBackgroundResource(R.drawable.aabeijing2);
                closeBgList();
                break;
            case R.id.ivBg3:
                mDataBinding.rlCanvas.setBackgroundResource(R.drawable.aabeijing3);
                closeBgList();
                break;
            case R.id.ivBg4:
                mDataBinding.rlCanvas.setBackgroundResource(R.drawable.aabeijing4);
                closeBgList();
                break;

            // Saving always goes through the permission request first, and save itself is only
            // called from its grant callback.
            case R.id.ivTopSave:
                checkPermissions();
                break;
        }
    }

    /**
     * Must equal white's position in colorBeans; picking that index shows the drawable preview
     * instead of a flat colour.
     */
    public final int whiteColorIndex = 1;
}
