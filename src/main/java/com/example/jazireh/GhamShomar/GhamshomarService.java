/*
 * Counts steps in the background and stores the running total as "steps" in the private
 * "ghamshomar" preferences, which GhamShomarActivity reads. onStartCommand reads the "sensor"
 * preference, maps it through sensorType and registers this service as the listener.
 * onSensorChanged then turns step-counter totals, detector events or accelerometer peaks into the
 * count, and onDestroy unregisters.
 */
package com.example.jazireh.GhamShomar;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

/** Counts steps from the sensor chosen on the main screen (prefs "ghamshomar"/"sensor") into "ghamshomar"/"steps". */
public class GhamshomarService extends Service implements SensorEventListener {

    private SensorManager sensorManager;
    private String sensorKey;
    /**
     * Baseline subtracted from the step counter's total; -1 means no baseline is set yet in this
     * service instance.
     */
    private float firstCount = -1;
    private boolean above;

    public static int sensorType(String sensorKey) {
        switch (sensorKey) {
            case "stepCount":
                return Sensor.TYPE_STEP_COUNTER;
            case "stepDetector":
                return Sensor.TYPE_STEP_DETECTOR;
            default:
                return Sensor.TYPE_ACCELEROMETER;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        sensorKey = getSharedPreferences("ghamshomar", MODE_PRIVATE).getString("sensor", "stepCount");
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Dropping the earlier registration first means a restart with another sensor setting
        // replaces the listened sensor instead of adding to it.
        sensorManager.unregisterListener(this);
        Sensor sensor = sensorManager.getDefaultSensor(sensorType(sensorKey));
        // If the device has no such sensor, nothing is registered and the stored count stays as it
        // is.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        return START_STICKY;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int steps = getSharedPreferences("ghamshomar", MODE_PRIVATE).getInt("steps", 0);
        if (sensorKey.equals("stepCount")) {
            if (firstCount < 0) {
                // The counter reports a running total, so the baseline is aligned to the stored
                // count: a stored 100 and a first reading of 5000 give 4900, so steps continue
                // from 100.
                firstCount = event.values[0] - steps;
            }
            steps = (int) (event.values[0] - firstCount);
        } else if (sensorKey.equals("stepDetector")) {
            steps++;
        } else {
            float x = event.values[0], y = event.values[1], z = event.values[2];
            // A step is one rising crossing of 12 in acceleration magnitude; staying above it adds
            // nothing until the magnitude drops back below.
            boolean nowAbove = Math.sqrt(x * x + y * y + z * z) > 12;
            if (nowAbove && !above) {
                steps++;
            }
            above = nowAbove;
        }
        getSharedPreferences("ghamshomar", MODE_PRIVATE).edit().putInt("steps", steps).apply();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
