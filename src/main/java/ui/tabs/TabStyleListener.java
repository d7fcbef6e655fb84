/*
 * Moves the wallpaper fragment's ViewPager to the selected tab and restyles each tab's custom
 * view. The selected tab gets full opacity and a visible indicator. An unselected tab is dimmed to
 * 30 percent and its indicator stays laid out but hidden. Every tab needs a custom view holding
 * tvIsSelector and tvName.
 */
package ui.tabs;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cbna.doao.doai.R;

import com.google.android.material.tabs.TabLayout;

import flc.ast.fragment.WallPaperFragment;

public class TabStyleListener implements TabLayout.OnTabSelectedListener {
    public final WallPaperFragment fragment;
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position is used as the page index, so tab and page order must match.
        fragment.mDataBinding.viewPager.setCurrentItem(tab.getPosition());

        View v = tab.getCustomView();
        TextView tvIsSelector = v.findViewById(R.id.tvIsSelector);
        TextView tvName = v.findViewById(R.id.tvName);
        tvName.setTextColor(Color.parseColor("#000000"));
        tvName.setAlpha(1);
        tvIsSelector.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View v = tab.getCustomView();
        TextView tvIsSelector = v.findViewById(R.id.tvIsSelector);
        TextView tvName = v.findViewById(R.id.tvName);
        tvName.setTextColor(Color.parseColor("#000000"));
        // The text colour stays black; only the alpha marks a tab as unselected.
        tvName.setAlpha(0.3f);
        // INVISIBLE keeps the indicator's space, so the tab's width does not change on selection.
        tvIsSelector.setVisibility(View.INVISIBLE);
    }

    /**
     * Reselecting leaves both the page and the styling as they are.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public TabStyleListener(WallPaperFragment wallPaperFragment) {
        fragment = wallPaperFragment;
    }
}
