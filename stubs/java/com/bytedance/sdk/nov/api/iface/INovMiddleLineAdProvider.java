/* Stand-in for the ByteDance Pangrowth novel SDK (not available here): supplies a view inserted into each text
   page before line getStartLineNumber() (0-based) and again every getInsertInterval(lines of the page) lines
   (null or <= 0: once per page). */
package com.bytedance.sdk.nov.api.iface;

import com.bytedance.sdk.nov.api.widget.AbsNovLineView;

public interface INovMiddleLineAdProvider {
    AbsNovLineView getView();
    int getStartLineNumber();
    Integer getInsertInterval(int originalPageSize);
}
