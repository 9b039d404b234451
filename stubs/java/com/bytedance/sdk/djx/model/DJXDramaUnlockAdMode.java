/* Stand-in for the ByteDance Pangrowth short-drama SDK (not available here): unlock mode (a given number of free episodes). */
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode { MODE_SPECIFIC }
