/* Small working replacement of the AndroidPicker wheel-picker library (not available here): NumberPicker columns in a Dialog. */
package com.github.gzuliyujiang.wheelpicker.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ProvinceEntity extends AddressEntity {
    private final List<CityEntity> cityList = new ArrayList<>();

    public ProvinceEntity(JSONObject o) {
        super(o);
        JSONArray a = o.optJSONArray("cityList");
        for (int i = 0; a != null && i < a.length(); i++) cityList.add(new CityEntity(a.optJSONObject(i)));
    }

    public List<CityEntity> getCityList() { return cityList; }
}
