/* Stand-in for the AMap (Gaode) search SDK (not available here): reverse geocoding answers from the picker's small address data. */
package com.amap.api.services.geocoder;

/** Forward-geocode result; never produced here. */
public class GeocodeResult {
}
