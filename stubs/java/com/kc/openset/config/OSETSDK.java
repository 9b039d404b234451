/* Stand-in for the OSET (OpenSet) ad aggregation SDK (not available here): no ads are fetched or shown. */
package com.kc.openset.config;

import android.app.Application;

import com.kc.openset.config.controller.OSETCustomController;
import com.kc.openset.listener.OSETInitListener;

public class OSETSDK {
    private static final OSETSDK INSTANCE = new OSETSDK();

    public static OSETSDK getInstance() {
        return INSTANCE;
    }

    public OSETSDK setUserId(String userId) {
        return this;
    }

    public OSETSDK setCustomController(OSETCustomController controller) {
        return this;
    }

    public void init(Application app, String appKey, OSETInitListener listener) {
        if (listener != null) listener.onSuccess();
    }
}
