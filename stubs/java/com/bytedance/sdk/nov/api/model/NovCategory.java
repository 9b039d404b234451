/* Stand-in for the ByteDance Pangrowth novel SDK (not available here): a story category. */
package com.bytedance.sdk.nov.api.model;

public class NovCategory {
    public int id;
    public String name;

    @Override public String toString() { return "NovCategory{id=" + id + ", name=" + name + "}"; }
}
