/* Stand-in for the Baidu Mobads SDK (not available here): settings are ignored, init reports success. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

/**
 * Builder settings other than the listener are dropped, and init reports success at once if a
 * listener is set, whereas the real SDK can fail.
 */
public class BDAdConfig {
    private final BDAdInitListener listener;

    private BDAdConfig(BDAdInitListener listener) {
        this.listener = listener;
    }

    public void init() {
        if (listener != null) listener.success();
    }

    public interface BDAdInitListener {
        void success();

        void fail();
    }

    public static class Builder {
        private BDAdInitListener listener;

        public Builder setAppName(String appName) { return this; }
        public Builder setAppsid(String appsid) { return this; }
        public Builder setDialogParams(BDDialogParams params) { return this; }
        public Builder setDebug(boolean debug) { return this; }
        public Builder setWXAppid(String wxAppId) { return this; }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            this.listener = listener;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(listener);
        }
    }
}
