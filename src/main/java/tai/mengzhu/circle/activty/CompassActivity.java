/*
 * Shows a compass whose image and heading text follow the device's azimuth. init creates an
 * OrientationSensor and registers the activity as its listener. onResume starts the sensor and
 * onPause stops it, so updates arrive only while the activity is in the foreground. Each reported
 * azimuth goes to updateDirection, which animates the image from the previous angle to the new one
 * and rewrites the direction text. Views are looked up through findCachedView, which remembers
 * them by id.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.nongjiale.ty.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import tai.mengzhu.circle.ViewIds;
import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.util.OrientationSensor;

public final class CompassActivity extends BaseActivity implements OrientationSensor.OnOrientationChangedListener {

    private OrientationSensor sensorHelper;

    /**
     * Previous rotation target, already negated, so each animation starts where the last one
     * ended; starts at 0.
     */
    private float lastAzimuth;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_compass;
    }

    /**
     * Only successful lookups are cached, so an id with no view is searched again on every call.
     */
    public View findCachedView(int id) {
        View view = this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view == null) {
                return null;
            } else {
                this.viewCache.put(id, view);
                return view;
            }
        }
        return view;
    }


    private static final void onTopBarBack(CompassActivity activity, View view) {
        activity.finish();
    }


    /**
     * Text is the azimuth truncated to whole degrees plus a direction, e.g. 45.7 gives "45°东北" and
     * 315 gives "315°西北". Boundaries 30, 60, 120, 150, 210 and 240 belong to the cardinal ranges,
     * and anything in 300–330 not covered falls to 西北.
     */
    private void updateDirection(float azimuth) {
        // Negated so the image turns opposite to the device's heading.
        float azimuthDegrees = -azimuth;
        // Pivots at 0.5 of the image's own size on both axes rotate it about its own centre.
        RotateAnimation ra = new RotateAnimation(this.lastAzimuth, azimuthDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ra.setDuration(200);
        this.findCachedView(ViewIds.compassImage).startAnimation(ra);
        this.lastAzimuth = azimuthDegrees;
        // 按角度区间显示方位文字
        ((TextView) this.findCachedView(ViewIds.directionText)).setText((int) azimuth + "°" + (azimuth >= 330.0F || azimuth <= 30.0F ? "北" : (azimuth > 30.0F && azimuth < 60.0F ? "东北" :
                (60.0D <= (double) azimuth && (double) azimuth <= 120.0D ? "东" : (azimuth > 120.0F && azimuth < 150.0F ? "东南" :
                        (150.0D <= (double) azimuth && (double) azimuth <= 210.0D ? "南" : (azimuth > 210.0F && azimuth < 240.0F ? "西南" :
                                (240.0D <= (double) azimuth && (double) azimuth <= 300.0D) ? "西" : "西北")))))));
    }


    @Override
    public void onOrientationChanged(float azimuth) {
        this.updateDirection(azimuth);
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) this.findCachedView(ViewIds.topBar)).setTitle("指南针");
        ((QMUITopBarLayout) this.findCachedView(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener((v) -> onTopBarBack(this, v));
        this.sensorHelper = new OrientationSensor(this.context);
        this.sensorHelper.setListener(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // sensorHelper is set only in init; until then start and stop are skipped.
        if (this.sensorHelper != null) {
            this.sensorHelper.stop();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.sensorHelper != null) {
            this.sensorHelper.start();
        }

    }

}
