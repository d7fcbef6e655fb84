/*
 * Keeps the views of activity_my_like: a title bar and a selection bar, their buttons, the list,
 * an empty-state text and an event container, each fetched once by id after the base constructor
 * has run.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cbna.doao.doai.R;

import app.databinding.LayoutBinding;

/**
 * Views of R.layout.activity_my_like.
 */
public class ActivityMyLikeBinding extends LayoutBinding {

    public final TextView ivLikeBack;
    public final TextView ivLikeDelete;
    public final TextView likeEmptyView;
    public final FrameLayout likeEventContainer;
    public final LinearLayout likeSelectBar;
    public final LinearLayout likeTitleBar;
    public final RecyclerView rvLike;
    public final TextView tvLikeCancel;
    public final TextView tvLikeManage;
    public final TextView tvLikeSelectAll;

    public ActivityMyLikeBinding(DataBindingComponent component, View root) {
        super(component, root);
        // A lookup returns the first view with that id in depth-first order from the root, or null
        // when there is none, and the generic findViewById casts to the field's type, so a layout
        // view of another class throws ClassCastException here.
        ivLikeBack = root.findViewById(R.id.ivLikeBack);
        ivLikeDelete = root.findViewById(R.id.ivLikeDelete);
        likeEmptyView = root.findViewById(R.id.likeEmptyView);
        likeEventContainer = root.findViewById(R.id.likeEventContainer);
        likeSelectBar = root.findViewById(R.id.likeSelectBar);
        likeTitleBar = root.findViewById(R.id.likeTitleBar);
        rvLike = root.findViewById(R.id.rvLike);
        tvLikeCancel = root.findViewById(R.id.tvLikeCancel);
        tvLikeManage = root.findViewById(R.id.tvLikeManage);
        tvLikeSelectAll = root.findViewById(R.id.tvLikeSelectAll);
    }
}
