/* Stand-in for the ByteDance CSJ/Pangle mediation SDK (not available here): full-screen video mediation state. */
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationFullScreenManager extends MediationBaseManager {}
