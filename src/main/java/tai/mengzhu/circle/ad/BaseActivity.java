package tai.mengzhu.circle.ad;

import android.view.View;
import android.widget.FrameLayout;

import tai.mengzhu.circle.base.BaseContext;

/**
 * Ad stand-in: no ad network is built here. showAd() shows nothing and runs the after-ad hook at
 * once; loadBanner() leaves the banner containers empty.
 */
public abstract class BaseActivity extends BaseContext {

    /**
     * postTitleSetup always runs at once, on the same call.
     */
    protected void showAd() {
        postTitleSetup();
    }

    /**
     * Runs when the ad closes.
     */
    protected void postTitleSetup() {
    }

    /**
     * Both views are left untouched.
     */
    protected void loadBanner(FrameLayout bannerView, View bannerView2) {
    }
}
