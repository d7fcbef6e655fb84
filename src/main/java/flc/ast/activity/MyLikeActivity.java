/*
 * Lists the user's saved wallpapers in a three-column grid, read from SPUtil storage by
 * getCollectData. Both initData and the return from the detail screen reload through that method.
 * A manage mode swaps the title bar for a selection bar and sets the static
 * WallpaperStyleAdapter.selectorMode to 2 so items show their selector. Items are marked through
 * their own selected field. Delete removes the marked items from myCollectBeanList, saves that
 * list back to storage and reloads it. Tapping an item outside its selector opens
 * WallpaperDetailActivity for a result.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import cbna.doao.doai.R;

import com.google.gson.reflect.TypeToken;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.WallpaperStyleAdapter;
import app.model.WallpaperItem;
import flc.ast.databinding.ActivityMyLikeBinding;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.SPUtil;

public class MyLikeActivity extends BaseAc<ActivityMyLikeBinding> {

    /**
     * Request code matched in onActivityResult to tell a return from the detail screen apart.
     */
    public static final int REQ_GET_COLLECTION_RET = 1;
    /**
     * Mirror of the stored list, cleared and refilled on each reload; delete prunes this list and
     * saves it as the new stored value.
     */
    public List<WallpaperItem> myCollectBeanList = new ArrayList<>();
    public WallpaperStyleAdapter collectAdapter;
    /**
     * Copied into the static selectorMode: 1 is normal browsing, 2 shows the item selectors.
     */
    public int flag = 1;
    /**
     * True while not in manage mode, so the next manage tap enters it.
     */
    public boolean isSelector = true;
    /**
     * True when the next select-all tap marks every item and the label reads "全选".
     */
    public boolean isSelectAll = true;
    public boolean isWallpaperSelectAll = true;
    /**
     * Set only when at least one item is marked, and reset after the removal runs.
     */
    public boolean isDelete = false;

    @Override
    public int onCreate() {
        return R.layout.activity_my_like;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.likeEventContainer);
        mDataBinding.rvLike.setLayoutManager(new GridLayoutManager(mContext, 3));
        collectAdapter = new WallpaperStyleAdapter();
        mDataBinding.rvLike.setAdapter(collectAdapter);
        // selectorMode is static, so it is reset here to normal before any item binds.
        WallpaperStyleAdapter.selectorMode = flag;
        collectAdapter.setOnItemClickListener(this);
        // Registering ivPicSelector lets a tap on the selector reach onItemClickCallback with that
        // view, which then toggles the mark instead of opening details.
        collectAdapter.addChildClickViewIds(R.id.ivPicSelector);
        collectAdapter.setOnItemChildClickListener(this);

        mDataBinding.ivLikeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.ivLikeDelete.setOnClickListener(this);
        mDataBinding.tvLikeManage.setOnClickListener(this);
        mDataBinding.tvLikeCancel.setOnClickListener(this);
        mDataBinding.tvLikeSelectAll.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvLikeManage:
                // With nothing saved, only a toast is shown and the mode stays as it is.
                if (myCollectBeanList.size() == 0) {
                    Toast.makeText(mContext, "暂无壁纸进行编辑", Toast.LENGTH_SHORT).show();
                } else {
                    // Leaving manage mode here keeps the items' marks, unlike the cancel button.
                    if (isSelector) {
                        mDataBinding.likeTitleBar.setVisibility(View.INVISIBLE);
                        mDataBinding.likeSelectBar.setVisibility(View.VISIBLE);
                        mDataBinding.ivLikeDelete.setVisibility(View.VISIBLE);
                        isSelector = false;
                        flag = 2;
                    } else {
                        mDataBinding.likeSelectBar.setVisibility(View.INVISIBLE);
                        mDataBinding.ivLikeDelete.setVisibility(View.GONE);
                        mDataBinding.likeTitleBar.setVisibility(View.VISIBLE);
                        isSelector = true;
                        flag = 1;
                    }
                    WallpaperStyleAdapter.selectorMode = flag;
                    // A full rebind is needed because every visible item reads the new
                    // selectorMode.
                    collectAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tvLikeCancel:
                // Cancel always returns to normal mode and resets the select-all state, whatever
                // state it was in.
                mDataBinding.likeSelectBar.setVisibility(View.GONE);
                mDataBinding.ivLikeDelete.setVisibility(View.GONE);
                mDataBinding.likeTitleBar.setVisibility(View.VISIBLE);
                isSelector = true;
                isSelectAll = true;
                mDataBinding.tvLikeSelectAll.setText("全选");
                // Cancelling drops the marks too, so a later delete removes only what is marked then.
                for (WallpaperItem itemBean : collectAdapter.getValidData()) {
                    itemBean.selected = false;
                }
                flag = 1;
                WallpaperStyleAdapter.selectorMode = flag;
                collectAdapter.notifyDataSetChanged();
                break;
            case R.id.tvLikeSelectAll:
                if (isSelectAll) {
                    for (WallpaperItem itemBean : collectAdapter.getValidData()) {
                        itemBean.selected = true;
                    }
                    isSelectAll = false;
                    mDataBinding.tvLikeSelectAll.setText("取消全选");
                } else {
                    for (WallpaperItem itemBean : collectAdapter.getValidData()) {
                        itemBean.selected = false;
                    }
                    isSelectAll = true;
                    mDataBinding.tvLikeSelectAll.setText("全选");
                }
                collectAdapter.notifyDataSetChanged();
                break;
            case R.id.ivLikeDelete:
                for (WallpaperItem itemBean : collectAdapter.getValidData()) {
                    if (itemBean.selected) {
                        isDelete = true;
                        break;
                    }
                }

                if (isDelete) {
                    // j-- after a removal keeps the index on the item that shifted into slot j.
                    // For [A*, B*, C], A is removed at 0, j goes back to 0, B is removed there,
                    // and C stays.
                    for (int j = 0; j < myCollectBeanList.size(); j++) {
                        if (myCollectBeanList.get(j).selected) {
                            myCollectBeanList.remove(j--);
                        }
                    }
                    isDelete = false;
                    Toast.makeText(mContext, "移除成功", Toast.LENGTH_SHORT).show();
                    // Once the list is empty, the grid and the manage controls are hidden and the
                    // empty view is shown.
                    if (myCollectBeanList.size() == 0) {
                        mDataBinding.likeEmptyView.setVisibility(View.VISIBLE);
                        mDataBinding.likeSelectBar.setVisibility(View.GONE);
                        mDataBinding.likeTitleBar.setVisibility(View.VISIBLE);
                        mDataBinding.rvLike.setVisibility(View.GONE);
                        mDataBinding.ivLikeDelete.setVisibility(View.GONE);
                    }
                    // The pruned list is saved before getCollectData reads storage again. In the
                    // other order, the deleted items would come back.
                    SPUtil.putObject(mContext, myCollectBeanList, new TypeToken<List<WallpaperItem>>() {
                    }.getType());
                    getCollectData();
                } else {
                    Toast.makeText(mContext, "请先选择要删除的壁纸", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * Resets the select-all label and flag to "全选" when any item is unmarked; marking every item
     * by hand never switches the label to "取消全选".
     */
    private void isAllSelector() {
        for (WallpaperItem itemBean : collectAdapter.getValidData()) {
            if (!itemBean.selected) {
                mDataBinding.tvLikeSelectAll.setText("全选");
                isSelectAll = true;
            }
        }
    }

    @Override
    public void initData() {
        getCollectData();
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        // The selector's id separates a tap on the selection icon from a plain item tap.
        if (view.getId() == R.id.ivPicSelector) {
            collectAdapter.getItem(position).selected = !collectAdapter.getItem(position).selected;
            collectAdapter.notifyDataSetChanged();
            isAllSelector();
        } else {
            // The url goes over through a static field before launch, and the result tells whether
            // the list must be reloaded.
            WallpaperDetailActivity.wallpaperDetailsUrl = collectAdapter.getItem(position).url;
            startActivityForResult(new Intent(mContext, WallpaperDetailActivity.class), REQ_GET_COLLECTION_RET);
        }
    }

    /**
     * Clears the mirror list and rereads storage. Null or empty data shows the empty view and is
     * passed to the adapter as it is. Otherwise the items go into the mirror and then replace the
     * adapter's data. Because addData adds the same item objects, a mark set through the adapter
     * is visible in myCollectBeanList during delete.
     */
    private void getCollectData() {
        myCollectBeanList.clear();
        List<WallpaperItem> savedBeanList = (List<WallpaperItem>) SPUtil.getObject(mContext,
                new TypeToken<List<WallpaperItem>>() {
                }.getType());
        if (savedBeanList == null || savedBeanList.size() == 0) {
            mDataBinding.likeEmptyView.setVisibility(View.VISIBLE);
            collectAdapter.setNewInstance(savedBeanList);
            collectAdapter.notifyDataSetChanged();
        } else {
            mDataBinding.likeEmptyView.setVisibility(View.GONE);
            myCollectBeanList.addAll(savedBeanList);
            collectAdapter.getData().clear();
            collectAdapter.addData(myCollectBeanList);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_GET_COLLECTION_RET:
                // A return without an intent means there is no collect flag to read, so nothing is
                // reloaded.
                if (data == null) return;
                // Reloads only when the detail screen reports a collect click.
                if (data.getBooleanExtra(WallpaperDetailActivity.KEY_CLICK_COLLECT, false)) {
                    getCollectData();
                }
                break;
        }
    }
}
