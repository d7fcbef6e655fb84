/*
 * A free-drawing screen: a DrawingView with one pen brush, pickable pen and background colours,
 * stickers placed on a sticker view, undo/redo, and saving the composed picture as a PNG. initView
 * creates the brush, size slider, three horizontal lists and click wiring, and initData then fills
 * the lists and sets the starting pen colour, so initData depends on the adapters and brush made
 * in initView. Button taps go to onClickCallback and list taps go to onItemClickCallback. Both
 * share the boolean flags that track which panel is open and whether the eraser is on. Saving asks
 * for a permission, renders paintContainer to a PNG in RxUtil's doBackground step, then copies the
 * result to a generated file path.
 */
package flc.ast.activity;

import android.content.res.Resources;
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
import flc.ast.databinding.ActivityFreePaintBinding;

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

public class FreePaintActivity extends BaseNoModelActivity<ActivityFreePaintBinding> {

    /**
     * The one brush shared by the drawing view, size slider, pen colour list and eraser toggle; it
     * is set on the drawing view once, so later setSize, setColor and setIsEraser calls change
     * what the next stroke uses.
     */
    public PenBrush mPenBrush;
    /**
     * True means the next eraser tap turns erasing on; the pen button resets it to true after
     * forcing the eraser off.
     */
    public boolean isEraser;
    /**
     * True while the pen colour panel is closed, so the next pen button tap opens it; other
     * buttons set it back to true when they hide that panel.
     */
    public boolean isPenColor;
    /**
     * For background button taps, true means the background panel is showing and the next tap
     * hides it; the first-background button and a background colour pick keep it in step with the
     * panel.
     */
    public boolean isBackgroundColor;
    /**
     * True while the sticker panel is closed; the sticker button flips it, and other buttons or a
     * sticker pick restore it when they close the panel.
     */
    public boolean isShape;
    /**
     * Index of the selected pen colour, kept so its selected flag can be cleared on the next pick;
     * it starts at 0, the item created with selected true.
     */
    public int mCurrent;
    /**
     * Same role for the background list; its default of 0 matches the first background item, which
     * is created selected.
     */
    public int mBackgroundCurrent;
    public PenColorAdapter penColorAdapter;
    public PenColorAdapter backgroundColorAdapter;
    public List<PenColorItem> colorBeans;
    public List<PenColorItem> backgroundColorBeans;
    public List<StickerItem> stickerBeans;
    public StickerAdapter stickerAdapter;
    /**
     * Last decoded sticker bitmap, handed to stickerView on each sticker pick.
     */
    public Bitmap bmp;
    // Position of white in the colour lists; white is previewed with a drawable instead of a plain colour
    public final int whiteColorIndex = 1;

    @Override
    public int onCreate() {
        return R.layout.activity_free_paint;
    }

    @Override
    public void initView() {
        StatusBarUtils.with(this).init();
        StatusBarUtils.setStatusBarTranslate(this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.eventContainer);
        // Pen, eraser and sticker flags start in their "next tap opens or enables" state, matching
        // closed panels and the eraser being off.
        isEraser = true;
        isPenColor = true;
        isBackgroundColor = true;
        isShape = true;
        mCurrent = 0;
        // Each undo and redo button's selected state mirrors whether the drawing view can
        // currently undo or redo, updated whenever that state changes.
        mDataBinding.drawingView.setUndoRedoStateDelegate(new DrawingView.UndoRedoStateDelegate() {
            @Override
            public void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo, boolean canRedo) {
                mDataBinding.ivBack.setSelected(canUndo);
                mDataBinding.ivAhead.setSelected(canRedo);
            }
        });
        mPenBrush = PenBrush.defaultBrush();
        mDataBinding.drawingView.setBrush(mPenBrush);

