/*
 * Connects ShiduActivity's views and clicks. The constructor finds each required view in source,
 * casts it to the field's type and assigns it to the target. The title and back views also get
 * debounced listeners that forward to target.onClick, which dispatches by view id.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nongjiale.ty.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class ShiduActivity_ViewBinding implements Unbinder {
    public ShiduActivity_ViewBinding(final ShiduActivity target, View source) {
        target.tv_shidu = Utils.findRequiredViewAsType(source, R.id.tv_shidu, "field 'tv_shidu'", TextView.class);
        // The description names both the field and the handler; ButterKnife uses it in the error
        // it raises when the view is missing.
        View view = Utils.findRequiredView(source, R.id.tv_main1_title, "field 'tv_main1_title' and method 'onClick'");
        target.tv_main1_title = Utils.castView(view, R.id.tv_main1_title, "field 'tv_main1_title'", TextView.class);
        // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables, so
        // rapid taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.ib_main1_refresh = Utils.findRequiredViewAsType(source, R.id.ib_main1_refresh, "field 'ib_main1_refresh'", QMUIAlphaImageButton.class);

        View view2 = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view2, R.id.back, "field 'back'", ImageView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    /**
     * Clears nothing, so the target's view fields stay assigned after unbind.
     */
    public void unbind() {
    }
}
