/* Stand-in for the AMap (Gaode) 3D map SDK (not available here): no tiles are drawn; camera state is kept. */
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

/**
 * Keeps the camera (starts on Beijing, zoom 10). moveCamera applies at once; the camera listener hears
 * onCameraChange and onCameraChangeFinish posted to the main looper. The location layer (enabled + a
 * LocationSource) activates the source; each location it reports moves the camera there.
 */
public class AMap {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private OnCameraChangeListener cameraListener;
    private LocationSource source;
    private boolean myLocationEnabled, active;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition p = camera = update.applyTo(camera);
        OnCameraChangeListener l = cameraListener;
        if (l != null) main.post(() -> {
            l.onCameraChange(p);
            l.onCameraChangeFinish(p);
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener l) {
        cameraListener = l;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener l) {}

    public void setOnMarkerDragListener(OnMarkerDragListener l) {}

    /**
     * The options are ignored and nothing is kept or drawn, whereas the AMap SDK places the marker
     * on the map. The marker click and drag listeners above are dropped as well, so they are never
     * called.
     */
    public Marker addMarker(MarkerOptions options) {
        return new Marker();
    }

    public void addCircle(CircleOptions options) {}

    public void setMyLocationStyle(MyLocationStyle style) {}

    public void setMyLocationType(int type) {}

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocationLayer();
    }

    public void setLocationSource(LocationSource s) {
        if (active) {
            active = false;
            source.deactivate();
        }
        source = s;
        updateLocationLayer();
    }

    private void updateLocationLayer() {
        boolean on = myLocationEnabled && source != null;
        if (on == active) return;
        active = on;
        if (on) source.activate(this::onMyLocation);
        else source.deactivate();
    }

    private void onMyLocation(Location l) {
        if (active && l != null) moveCamera(CameraUpdateFactory.newLatLng(new LatLng(l.getLatitude(), l.getLongitude())));
    }
}
