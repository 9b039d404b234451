/* Stand-in for the ByteDance Pangrowth short-drama SDK (not available here): outcome of a host-shown reward ad. */
package com.bytedance.sdk.djx;

public class DJXRewardAdResult {
    public final boolean verify;

    public DJXRewardAdResult(boolean verify) { this.verify = verify; }
}
