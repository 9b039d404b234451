/* Stand-in for the ByteDance Pangrowth short-drama SDK (not available here): player settings.
   Episodes 1..freeSet are free; later ones go through unlockListener. */
package com.bytedance.sdk.djx.model;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;

public class DJXDramaDetailConfig {
    public final int freeSet;
    public final IDJXDramaUnlockListener unlockListener;
    public IDJXDramaListener listener;

    private DJXDramaDetailConfig(int freeSet, IDJXDramaUnlockListener unlockListener) {
        this.freeSet = freeSet;
        this.unlockListener = unlockListener;
    }

    public static DJXDramaDetailConfig obtain(DJXDramaUnlockAdMode mode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        return new DJXDramaDetailConfig(freeSet, unlockListener);
    }

    // The plain stand-in player has none of these elements, so hiding them changes nothing.
    public DJXDramaDetailConfig hideRewardDialog(boolean hide) { return this; }
    public DJXDramaDetailConfig hideMore(boolean hide) { return this; }
    public DJXDramaDetailConfig hideDoubleClick(boolean hide) { return this; }
    public DJXDramaDetailConfig hideLikeButton(boolean hide) { return this; }
    public DJXDramaDetailConfig hideFavorButton(boolean hide) { return this; }

    public DJXDramaDetailConfig listener(IDJXDramaListener listener) { this.listener = listener; return this; }
}
