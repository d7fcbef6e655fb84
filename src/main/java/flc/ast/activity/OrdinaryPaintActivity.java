/*
 * A free-drawing screen: a single PenBrush drives a DrawingView, and two horizontal palettes pick
 * the pen colour and the background colour. initView builds the brush, adapters and listeners,
 * then initData fills the palettes and sets the starting colour. Boolean fields track which colour
 * panel is open and whether the eraser is on, and the click handlers keep them in step with the
 * panel visibility. Saving asks for a storage permission, renders paintContent to a PNG on a
 * background thread, then copies the result to a generated path.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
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
import app.model.PenColorItem;

import flc.ast.databinding.ActivityOrdinaryPaintBinding;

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

public class OrdinaryPaintActivity extends BaseNoModelActivity<ActivityOrdinaryPaintBinding> {

    /**
     * True while the eraser is off, so the next eraser tap turns it on.
     */
    public boolean isEraser;
    /**
     * True while the pen colour panel is hidden, so the next pen tap shows it.
     */
    public boolean isPenColor;
    /**
     * True while the background colour panel is shown, so the next background tap hides it; the
     * polarity is the reverse of isPenColor.
     */
    public boolean isBackgroundColor;
    /**
     * Index of the marked pen swatch, used to unmark it when another is picked; both indexes start
     * at 0, the swatch marked in initData.
     */
    public int mCurrent;
    public int mBackgroundCurrent;
    /**
     * Palette position whose preview gets a drawable instead of the plain colour and has its mask
     * hidden.
     */
    public final int whiteColorIndex = 1;
    public List<PenColorItem> colorBeans;
    public List<PenColorItem> backgroundColorBeans;
    public PenColorAdapter backgroundColorAdapter;
    public PenColorAdapter penColorAdapter;
    public PenBrush mPenBrush;

    @Override
    public int onCreate() {
        return R.layout.activity_ordinary_paint;
    }

    @Override
    public void initView() {
        StatusBarUtils.with(this).init();
        StatusBarUtils.setStatusBarTranslate(this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        isEraser = true;
        isPenColor = true;
        isBackgroundColor = true;
        mCurrent = 0;
        mDataBinding.drawingView.setUndoRedoStateDelegate(new DrawingView.UndoRedoStateDelegate() {

            @Override
            public void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo, boolean canRedo) {
                // reflect undo/redo availability in the button states
                mDataBinding.ivBack.setSelected(canUndo);
                mDataBinding.ivAhead.setSelected(canRedo);
            }
        });

        // One brush object is shared: the size bar, the colour picks and the eraser toggle all
        // change this instance, which drawingView holds.
        mPenBrush = PenBrush.defaultBrush();
        mDataBinding.drawingView.setBrush(mPenBrush);
        mDataBinding.toolBar.sbPenSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is used as the brush size as it is, so 0 is possible.
                mPenBrush.setSize(progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The lists stay empty until initData fills them and hands them to the adapters.
        colorBeans = new ArrayList<>();
        backgroundColorBeans = new ArrayList<>();
        mDataBinding.rvPenColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvBackgroundColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        backgroundColorAdapter = new PenColorAdapter();
        penColorAdapter = new PenColorAdapter();
        mDataBinding.rvPenColor.setAdapter(penColorAdapter);
        mDataBinding.rvBackgroundColor.setAdapter(backgroundColorAdapter);
        mDataBinding.toolBar.ivToolAction.setOnClickListener(this);
        mDataBinding.ivTopSave.setOnClickListener(this);
        mDataBinding.ivEraser.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivAhead.setOnClickListener(this);
        mDataBinding.rlPen.setOnClickListener(this);
        mDataBinding.ivPaintBackGround.setOnClickListener(this);
        mDataBinding.rlBackground.setOnClickListener(this);
        mDataBinding.toolBar.ivToolBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        // Order matters. Item 0 starts selected and becomes the initial brush colour, and index 1
        // must stay white for whiteColorIndex.
        colorBeans.add(new PenColorItem(Color.parseColor("#000000"), true));
        colorBeans.add(new PenColorItem(Color.parseColor("#ffffff"), false));
        colorBeans.add(new PenColorItem(Color.parseColor("#DF4467"), false));
        colorBeans.add(new PenColorItem(Color.parseColor("#0D3478"), false));
        colorBeans.add(new PenColorItem(Color.parseColor("#DADADA"), false));
        colorBeans.add(new PenColorItem(Color.parseColor("#8BDEFA"), false));
        colorBeans.add(new PenColorItem(Color.parseColor("#F1E33C"), false));
        colorBeans.add(new PenColorItem(Color.parseColor("#F55F5A"), false));
        colorBeans.add(new PenColorItem(Color.parseColor("#FEF891"), false));

        // Item 0 starts selected here as well, and index 1 is white as whiteColorIndex expects.
        backgroundColorBeans.add(new PenColorItem(Color.parseColor("#99BC44"), true));
        backgroundColorBeans.add(new PenColorItem(Color.parseColor("#ffffff"), false));
        backgroundColorBeans.add(new PenColorItem(Color.parseColor("#000000"), false));
        backgroundColorBeans.add(new PenColorItem(Color.parseColor("#DF4467"), false));
        backgroundColorBeans.add(new PenColorItem(Color.parseColor("#1F1F1F"), false));
        backgroundColorBeans.add(new PenColorItem(Color.parseColor("#0D3478"), false));
        backgroundColorBeans.add(new PenColorItem(Color.parseColor("#DADADA"), false));
        backgroundColorBeans.add(new PenColorItem(Color.parseColor("#8BDEFA"), false));
        backgroundColorBeans.add(new PenColorItem(Color.parseColor("#F1E33C"), false));
        penColorAdapter.setList(colorBeans);
        backgroundColorAdapter.setList(backgroundColorBeans);
        mPenBrush.setColor(penColorAdapter.getItem(0).color);

        // Both palettes report to onItemClickCallback, which tells them apart by adapter identity.
        penColorAdapter.setOnItemClickListener(this);
        backgroundColorAdapter.setOnItemClickListener(this);

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // Entering background mode hides this button and the pen panel, opens the background
            // panel and applies palette item 0 to the canvas, the backdrop and the preview.
            case R.id.ivPaintBackGround:
                isPenColor = true;
                mDataBinding.rlPenColorPanel.setVisibility(View.GONE);
                mDataBinding.ivPaintBackGround.setVisibility(View.GONE);
                mDataBinding.rlBackground.setVisibility(View.VISIBLE);
                mDataBinding.rlBackgroundColorPanel.setVisibility(View.VISIBLE);
                isBackgroundColor = true;
                mDataBinding.drawingView.setBackgroundColor(backgroundColorAdapter.getItem(0).color);
                mDataBinding.paintBackgroundView.setBackgroundColor(backgroundColorAdapter.getItem(0).color);
                mDataBinding.backgroundColorPreview.setBackgroundColor(backgroundColorAdapter.getItem(0).color);
                break;
            case R.id.rlPen:
                // Choosing the pen closes the background panel and turns the eraser off, resetting
                // isEraser so the next eraser tap enables it again.
                isBackgroundColor = false;
                mDataBinding.rlBackgroundColorPanel.setVisibility(View.GONE);
                mPenBrush.setIsEraser(false);
                mDataBinding.ivEraser.setSelected(false);
                isEraser = true;
                if (isPenColor) {
                    isPenColor = false;
                    mDataBinding.rlPenColorPanel.setVisibility(View.VISIBLE);
                } else {
                    isPenColor = true;
                    mDataBinding.rlPenColorPanel.setVisibility(View.GONE);
                }
                break;
            case R.id.rlBackground:
                // The background control always closes the pen panel before toggling its own.
                isPenColor = true;
                mDataBinding.rlPenColorPanel.setVisibility(View.GONE);
                if (isBackgroundColor) {
                    isBackgroundColor = false;
                    mDataBinding.rlBackgroundColorPanel.setVisibility(View.GONE);
                } else {
                    isBackgroundColor = true;
                    mDataBinding.rlBackgroundColorPanel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ivEraser:
                if (isEraser) {
                    mPenBrush.setIsEraser(true);
                    mDataBinding.ivEraser.setSelected(true);
                    isEraser = false;
                } else {
                    mPenBrush.setIsEraser(false);
                    mDataBinding.ivEraser.setSelected(false);
                    isEraser = true;
                }
                break;
            case R.id.ivBack:
                // Undo and redo walk DrawingView's history, and its delegate then updates these
                // buttons.
                mDataBinding.drawingView.undo();
                break;
            case R.id.ivAhead:
                mDataBinding.drawingView.redo();
                break;
            case R.id.ivTopSave:
                // Saving runs only from the permission callback.
                checkPermissions();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter == penColorAdapter) {
            mPenBrush.setColor(penColorAdapter.getItem(position).color);
            // The old mark is cleared before the new one is set. Picking the same swatch clears it
            // and sets it again, so it stays marked.
            penColorAdapter.getItem(mCurrent).selected = false;
            penColorAdapter.getItem(position).selected = true;
            mDataBinding.penColorMask.setVisibility(View.VISIBLE);
            mDataBinding.penColorPreview.setBackgroundColor(penColorAdapter.getItem(position).color);
            if (position == whiteColorIndex) {
                // This replaces the colour set just above, so the white preview shows the
                // drawable.
                mDataBinding.penColorPreview.setBackgroundResource(R.drawable.aabih);
                mDataBinding.penColorMask.setVisibility(View.GONE);
            }
            mCurrent = position;
            // The panel closes, so isPenColor goes back to true and the next pen tap reopens it.
            isPenColor = true;
            mDataBinding.rlPenColorPanel.setVisibility(View.GONE);
            penColorAdapter.notifyDataSetChanged();
        } else if (adapter == backgroundColorAdapter) {
            backgroundColorAdapter.getItem(mBackgroundCurrent).selected = false;
            backgroundColorAdapter.getItem(position).selected = true;
            mDataBinding.backgroundColorMask.setVisibility(View.VISIBLE);
            mDataBinding.backgroundColorPreview.setBackgroundColor(backgroundColorAdapter.getItem(position).color);
            if (position == whiteColorIndex) {
                mDataBinding.backgroundColorPreview.setBackgroundResource(R.drawable.aabeij);
                mDataBinding.backgroundColorMask.setVisibility(View.GONE);
            }
            mBackgroundCurrent = position;
            mDataBinding.rlBackgroundColorPanel.setVisibility(View.GONE);
            // The colour goes to both the canvas and the backdrop view inside paintContent, so it
            // appears in the saved image.
            mDataBinding.drawingView.setBackgroundColor(backgroundColorAdapter.getItem(position).color);
            mDataBinding.paintBackgroundView.setBackgroundColor(backgroundColorAdapter.getItem(position).color);
            // False matches the panel just hidden, so the next background tap reopens it.
            isBackgroundColor = false;
            backgroundColorAdapter.notifyDataSetChanged();
        }
    }

    private void checkPermissions() {
        // On denial the callback does nothing, so no image is written and no message is shown.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc("需要存储权限，用于保存图片")
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        save();
                    }

                    @Override
                    public void onDenied(boolean doNotAskAgain) {
                    }
                })
                .request();
    }

    private void save() {
        showDialog("保存中...");
        // The dialog shown above is hidden in accept. A null Uri skips the copy and its toast.
        RxUtil.create(new RxUtil.Callback<Uri>() {

            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                // paintContent is captured as a whole, so the backdrop and the strokes end up in
                // one bitmap.
                Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.paintContent);
                emitter.onNext(FileP2pUtil.saveBitmap2Png(mContext, bitmap));
            }

            @Override
            public void accept(Uri uri) {
                hideDialog();
                if (uri != null) {
                    saveColorImage(uri);
                }
            }
        });
    }

    private void saveColorImage(Uri imageUri) {
        // Builds a new .png path under "/XXDPaint" and copies the saved image there before the
        // toast.
        String path = FileUtil.generateFilePath("/XXDPaint", ".png");
        FileP2pUtil.copyToPrivate(imageUri, path);
        ToastUtils.showShort("图片保存成功");
    }
}
