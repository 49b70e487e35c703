/*
 * Binds GrowhtRecordActivity's top bar, list and two text buttons from the inflated layout into
 * the activity's fields, and routes clicks on both buttons to the activity's onClick. Every lookup
 * is required, so a layout missing any of these ids fails during binding.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nongjiale.ty.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class GrowhtRecordActivity_ViewBinding implements Unbinder {
    public GrowhtRecordActivity_ViewBinding(final GrowhtRecordActivity growhtRecordActivity, View view) {
        growhtRecordActivity.topbar = (QMUITopBarLayout) Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        growhtRecordActivity.rv = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        // The raw view is kept because it needs both a cast for the field and a click listener;
        // the description names both uses for the failure message.
        View zzszView = Utils.findRequiredView(view, R.id.zzsz, "field 'zzsz' and method 'onClick'");
        growhtRecordActivity.zzsz = (QMUIAlphaTextView) Utils.castView(zzszView, R.id.zzsz, "field 'zzsz'", QMUIAlphaTextView.class);
        // Debounced: a click arriving too soon after the previous one is dropped.
        zzszView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                growhtRecordActivity.onClick(view2);
            }
        });
        View ycsView = Utils.findRequiredView(view, R.id.ycs, "field 'ycs' and method 'onClick'");
        growhtRecordActivity.ycs = (QMUIAlphaTextView) Utils.castView(ycsView, R.id.ycs, "field 'ycs'", QMUIAlphaTextView.class);
        ycsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                growhtRecordActivity.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
