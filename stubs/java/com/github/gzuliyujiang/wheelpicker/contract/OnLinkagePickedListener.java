/* Small working replacement of the AndroidPicker wheel-picker library (not available here): NumberPicker columns in a Dialog. */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkagePickedListener {
    void onLinkagePicked(Object first, Object second, Object third);
}
