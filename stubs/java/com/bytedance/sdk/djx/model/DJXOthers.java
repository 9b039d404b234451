/* Stand-in for the ByteDance Pangrowth SDK (not available here): extra result info of a request. */
package com.bytedance.sdk.djx.model;

public class DJXOthers {
    public final boolean hasMore;

    public DJXOthers(boolean hasMore) { this.hasMore = hasMore; }
}
