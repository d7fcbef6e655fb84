/*
 * Holds the event container, tab strip and pager of fragment_wall_paper, each looked up once by id
 * in the constructor. The fields are final and set only at construction, so views added or swapped
 * in the tree afterwards are not seen, and a missing id leaves its field null.
 */
package app.main.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import cbna.doao.doai.R;

import app.databinding.LayoutBinding;

/**
 * Views of R.layout.fragment_wall_paper.
 */
public class FragmentWallPaperBinding extends LayoutBinding {

    public final FrameLayout eventContainer;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public FragmentWallPaperBinding(DataBindingComponent component, View root) {
        super(component, root);
        eventContainer = root.findViewById(R.id.eventContainer);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }
}
