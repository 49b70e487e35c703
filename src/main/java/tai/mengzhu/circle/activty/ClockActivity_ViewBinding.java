/*
 * Fills ClockActivity's topBar field with the QMUITopBarLayout at R.id.topbar under source. unbind
 * clears nothing.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nongjiale.ty.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ClockActivity_ViewBinding implements Unbinder {

    public ClockActivity_ViewBinding(ClockActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
