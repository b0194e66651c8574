package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

/**
 * Stand-in for Play services' advertising id lookup, which no registry here serves. The id comes
 * from Play services; without them (as here) the lookup throws, as the real one does, and with
 * them there is still no id service behind this stand-in.
 */
public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        int status = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context);
        if (status != ConnectionResult.SUCCESS) {
            throw new GooglePlayServicesNotAvailableException(status);
        }
        throw new IOException("No advertising id service here");
    }

    public static final class Info {
        private String id;

        public String getId() {
            // Nothing sets id, so getId always gives null here, while the real Info carries the
            // device's advertising id.
            return id;
        }
    }
}
