// Stand-in for Android-SimpleLocation (im.delight.android.location.SimpleLocation): reads the device's last known position
// from the platform LocationManager (0.0 / 0.0 when there is none).
package im.delight.android.location;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

public class SimpleLocation {
    private final Context context;
    private final LocationManager locationManager;
    private Location position;

    public SimpleLocation(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        this.position = lastKnown();
    }

    public boolean hasLocationEnabled() {
        if (locationManager == null) return false;
        try {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            return false;
        }
    }

    public static void openSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * This only reads the last known fixes again, while the library registers a listener here for
     * live location updates, which this stub never receives.
     */
    public void beginUpdates() {
        Location latest = lastKnown();
        if (latest != null) position = latest;
    }

    /**
     * The body is empty because nothing was registered; the library removes its location listener
     * here.
     */
    public void endUpdates() {
    }

    public double getLatitude() {
        return position == null ? 0.0 : position.getLatitude();
    }

    public double getLongitude() {
        return position == null ? 0.0 : position.getLongitude();
    }

    private Location lastKnown() {
        if (locationManager == null) return null;
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            try {
                Location l = locationManager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            } catch (SecurityException | IllegalArgumentException e) {
                // provider missing or no permission
            }
        }
        return best;
    }
}
