/* Small working replacement of the AndroidPicker wheel-picker library (not available here): NumberPicker columns in a Dialog. */
package com.github.gzuliyujiang.wheelpicker.entity;

import org.json.JSONObject;

/** name, code and optional lat/lng (NaN when absent) of a place; toString() is its name. */
public abstract class AddressEntity {
    private final String name, code;
    private final double latitude, longitude;

    AddressEntity(JSONObject o) {
        name = o.optString("name");
        code = o.optString("code");
        latitude = o.optDouble("lat");
        longitude = o.optDouble("lng");
    }

    public String getName() { return name; }
    public String getCode() { return code; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }

    @Override
    public String toString() {
        return name;
    }
}
