/*
 * Holds the views of activity_choose_picture: two lists, a count label, an empty-state text, back
 * and confirm buttons and an event container, each found once by id after the base constructor
 * runs.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cbna.doao.doai.R;

import app.databinding.LayoutBinding;

/**
 * Views of R.layout.activity_choose_picture.
 */
public class ActivityChoosePictureBinding extends LayoutBinding {

    public final TextView emptyView;
    public final FrameLayout event1Container;
    public final TextView ivBack;
    public final TextView ivPhoneConfirm;
    public final RecyclerView rvAlbum;
    public final RecyclerView rvSelectedPic;
    public final TextView tvSelectedCount;

    /**
     * Each lookup searches from the root down the whole tree and returns null when the id is
     * absent, so any field can be null if the inflated layout lacks that view.
     */
    public ActivityChoosePictureBinding(DataBindingComponent component, View root) {
        super(component, root);
        emptyView = root.findViewById(R.id.emptyView);
        event1Container = root.findViewById(R.id.event1Container);
        ivBack = root.findViewById(R.id.ivBack);
        ivPhoneConfirm = root.findViewById(R.id.ivPhoneConfirm);
        rvAlbum = root.findViewById(R.id.rvAlbum);
        rvSelectedPic = root.findViewById(R.id.rvSelectedPic);
        tvSelectedCount = root.findViewById(R.id.tvSelectedCount);
    }
}
