/* Stand-in for the ByteDance Pangrowth novel SDK (not available here): a story (from bytedance/novels.json). */
package com.bytedance.sdk.nov.api.model;

public class NovStory {
    public long id;
    public String title;
    public String author;
    public String coverImageUrl;
    public String desc;
    public int categoryId;
    public String categoryName;
    public int chapterCount;

    @Override public String toString() { return "NovStory{id=" + id + ", title=" + title + "}"; }
}
