/*
 * Reads the GPS provider's last known fix once, in the constructor, and caches its coordinates.
 * Later getter calls never query the system again, so a caller that needs a newer position must
 * build a new instance.
 */
package com.garrario.callerlocation.service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * The phone's last known GPS location, read once when created. Without the location permission,
 * or without a fix, no location is found and the coordinates stay 0.0.
 */
public class GPSTracker {
    private final LocationManager locationManager;
    private Location location;
    private double latitude;
    private double longitude;

    public GPSTracker(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The permission check comes first because getLastKnownLocation throws SecurityException
        // without the permission; when it is denied, location stays null and both coordinates keep
        // their 0.0 default.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    }

    /** Whether the GPS provider is on. */
    public boolean isgpsenabled() {
        // Asks the manager on every call, unlike the cached coordinates, so it can report the
        // provider as on while canGetLocation is false, or the reverse.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Whether a last known location was found. */
    public boolean canGetLocation() {
        return location != null;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
