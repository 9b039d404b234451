/* Stand-in for the ByteDance Pangrowth short-drama SDK (not available here): a drama (from bytedance/dramas.json). */
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
    public String coverImage;
    /** Number of episodes; 0 when unknown. */
    public int total;
    /** Category name. */
    public String type;
    public String desc;
}
