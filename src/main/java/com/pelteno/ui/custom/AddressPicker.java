/*
 * Builds a linkage picker with a fixed region-choice title whose data comes from an
 * AddressDataProvider over the given provinces, so the provider's static indices follow the
 * wheels.
 */
package com.pelteno.ui.custom;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.LinkagePicker;
import com.pelteno.bean.CityTreeBean;

import java.util.List;

/**
 * 省市区选择框：/api/pno/cityTree 的省市区，选中后 OnLinkagePickedListener 收到三级的名称
 */
public class AddressPicker extends LinkagePicker {
    public AddressPicker(Activity activity, List<CityTreeBean.ProvinceBean> provinces) {
        super(activity);
        getTitleView().setText("选择地区");
        setData(new AddressDataProvider(provinces));
    }
}
