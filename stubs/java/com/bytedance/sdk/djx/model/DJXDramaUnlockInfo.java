/* Stand-in for the ByteDance Pangrowth short-drama SDK (not available here): the host's answer to an unlock
   request: unlock lockSet episodes by method, or cancel. */
package com.bytedance.sdk.djx.model;

public class DJXDramaUnlockInfo {
    public final long dramaId;
    public final int lockSet;
    public final DJXDramaUnlockMethod method;
    public final boolean cancelUnlock;

    /** member and extra have no effect in the stand-in. */
    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean member, String extra,
                              boolean cancelUnlock, DJXUnlockModeType type) {
        this.dramaId = dramaId;
        this.lockSet = lockSet;
        this.method = method;
        this.cancelUnlock = cancelUnlock;
    }
}
