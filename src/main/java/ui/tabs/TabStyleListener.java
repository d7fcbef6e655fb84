package ui.tabs;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cbna.doao.doai.R;

import com.google.android.material.tabs.TabLayout;

import app.ui.databinding.FragmentWallPaperBinding;

import flc.ast.fragment.WallPaperFragment;

/**
 * Styles tab entries by toggling the name's alpha and an indicator view; both handlers set black
 * text, so alpha is the only colour difference.
 */
public class TabStyleListener implements TabLayout.d_2 {
    public final WallPaperFragment.TabSetup fragment;
    @Override
    public void b(TabLayout.g_2 tab) {
        ((FragmentWallPaperBinding) fragment.this$0.mDataBinding).viewPager.setCurrentItem(tab.d);

        View v = tab.e;
        TextView tvIsSelector = v.findViewById(R.id.tvIsSelector);
        TextView tvName = v.findViewById(R.id.tvName);
        tvName.setTextColor(Color.parseColor("#000000"));
        tvName.setAlpha(1);
        tvIsSelector.setVisibility(View.VISIBLE);
    }

    @Override
    public void c(TabLayout.g_2 tab) {
        View v = tab.e;
        TextView tvIsSelector = v.findViewById(R.id.tvIsSelector);
        TextView tvName = v.findViewById(R.id.tvName);
        tvName.setTextColor(Color.parseColor("#000000"));
        // INVISIBLE rather than GONE keeps the indicator's space, so tab layout does not shift
        // between states.
        tvName.setAlpha(0.3f);
        tvIsSelector.setVisibility(View.INVISIBLE);
    }

    @Override
    public void a(TabLayout.g_2 tab) {

    }

    public TabStyleListener(WallPaperFragment.TabSetup wallPaperFragment) {
        fragment = wallPaperFragment;
    }
}
