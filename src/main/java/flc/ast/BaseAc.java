package flc.ast;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;

/**
 * Base of the app's activities: the SDK's activity plus the statistics hook for a container view.
 */
public abstract class BaseAc<VDB extends ViewDataBinding> extends BaseNoModelActivity<VDB> {

    /**
     * Hands the container to the statistics proxy.
     */
    public void getStartEvent1(View container) {
        EventStatProxy.getInstance().statEvent1(this, container);
    }
}
