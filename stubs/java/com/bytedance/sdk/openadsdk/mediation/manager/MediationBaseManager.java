/* Stand-in for the ByteDance CSJ/Pangle mediation SDK (not available here): per-ad mediation state.
   Ready until shown; getShowEcpm() is null until the ad was shown, then eCPM "0" from "pangle". */
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private boolean shown;

    public boolean isReady() { return !shown; }

    public MediationAdEcpmInfo getShowEcpm() { return shown ? new MediationAdEcpmInfo("0", "pangle") : null; }

    /** Stand-in internal: called by the ad when it is shown. */
    public void markShown() { shown = true; }
}
