/*
 * Checks two tools. The compass test registers fake accelerometer and magnetometer sensors with
 * Robolectric's sensor manager before building CompassActivity, feeds readings, reads the
 * direction label and dial animation, then pauses to check the listener is removed. A second test
 * calls onOrientationChanged directly to pin the edges between the eight direction names. The
 * calories test types three amounts into HeatCalculationActivity, clicks calculate and reads the
 * total from the latest dialog, covering whole, blank and decimal inputs.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.Support.idle;
import static tai.mengzhu.circle.Support.text;
import static tai.mengzhu.circle.Support.withText;

import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.EditText;

import com.nongjiale.ty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import tai.mengzhu.circle.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class CompassAndCaloriesTest {

    @Test
    public void readingsThatPointEastTurnTheDialAndPausingStopsListening() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sensors);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Sensors are added before setup so that they already exist when the activity registers
        // its listener.
        shadow.addSensor(accelerometer);
        shadow.addSensor(magnetometer);
        ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class).setup();
        CompassActivity compass = controller.get();
        // Lying flat with its top towards the east: north is along the device's -x axis. The readings are
        // smoothed, so a run of them is sent.
        for (int i = 0; i < 20; i++) {
            // Gravity along +z means the device lies flat. With the field pointing along -x and
            // downward, the computed azimuth comes out near 90 degrees, which is east.
            shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0f, 0f, 9.8f}).build());
            shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{-20f, 0f, -40f}).build());
        }
        // Smoothing can leave the value a degree short of 90, so either 89 or 90 is accepted.
        assertTrue(text(compass.getWindow().getDecorView(), ViewIds.directionText).matches("(89|90)°东"));
        assertNotNull(compass.findViewById(ViewIds.compassImage).getAnimation());

        // Keeps the listener registered during resume so its removal can be checked after pause.
        SensorEventListener listener = shadow.getListeners().get(0);
        controller.pause();
        assertFalse(shadow.hasListener(listener));
    }

    @Test
    public void directionSectorsMeetAtTheirEdges() {
        CompassActivity compass = Robolectric.setupActivity(CompassActivity.class);
        // Values sit on and just past each sector edge. The shown degree is truncated, so 59.5
        // shows as 59. The edges at 30, 120, 210 and 300 stay in the sector below, while 60, 150,
        // 240 and 330 already belong to the sector above.
        float[] azimuths = {30f, 31f, 59.5f, 60f, 120f, 121f, 150f, 210f, 211f, 240f, 300f, 301f, 329f, 330f};
        String[] directions = {"30°北", "31°东北", "59°东北", "60°东", "120°东", "121°东南", "150°南", "210°南", "211°西南", "240°西",
                "300°西", "301°西北", "329°西北", "330°北"};
        for (int i = 0; i < azimuths.length; i++) {
            compass.onOrientationChanged(azimuths[i]);
            assertEquals(directions[i], text(compass.getWindow().getDecorView(), ViewIds.directionText));
        }
    }

    @Test
    public void caloriesOfThreeAmountsShowInADialog() {
        HeatCalculationActivity calculator = Robolectric.setupActivity(HeatCalculationActivity.class);
        ((EditText) calculator.findViewById(R.id.et_tv1)).setText("10");
        ((EditText) calculator.findViewById(R.id.et_tv2)).setText("20");
        ((EditText) calculator.findViewById(R.id.et_tv3)).setText("5");
        calculator.findViewById(R.id.calculate_btn).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(withText(dialog.getWindow().getDecorView(), "计算结果：\u200B"));
        // The three totals fit per-unit weights of 4, 4 and 9: 10×4 + 20×4 + 5×9 = 165.
        assertNotNull(withText(dialog.getWindow().getDecorView(), "165.0大卡"));
        // Clicking the confirm button should dismiss the dialog.
        withText(dialog.getWindow().getDecorView(), "确定").performClick();
        idle();
        assertFalse(dialog.isShowing());

        ((EditText) calculator.findViewById(R.id.et_tv2)).setText("");
        // A blank second field counts as zero: 10×4 + 5×9 = 85.
        calculator.findViewById(R.id.calculate_btn).performClick();
        idle();
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "85.0大卡"));

        ((EditText) calculator.findViewById(R.id.et_tv1)).setText("45.3");
        ((EditText) calculator.findViewById(R.id.et_tv2)).setText("22.1");
        ((EditText) calculator.findViewById(R.id.et_tv3)).setText("10.7");
        calculator.findViewById(R.id.calculate_btn).performClick();
        idle();
        // Decimals are kept: 45.3×4 + 22.1×4 + 10.7×9 = 181.2 + 88.4 + 96.3 = 365.9.
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "365.9大卡"));
    }
}
