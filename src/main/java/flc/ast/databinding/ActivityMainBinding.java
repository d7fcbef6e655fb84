/*
 * Holds the views of activity_main that MainActivity uses: the fragment container, the home block,
 * six entry labels and three tab labels, each found once by id in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cbna.doao.doai.R;

import app.databinding.LayoutBinding;

/**
 * Views of R.layout.activity_main.
 */
public class ActivityMainBinding extends LayoutBinding {

    public final FrameLayout fragmentContainer;
    public final LinearLayout homePage;
    public final TextView tvColorPaint;
    public final TextView tvFreePaint;
    public final TextView tvFunnyPaint;
    public final TextView tvMyLike;
    public final TextView tvOrdinaryPaint;
    public final TextView tvShoot;
    public final TextView tvTabHome;
    public final TextView tvTabWallpaper;
    public final TextView tvTabWorks;

    public ActivityMainBinding(DataBindingComponent component, View root) {
        super(component, root);
        // MainActivity adds page fragments by the id R.id.fragmentContainer, not through this
        // field, and toggles homePage's visibility against those fragments.
        fragmentContainer = root.findViewById(R.id.fragmentContainer);
        homePage = root.findViewById(R.id.homePage);
        tvColorPaint = root.findViewById(R.id.tvColorPaint);
        tvFreePaint = root.findViewById(R.id.tvFreePaint);
        tvFunnyPaint = root.findViewById(R.id.tvFunnyPaint);
        tvMyLike = root.findViewById(R.id.tvMyLike);
        tvOrdinaryPaint = root.findViewById(R.id.tvOrdinaryPaint);
        tvShoot = root.findViewById(R.id.tvShoot);
        // The three tab fields are compared by reference in MainActivity.showPage, so they must be
        // the same view objects that receive the clicks.
        tvTabHome = root.findViewById(R.id.tvTabHome);
        tvTabWallpaper = root.findViewById(R.id.tvTabWallpaper);
        tvTabWorks = root.findViewById(R.id.tvTabWorks);
    }
}
