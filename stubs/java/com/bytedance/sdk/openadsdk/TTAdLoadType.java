/* Stand-in for the ByteDance CSJ/Pangle ad SDK (not available here): load type of an ad request. */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType { LOAD, PRELOAD }
