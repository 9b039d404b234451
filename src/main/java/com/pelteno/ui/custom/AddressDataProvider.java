/*
 * Supplies the three picker wheel columns from a province, city and county tree, reading each name
 * with getCity_name.
 */
package com.pelteno.ui.custom;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.pelteno.bean.CityTreeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级联动的数据：每列显示 city_name。firstIndex / secondIndex 记下最近一次联动的省、市位置，
 * 选中后即为所选省、市在 /api/pno/cityTree 列表里的下标。
 */
public class AddressDataProvider implements LinkageProvider {
    /**
     * Static, so every provider and picker shares these values; each linkage call overwrites them,
     * and they keep their values until the next call.
     */
    public static int firstIndex;
    public static int secondIndex;
    private final List<CityTreeBean.ProvinceBean> provinces;

    public AddressDataProvider(List<CityTreeBean.ProvinceBean> provinces) {
        // A null list becomes empty, so the first column shows nothing instead of failing.
        this.provinces = provinces == null ? new ArrayList<>() : provinces;
    }

    @Override
    public List<String> provideFirstData() {
        List<String> names = new ArrayList<>();
        for (CityTreeBean.ProvinceBean p : provinces) names.add(p.getCity_name());
        return names;
    }

    @Override
    public List<String> linkageSecondData(int first) {
        firstIndex = first;
        List<String> names = new ArrayList<>();
        // first must be a valid index into provinces, or get throws IndexOutOfBoundsException; a
        // null children list gives an empty column.
        List<CityTreeBean.CityBean> cities = provinces.get(first).getChildren();
        if (cities != null) for (CityTreeBean.CityBean c : cities) names.add(c.getCity_name());
        return names;
    }

    @Override
    public List<String> linkageThirdData(int first, int second) {
        firstIndex = first;
        secondIndex = second;
        List<String> names = new ArrayList<>();
        // For example, first 3 and second 1 record both indices, then read the second city of the
        // fourth province; a null county list gives an empty third column.
        List<CityTreeBean.CountyBean> counties = provinces.get(first).getChildren().get(second).getChildren();
        if (counties != null) for (CityTreeBean.CountyBean c : counties) names.add(c.getCity_name());
        return names;
    }
}
