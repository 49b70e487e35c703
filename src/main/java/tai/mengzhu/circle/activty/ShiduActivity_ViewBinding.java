package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c_2;

import com.nongjiale.ty.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

/**
 * Binds the views of ShiduActivity by id and routes title and back clicks to its single onClick
 * method.
 */
public class ShiduActivity_ViewBinding implements Unbinder {
    public ShiduActivity_ViewBinding(final ShiduActivity target, View source) {
        target.tv_shidu = c_2.c(source, R.id.tv_shidu, "field 'tv_shidu'", TextView.class);
        // Title and back are looked up with the click-aware lookup first, because the same view
        // both fills the field and gets the listener.
        View view = c_2.b(source, R.id.tv_main1_title, "field 'tv_main1_title' and method 'onClick'");
        target.tv_main1_title = c_2.a(view, R.id.tv_main1_title, "field 'tv_main1_title'", TextView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });

        target.ib_main1_refresh = c_2.c(source, R.id.ib_main1_refresh, "field 'ib_main1_refresh'", QMUIAlphaImageButton.class);

        View view2 = c_2.b(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = c_2.a(view2, R.id.back, "field 'back'", ImageView.class);
        view2.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });

        target.bannerView = c_2.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    /**
     * Nothing is released here, so the bound views stay referenced by the activity.
     */
    public void unbind() {
    }
}
