/* Stand-in for the ByteDance Pangrowth novel SDK (not available here): a reader page. chapterId is the
   1-based chapter number as a String, pageIndex the 0-based page in that chapter. */
package com.bytedance.sdk.nov.api.model;

public class NovPage {
    public final String chapterId;
    public final int pageIndex;

    public NovPage(String chapterId, int pageIndex) {
        this.chapterId = chapterId;
        this.pageIndex = pageIndex;
    }

    @Override public String toString() { return "NovPage{chapterId=" + chapterId + ", pageIndex=" + pageIndex + "}"; }
}
