/* Stand-in for the ByteDance Pangrowth novel SDK (not available here): what the reader opens. */
package com.bytedance.sdk.nov.api.params;

import com.bytedance.sdk.nov.api.model.NovStory;

public class NovWidgetReaderParams {
    public final NovStory story;
    public final NovReaderConfig config;

    public NovWidgetReaderParams(NovStory story, NovReaderConfig config) {
        this.story = story;
        this.config = config;
    }
}
