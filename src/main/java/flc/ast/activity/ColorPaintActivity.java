/*
 * Shows a fixed set of eight colouring pictures in a two-column grid. A tap passes the chosen
 * item's two drawable ids and its index to ColorPaintDetailActivity through static fields, then
 * starts that screen. initData fills the list and hands it to colorPaintAdapter, and both objects
 * are created in initView, so initView has to run first.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cbna.doao.doai.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.ui.databinding.ActivityColorPaintBinding;

import app.adapter.ColorPaintAdapter;

import app.model.PaintColorItem;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;

public class ColorPaintActivity extends BaseAc<ActivityColorPaintBinding> {

    public List<PaintColorItem> colorPaintBeanList;
    public ColorPaintAdapter colorPaintAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_color_paint;
    }

    @Override
    public void initView() {
        //代码中埋点
        getStartEvent1(mDataBinding.event1Container);
        //控件上埋点
        EventStatProxy.getInstance().statEvent5(this,mDataBinding.event5Container);

        // Created empty here; getPaintData fills it later.
        colorPaintBeanList = new ArrayList<>();
        mDataBinding.rvPaint.setLayoutManager(new GridLayoutManager(this, 2));
        colorPaintAdapter = new ColorPaintAdapter();
        mDataBinding.rvPaint.setAdapter(colorPaintAdapter);
        colorPaintAdapter.setOnItemClickListener(this);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        getPaintData();
        // Hands over the list just filled, so the grid order matches the add order in
        // getPaintData.
        colorPaintAdapter.setNewInstance(colorPaintBeanList);
    }

    /**
     * The add order fixes each picture's position, which is the index sCurrentImage receives on a
     * tap.
     */
    private void getPaintData() {
        colorPaintBeanList.add(new PaintColorItem(R.drawable.aakaixinxiaomao, R.drawable.aa18, R.drawable.aa1));
        colorPaintBeanList.add(new PaintColorItem(R.drawable.aatiaopixiaohou, R.drawable.aa11, R.drawable.aa2));
        colorPaintBeanList.add(new PaintColorItem(R.drawable.aaquweixiaoguai, R.drawable.aa12, R.drawable.aa3));
        colorPaintBeanList.add(new PaintColorItem(R.drawable.aaqisetangguo, R.drawable.aa13, R.drawable.aa4));
        colorPaintBeanList.add(new PaintColorItem(R.drawable.aaxiaoliuzai, R.drawable.aa14, R.drawable.aa5));
        colorPaintBeanList.add(new PaintColorItem(R.drawable.aaxaiokala, R.drawable.aa15, R.drawable.aa6));
        colorPaintBeanList.add(new PaintColorItem(R.drawable.aaxiaokonglong, R.drawable.aa16, R.drawable.aa7));
        colorPaintBeanList.add(new PaintColorItem(R.drawable.aashuaiqixiaozi, R.drawable.aa17, R.drawable.aa8));
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The static fields are set before startActivity, so the detail screen can read them when
        // it opens.
        ColorPaintDetailActivity.sPaintImageResId = colorPaintAdapter.getItem(position).paintImage;
        ColorPaintDetailActivity.sPaintLittleResId = colorPaintAdapter.getItem(position).littleImage;
        // List index of the tapped item, from 0 to 7 for the eight entries.
        ColorPaintDetailActivity.sCurrentImage = position;
        startActivity(new Intent(mContext, ColorPaintDetailActivity.class));
    }
}
