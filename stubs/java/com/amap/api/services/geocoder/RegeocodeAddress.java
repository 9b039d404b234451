/* Stand-in for the AMap (Gaode) search SDK (not available here): reverse geocoding answers from the picker's small address data. */
package com.amap.api.services.geocoder;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

/**
 * The county of the picker's address data (wheelpicker/china_address.json) nearest to a point, if one lies
 * within 100 km; otherwise empty names and the coordinates as the address text.
 */
public class RegeocodeAddress {
    private String province = "", city = "", district = "", formatAddress;

    public static RegeocodeAddress of(double lat, double lng) {
        RegeocodeAddress a = new RegeocodeAddress();
        a.formatAddress = String.format(java.util.Locale.US, "%.6f,%.6f", lat, lng);
        LatLng here = new LatLng(lat, lng);
        float best = 100000f;
        for (ProvinceEntity p : AddressPicker.loadData())
            for (CityEntity c : p.getCityList())
                for (CountyEntity d : c.getCountyList()) {
                    if (Double.isNaN(d.getLatitude())) continue;
                    float m = AMapUtils.calculateLineDistance(here, new LatLng(d.getLatitude(), d.getLongitude()));
                    if (m < best) {
                        best = m;
                        a.province = p.getName();
                        a.city = c.getName();
                        a.district = d.getName();
                        a.formatAddress = a.province + a.city + a.district;
                    }
                }
        return a;
    }

    public String getFormatAddress() { return formatAddress; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
}
