/*
 * Turns accelerometer and magnetometer readings into an RxJava Observable of compass headings in
 * degrees from 0 to 360. Subscribing through emitterWithBpDrop runs call, which registers one
 * listener on both sensors, but only when fine location permission is granted. Each sensor event
 * stores that sensor's latest values and recomputes the orientation, and a reading goes out at
 * most once per update interval. Cancelling the subscription unregisters the listener, and every
 * emission reuses and mutates the same AzimuthReading object.
 */
package com.galvalix.app.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.support.v4.content.ContextCompat;

import rx.AsyncEmitter;
import rx.Observable;
import rx.functions.Action1;

public class AzimuthSensor implements Action1<AsyncEmitter<AzimuthSensor.AzimuthReading>> {

    AsyncEmitter<AzimuthReading> emitter;
    private Context context;
    private Sensor magnetometer;
    private Sensor accelerometer;
    /**
     * Zeros until the first accelerometer event, after which it points at that event's values
     * array rather than a copy.
     */
    private float[] gravityValues = new float[3];
    private float[] magneticValues = new float[3];
    private float[] orientationAngles = new float[3];
    private float[] spareValues = new float[3];
    /**
     * A single instance is mutated before each emission, so a subscriber that keeps an earlier
     * reading will see it change later.
     */
    AzimuthReading reading;
    private long lastUpdateTime = 0;
    /**
     * Throttle window in milliseconds that updateAzimuth compares against the wall clock.
     */
    private long updateIntervalMillis = 1000;
    private static String SENSOR_TAG = "Sensor";

    public AzimuthSensor(Context context) {
        this.context = context.getApplicationContext();
        reading = new AzimuthReading(0.0, "");
    }

    public static Observable<AzimuthReading> emitterWithBpDrop(Context context) {
        // With DROP, readings produced while downstream has no outstanding request are discarded
        // instead of buffered.
        return Observable.fromEmitter(new AzimuthSensor(context), AsyncEmitter.BackpressureMode.DROP);
    }

    @Override
    public void call(final AsyncEmitter<AzimuthReading> emitter) {
        this.emitter = emitter;
        SensorManager sensorManager = (SensorManager)
                context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        this.magnetometer = sensorManager.
                getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        this.accelerometer = sensorManager.
                getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        SensorEventListener mSensorEventListener = new SensorEventListener() {

            @Override
            public void onSensorChanged(SensorEvent sensorEvent) {

                if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
                    magneticValues = sensorEvent.values;
                if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
                    gravityValues = sensorEvent.values;
                updateAzimuth();
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int i) {
            }
        };
        // Set before registering, so unsubscribing removes the listener from both sensors in one
        // call.
        emitter.setCancellation(() -> unregisterSensorListener(sensorManager, mSensorEventListener));
        // Without the permission no listener is registered, and the Observable emits nothing.
        if (ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            sensorManager.registerListener(mSensorEventListener,
                    accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.registerListener(mSensorEventListener,
                    magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
        }

    }


    static void unregisterSensorListener(SensorManager sensorManager, SensorEventListener sensorEventListener) {
        sensorManager.unregisterListener(sensorEventListener);
    }

    // Computes the azimuth and emits it at most once per update interval.
    private void updateAzimuth() {
        float[] rotationMatrix = new float[9];
        SensorManager.getRotationMatrix(rotationMatrix, null,
                gravityValues, magneticValues);
        SensorManager.getOrientation(rotationMatrix, orientationAngles);
        long currentTime = System.currentTimeMillis();
        // The comparison is strict: with lastUpdateTime 5000, an event at 6000 is skipped and one
        // at 6001 is emitted. Because lastUpdateTime starts at 0, the first event always passes.
        if (lastUpdateTime + updateIntervalMillis < currentTime) {
            lastUpdateTime = currentTime;
            // Index 0 of getOrientation's output is the azimuth in radians, between -π and π.
            double azimuth = orientationAngles[0];
            azimuth = Math.toDegrees(azimuth);
            azimuth = normalizeDegrees(azimuth);
            reading.azimuth = azimuth;
            emitter.onNext(reading);
        }
    }

    private double normalizeDegrees(double rads) {
        // Receives degrees, not radians, and shifts negatives into 0 to 360, so -45 becomes 315
        // while 90 stays 90.
        return rads < 0 ? rads + 360 : rads;
    }

    public static class AzimuthReading {
        public double azimuth;
        public String label;

        public AzimuthReading(double azimuth, String label) {
            this.azimuth = azimuth;
            this.label = label;
        }
    }

}
