/* Small working replacement of the AndroidPicker wheel-picker library (not available here): NumberPicker columns in a Dialog. */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.util.Log;

import com.github.gzuliyujiang.wheelpicker.annotation.AddressMode;
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import org.json.JSONArray;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

/** Province / city / county picker over the class-path data file wheelpicker/china_address.json. */
public class AddressPicker extends LinkagePicker {
    private static List<ProvinceEntity> data;
    private OnAddressPickedListener onAddressPickedListener;

    public AddressPicker(Activity activity) {
        super(activity);
        setAddressMode(AddressMode.PROVINCE_CITY_COUNTY);
    }

    public static synchronized List<ProvinceEntity> loadData() {
        if (data != null) return data;
        List<ProvinceEntity> list = new ArrayList<>();
        // The data is read once from the class path, not from app assets, and cached in the static
        // list for every picker.
        try (InputStream in = AddressPicker.class.getClassLoader().getResourceAsStream("wheelpicker/china_address.json")) {
            JSONArray a = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < a.length(); i++) list.add(new ProvinceEntity(a.getJSONObject(i)));
        } catch (Exception e) {
            Log.w("AddressPicker", "address data not loaded", e);
        }
        // A missing or unreadable file is only logged and cached as an empty list, so later calls
        // don't retry.
        return data = Collections.unmodifiableList(list);
    }

    public void setAddressMode(int mode) {
        List<ProvinceEntity> provinces = loadData();
        setData(new LinkageProvider() {
            @Override
            public boolean thirdLevelVisible() {
                return mode != AddressMode.PROVINCE_CITY;
            }

            @Override
            public List<?> provideFirstData() {
                return provinces;
            }

            @Override
            public List<CityEntity> linkageSecondData(int firstIndex) {
                return provinces.get(firstIndex).getCityList();
            }

            @Override
            public List<?> linkageThirdData(int firstIndex, int secondIndex) {
                return linkageSecondData(firstIndex).get(secondIndex).getCountyList();
            }
        });
    }

    public void setOnAddressPickedListener(OnAddressPickedListener l) {
        onAddressPickedListener = l;
    }

    @Override
    protected void onPicked(Object first, Object second, Object third) {
        if (onAddressPickedListener != null)
            onAddressPickedListener.onAddressPicked((ProvinceEntity) first, (CityEntity) second, (CountyEntity) third);
        super.onPicked(first, second, third);
    }
}