        mDataBinding.topBar.sbPenSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Slider progress is passed straight through as the brush size, so a progress of
                // 12 gives size 12 and 0 gives size 0.
                mPenBrush.setSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The lists start empty here and are filled in initData before they are handed to the
        // adapters.
        colorBeans = new ArrayList<>();
        backgroundColorBeans = new ArrayList<>();
        stickerBeans = new ArrayList<>();
        mDataBinding.rvPenColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvBackgroundColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvSticker.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stickerAdapter = new StickerAdapter();
        backgroundColorAdapter = new PenColorAdapter();
        penColorAdapter = new PenColorAdapter();
        mDataBinding.rvSticker.setAdapter(stickerAdapter);
        mDataBinding.rvPenColor.setAdapter(penColorAdapter);
        mDataBinding.rvBackgroundColor.setAdapter(backgroundColorAdapter);
        // These views pass the activity as listener, so their taps arrive in onClickCallback; the
        // top back button alone uses its own listener to call onBackPressed.
        mDataBinding.topBar.ivTopSave.setOnClickListener(this);
        mDataBinding.ivEraser.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivAhead.setOnClickListener(this);
        mDataBinding.rlPen.setOnClickListener(this);
        mDataBinding.ivPaintBackGround.setOnClickListener(this);
        mDataBinding.rlBackground.setOnClickListener(this);
        mDataBinding.ivSticker.setOnClickListener(this);
        mDataBinding.topBar.ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        colorBeans.add(new PenColorItem(Color.parseColor("#000000"), true));
        // White must stay at index 1 in both colour lists for whiteColorIndex's special preview to
        // apply.
        colorBeans.add(new PenColorItem(Color.parseColor("#ffffff"), false));
        colorBeans.add(new PenColorItem(Color.parseColor("#DF4467"), false));
        colorBeans.add(new PenColorItem(Color.parseColor("#0D3478"), false));
        colorBeans.add(new PenColorItem(Color.parseColor("#DADADA"), false));
        colorBeans.add(new PenColorItem(Color.parseColor("#8BDEFA"), false));
        colorBeans.add(new PenColorItem(Color.parseColor("#F1E33C"), false));
        colorBeans.add(new PenColorItem(Color.parseColor("#F55F5A"), false));
        colorBeans.add(new PenColorItem(Color.parseColor("#FEF891"), false));

        backgroundColorBeans.add(new PenColorItem(Color.parseColor("#99BC44"), true));
        backgroundColorBeans.add(new PenColorItem(Color.parseColor("#ffffff"), false));
        backgroundColorBeans.add(new PenColorItem(Color.parseColor("#000000"), false));
        backgroundColorBeans.add(new PenColorItem(Color.parseColor("#DF4467"), false));
        backgroundColorBeans.add(new PenColorItem(Color.parseColor("#1F1F1F"), false));
        backgroundColorBeans.add(new PenColorItem(Color.parseColor("#0D3478"), false));
        backgroundColorBeans.add(new PenColorItem(Color.parseColor("#DADADA"), false));
        backgroundColorBeans.add(new PenColorItem(Color.parseColor("#8BDEFA"), false));
        backgroundColorBeans.add(new PenColorItem(Color.parseColor("#F1E33C"), false));

