/* Stand-in for the AMap (Gaode) 3D map SDK (not available here): no tiles are drawn; camera state is kept. */
package com.amap.api.maps.model;

/** Holds its position and info-window state; texts and setPositionByPixels are ignored (no projection here). */
public class Marker {
    private LatLng position;
    private boolean infoWindowShown;

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng p) { position = p; }
    public void setTitle(String t) {}
    public void setSnippet(String s) {}
    public void setPositionByPixels(int x, int y) {}
    public boolean isInfoWindowShown() { return infoWindowShown; }
    public void showInfoWindow() { infoWindowShown = true; }
    public void hideInfoWindow() { infoWindowShown = false; }
}
