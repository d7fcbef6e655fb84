/*
 * Drives the launcher screen: initView makes this activity the click listener of six entries and
 * three tabs, and onClickCallback either starts one of six activities or switches pages. The two
 * page fragments are created on the first tap of their tab and kept in fields, so later taps reuse
 * the same instance. showPage then selects the tab, toggles the home block and hides or shows
 * fragments in one transaction committed at once.
 */
package flc.ast;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cbna.doao.doai.R;

import flc.ast.activity.ColorPaintActivity;
import flc.ast.activity.FreePaintActivity;
import flc.ast.activity.FunnyPaintActivity;
import flc.ast.activity.MyLikeActivity;
import flc.ast.activity.OrdinaryPaintActivity;
import flc.ast.activity.ShootActivity;
import flc.ast.databinding.ActivityMainBinding;
import flc.ast.fragment.RecordFragment;
import flc.ast.fragment.WallPaperFragment;

/**
 * Launcher: the home page with its six entries, and the wallpapers and my-works pages, switched by
 * the bottom tabs. Each page fragment is made once and then only hidden or shown.
 */
public class MainActivity extends BaseAc<ActivityMainBinding> {

    public WallPaperFragment mWallPaperFragment;
    public RecordFragment mRecordFragment;

    @Override
    public int onCreate() {
        // activity_main maps to ActivityMainBinding in DataBinderMapperImpl, the binding type
        // named in this class's generic parameter.
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mDataBinding.tvColorPaint.setOnClickListener(this);
        mDataBinding.tvFreePaint.setOnClickListener(this);
        mDataBinding.tvFunnyPaint.setOnClickListener(this);
        mDataBinding.tvOrdinaryPaint.setOnClickListener(this);
        mDataBinding.tvShoot.setOnClickListener(this);
        mDataBinding.tvMyLike.setOnClickListener(this);
        mDataBinding.tvTabHome.setOnClickListener(this);
        mDataBinding.tvTabWallpaper.setOnClickListener(this);
        mDataBinding.tvTabWorks.setOnClickListener(this);
        // Only the home tab is marked at start; no page fragment exists until its tab is first
        // tapped.
        mDataBinding.tvTabHome.setSelected(true);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        // Switching on view ids needs R.id values to be compile-time constants; a click from a
        // view with no case does nothing.
        switch (v.getId()) {
            case R.id.tvColorPaint:
                startActivity(new Intent(mContext, ColorPaintActivity.class));
                break;
            case R.id.tvFreePaint:
                startActivity(new Intent(mContext, FreePaintActivity.class));
                break;
            case R.id.tvFunnyPaint:
                startActivity(new Intent(mContext, FunnyPaintActivity.class));
                break;
            case R.id.tvOrdinaryPaint:
                startActivity(new Intent(mContext, OrdinaryPaintActivity.class));
                break;
            case R.id.tvShoot:
                startActivity(new Intent(mContext, ShootActivity.class));
                break;
            case R.id.tvMyLike:
                startActivity(new Intent(mContext, MyLikeActivity.class));
                break;
            case R.id.tvTabHome:
                // A null page means the home block: showPage makes homePage visible and hides any
                // fragment already added.
                showPage(v, null);
                break;
            case R.id.tvTabWallpaper:
                // Created on first tap only and then kept, so the same instance is reused;
                // showPage adds it the first time and shows it after that.
                if (mWallPaperFragment == null) {
                    mWallPaperFragment = new WallPaperFragment();
                }
                showPage(v, mWallPaperFragment);
                break;
            case R.id.tvTabWorks:
                if (mRecordFragment == null) {
                    mRecordFragment = new RecordFragment();
                }
                showPage(v, mRecordFragment);
                break;
        }
    }

    /**
     * Marks the tapped tab and shows its page: the home entries for a null page, else the fragment
     * in fragmentContainer (added on first use). Showing a hidden fragment again calls its
     * onHiddenChanged(false).
     */
    private void showPage(View tab, Fragment page) {
        mDataBinding.tvTabHome.setSelected(tab == mDataBinding.tvTabHome);
        mDataBinding.tvTabWallpaper.setSelected(tab == mDataBinding.tvTabWallpaper);
        mDataBinding.tvTabWorks.setSelected(tab == mDataBinding.tvTabWorks);
        mDataBinding.homePage.setVisibility(page == null ? View.VISIBLE : View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Skips fields still null, the page about to be shown, and fragments not yet added to the
        // manager.
        for (Fragment fragment : new Fragment[]{mWallPaperFragment, mRecordFragment}) {
            if (fragment != null && fragment != page && fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        if (page != null) {
            // isAdded picks show or add, so each fragment is added to fragmentContainer once;
            // adding an already added fragment throws IllegalStateException.
            if (page.isAdded()) {
                transaction.show(page);
            } else {
                transaction.add(R.id.fragmentContainer, page);
            }
        }
        // commitNow runs synchronously, so isAdded is already true by the next tab tap; like any
        // commit it throws if called after the state is saved.
        transaction.commitNow();
    }
}
