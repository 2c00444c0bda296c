/*
 * Turns raw accelerometer and magnetometer readings into a compass heading in degrees. start
 * registers this object for both sensors at game rate. Each event smooths the matching three-axis
 * vector with a low-pass filter into mGravity or mGeomagnetic, and the two smoothed vectors are
 * combined into the rotation matrix R, whose orientation gives the azimuth sent to the listener.
 * stop unregisters from every sensor; the listener may be set or replaced at any time and may be
 * null.
 */
package jp.co.calsazo.eventos.common;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 方位センサー
 * Works out the azimuth (degrees from north, 0 to 360) from the accelerometer and the magnetic
 * field sensor and hands it to its listener between start and stop.
 */
public class Compass implements SensorEventListener {

    /** 方位の通知先 */
    public interface CompassListener {
        void onNewAzimuth(float azimuth);
    }

    /** ローパスフィルタの係数 */
    private static final float ALPHA = 0.97f;

    /**
     * Null when the context has no sensor service; start and stop then do nothing.
     */
    private final SensorManager sensorManager;
    /**
     * gSensor and mSensor are null on a device without that sensor, and start skips the missing
     * one.
     */
    private final Sensor gSensor;
    private final Sensor mSensor;

    /**
     * Both vectors start at zero, so the first headings come late and lag behind the true value
     * until the filter has taken in enough readings.
     */
    private final float[] mGravity = new float[3];
    private final float[] mGeomagnetic = new float[3];
    private final float[] R = new float[9];
    private final float[] I = new float[9];

    private CompassListener listener;

    public Compass(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        gSensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public void setListener(CompassListener listener) {
        this.listener = listener;
    }

    /**
     * 計測開始
     */
    public void start() {
        if (sensorManager == null) {
            return;
        }
        if (gSensor != null) {
            sensorManager.registerListener(this, gSensor, SensorManager.SENSOR_DELAY_GAME);
        }
        if (mSensor != null) {
            sensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * 計測停止
     */
    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Holds the object's lock while the shared filter arrays and R are updated, so two events
        // never interleave their writes.
        synchronized (this) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                for (int i = 0; i < 3; i++) {
                    mGravity[i] = ALPHA * mGravity[i] + (1 - ALPHA) * event.values[i];
                }
            }
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                for (int i = 0; i < 3; i++) {
                    mGeomagnetic[i] = ALPHA * mGeomagnetic[i] + (1 - ALPHA) * event.values[i];
                }
            }
            // Runs on events from either sensor, using the latest filtered value of the other, and
            // returns false when the vectors cannot form a rotation, e.g. while either is still
            // near zero.
            if (SensorManager.getRotationMatrix(R, I, mGravity, mGeomagnetic)) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(R, orientation);
                // orientation[0] is the azimuth in radians, from minus pi to pi, so the degrees
                // come out from -180 to 180.
                float azimuth = (float) Math.toDegrees(orientation[0]);
                // Moves negative angles into 0 to 360, e.g. -90 becomes 270 while 90 stays 90.
                azimuth = (azimuth + 360) % 360;
                if (listener != null) {
                    listener.onNewAzimuth(azimuth);
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