        // Six stickers; their order must match the position switch in onItemClickCallback, which
        // decodes a separate resource for each position 0 to 5.
        stickerBeans.add(new StickerItem(R.drawable.aasjx));
        stickerBeans.add(new StickerItem(R.drawable.aazfx));
        stickerBeans.add(new StickerItem(R.drawable.aayuan));
        stickerBeans.add(new StickerItem(R.drawable.aawbx));
        stickerBeans.add(new StickerItem(R.drawable.aalx));
        stickerBeans.add(new StickerItem(R.drawable.aawjx));
        stickerAdapter.setList(stickerBeans);
        penColorAdapter.setList(colorBeans);
        backgroundColorAdapter.setList(backgroundColorBeans);
        // The pen starts with item 0's colour, black, matching the item marked selected and
        // mCurrent being 0.
        mPenBrush.setColor(penColorAdapter.getItem(0).color);
        // Item listeners are set only after the lists are filled; taps from all three lists go to
        // onItemClickCallback.
        penColorAdapter.setOnItemClickListener(this);
        backgroundColorAdapter.setOnItemClickListener(this);
        stickerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // Opening stickers hides both colour panels and sets their flags to match closed
            // panels, then toggles the sticker panel and the button's selected state.
            case R.id.ivSticker:
                mDataBinding.penColorPanel.setVisibility(View.GONE);
                mDataBinding.backgroundColorPanel.setVisibility(View.GONE);
                isPenColor = true;
                isBackgroundColor = false;
                if (isShape) {
                    isShape = false;
                    mDataBinding.ivSticker.setSelected(true);
                    mDataBinding.stickerPanel.setVisibility(View.VISIBLE);
                } else {
                    isShape = true;
                    mDataBinding.ivSticker.setSelected(false);
                    mDataBinding.stickerPanel.setVisibility(View.GONE);
                }
                break;
            case R.id.ivBack:
                mDataBinding.drawingView.undo();
                break;
            case R.id.ivAhead:
                mDataBinding.drawingView.redo();
                break;
            // Any open pen or sticker panel is closed first so at most one panel shows, then the
            // background panel is toggled.
            case R.id.rlBackground:
                if (!isPenColor) {
                    isPenColor = true;
                    mDataBinding.penColorPanel.setVisibility(View.GONE);
                }
                if (!isShape) {
                    isShape = true;
                    mDataBinding.ivSticker.setSelected(false);
                    mDataBinding.stickerPanel.setVisibility(View.GONE);
                }
                if (isBackgroundColor) {
                    isBackgroundColor = false;
                    mDataBinding.backgroundColorPanel.setVisibility(View.GONE);
                } else {
                    isBackgroundColor = true;
                    mDataBinding.backgroundColorPanel.setVisibility(View.VISIBLE);
                }
                break;
            // Runs the first time a background is chosen. It swaps this button for rlBackground
            // and applies colour 0 everywhere. isBackgroundColor is set true, which matches the
            // panel now shown, so the next rlBackground tap closes it.
            case R.id.ivPaintBackGround:
                if (!isPenColor) {
                    isPenColor = true;
                    mDataBinding.penColorPanel.setVisibility(View.GONE);
                }
                if (!isShape) {
                    isShape = true;
                    mDataBinding.ivSticker.setSelected(false);
                    mDataBinding.stickerPanel.setVisibility(View.GONE);
                }
                mDataBinding.ivPaintBackGround.setVisibility(View.GONE);
                mDataBinding.rlBackground.setVisibility(View.VISIBLE);
                mDataBinding.backgroundColorPanel.setVisibility(View.VISIBLE);
                isBackgroundColor = true;
                mDataBinding.drawingView.setBackgroundColor(backgroundColorAdapter.getItem(0).color);
                mDataBinding.paintBackground.setBackgroundColor(backgroundColorAdapter.getItem(0).color);
                mDataBinding.backgroundColorPreview.setBackgroundColor(backgroundColorAdapter.getItem(0).color);
                break;
            case R.id.ivEraser:
                // isEraser holds the state the next tap switches to
                mPenBrush.setIsEraser(isEraser);
                // First tap: isEraser is true, so erasing turns on, the button is selected and the
                // flag becomes false; the second tap reverses all three.
                if (isEraser) {
                    mDataBinding.ivEraser.setSelected(true);
                    isEraser = false;
                } else {
                    mDataBinding.ivEraser.setSelected(false);
                    isEraser = true;
                }
                break;
            // The pen button closes the other panels, always switches the eraser off, and resets
            // isEraser so the next eraser tap turns it on again, then toggles the pen colour
            // panel.
            case R.id.rlPen:
                if (isBackgroundColor) {
                    isBackgroundColor = false;
                    mDataBinding.backgroundColorPanel.setVisibility(View.GONE);
                }
                if (!isShape) {
                    isShape = true;
                    mDataBinding.ivSticker.setSelected(false);
                    mDataBinding.stickerPanel.setVisibility(View.GONE);
                }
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
            // The picture is saved only through the permission callback, and only once access is
            // granted.
            case R.id.ivTopSave:
                checkPermissions();
                break;
        }
    }

    private void checkPermissions() {
        // onDenied does nothing, so a refusal leaves the screen unchanged with no save attempted.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc("\u9700\u8981\u5B58\u50A8\u6743\u9650\uFF0C\u7528\u4E8E\u4FDD\u5B58\u56FE\u7247").callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onDenied(boolean b) {

            }

            @Override
            public void onGranted() {
                save();
            }
        }).request();
    }

    private void save() {
        // The dialog is hidden in accept whatever the result; a null Uri just ends the save with
        // no message.
        showDialog("\u4FDD\u5B58\u4E2D...");
        // The sticker view's help-tool flag is turned off before the capture, so the captured
        // bitmap reflects that state.
        mDataBinding.stickerView.setShowHelpToolFlag(false);
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                // paintContainer is rendered as currently laid out and written as PNG; the
                // returned Uri is passed to accept.
                emitter.onNext(FileP2pUtil.saveBitmap2Png(mContext, ImageUtils.view2Bitmap(mDataBinding.paintContainer)));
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

    private void saveColorImage(Uri uri) {
        // The saved image is copied to a path that FileUtil generates from the given folder name
        // and the .png extension, then a short toast is shown.
        FileP2pUtil.copyToPrivate(uri, FileUtil.generateFilePath("/XXDPaint", ".png"));
        ToastUtils.showShort("\u56FE\u7247\u4FDD\u5B58\u6210\u529F");
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The two colour lists are both PenColorAdapter instances, so they are told apart by
        // identity; stickers are matched by type.
        if (adapter == penColorAdapter) {
            // Example: with mCurrent 0 and a tap on position 3, item 0 loses selected, item 3
            // gains it, and mCurrent becomes 3; tapping the current item clears and then sets the
            // same flag, so it stays selected.
            mPenBrush.setColor(penColorAdapter.getItem(position).color);
            penColorAdapter.getItem(mCurrent).selected = false;
            penColorAdapter.getItem(position).selected = true;
            mDataBinding.penColorMark.setVisibility(View.VISIBLE);
            mDataBinding.penColorPreview.setBackgroundColor(penColorAdapter.getItem(position).color);
            if (position == whiteColorIndex) {
                // setBackgroundResource runs after setBackgroundColor, so the drawable replaces
                // the plain colour just set, and the mark is hidden for white.
                mDataBinding.penColorPreview.setBackgroundResource(R.drawable.aabih);
                mDataBinding.penColorMark.setVisibility(View.GONE);
            }
            // Updated only after the old item's flag is cleared, so the clearing step still points
            // at the previous choice.
            mCurrent = position;
            isPenColor = true;
            mDataBinding.penColorPanel.setVisibility(View.GONE);
            // A full refresh redraws both the old and new items so their selected states show.
            penColorAdapter.notifyDataSetChanged();
        } else if (adapter == backgroundColorAdapter) {
            backgroundColorAdapter.getItem(mBackgroundCurrent).selected = false;
            backgroundColorAdapter.getItem(position).selected = true;
            mDataBinding.backgroundColorMark.setVisibility(View.VISIBLE);
            mDataBinding.backgroundColorPreview.setBackgroundColor(backgroundColorAdapter.getItem(position).color);
            if (position == whiteColorIndex) {
                mDataBinding.backgroundColorPreview.setBackgroundResource(R.drawable.aabeij);
                mDataBinding.backgroundColorMark.setVisibility(View.GONE);
            }
            mBackgroundCurrent = position;
            mDataBinding.backgroundColorPanel.setVisibility(View.GONE);
            // The colour goes to both the drawing view and paintBackground so the layers match in
            // the saved capture; closing the panel is matched by setting isBackgroundColor false.
            mDataBinding.drawingView.setBackgroundColor(backgroundColorAdapter.getItem(position).color);
            mDataBinding.paintBackground.setBackgroundColor(backgroundColorAdapter.getItem(position).color);
            isBackgroundColor = false;
            backgroundColorAdapter.notifyDataSetChanged();
        } else if (adapter instanceof StickerAdapter) {
            Resources res = getResources();
            // Positions 0 to 5 map in order to the six sticker items added in initData, each
            // decoding its own full image resource.
            switch (position) {
                case 0:
                    bmp = BitmapFactory.decodeResource(res, R.drawable.aac1);
                    break;
                case 1:
                    bmp = BitmapFactory.decodeResource(res, R.drawable.aac2);
                    break;
                case 2:
                    bmp = BitmapFactory.decodeResource(res, R.drawable.aac3);
                    break;
                case 3:
                    bmp = BitmapFactory.decodeResource(res, R.drawable.aac4);
                    break;
                case 4:
                    bmp = BitmapFactory.decodeResource(res, R.drawable.aac5);
                    break;
                case 5:
                    bmp = BitmapFactory.decodeResource(res, R.drawable.aac6);
                    break;
            }
            mDataBinding.stickerView.addBitmap(bmp);
            // Adding a sticker also closes the sticker panel and resets isShape so the next
            // sticker button tap opens it again.
            isShape = true;
            mDataBinding.ivSticker.setSelected(false);
            mDataBinding.stickerPanel.setVisibility(View.GONE);
        }
    }
}
