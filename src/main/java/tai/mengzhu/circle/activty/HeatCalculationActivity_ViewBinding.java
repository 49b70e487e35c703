/*
 * Binds HeatCalculationActivity's top bar and three input fields from the inflated layout, and
 * routes clicks on the calculate button to the activity's onClick. Each lookup is required, so a
 * layout missing any of these ids fails here rather than later.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nongjiale.ty.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HeatCalculationActivity_ViewBinding implements Unbinder {
    public HeatCalculationActivity_ViewBinding(final HeatCalculationActivity heatCalculationActivity, View view) {
        heatCalculationActivity.topbar = (QMUITopBarLayout) Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        heatCalculationActivity.et_tv1 = (EditText) Utils.findRequiredViewAsType(view, R.id.et_tv1, "field 'et_tv1'", EditText.class);
        heatCalculationActivity.et_tv2 = (EditText) Utils.findRequiredViewAsType(view, R.id.et_tv2, "field 'et_tv2'", EditText.class);
        heatCalculationActivity.et_tv3 = (EditText) Utils.findRequiredViewAsType(view, R.id.et_tv3, "field 'et_tv3'", EditText.class);
        // The button is not stored in a field and only needs a listener; the debouncing listener
        // drops clicks that come too soon after the previous one.
        View calculateButton = Utils.findRequiredView(view, R.id.calculate_btn, "method 'onClick'");
        calculateButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                heatCalculationActivity.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
