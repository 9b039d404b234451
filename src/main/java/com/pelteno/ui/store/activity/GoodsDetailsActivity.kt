/*
 * Shows one goods item: the id from the launching intent is posted to the presenter, and a reply
 * with code 1 fills the title, subtitle, sales count, price line, image banner and HTML
 * description. initView must run before any reply arrives, since it creates the banner adapter
 * that viewSuccess fills. The loaded item is kept so the buy button can pass it, as JSON, to
 * SubmitOrderActivity. A user who is not logged in is sent to the login screen instead. Any other
 * reply code shows the reply's message as a toast.
 */
package com.pelteno.ui.store.activity

import android.content.Intent
import android.graphics.Color
import com.alibaba.fastjson2.JSON
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.base.BaseMVPActivity
import com.pelteno.bean.BannerBean
import com.pelteno.bean.GoodsDetailsBean
import com.pelteno.databinding.ActivityGoodsDetailsBinding
import com.pelteno.ui.activity.LoginPwdActivity
import com.pelteno.ui.adapter.ImageNetAdapter
import com.pelteno.ui.custom.NumIndicator
import com.pelteno.utils.UserUtils
import com.youth.banner.config.IndicatorConfig
import org.jsoup.Jsoup
import java.text.DecimalFormat

class GoodsDetailsActivity : BaseMVPActivity<ActivityGoodsDetailsBinding>() {

    companion object {
        private const val TAG = "GoodsDetailsActivity"
    }

    /**
     * The goods this screen loaded; null until its details have come.
     */
    private var data: GoodsDetailsBean.DataBean? = null

    /**
     * Created empty in initView; viewSuccess later hands it the banner images.
     */
    private lateinit var adapter: ImageNetAdapter
    /**
     * Falls back to 0 when the intent carries no "goodsId" extra, and that 0 is then posted as the
     * id.
     */
    private var goodsId: Int = 0

    override fun initView() {
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(vb.flTitle)
        BarUtils.setStatusBarLightMode(this, true)

        goodsId = intent.getIntExtra("goodsId", 0)
        adapter = ImageNetAdapter(ArrayList(), 0f)
        vb.banner.setAdapter(adapter)
        vb.banner.setIndicator(NumIndicator(this))
        // banner indicator direction: right
        vb.banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT)

    }

    override fun initListener() {
        vb.imgBack.setOnClickListener { finish() }
        vb.tvBuy.setOnClickListener {
            if (!UserUtils.isLogin()) {
                LoginPwdActivity.start()
                return@setOnClickListener
            }
            // Nothing to order before the details have come.
            val goods = data ?: return@setOnClickListener
            val intent = Intent(this, SubmitOrderActivity::class.java)
            // Serialized with fastjson2 under the key "goodsBean", so SubmitOrderActivity has to
            // read that key and parse the same bean type.
            intent.putExtra("goodsBean", JSON.toJSONString(goods))
            startActivity(intent)
        }
    }

    override fun initData() {
        // The reply comes back through viewSuccess.
        presenter.postForm("/api/pno/goodsInfo", GoodsDetailsBean::class.java, mapOf("id" to goodsId))
    }

    override fun viewSuccess(bean: Any?) {
        if (bean is GoodsDetailsBean) {
            if (bean.code == 1) {
                data = bean.data
                vb.tvTitle.text = bean.data.name
                vb.tvSubtitle.text = bean.data.desc
                vb.tvSales.text = "已售：${bean.data.sales}"

                // Keeps at most two decimals and drops trailing zeros: 12.50 prints "12.5" and 3.0
                // prints "3".
                val df = DecimalFormat("#.##")
                // The coin count is cut to a whole number, not rounded: "5.8" becomes 5.8f, then
                // 5.
                SpanUtils.with(vb.tvPrice)
                    .append(bean.data.coin.toFloat().toInt().toString()).setFontSize(22, true).setBold().append("张水票+")
                    .setFontSize(16, true)
                    .append(df.format(bean.data.money.toFloat())).setFontSize(22, true).setBold().append("元")
                    .setFontSize(16, true).create()

                val bannerBeans = ArrayList<BannerBean>()
                for (image in bean.data.images_text) {
                    // The same base URL as the description images is put in front of each path, so
                    // every entry is expected to be a path on that host.
                    bannerBeans.add(BannerBean("https://app.example" + image))
                }
                adapter.setDatas(bannerBeans)
                // The page is given no base URL, so relative image paths in the content would not
                // resolve unless rewritten first.
                vb.webView.loadDataWithBaseURL(null, fixImageUrls(bean.data.content, "https://app.example"), "text/html", "UTF-8", null)
            } else {
                ToastUtils.showShort(bean.msg)
            }
        }
    }

    /**
     * Parses the HTML with Jsoup and rewrites only img tags whose src begins with "/", for example
     * "/a.png" becomes baseUrl + "/a.png". Absolute sources and relative paths without a leading
     * slash stay as they are. The result is only the inner HTML of body, so anything the input had
     * in a head element is dropped.
     */
    fun fixImageUrls(html: String, baseUrl: String): String {
        val doc = Jsoup.parse(html)
        val images = doc.select("img[src^=/]")
        for (img in images) {
            img.attr("src", baseUrl + img.attr("src"))
        }
        return doc.body().html()
    }

    override fun viewError(t: Throwable?) {

    }

}
