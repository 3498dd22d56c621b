/*
 * Receives fused location updates from Google Play services and forwards each fix as a broadcast
 * to one of three receivers, chosen by the action that started the service. onStartCommand turns
 * the action into one mode flag, then startProcess builds a new GoogleApiClient. Its onConnected
 * callback requests high-accuracy updates every 2 s, never more often than every 1 s, but only if
 * a location permission is granted. onLocationChanged checks the flags in the order voice,
 * speedometer, offline and sends either the position or speed figures as an intent extra. Speed
 * state (first and latest fix, maximum, average, distance) carries over between fixes and is
 * cleared whenever updates stop.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;

import com.google.android.gms.common.ConnectionResult;

import androidx.core.content.ContextCompat;

import app.model.CurrentLocation;
import app.model.SpeedStats;

public class MyLocationService extends Service implements LocationListener, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks
{
    /**
     * Both intervals are in milliseconds.
     */
    public static final int FASTEST_LOCATION_INTERVAL = 1000;
    public static final int LOCATION_INTERVAL = 2000;
    /**
     * onBind returns this binder; through getMyService, a bound caller reaches this running
     * instance.
     */
    MyServiceBinder binder = new MyServiceBinder();
    GoogleApiClient googleApiClient;
    LocationRequest locationRequest;
    /**
     * iStart is the first fix since the last reset and iEnd the latest; both are used only in
     * speedometer mode.
     */
    private Location iStart = null, iEnd = null;
    /**
     * maxSpeed and avgSpeed are in km/h, and distance is in km.
     */
    private double maxSpeed = 0;
    private double avgSpeed = 0;
    private double distance = 0;
    /**
     * Wall-clock milliseconds at the first fix, stored as a double.
     */
    private double startTimeMillis;

    /**
     * A recognised start action writes all three flags, leaving at most one of them true.
     */
    private boolean shouldGoWithSpeedo;
    private boolean shouldGoWithVoice;
    private boolean shouldGoWithOffline;

    private void createLocationRequest()
    {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(LOCATION_INTERVAL);
        locationRequest.setFastestInterval(FASTEST_LOCATION_INTERVAL);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * startTimeMillis is not cleared here, because the next speedometer fix finds iStart null and
     * sets it again.
     */
    private void resetValues()
    {
        iStart = null;
        iEnd = null;
        avgSpeed = 0;
        maxSpeed = 0;
        distance = 0;
    }

    /**
     * Sends latitude and longitude as a CurrentLocation. A receiver must register for the action
     * string VOICE_RECEIVER_ACTION and read the extra under the key VOICE_DATA_KEY.
     */
    private void sendDataToNavigationActivity(Location location) {
        Log.e("RUNNINGSERVICE","sendDataToNavigationActivity: ");
        Intent intent = new Intent();
        CurrentLocation currentLocation = new CurrentLocation(location.getLatitude(), location.getLongitude());
        intent.setAction("VOICE_RECEIVER_ACTION");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("VOICE_DATA_KEY", currentLocation);
        sendBroadcast(intent);
    }

    /**
     * Sends the same payload as voice mode, but under the action OFFLINE_RECEIVER_ACTION and the
     * key OFFLINE_DATA_KEY.
     */
    private void sendDataToOfflineActivity(Location location) {
        Log.e("RUNNINGSERVICE","sendDataToOfflineActivity: ");
        Intent intent = new Intent();
        CurrentLocation currentLocation = new CurrentLocation(location.getLatitude(), location.getLongitude());
        intent.setAction("OFFLINE_RECEIVER_ACTION");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("OFFLINE_DATA_KEY", currentLocation);
        sendBroadcast(intent);
    }

    @SuppressLint("DefaultLocale")
    private void sendDataToSpeedometerActivity(Location location) {
        Log.e("RUNNINGSERVICE","sendDataToSpeedometerActivity: ");
        // The first fix after a reset becomes both ends, so distance starts at 0 and the clock
        // starts at this fix.
        if (this.iStart == null) {
            this.iStart = location;
            this.iEnd = location;
            startTimeMillis = System.currentTimeMillis();
        } else {
            this.iEnd = location;
        }
        double runningTimeMillis = System.currentTimeMillis();
        // For example, a fix 90,000 ms after the first gives 0.025 hours and 90 seconds.
        double elapsedMillis = runningTimeMillis - this.startTimeMillis;
        // Distance is the straight line from the first fix to the latest one, not a sum along the
        // path. For example, 2000 m gives 2 km.
        double distanceInMeters = this.iStart.distanceTo(this.iEnd);
        // meters per km
        double distanceInKm = distanceInMeters / 1000;
        distance = distanceInKm;
        // m/s to km/h
        int speedInKph = (int) Math.round(location.getSpeed() * 3.6);
        double hours = elapsedMillis / 3600000;
        double seconds = elapsedMillis / 1000;
        // The average stays at its last value until more than 60 seconds (seconds > 60) have
        // passed since the first fix. For example, 2 km after 1,800,000 ms (0.5 h) gives 4 km/h.
        if (distance > 0 && seconds > 60.0) {
            avgSpeed = distance / hours;
        }
        // The maximum compares rounded km/h values. A speed of 12.5 m/s becomes 45 km/h, and it
        // replaces a stored maximum of 40.
        if (speedInKph > maxSpeed) {
            maxSpeed = speedInKph;
        }
        // The constructor receives, in order: the maximum, a fixed 0.0, the average, the current
        // speed and the distance.
        SpeedStats speedStats = new SpeedStats(maxSpeed, 0.0, avgSpeed, speedInKph, distance);
        Intent intent = new Intent();
        intent.setAction("SPEEDOMETER_RECEIVER_ACTION");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("SPEEDOMETER_DATA_KEY", speedStats);
        sendBroadcast(intent);
    }

    private void startProcess()
    {
        createLocationRequest();
        // The builder registers this service for both the connection callbacks and the failure
        // callback.
        GoogleApiClient.Builder apiBuilder = new GoogleApiClient.Builder(this);
        apiBuilder.addConnectionCallbacks(this);
        apiBuilder.addOnConnectionFailedListener(this);
        apiBuilder.addApi(LocationServices.API);

        // A client from an earlier start action stops its updates and disconnects first.
        if (googleApiClient != null) {
            if (googleApiClient.isConnected())
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            googleApiClient.disconnect();
        }
        // The connection is asynchronous, so location updates begin only in onConnected.
        googleApiClient = apiBuilder.build();
        googleApiClient.connect();
    }

    public IBinder onBind(Intent intent)
    {
        return binder;
    }

    /**
     * If neither fine nor coarse permission is granted, no updates are requested and no fixes
     * arrive.
     */
    public void onConnected(Bundle bundle)
    {
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        }
    }

    /**
     * Both failure callbacks are empty, so a failed or suspended connection simply yields no
     * fixes.
     */
    public void onConnectionFailed(ConnectionResult connectionResult) {}

    public void onConnectionSuspended(int cause) {}

    /**
     * The try/catch means an exception while stopping updates does not keep super.onDestroy from
     * running.
     */
    @Override
    public void onDestroy() {
        Log.e("RUNNINGSERVICE","onDestroy: ");
        try {
            stopLocationUpdates();
            this.stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Only the first flag found true is served, and each fix is sent to a single receiver.
     */
    public void onLocationChanged(Location location) {
        Log.d("RUNNINGSERVICE", ": "+location.getLatitude());
        if (shouldGoWithVoice) {
            sendDataToNavigationActivity(location);
        } else if (shouldGoWithSpeedo){
            sendDataToSpeedometerActivity(location);
        } else if (shouldGoWithOffline) {
            sendDataToOfflineActivity(location);
        }
    }

    /**
     * An intent with no action, or no intent at all, leaves the mode and the client untouched.
     * Both paths return whatever the superclass returns.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            Log.e("RUNNINGSERVICE","onStartCommand:  action = "+action);
            // -1 matches none of the modes handled below, so an unknown action changes nothing.
            int actionIndex = -1;
            switch (action) {
                case "OFFLINE_TO_SERVICE":
                    actionIndex = 2;
                    break;
                case "VOICE_TO_SERVICE":
                    actionIndex = 0;
                    break;
                case "SPEEDOMETER_TO_SERVICE":
                    actionIndex = 1;
                    break;
            }
            // Each mode sets its own flag and clears the other two before restarting the client.
            if (actionIndex == 0) {
                shouldGoWithOffline = false;
                shouldGoWithVoice = true;
                shouldGoWithSpeedo = false;
                startProcess();
            } else if (actionIndex == 1) {
                shouldGoWithOffline = false;
                shouldGoWithVoice = false;
                shouldGoWithSpeedo = true;
                startProcess();
            } else if (actionIndex == 2) {
                shouldGoWithOffline = true;
                shouldGoWithVoice = false;
                shouldGoWithSpeedo = false;
                startProcess();
            }
            return super.onStartCommand(intent, flags, startId);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Removes updates first, then disconnects if the client is still connected, then clears the
     * speed state. Callers in this class wrap the call in try/catch.
     */
    public void stopLocationUpdates()
    {
        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        if (googleApiClient.isConnected())
        {
            googleApiClient.disconnect();
        }
        resetValues();
    }

    /**
     * Stops updates and the service before the superclass unbinds the connection. The try/catch
     * keeps any failure from blocking that unbind.
     */
    public void unbindService(ServiceConnection serviceConnection) {
        Log.e("RUNNINGSERVICE", "unbindService: ");
        try {
            stopLocationUpdates();
            this.stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.unbindService(serviceConnection);
    }
    /**
     * Lets a bound caller reach the running service instance directly.
     */
    public class MyServiceBinder extends Binder
    {
        public MyLocationService getMyService()
        {
            return MyLocationService.this;
        }
    }
}
