/*
 * Shows a paged list from the tixianList endpoint, 20 per page, filtered by the `source` int read
 * from the launching intent (default 1). onResume reloads page 1, so the list reloads each time
 * the screen comes to the front. The pull gestures reuse initData after setting `page` and `more`.
 * Tapping an item whose status is 2 starts a merchant transfer through WeChatUtils. Because the
 * class is annotated with BindEventBus, it also receives SendAuth.Resp events on the main thread
 * and posts their code to appAuthLogin.
 */
package com.pelteno.ui.mine.activity

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.base.BaseMVPActivity
import com.pelteno.base.BindEventBus
import com.pelteno.bean.CashDetailBean
import com.pelteno.bean.CodeMsgBean
import com.pelteno.databinding.ActivityTiXianDetailBinding
import com.pelteno.ui.adapter.TiXianDetailAdapter
import com.pelteno.utils.WeChatUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class TiXianDetailActivity : BaseMVPActivity<ActivityTiXianDetailBinding>() {
    private var page = 1
    private var more = false
    private lateinit var adapter: TiXianDetailAdapter
    /**
     * Read once in initView and sent with every list request.
     */
    private var source = 1
    private var list = ArrayList<CashDetailBean.DataBean.DataDataBean>()
    override fun initView() {
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(vb.rlTitle)
        BarUtils.setStatusBarLightMode(this, true)
        source = intent.getIntExtra("source", 1)
        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = TiXianDetailAdapter(this, list)
        vb.recyclerView.adapter = adapter
    }

    override fun initListener() {
        vb.imgBack.setOnClickListener { finish() }
        vb.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                more = false
                // initData reads the current page and source, so both must be set before this
                // call.
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                more = true
                initData()
            }
        })
        // Taps on items with any status other than 2 do nothing.
        adapter.setItemClick { _: Int, bean: CashDetailBean.DataBean.DataDataBean ->
            if (bean.status == 2) {
                val result = WeChatUtils.requestMerchantTransfer(
                    bean.mch_id, bean.appid, bean.package_info
                )
                // A result of 2 shows a toast asking the user to update; other results show
                // nothing.
                if (result == 2) ToastUtils.showShort("请更新微信到最新版本")
            }
        }
    }


    override fun initData() {
        presenter.postForm(
            "/api/prv/tixianList",
            CashDetailBean::class.java,
            mapOf("page" to page, "limit" to 20, "source" to source)
        )
    }

    override fun onResume() {
        super.onResume()
        // This reset runs after initView, so the first load uses the intent's source. A return
        // from another screen after a load-more drops the extra pages.
        page = 1
        more = false
        initData()
    }

    override fun viewSuccess(bean: Any?) {
        when (bean) {
            is CashDetailBean -> {
                if (bean.code == 1) {
                    // When `more` is false, page 1 replaces everything; when it is true, the
                    // page's entries are added after the rows already loaded.
                    if (!more) list.clear()
                    list.addAll(bean.data.data)
                    adapter.setList(list)
                    finishRefresh(true)
                } else {
                    ToastUtils.showShort(bean.msg)
                    finishRefresh(false)
                }
            }
        }
    }

    private fun finishRefresh(b: Boolean) {
        // For example, if a load-more for page 3 fails, page goes back to 2, so the next load-more
        // asks for page 3 again.
        if (!b && more) page-- // a failed load-more gives its page back
        vb.smartRefresh.finishRefresh(b)
        vb.smartRefresh.finishLoadMore(b)
    }

    /**
     * The CodeMsgBean reply has no branch in viewSuccess, so no result of this call is shown here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxBind(resp: SendAuth.Resp) {
        presenter.postForm(
            "/api/prv/appAuthLogin",
            CodeMsgBean::class.java,
            mapOf("code" to resp.code)
        )
    }

    override fun viewError(t: Throwable?) {
        finishRefresh(false)
    }
}
