/*
 * Loads wallpaper category tags from the StkApi resource service and turns them into a scrollable
 * tab strip over a ViewPager, one TabFragment per tag. The request fills two parallel lists,
 * titles and hash ids, from which the page fragments are built. TabPagerAdapter reads pages and
 * titles back from the same lists by index. Tabs get custom views from getTabView, the first is
 * styled as selected by hand, and a TabStyleListener built with this fragment is attached for
 * later selections.
 */
package flc.ast.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.main.databinding.FragmentWallPaperBinding;
import ui.tabs.TabStyleListener;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cbna.doao.doai.R;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.retrofit.IReqRetCallback;

import stark.common.api.StkApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkChildResourceBean;

public class WallPaperFragment extends BaseNoModelFragment<FragmentWallPaperBinding> {

    /**
     * Tag aliases; index i here matches mHashIdList, mFragments and tab position i.
     */
    public final List<String> mTitleList = new ArrayList<>();
    public final List<String> mHashIdList = new ArrayList<>();
    /**
     * Page fragments in tag order, served to the ViewPager by TabPagerAdapter.
     */
    public final List<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        getWallpaperData();//获取壁纸标签数据
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_wall_paper;
    }

    @Override
    public int getPageType() {
        return 3;
    }

    /**
     * Inflates a tab view showing the title at the same position with its selection marker hidden;
     * the first tab is marked later in getWallpaperData.
     */
    private View getTabView(int position) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_tab, null);
        TextView tvIsSelector = inflate.findViewById(R.id.tvIsSelector);
        TextView tvName = inflate.findViewById(R.id.tvName);
        tvName.setText(mTitleList.get(position));
        tvIsSelector.setVisibility(View.INVISIBLE);
        return inflate;
    }

    private void getWallpaperData() {
        // Records a stat event into the event container before the tag request is sent.
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.eventContainer);
        StkApi.getChildTagResourceList(this, "https://resource.example/resource/getChildTagList/3G6UVhWil0b", StkApi.createParamMap(1, 5), new IReqRetCallback<List<StkChildResourceBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<StkChildResourceBean> obj) {
                if (success) {
                    // Alias and hash id are added together so the two lists keep the same length
                    // and order.
                    for (StkChildResourceBean stkChildResourceBean : obj) {
                        mTitleList.add(stkChildResourceBean.getAlias());
                        mHashIdList.add(stkChildResourceBean.getHashid());
                    }
                    // Each TabFragment receives its own tag's title and hash id.
                    for (int x = 0; x < mTitleList.size(); x++) {
                        TabFragment fragment = TabFragment.newInstance(mTitleList.get(x), mHashIdList.get(x));
                        mFragments.add(fragment);
                    }
                    for (int i = 0; i < mTitleList.size(); i++) {
                        TabLayout tabLayout = mDataBinding.tabLayout;
                        TabLayout.Tab newTab = mDataBinding.tabLayout.newTab();
                        newTab.setText(mTitleList.get(i));
                        // the first added tab becomes the selected one
                        tabLayout.addTab(newTab, tabLayout.getTabCount() == 0);
                    }
                    mDataBinding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    mDataBinding.tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
                    mDataBinding.tabLayout.setFocusableInTouchMode(false);
                    TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
                    // The limit equals the page count, so with 5 tags up to 5 pages on either side
                    // stay alive and no page is destroyed on swiping.
                    mDataBinding.viewPager.setOffscreenPageLimit(mFragments.size());
                    mDataBinding.viewPager.setAdapter(adapter);
                    // setupWithViewPager rebuilds the tabs from the adapter's page titles, which
                    // is why the custom views are attached only after this call.
                    mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
                    for (int x = 0; x < mDataBinding.tabLayout.getTabCount(); x++) {
                        TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(x);
                        if (tab != null) {
                            tab.setCustomView(getTabView(x));
                        }
                    }
                    // The first tab starts selected before any listener is attached, so its marker
                    // is shown and its name made black and opaque here.
                    TabLayout.Tab firstTab = mDataBinding.tabLayout.getTabAt(0);
                    if (firstTab != null) {
                        View tabView = firstTab.getCustomView();
                        TextView tvIsSelector = tabView.findViewById(R.id.tvIsSelector);
                        TextView tvName = tabView.findViewById(R.id.tvName);
                        tvName.setAlpha(1f);
                        tvIsSelector.setVisibility(View.VISIBLE);
                        tvName.setTextColor(Color.parseColor("#000000"));
                    }
                    TabLayout tabLayout = mDataBinding.tabLayout;
                    TabStyleListener listener = new TabStyleListener(WallPaperFragment.this);
                    // register the tab style listener only once
                    tabLayout.addOnTabSelectedListener(listener);
                } else {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Serves pages and titles from the outer lists by index, with the page count taken from
     * mFragments.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }
    }

}
