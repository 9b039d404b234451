/* Stand-in for the ByteDance CSJ/Pangle mediation SDK (not available here): eCPM of a shown ad. */
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    private final String ecpm, sdkName;

    public MediationAdEcpmInfo(String ecpm, String sdkName) { this.ecpm = ecpm; this.sdkName = sdkName; }
    public String getEcpm() { return ecpm; }
    public String getSdkName() { return sdkName; }
    @Override public String toString() { return sdkName + ":" + ecpm; }
}
