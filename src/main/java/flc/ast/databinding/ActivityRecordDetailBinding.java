/*
 * Holds the record detail layout's back control and photo view, each looked up once by id in the
 * given root at construction; a missing id leaves its field null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cbna.doao.doai.R;

import app.databinding.LayoutBinding;

/**
 * Binding of R.layout.activity_record_detail.
 */
public class ActivityRecordDetailBinding extends LayoutBinding {

    public final TextView ivRecordBack;
    public final ImageView recordPhoto;

    public ActivityRecordDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivRecordBack = root.findViewById(R.id.ivRecordBack);
        recordPhoto = root.findViewById(R.id.recordPhoto);
    }
}
