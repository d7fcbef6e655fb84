/*
 * Keeps the empty-state text and the list of fragment_record, each found once by id after the base
 * constructor runs; the fields are final, so a view swapped into the tree later is not picked up.
 */
package app.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cbna.doao.doai.R;

import app.databinding.LayoutBinding;

/**
 * Binding of R.layout.fragment_record.
 */
public class FragmentRecordBinding extends LayoutBinding {

    public final TextView emptyView;
    public final RecyclerView recyclerView;

    public FragmentRecordBinding(DataBindingComponent component, View root) {
        super(component, root);
        emptyView = root.findViewById(R.id.emptyView);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
