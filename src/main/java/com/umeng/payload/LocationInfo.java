/*
 * Pairs a BaseRecord with an optional LocationInfo2 built from the device's last known location.
 * The context constructor reads a location only when GlobalConfig.eventsEnabled is set. It keeps
 * that location only when LocationInfo2.saveIfNewer accepts it against the legacy
 * SharedPreferences. writeTo adds the location fields, if any, before the parent's. readFrom keeps
 * a restored location only when it validates.
 */
package com.umeng.payload;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.umeng.common.DeviceInfo;
import com.umeng.eventcache.GlobalConfig;
import com.umeng.eventcache.LocalStore;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class LocationInfo extends BaseRecord implements JsonWritable {
    /**
     * Null when no location was accepted or restored; every method here tolerates that.
     */
    LocationInfo2 location;

    public LocationInfo() {
    }

    /**
     * The location stays null when events are disabled or when saveIfNewer returns false, so the
     * record then carries only the identifier and inherited fields.
     */
    public LocationInfo(Context context, String identifier) {
        LocationInfo2 current = null;
        this.identifier = identifier;
        if (GlobalConfig.eventsEnabled) {
            SharedPreferences legacyPrefs = LocalStore.getLegacyPrefs(context);
            Location lastKnownLocation = DeviceInfo.getLastKnownLocation(context);
            if (LocationInfo2.saveIfNewer(lastKnownLocation, legacyPrefs)) {
                current = new LocationInfo2(lastKnownLocation);
            }
        }
        this.location = current;
    }

    @Override
    public final void writeTo(JSONObject json) throws JSONException {
        // A null location simply contributes no keys, and the parent's fields are still written.
        if (this.location != null) {
            this.location.writeTo(json);
        }
        super.writeTo(json);
    }

    @Override
    public final boolean isValid() {
        // A missing location only logs at debug level. The result always comes from super.isValid,
        // so the location never decides validity.
        if (this.location == null && GlobalConfig.eventsEnabled) {
            Log.d(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("f8a141e16cb03c76394382df4470bf466864cc1377e66c6adef6a04be17cfe531e4f72470785a7d1b685b6db0cef7b69c0cbf632ecedb81d5d6f891f3225be20db9ea4b977ea49aaf48d27b51c81f95a2bfa2b324caa07267374f9f1c7378cd77e0d96cb677a90caff21bac05dbb6c1a"))),
                    AESUtils.decrypt(AESUtils.decrypt("e6e7afa4d47c00a141baddbbfafdd4d2e84514dbd0e5da1a8060e6a5a97054bba2ebd83ec9c07c7081fa282d2330614346117e0d41c0e5d5fd04a3134ec21888520cec176e95488b9a94fe8542a971aea86689448642ee6b5c460e5ac649dd3ec81b651478ad0943876e2215d11ecccec5474013452165ace4f2234250bc112d108fe93f5d613eb869c9ff1dae2f887b275e138462784275d81f15ddf639e8d661f587b5d2b4fe543b96a45e7331a043")));
        }
        return super.isValid();
    }

    @Override
    public final void readFrom(JSONObject json) {
        if (json != null) {
            try {
                // Parent fields are read first. If that throws, the catch below swallows it and
                // the location stays unchanged.
                super.readFrom(json);
                LocationInfo2 restored = new LocationInfo2();
                restored.readFrom(json);
                // An invalid restored location is discarded, leaving any previous value of
                // location in place.
                if (restored.isValid()) {
                    this.location = restored;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
