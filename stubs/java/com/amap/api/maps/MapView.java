/* Stand-in for the AMap (Gaode) 3D map SDK (not available here): no tiles are drawn; camera state is kept. */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A plain FrameLayout holding one {@link AMap}; the lifecycle calls only start/stop its location layer. */
public class MapView extends FrameLayout {
    private final AMap map = new AMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle state) {}

    public void onResume() {}

    public void onPause() {}

    public void onSaveInstanceState(Bundle out) {}

    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }
}
