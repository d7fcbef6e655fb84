/*
 * Runs a colouring screen: a DrawingView over a background picture, with a palette chosen per
 * picture, a brush size slider, an eraser toggle, undo/redo and saving to PNG. initView sets up
 * the brush, the listeners and an empty palette adapter. initData then fills in the backgrounds
 * and palette from the three static fields and sets the brush to the first colour, so it relies on
 * initView having run first. Taps go through onClickCallback and onItemClickCallback, which share
 * mPenBrush, mCurrent and the two toggle flags. Saving asks for permission, renders paintContainer
 * to a PNG with paintLittle hidden, then copies the result to a private path.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.PenColorAdapter;

import app.model.PenColorItem;

import com.blankj.utilcode.util.ImageUtils;

import cbna.doao.doai.R;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vilyever.drawingview.DrawingView;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import app.paint.databinding.PaintDetailBinding;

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

public class ColorPaintDetailActivity extends BaseNoModelActivity<PaintDetailBinding> {

    /**
     * The single brush given to the drawing view; the size slider, palette, eraser and pen buttons
     * all change this same object rather than swapping brushes.
     */
    public PenBrush mPenBrush;
    /**
     * Static, so they are read in initData rather than passed in; their values at that moment
     * decide both backgrounds and which palette case runs.
     */
    public static int sPaintImageResId;
    public static int sPaintLittleResId;
    public static int sCurrentImage;
    /**
     * Inverted like isPenColor: true means the eraser is off and the next eraser tap turns it on.
     */
    public boolean isEraser;
    /**
     * Inverted flag: true means the palette panel is hidden, so the next pen tap shows it.
     */
    public boolean isPenColor;
    /**
     * Position of the palette item currently marked selected, so a new pick can clear exactly that
     * one item.
     */
    public int mCurrent;
    public List<PenColorItem> colorBeans;
    public PenColorAdapter penColorAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_color_paint_detail;
    }

    @Override
    public void initView() {
        StatusBarUtils.with(this).init();
        StatusBarUtils.setStatusBarTranslate(this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        // Keeps the undo (ivBack) and redo (ivAhead) buttons' selected state equal to whether the drawing can
        // undo or redo right now.
        mDataBinding.drawingView.setUndoRedoStateDelegate(new DrawingView.UndoRedoStateDelegate() {
            @Override
            public void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo, boolean canRedo) {
                mDataBinding.ivBack.setSelected(canUndo);
                mDataBinding.ivAhead.setSelected(canRedo);
            }
        });
        mPenBrush = PenBrush.defaultBrush();
        mDataBinding.drawingView.setBrush(mPenBrush);
        // Both toggle flags start true, matching the eraser being off and the palette hidden.
        isEraser = true;
        isPenColor = true;
        mCurrent = 0;
        mDataBinding.topBar.sbPenSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Slider progress is used directly as the brush size, for example progress 20
                // gives size 20, so the slider's range is the brush size range.
                mPenBrush.setSize(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Starts empty; initData fills it after the adapter is attached and hands it over with
        // setList.
        colorBeans = new ArrayList<>();
        mDataBinding.rvPenColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        penColorAdapter = new PenColorAdapter();
        mDataBinding.rvPenColor.setAdapter(penColorAdapter);

        mDataBinding.topBar.ivTopSave.setOnClickListener(this);
        mDataBinding.ivEraser.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivAhead.setOnClickListener(this);
        mDataBinding.rlPen.setOnClickListener(this);
        mDataBinding.topBar.ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void initData() {
        mDataBinding.paintBackground.setBackgroundResource(sPaintImageResId);
        mDataBinding.paintLittle.setBackgroundResource(sPaintLittleResId);
        // Each case from 0 to 7 builds a palette of four to seven colours, and only its first item
        // is built as selected.
        switch (sCurrentImage) {
            case 0:
                colorBeans.add(new PenColorItem(Color.parseColor("#99BC44"), true));
                colorBeans.add(new PenColorItem(Color.parseColor("#DF4467"),false));
                colorBeans.add(new PenColorItem(Color.parseColor("#1F1F1F"),false));
                colorBeans.add(new PenColorItem(Color.parseColor("#0D3478"),false));
                colorBeans.add(new PenColorItem(Color.parseColor("#DADADA"),false));
                colorBeans.add(new PenColorItem(Color.parseColor("#8BDEFA"),false));
                colorBeans.add(new PenColorItem(Color.parseColor("#F1E33C"),false));
                break;
            case 1:
                colorBeans.add(new PenColorItem(Color.parseColor("#F69F11"), true));
                colorBeans.add(new PenColorItem(Color.parseColor("#F55F5A"),false));
                colorBeans.add(new PenColorItem(Color.parseColor("#FEF891"),false));
                colorBeans.add(new PenColorItem(Color.parseColor("#E80002"),false));
                colorBeans.add(new PenColorItem(Color.parseColor("#FAF2E7"),false));
                colorBeans.add(new PenColorItem(Color.parseColor("#DA4F0B"),false));
                break;
            case 2:
                colorBeans.add(new PenColorItem(Color.parseColor("#EDC832"), true));
                colorBeans.add(new PenColorItem(Color.parseColor("#0F674A"),false));
                colorBeans.add(new PenColorItem(Color.parseColor("#FAD3B4"),false));
                colorBeans.add(new PenColorItem(Color.parseColor("#571519"),false));
                break;
            case 3:
                colorBeans.add(new PenColorItem(Color.parseColor("#CF1F26"), true));
                colorBeans.add(new PenColorItem(Color.parseColor("#D55556"),false));
                colorBeans.add(new PenColorItem(Color.parseColor("#CAB49A"),false));
                colorBeans.add(new PenColorItem(Color.parseColor("#5D5C5C"),false));
                colorBeans.add(new PenColorItem(Color.parseColor("#B9B7BA"),false));
                break;
            case 4:
                colorBeans.add(new PenColorItem(Color.parseColor("#BAC0D0"), true));
                colorBeans.add(new PenColorItem(Color.parseColor("#E0A60A"),false));
                colorBeans.add(new PenColorItem(Color.parseColor("#3B3B3D"),false));
                colorBeans.add(new PenColorItem(Color.parseColor("#2C5B95"),false));
                colorBeans.add(new PenColorItem(Color.parseColor("#DDE4E9"),false));
                break;
            case 5:
                colorBeans.add(new PenColorItem(Color.parseColor("#93CEDE"), true));
                colorBeans.add(new PenColorItem(Color.parseColor("#DFE5E5"),false));
                colorBeans.add(new PenColorItem(Color.parseColor("#6465A7"),false));
                colorBeans.add(new PenColorItem(Color.parseColor("#03ACCF"),false));
                break;
            case 6:
                colorBeans.add(new PenColorItem(Color.parseColor("#B4BE5D"), true));
                colorBeans.add(new PenColorItem(Color.parseColor("#E0E4B1"),false));
                colorBeans.add(new PenColorItem(Color.parseColor("#024850"),false));
                colorBeans.add(new PenColorItem(Color.parseColor("#52431B"),false));
                colorBeans.add(new PenColorItem(Color.parseColor("#374E19"),false));
                break;
            case 7:
                colorBeans.add(new PenColorItem(Color.parseColor("#458FB4"), true));
                colorBeans.add(new PenColorItem(Color.parseColor("#0054A0"),false));
                colorBeans.add(new PenColorItem(Color.parseColor("#E5B181"),false));
                colorBeans.add(new PenColorItem(Color.parseColor("#EBAD4A"),false));
                colorBeans.add(new PenColorItem(Color.parseColor("#8E7360"),false));
                colorBeans.add(new PenColorItem(Color.parseColor("#C3455B"),false));
                colorBeans.add(new PenColorItem(Color.parseColor("#245F5B"),false));
                break;
        }
        penColorAdapter.setList(colorBeans);
        // Item 0 is the one built as selected and mCurrent starts at 0. The brush and the swatch
        // start on that same colour.
        mPenBrush.setColor(penColorAdapter.getItem(0).color);
        mDataBinding.penColorPreview.setBackgroundColor(penColorAdapter.getItem(0).color);
        // Registered only after the list and brush are set, so a pick never runs against an empty
        // palette.
        penColorAdapter.setOnItemClickListener(this);

    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        mPenBrush.setColor(penColorAdapter.getItem(position).color);
        penColorAdapter.getItem(mCurrent).selected = false;
        penColorAdapter.getItem(position).selected = true;
        mDataBinding.penColorPreview.setBackgroundColor(penColorAdapter.getItem(position).color);
        mCurrent = position;
        // Closing the panel here also resets the inverted flag, so the next pen tap opens the
        // panel again rather than trying to close it.
        isPenColor = true;
        mDataBinding.penColorPanel.setVisibility(View.GONE);
        penColorAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClickCallback(View v) {
        // Chooses the action by view id; the five cases match the five views given this activity
        // as their click listener in initView.
        switch (v.getId()) {
            case R.id.ivAhead:
                mDataBinding.drawingView.redo();
                break;
            case R.id.ivBack:
                mDataBinding.drawingView.undo();
                break;
            case R.id.ivEraser:
                // The brush takes the flag's value before it is flipped. For example, the first
                // tap turns the eraser on and selects the button, and the flag becomes false, so
                // the second tap turns it off.
                mPenBrush.setIsEraser(isEraser);
                if (isEraser) {
                    mDataBinding.ivEraser.setSelected(true);
                    isEraser = false;
                } else {
                    mDataBinding.ivEraser.setSelected(false);
                    isEraser = true;
                }
                break;
            case R.id.ivTopSave:
                checkPermissions();
                break;
            case R.id.rlPen:
                // A pen tap always leaves eraser mode and resets its flag, so the next eraser tap
                // turns the eraser on again. After that it toggles the palette panel.
                mPenBrush.setIsEraser(false);
                mDataBinding.ivEraser.setSelected(false);
                isEraser = true;
                if (isPenColor) {
                    isPenColor = false;
                    mDataBinding.penColorPanel.setVisibility(View.VISIBLE);
                } else {
                    isPenColor = true;
                    mDataBinding.penColorPanel.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * save runs only from onGranted; a denial does nothing and shows no message.
     */
    private void checkPermissions() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc("需要存储权限，用于保存图片")
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        save();
                    }

                    @Override
                    public void onDenied(boolean alwaysDenied) {

                    }
                })
                .request();
    }

    private void save() {
        // The progress dialog shown here is closed in accept, which runs for both a saved and a
        // failed result.
        showDialog("保存中...");
        // Hides paintLittle before paintContainer is captured so that it is left out of the saved image.
        // accept makes it visible again, whether or not the save worked.
        mDataBinding.paintLittle.setVisibility(View.INVISIBLE);
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                // Renders paintContainer, which includes the drawing and its backgrounds, into a bitmap
                // and writes it out as a PNG. The resulting Uri is handed to accept.
                Bitmap bm = ImageUtils.view2Bitmap(mDataBinding.paintContainer);
                Uri uri = FileP2pUtil.saveBitmap2Png(ColorPaintDetailActivity.this, bm);
                emitter.onNext(uri);
            }

            @Override
            public void accept(Uri msg) {
                hideDialog();
                // A null Uri means the PNG was not written, so the copy and the success toast are
                // skipped, and paintLittle is shown again here instead of in saveColorImage.
                if (msg != null) {
                    saveColorImage(msg);
                } else {
                    mDataBinding.paintLittle.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    private void saveColorImage(Uri sourceUri) {
        // The PNG saved through FileP2pUtil is copied again to a path generated under the XXDPaint
        // folder, so a successful save leaves two copies.
        String targetPath = FileUtil.generateFilePath("/XXDPaint", ".png");
        FileP2pUtil.copyToPrivate(sourceUri, targetPath);
        // Shows paintLittle again on the success path; accept does the same for a null Uri.
        mDataBinding.paintLittle.setVisibility(View.VISIBLE);
        ToastUtils.showShort("图片保存成功");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
