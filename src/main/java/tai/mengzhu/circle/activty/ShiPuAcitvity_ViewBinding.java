/*
 * Assigns ShiPuAcitvity's top bar and recycler view from the inflated layout. Each lookup is
 * required, so a layout missing either id fails during binding, and no click handlers are
 * attached.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nongjiale.ty.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ShiPuAcitvity_ViewBinding implements Unbinder {
    public ShiPuAcitvity_ViewBinding(ShiPuAcitvity shiPuAcitvity, View view) {
        shiPuAcitvity.topbar = (QMUITopBarLayout) Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        shiPuAcitvity.rv = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
