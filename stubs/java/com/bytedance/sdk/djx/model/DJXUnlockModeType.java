/* Stand-in for the ByteDance Pangrowth short-drama SDK (not available here): unlock type. */
package com.bytedance.sdk.djx.model;

public enum DJXUnlockModeType { UNLOCKTYPE_DEFAULT }
