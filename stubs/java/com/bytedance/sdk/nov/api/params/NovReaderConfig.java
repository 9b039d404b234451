/* Stand-in for the ByteDance Pangrowth novel SDK (not available here): reader settings. */
package com.bytedance.sdk.nov.api.params;

import com.bytedance.sdk.nov.api.iface.INovBannerAdProvider;
import com.bytedance.sdk.nov.api.iface.INovLockerInterceptor;
import com.bytedance.sdk.nov.api.iface.INovMiddleLineAdProvider;
import com.bytedance.sdk.nov.api.iface.INovMiddlePageAdProvider;
import com.bytedance.sdk.nov.api.iface.INovReaderListener;
import com.bytedance.sdk.nov.api.iface.INovUnlockListener;

public class NovReaderConfig {
    public INovUnlockListener unlockListener;
    public INovLockerInterceptor lockerInterceptor;
    public INovReaderListener readerListener;
    public INovMiddlePageAdProvider middlePageAdProvider;
    public INovMiddleLineAdProvider middleLineAdProvider;
    public INovBannerAdProvider bannerAdProvider;

    /** The stand-in shows no reward ad of its own: unlocking always goes through onShowCustomAd. */
    public void setRewardCodeId(String codeId) {}

    public void setUnlockListener(INovUnlockListener l) { unlockListener = l; }
    public void setLockerInterceptor(INovLockerInterceptor i) { lockerInterceptor = i; }
    public void setReaderListener(INovReaderListener l) { readerListener = l; }
    public void setMiddlePageAdProvider(INovMiddlePageAdProvider p) { middlePageAdProvider = p; }
    public void setMiddleLineAdProvider(INovMiddleLineAdProvider p) { middleLineAdProvider = p; }
    public void setBannerViewAdProvider(INovBannerAdProvider p) { bannerAdProvider = p; }
}
