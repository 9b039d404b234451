/* Stand-in for the ByteDance Pangrowth short-drama SDK (not available here): how episodes are unlocked. */
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockMethod { METHOD_AD }
