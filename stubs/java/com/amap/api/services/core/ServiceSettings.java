/* Stand-in for the AMap (Gaode) search SDK (not available here): reverse geocoding answers from the picker's small address data. */
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {}

    public static void updatePrivacyAgree(Context context, boolean isAgree) {}
}
