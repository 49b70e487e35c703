/*
 * Turns accelerometer and magnetometer readings into a compass heading in degrees and passes each
 * new heading to a listener. start registers for both sensors at game rate and stop unregisters
 * them. Between those calls, every event smooths its own sensor's vector, rebuilds the rotation
 * matrix from both and, when that succeeds, reports the azimuth.
 */
package tai.mengzhu.circle.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class OrientationSensor implements SensorEventListener {

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;

    /**
     * Smoothed vectors that start at zero; no heading is reported until getRotationMatrix succeeds
     * with them.
     */
    private float[] gravity = new float[3];
    private float[] geomagnetic = new float[3];

    private float[] rotationMatrix = new float[9];
    private float[] inclinationMatrix = new float[9];

    private float azimuth;

    private float declination;
    private OnOrientationChangedListener listener;

    public OrientationSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    /**
     * 设置方向变化监听
     */
    public void setListener(OnOrientationChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 开启传感器
     */
    public void start() {
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Locks on this object so the filters and matrices are not updated by two events at once.
        synchronized (this) {
            // Get accelerometer data
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // A low-pass filter that keeps 97% of the old value: starting from 0, a reading of
                // 9.8 moves gravity[0] to 0.294, so getting close to a steady value takes many
                // events.
                float alpha = 0.97f;
                gravity[0] = alpha * gravity[0] + (1 - alpha) * event.values[0];
                gravity[1] = alpha * gravity[1] + (1 - alpha) * event.values[1];
                gravity[2] = alpha * gravity[2] + (1 - alpha) * event.values[2];
            }
            // Get magnetometer data
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                final float alpha = 0.97f;
                geomagnetic[0] = alpha * geomagnetic[0] + (1 - alpha) * event.values[0];
                geomagnetic[1] = alpha * geomagnetic[1] + (1 - alpha) * event.values[1];
                geomagnetic[2] = alpha * geomagnetic[2] + (1 - alpha) * event.values[2];
            }
            // Get rotation matrix
            boolean success = SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravity, geomagnetic);
            // getRotationMatrix fails, for instance, in free fall; then no heading is sent.
            if (success) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(rotationMatrix, orientation);
                // Store azimuth
                azimuth = (float) Math.toDegrees(orientation[0]);
                // Maps the -180..180 result of getOrientation into 0..360 after adding
                // declination: with declination 0, -90 becomes (-90 + 0 + 360) % 360 = 270.
                azimuth = (azimuth + declination + 360) % 360;
                if (listener != null) {
                    listener.onOrientationChanged(azimuth);
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Nothing to do.
    }

    public interface OnOrientationChangedListener {
        void onOrientationChanged(float orientation);
    }
}
