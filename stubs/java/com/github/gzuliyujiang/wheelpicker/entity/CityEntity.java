/* Small working replacement of the AndroidPicker wheel-picker library (not available here): NumberPicker columns in a Dialog. */
package com.github.gzuliyujiang.wheelpicker.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CityEntity extends AddressEntity {
    private final List<CountyEntity> countyList = new ArrayList<>();

    CityEntity(JSONObject o) {
        super(o);
        JSONArray a = o.optJSONArray("countyList");
        for (int i = 0; a != null && i < a.length(); i++) countyList.add(new CountyEntity(a.optJSONObject(i)));
    }

    public List<CountyEntity> getCountyList() { return countyList; }
}
