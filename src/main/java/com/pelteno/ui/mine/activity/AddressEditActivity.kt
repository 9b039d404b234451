/*
 * Adds or edits a contact address made of a name, mobile number, region, detail text and default
 * flag. An intent "id" of 0 means a new address; any other value loads that record and sends the
 * id back on save. initData always fetches the three-level region tree for AddressPicker, and for
 * edits it also fetches the stored record. viewSuccess tells the three responses apart by bean
 * type. The save handler sends the province, city and district fields, which come from the picker
 * or the loaded record, not the text shown in etAddress.
 */
package com.pelteno.ui.mine.activity

import android.graphics.Color
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.base.BaseMVPActivity
import com.pelteno.bean.AddressInfoBean
import com.pelteno.bean.CityTreeBean
import com.pelteno.bean.CodeMsgBean
import com.pelteno.databinding.ActivityAddressEditBinding
import com.pelteno.ui.custom.AddressPicker

class AddressEditActivity : BaseMVPActivity<ActivityAddressEditBinding>() {
    companion object{
        const val TAG = "AddressEditActivity"
    }
    private var id = 0
    /**
     * Stays null until a region tree response with code 1 arrives, so a picker opened earlier is
     * built with null.
     */
    private var provinceList : ArrayList<CityTreeBean.ProvinceBean>?=null
    private var province = ""
    private var city = ""
    private var district = ""

    override fun initView() {
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(vb.rlTitle)
        BarUtils.setStatusBarLightMode(this, true)
        id = intent.getIntExtra("id",0)
        vb.tvTitle.text = if (id==0) "添加地址" else "编辑地址"
    }

    override fun initListener() {
        vb.imgBack.setOnClickListener{finish()}
        vb.etAddress.setOnClickListener {
            val picker = AddressPicker(this, provinceList)
            // The text box gets the three names joined by spaces for display, while each part is
            // also kept separately for the request.
            picker.setOnLinkagePickedListener { provinceItem, cityItem, districtItem ->
                vb.etAddress.setText("$provinceItem $cityItem $districtItem")
                province = provinceItem.toString()
                city = cityItem.toString()
                district = districtItem.toString()
            }
            picker.show()
        }
        vb.tvSave.setOnClickListener {
            val name = vb.etName.text
            val phone = vb.etTel.text
            val zone = vb.etAddress.text
            val detail = vb.etAddressDetail.text
            // The checks below stop at the first failure with a toast: name, then a simple
            // mobile-number pattern, then a chosen region, then the detail text.
            val default = vb.switchAdd.isChecked
            //校验
            if (StringUtils.isEmpty(name)){
                ToastUtils.showShort("请输入姓名")
                return@setOnClickListener
            }
            if (!RegexUtils.isMobileSimple(phone)){
                ToastUtils.showShort("请输入正确的手机号")
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(zone)){
                ToastUtils.showShort("请选择所在地区")
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(detail)){
                ToastUtils.showShort("请输入详细地址")
                return@setOnClickListener
            }
            // "default" is sent as 1 when the switch is on and 2 when it is off; a loaded record
            // turns the switch on only when defaultX equals 1.
            val params = hashMapOf<String,Any>(
                "name" to name
                ,"mobile" to phone
                ,"province" to province
                ,"city" to city
                ,"district" to district
                ,"address" to detail
                ,"default" to if (default) 1 else 2
            )
            // Add and edit post to the same endpoint, and the only difference is this id field,
            // added only when the screen was opened with a nonzero id.
            if (id!=0)params["id"]=id
            presenter.postForm("/api/prv/addressAdd",CodeMsgBean::class.java,params)
        }
    }

    override fun initData() {
        presenter.postForm("/api/pno/cityTree",CityTreeBean::class.java, mapOf<String, Any>(
            "level" to 3
        ))
        if (id!=0){
            presenter.postForm("/api/prv/addressInfo",AddressInfoBean::class.java, mapOf<String, Any>(
                "id" to id
            ))
        }
    }

    override fun viewError(t: Throwable?) {

    }

    override fun viewSuccess(bean: Any?) {
        if (bean is CityTreeBean){
            if (bean.code==1){
                provinceList = bean.data
            }
        }else if (bean is CodeMsgBean){
            ToastUtils.showShort(bean.msg)
            // The message is shown for every save response, but the screen closes only on code 1;
            // otherwise the form stays filled for another try.
            if (bean.code==1){
                finish()
            }
        }else if (bean is AddressInfoBean){
            if (bean.code==1){
                vb.etName.setText(bean.data.name)
                vb.etTel.setText(bean.data.mobile)
                vb.etAddress.setText("${bean.data.province} ${bean.data.city} ${bean.data.district}")
                province = bean.data.province
                city = bean.data.city
                district = bean.data.district
                vb.etAddressDetail.setText(bean.data.address)
                vb.switchAdd.isChecked = bean.data.defaultX == 1
            }
        }
    }

}
