/*
 * Collects a merchant's name, phone, region, street address, location and two photos, then submits
 * them as one form. On start a single location fix quietly fills the coordinates and region.
 * Tapping the map icon asks for a new fix and also writes it into the address views. The wheel
 * picker can replace the region by hand. Each photo is picked from the gallery and uploaded, and
 * `upType` decides which slot the upload reply fills in `viewSuccess`. `commit` sends the form
 * only after every check passes and both photo URLs are set.
 */
package com.pelteno.ui.mine.activity

import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.alibaba.fastjson2.JSON
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.annotation.AddressMode
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.pelteno.base.BaseMVPActivity
import com.pelteno.bean.CityTreeBean
import com.pelteno.bean.CodeMsgBean
import com.pelteno.bean.UploadBean
import com.pelteno.databinding.ActivityMerchantEntryBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.util.ArrayList

class MerchantEntryActivity : BaseMVPActivity<ActivityMerchantEntryBinding>() {

    companion object {
        private const val TAG = "MerchantEntryActivity"
    }

    /**
     * Created in initView; the map tap and onDestroy both use it and rely on initView having run
     * first.
     */
    private lateinit var locationClient: AMapLocationClient
    /**
     * Both stay 0.0 until a fix succeeds, and commit sends them as they are, so a region picked by
     * hand with no fix is submitted as 0.0/0.0.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var upType = 0// 0 营业执照  1门头照
    private var license = ""
    private var door = ""
    /**
     * Until the map icon is tapped, a fix only updates the fields and leaves the views untouched,
     * so the startup fix does not overwrite what the user typed.
     */
    private var click = false

    /**
     * Set by whichever comes last, a location fix or the picker, and sent by commit in place of
     * the displayed address text.
     */
    var province = ""
    var city = ""
    var county = ""

    override fun initView() {
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(vb.rlTitle)
        BarUtils.setStatusBarLightMode(this, true)

        locationClient = AMapLocationClient(this)
        val locationOption = AMapLocationClientOption()
        locationOption.isNeedAddress = true
        // With one-shot mode each startLocation call yields a single fix, which is why the map tap
        // calls startLocation again.
        locationOption.isOnceLocation = true
        locationOption.isOnceLocationLatest = true
        locationClient.setLocationOption(locationOption)
        locationClient.setLocationListener {
            Log.i(TAG, "onGranted: $it")
            // A failed fix (no permission, no signal) keeps what was there.
            if (it.errorCode != 0) return@setLocationListener
            latitude = it.latitude
            longitude = it.longitude
            province = it.province
            city = it.city
            county = it.district
            if (click) {
                vb.tvAddress.text = "${it.province} ${it.city} ${it.district}"
                // Street, number and POI name are joined with no separator.
                vb.etAddressDetail.setText("${it.street}${it.streetNum}${it.poiName}")
            }
        }
        locationClient.startLocation()
    }

    override fun initListener() {
        vb.imgBack.setOnClickListener {
            finish()
        }
        vb.tvCommit.setOnClickListener {
            commit()
        }
        vb.llAddress.setOnClickListener {
            // A new picker is built on each tap, so it does not start at the region picked before.
            val picker = AddressPicker(this)
            picker.setAddressMode(AddressMode.PROVINCE_CITY_COUNTY)
            picker.setOnAddressPickedListener(object : OnAddressPickedListener {
                override fun onAddressPicked(
                    provinceEntity: ProvinceEntity?,
                    cityEntity: CityEntity?,
                    countyEntity: CountyEntity?
                ) {
                    // A null entity becomes an empty string rather than keeping the previous
                    // value.
                    province = provinceEntity?.name ?: ""
                    city = cityEntity?.name ?: ""
                    county = countyEntity?.name ?: ""
                    vb.tvAddress.text = "$province $city $county"
                }
            })
            picker.wheelLayout.setOnLinkageSelectedListener(object : OnLinkageSelectedListener {
                override fun onLinkageSelected(first: Any?, second: Any?, third: Any?) {
                    // Shows the current wheel selection in the title while scrolling, before
                    // anything is confirmed.
                    picker.titleView.text = String.format(
                        "%s%s%s",
                        picker.firstWheelView.formatItem(first),
                        picker.secondWheelView.formatItem(second),
                        picker.thirdWheelView.formatItem(third)
                    )
                }
            })
            picker.show()
        }
        vb.llLicense.setOnClickListener {
            // The slot has to be set before the picker opens because the upload reply carries no
            // slot of its own; viewSuccess reads upType when the reply arrives.
            upType = 0
            openPicker()
        }
        vb.llDoor.setOnClickListener {
            upType = 1
            openPicker()
        }
        vb.imgMap.setOnClickListener {
            click = true
            locationClient.startLocation()
        }
    }

