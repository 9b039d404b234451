/* Small working replacement of the AndroidPicker wheel-picker library (not available here): NumberPicker columns in a Dialog. */
package com.github.gzuliyujiang.wheelpicker.entity;

import org.json.JSONObject;

public class CountyEntity extends AddressEntity {
    CountyEntity(JSONObject o) {
        super(o);
    }
}
