/*
 * Lets the user pick a place on an AMap map. It shows the device position, adds a draggable marker
 * there, and reverse-geocodes positions as the camera or the marker moves. The map calls activate,
 * which starts an AMapLocationClient. Its first good fix in onLocationChanged goes to the map's
 * location layer and is marked with city and address, and then the client is stopped. Dragging
 * stores the marker position in latLng and sends a reverse-geocode request on each step. The drag
 * end adds a marker there. Geocode results reach onRegeocodeSearched, which only logs them. The
 * MapView must get every lifecycle callback forwarded below.
 */
package com.pelteno.ui.mine.activity

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import com.alibaba.fastjson2.JSON
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.pelteno.R
import com.pelteno.base.BaseActivity
import com.pelteno.databinding.ActivityMapSelectBinding

class MapSelectActivity : BaseActivity<ActivityMapSelectBinding>() ,
        LocationSource ,
        AMapLocationListener ,
        GeocodeSearch.OnGeocodeSearchListener, AMap.OnMarkerClickListener ,
        AMap.OnMarkerDragListener, AMap.OnCameraChangeListener {

    companion object {
        private const val TAG = "MapSelectActivity"
    }

    /**
     * Latest fix, kept even when it failed. onMarkerDragEnd takes its city as the new marker's
     * title, or an empty string if no fix has arrived yet.
     */
    private var location: AMapLocation? = null
    private lateinit var aMap: AMap
    /**
     * Set by activate and cleared by deactivate. onLocationChanged forwards fixes to the map only
     * while this is non-null.
     */
    private var mListener: LocationSource.OnLocationChangedListener? = null
    /**
     * Created in activate. onLocationChanged and onMarkerDragEnd both call it, so they need
     * activate to have run first.
     */
    private lateinit var  locationClient: AMapLocationClient
    /**
     * Last position reported while dragging. It stays null until a drag happens.
     */
    private var latLng: LatLng? = null
    private lateinit var geocoderSearch: GeocodeSearch

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initMap(savedInstanceState)
    }

    /**
     *  初始化地图信息
     */
    private fun initMap(savedInstanceState: Bundle?) {
        // The MapView must get the saved state here, before its map is read on the next line.
        vb.mapView.onCreate(savedInstanceState)
        aMap = vb.mapView.map

        val uiSettings = aMap.uiSettings
        uiSettings.isMyLocationButtonEnabled = true //设置默认定位按钮是否显示
        uiSettings.isZoomControlsEnabled = true
        uiSettings.isScaleControlsEnabled = true

        //设置地图高德 logo 的位置
        uiSettings.setLogoPosition(0)

        // Together with setLocationSource below, this makes the map call activate and deactivate
        // on this activity.
        aMap.isMyLocationEnabled = true // 设置为true表示显示定位层并可触发定位

        // 自定义系统定位蓝点
        val myLocationStyle = MyLocationStyle()
        // 定位蓝点的展示模式
        myLocationStyle.myLocationType(5)
        myLocationStyle.interval(2000)
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(
            BitmapDescriptorFactory
                .fromResource(R.mipmap.now_location))
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0))
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180))
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(0f)

        //设置定位图标的锚点
        myLocationStyle.anchor(0.5f, 0.7f)
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle)
        aMap.setMyLocationType(1)

        aMap.setLocationSource(this) // 设置定位监听

        aMap.setOnCameraChangeListener(this)
        aMap.setOnMarkerClickListener(this)
        aMap.setOnMarkerDragListener(this)

        // Only the zoom is set here. The camera target is not moved.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15f))

        geocoderSearch = GeocodeSearch(this)

        // Answers for both the camera query and getAddress come back to onRegeocodeSearched.
        geocoderSearch.setOnGeocodeSearchListener(this)


        val circleOptions = CircleOptions()
        circleOptions.radius(20.0)
        aMap.addCircle(circleOptions)
    }

    override fun initView() {

    }

    override fun initListener() {
    }

    override fun initData() {
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        location = aMapLocation
        // A fix is used only when the map's listener is active and errorCode is 0. Anything else
        // is logged.
        if (mListener != null && aMapLocation != null && aMapLocation.errorCode == 0) {
            // 显示系统小蓝点
            mListener?.onLocationChanged(aMapLocation)
            setMarker(
                    LatLng(aMapLocation.latitude, aMapLocation.longitude),
                    aMapLocation.city,
                    aMapLocation.address
            )
            // Stopping after the first good fix keeps the 20000 ms periodic updates from adding a
            // new marker on every fix.
            locationClient.stopLocation()
        } else {
            // 显示错误信息，errorCode是错误码，errorInfo是错误信息
            Log.i(TAG, "onLocationChanged: " + aMapLocation?.errorCode)
            Log.i(TAG, "onLocationChanged: " + aMapLocation?.errorInfo)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        vb.mapView.onSaveInstanceState(outState)
    }

    private fun setMarker(latLng: LatLng?, myTitle: String, content: String) {
        // Example: on a 1080 by 1920 display the marker goes to pixel (540, 880), which is 80 px
        // above the screen center.
        val x: Int = windowManager.defaultDisplay.width / 2
        val y: Int = windowManager.defaultDisplay.height / 2 - 80
        val options = MarkerOptions()
        options.draggable(true)
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.now_location)))
                .anchor(0.5f, 0.7f)
        // Each call adds a new marker. Earlier markers are not removed here.
        val marker: Marker = aMap.addMarker(options)
        marker.setPosition(latLng)
        marker.setTitle(myTitle)
        marker.setSnippet(content)
        // This runs after setPosition, so the marker ends up at the fixed screen point computed
        // above.
        marker.setPositionByPixels(x, y)
        marker.showInfoWindow()
        vb.mapView.invalidate()
    }

    //在onResume()，onPause()，onDestroy()里，同步地图的生命周期
    override fun onResume() {
        super.onResume()
        vb.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        vb.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        vb.mapView.onDestroy()
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {

    }

    /**
     * Each time the camera stops, its target is reverse-geocoded within 1000 m. The result is only
     * logged.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        geocoderSearch.setOnGeocodeSearchListener(this)
        geocoderSearch.getFromLocationAsyn(RegeocodeQuery(
                LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude),
                1000f, GeocodeSearch.AMAP))
    }

    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {

    }

    override fun onRegeocodeSearched(result: RegeocodeResult, rCode: Int) {
        // Only the success code logs the whole result as JSON. Other codes log just the code.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {

            Log.i(TAG, "onRegeocodeSearched: ${JSON.toJSONString(result)}")
        } else {
            // 逆地理编码失败
            Log.i(TAG, "onRegeocodeSearched: $rCode")

        }
    }

    /**
     * Each activation builds a new client with high accuracy, address lookup and a 20000 ms
     * interval, and then starts it. Its fixes go to onLocationChanged.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        mListener = listener
        locationClient = AMapLocationClient(this)

        locationClient.setLocationListener(this)
        //初始化定位参数
        val locationOption = AMapLocationClientOption()
        locationOption.setOnceLocation(true)
        //设置定位模式为Hight_Accuracy高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        //设置是否需要显示地址信息
        locationOption.setNeedAddress(true)
        //设置是否只定位一次
        locationOption.setOnceLocation(false)
        //设置是否强制刷新WIFI
        locationOption.setWifiActiveScan(true)
        //设置是否允许模拟位置
        locationOption.setMockEnable(false)
        //设置定位间隔,单位毫秒
        locationOption.setInterval(20000)
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption)
        //启动定位
        locationClient.startLocation()
    }

    override fun deactivate() {
        // The listener is cleared first, so a fix that arrives late is only logged and is not
        // forwarded to the map.
        mListener = null
        locationClient.stopLocation()
        locationClient.onDestroy()
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        if (marker != null && marker.isInfoWindowShown) {
            marker.hideInfoWindow()
        } else if (marker != null) {
            marker.showInfoWindow()
        }
        // Returning false keeps the map's own click handling after the info window is toggled.
        return false
    }

    override fun onMarkerDrag(marker: Marker?) {
        latLng = marker?.position
        Log.i(TAG, "onMarkerDrag: ${latLng?.latitude}")
        Log.i(TAG, "onMarkerDrag: ${latLng?.longitude}")
        // A reverse-geocode request is sent on every drag event, not only when the drag ends.
        getAddress(latLng)
    }

    override fun onMarkerDragStart(marker: Marker?) {}

    override fun onMarkerDragEnd(marker: Marker?) {
        // Adds a marker at the last position seen during the drag, titled with the city from the
        // last fix.
        setMarker(
                latLng,
                location?.city ?: "" ,
                "哇哈啊"
        )
        locationClient.stopLocation()
        locationClient.onDestroy()
    }

    fun getAddress(latLng: LatLng?){
        // A null latLng queries the point (0.0, 0.0). The radius here is 500 m, half of the camera
        // query's radius.
        val point = LatLonPoint(latLng?.latitude ?: 0.0 , latLng?.longitude ?: 0.0)
        val query = RegeocodeQuery(point, 500f, GeocodeSearch.AMAP)
        geocoderSearch.getFromLocationAsyn(query)
    }
}