    private fun openPicker() {
        PictureSelector.create(this)
            .openSystemGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forSystemResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    Log.i(TAG, "onResult: " + JSON.toJSONString(result!![0]))
                    // A null realPath becomes "", which fails the existence check, so nothing is
                    // uploaded.
                    val path = result[0]?.realPath ?: ""
                    if (FileUtils.isFileExists(path)) {
                        // The upload sends only the file, with no extra form fields.
                        val map = emptyMap<String, Any>()
                        presenter.postFileHeader(
                            "/api/common/upload", UploadBean::class.java, path, map
                        )
                    }
                }

                override fun onCancel() {
                    Log.i(TAG, "onCancel: ")
                }
            })
    }

    override fun initData() {
        // Asks for the city tree at level 3.
        presenter.postForm(
            "/api/pno/cityTree", CityTreeBean::class.java, mapOf("level" to 3)
        )
    }

    private fun commit() {
        val name = vb.etName.text.toString()
        val phone = vb.etPhone.text.toString()
        val address = vb.tvAddress.text.toString()
        val addressDetail = vb.etAddressDetail.text.toString()
        // The checks run in order and only the first failure is toasted. The address check
        // compares against the placeholder text, so an unchanged placeholder means no region was
        // chosen.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入商家名称")
        } else if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("请输入正确的手机号")
        } else if ("请选择所在省、市、区" == address) {
            ToastUtils.showShort("请选择所在省、市、区")
        } else if (TextUtils.isEmpty(addressDetail)) {
            ToastUtils.showShort("请输入详细地址")
        } else if (TextUtils.isEmpty(license)) {
            ToastUtils.showShort("请上传营业执照")
        } else if (TextUtils.isEmpty(door)) {
            ToastUtils.showShort("请上传门头照")
        } else {
            val map = LinkedHashMap<String, Any>()
            map["name"] = name
            map["mobile"] = phone
            // Both photo URLs go in one comma-joined string, licence first, e.g. "urlA,urlB".
            map["images"] = "$license,$door"
            // Only the detail text goes in "address"; the region goes in the three separate fields
            // below.
            map["address"] = addressDetail
            map["province"] = province
            map["city"] = city
            map["district"] = county
            map["latitude"] = latitude
            map["longitude"] = longitude
            presenter.postForm(
                "/api/prv/shopAdd", CodeMsgBean::class.java, map
            )
        }
    }

    override fun viewSuccess(bean: Any?) {
        if (bean is UploadBean) {
            // A code other than 1 is ignored, so the slot stays empty and commit keeps rejecting
            // it.
            if (bean.code == 1) {
                when (upType) {
                    0 -> {
                        license = bean.data.fullurl
                        // The image is centre-cropped, then its corners are rounded by 15dp
                        // converted to pixels.
                        Glide.with(this).load(license).apply(
                            RequestOptions().transform(
                                CenterCrop(), RoundedCorners(SizeUtils.dp2px(15f))
                            )
                        ).into(vb.imgLicense)
                        vb.imgLicense.visibility = View.VISIBLE
                        // The tap area is hidden and the preview takes its place.
                        vb.llLicense.visibility = View.GONE
                    }

                    1 -> {
                        door = bean.data.fullurl
                        Glide.with(this).load(door).apply(
                            RequestOptions().transform(
                                CenterCrop(), RoundedCorners(SizeUtils.dp2px(15f))
                            )
                        ).into(vb.imgDoor)
                        vb.imgDoor.visibility = View.VISIBLE
                        vb.llDoor.visibility = View.GONE
                    }
                }
            }
        } else if (bean is CodeMsgBean) {
            // The server message is toasted whatever the result; the screen closes only on code 1.
            ToastUtils.showShort(bean.msg)
            if (bean.code == 1) {
                finish()
            }
        }
    }

    override fun viewError(t: Throwable?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the location client once the base teardown has run.
        locationClient.onDestroy()
    }
}
