/* Stand-in for the ByteDance CSJ/Pangle ad SDK (not available here): ad request settings. */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    final String codeId;
    final float width, height;
    final int adCount;

    AdSlot(Builder b) {
        codeId = b.codeId;
        width = b.width;
        height = b.height;
        adCount = Math.max(1, b.adCount);
    }

    /** Settings without an effect on the plain stand-in ads are accepted and ignored. */
    public static class Builder {
        private String codeId;
        private float width, height;
        private int adCount = 1;

        public Builder setCodeId(String id) { codeId = id; return this; }
        public Builder setImageAcceptedSize(int w, int h) { return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { width = w; height = h; return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setAdLoadType(TTAdLoadType type) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setSupportDeepLink(boolean b) { return this; }
        public Builder setAdCount(int n) { adCount = n; return this; }
        public AdSlot build() { return new AdSlot(this); }
    }
}
