/*
 * Shows the user's team screen: a header filled from the groupInfo request and a paged list of
 * invite-log entries. initData sends both requests, and the refresh layout's pull-down and pull-up
 * gestures resend only the invite-log request with a limit of 10. viewSuccess picks the branch by
 * the type of the bean it receives. The `more` flag, set just before each request, decides whether
 * the shared `list` is cleared or appended to. That same list instance is handed to the adapter.
 */
package com.pelteno.ui.mine.activity

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson2.JSON
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelteno.R
import com.pelteno.base.BaseMVPActivity
import com.pelteno.bean.GroupInfoBean
import com.pelteno.bean.InviteLogBean
import com.pelteno.databinding.ActivityTeamBinding
import com.pelteno.ui.adapter.MyTeamAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class TeamActivity : BaseMVPActivity<ActivityTeamBinding>() {
    private val TAG = "TeamActivity"
    private lateinit var adapter: MyTeamAdapter
    /**
     * True while the pending invite-log request is a load-more, so its entries are appended
     * instead of replacing the list.
     */
    private var more = false
    /**
     * Created once and passed to the adapter in initView; viewSuccess mutates this same instance
     * in place.
     */
    private var list = ArrayList<InviteLogBean.DataBean.DataDataBean>()
    /**
     * A 22dp radius on a centre-cropped image gives the avatar rounded corners.
     */
    private val options: RequestOptions = RequestOptions()
        .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(22f)))
    private var page = 1
    override fun initView() {
        // Light mode makes the status bar icons dark so they stay visible on the white bar.
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(vb.flTitle)
        BarUtils.setStatusBarLightMode(this, true)
        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MyTeamAdapter(this, list)
        vb.recyclerView.adapter = adapter
    }

    override fun initListener() {
        vb.imgBack.setOnClickListener { finish() }
        vb.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Going back to page 1 with more false makes the reply replace the list; after
                // pages 1 to 3 were loaded, a refresh shows only page 1.
                page = 1
                more = false
                presenter.postForm(
                    "/api/prv/inviteLog",
                    InviteLogBean::class.java,
                    mapOf("page" to page, "limit" to 10)
                )
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances before the request, so after page 2 the next load-more asks for page 3
                // and its entries are appended.
                page++
                more = true
                presenter.postForm(
                    "/api/prv/inviteLog",
                    InviteLogBean::class.java,
                    mapOf("page" to page, "limit" to 10)
                )
            }
        })
    }

    override fun initData() {
        // This reply only fills the header and never finishes the refresh layout; only invite-log
        // replies and errors do that.
        presenter.post(
            "/api/prv/groupInfo",
            GroupInfoBean::class.java
        )
        presenter.postForm(
            "/api/prv/inviteLog",
            InviteLogBean::class.java,
            mapOf("page" to page, "limit" to 10)
        )
    }

    override fun viewSuccess(bean: Any?) {
        when (bean) {
            is GroupInfoBean -> {
                if (bean.code == 1) {
                    vb.tvNum.text = (bean.data.teamNums).toString()
                    vb.tvActiveNum.text = (bean.data.teamAmount).toString()
                    vb.tvName.text = bean.data.nickname
                    vb.tvPhone.text = bean.data.mobile
                    // A vip_status of 0 hides the VIP frame, and any other value shows it.
                    if (bean.data.vip_status == 0) {
                        vb.flVip.visibility = View.GONE
                    } else {
                        vb.flVip.visibility = View.VISIBLE
                    }
                    // The same default avatar is used while loading, for a null URL and when
                    // loading fails.
                    Glide.with(this).load(bean.data.avatar).apply(options)
                        .placeholder(R.mipmap.avatar_def)
                        .fallback(R.mipmap.avatar_def)
                        .error(R.mipmap.avatar_def)
                        .into(vb.imgAvatar)
                } else ToastUtils.showShort(bean.msg)
            }

            is InviteLogBean -> {
                // Logs the whole response serialized to JSON with fastjson.
                Log.i(TAG, "viewSuccess: ${JSON.toJSONString(bean)}")
                if (bean.code == 1) {
                    vb.tvSum.text = "直推会员（${bean.data.total}人）"
                    // On the first load `more` is still false, so clearing the empty list changes
                    // nothing.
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

    override fun viewError(t: Throwable?) {
        // Any error stops both indicators as failed and leaves the list as it was.
        finishRefresh(false)
    }

    /**
     * Both calls are made because the caller does not track whether a refresh or a load-more
     * started the request.
     */
    private fun finishRefresh(b: Boolean) {
        vb.smartRefresh.finishRefresh(b)
        vb.smartRefresh.finishLoadMore(b)
    }
}
