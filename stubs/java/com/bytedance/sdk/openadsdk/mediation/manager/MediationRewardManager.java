/* Stand-in for the ByteDance CSJ/Pangle mediation SDK (not available here): reward video mediation state. */
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationRewardManager extends MediationBaseManager {}
