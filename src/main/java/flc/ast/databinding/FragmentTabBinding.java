/*
 * Holds the tab page's single RecyclerView, looked up by id in the given root once when the
 * binding is built; it is null if the layout lacks that id.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cbna.doao.doai.R;

import app.databinding.LayoutBinding;

/**
 * Views of R.layout.fragment_tab.
 */
public class FragmentTabBinding extends LayoutBinding {

    public final RecyclerView recyclerView;

    public FragmentTabBinding(DataBindingComponent component, View root) {
        super(component, root);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
