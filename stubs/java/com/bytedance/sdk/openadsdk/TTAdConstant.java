/* Stand-in for the ByteDance CSJ/Pangle ad SDK (not available here): constants. */
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int VERTICAL = 1;

    public enum RitScenes { GAME_GIFT_BONUS }

    private TTAdConstant() {}
}
