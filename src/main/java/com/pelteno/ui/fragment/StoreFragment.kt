/*
 * Builds a store screen from a banner carousel, two tabbed pages, a flipping two-line notice bar
 * and several shortcut buttons. initData sends three requests through the presenter, and
 * viewSuccess sorts the replies by type. Banner replies go to the adapter, notice replies refill
 * messages and seed both notice TextViews, and config replies are kept for the customer-service
 * button. Each notice TextView stores its message index in its tag. A layout listener uses that
 * tag to fill the hidden view with the next notice, and a click opens the content at that index.
 * Banner autoplay and flipping run only between onStart and onStop.
 */
package com.pelteno.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.pelteno.R
import com.pelteno.base.BaseMVPFragment
import com.pelteno.bean.BannerBean
import com.pelteno.bean.BannerListBean
import com.pelteno.bean.ConfigBean
import com.pelteno.bean.NoticeListBean
import com.pelteno.databinding.FragmentStoreBinding
import com.pelteno.ui.activity.LoginPwdActivity
import com.pelteno.ui.activity.WebActivity
import com.pelteno.ui.adapter.ImageNetAdapter
import com.pelteno.ui.mine.activity.InviteActivity
import com.pelteno.ui.mine.activity.TeamActivity
import com.pelteno.ui.store.activity.MoreActivity
import com.pelteno.ui.store.activity.SearchGoodsActivity
import com.pelteno.ui.store.activity.SupportActivity
import com.pelteno.ui.store.fragment.GoodsFragment
import com.pelteno.ui.store.fragment.MerchantsFragment
import com.pelteno.utils.UserUtils
import com.pelteno.utils.WeChatUtils
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils

class StoreFragment : BaseMVPFragment<FragmentStoreBinding>() {


    /**
     * Nothing in this class adds to this list; banner data reaches the adapter later through
     * adapter.setDatas with a new list.
     */
    private val bannerList = ArrayList<BannerBean>()
    private lateinit var adapter: ImageNetAdapter
    /**
     * Stays null until a ConfigBean reply with code 1 arrives; while null, openView(4) falls back
     * to SupportActivity.
     */
    private var configBean:ConfigBean.DataBean? = null

    /**
     * Index-aligned with viewPagerList: titles are read by position in getPageTitle and in the
     * custom-tab loop.
     */
    private val tabName = arrayOf("商品列表", "商家列表")

    override fun initView() {
        // Pushes llTop down by the status bar height so the top bar is not drawn under it.
        BarUtils.addMarginTopEqualStatusBarHeight(vb.llTop)

        // The adapter is lateinit and assigned only here, so viewSuccess relies on initView having
        // run before a banner reply arrives.
        adapter = ImageNetAdapter(bannerList, 12f)

        vb.banner.setAdapter(adapter)
            .setIndicator(RectangleIndicator(activity))
            .setIndicatorHeight(BannerUtils.dp2px(3f))
            .setIndicatorWidth(BannerUtils.dp2px(6f), BannerUtils.dp2px(6f))
            .setIndicatorSpace(BannerUtils.dp2px(2f))
            .setIndicatorRadius(BannerUtils.dp2px(2f))
            .setIndicatorSelectedColor(Color.WHITE)

        val viewPagerList = ArrayList<Fragment>()
        viewPagerList.add(GoodsFragment())
        viewPagerList.add(MerchantsFragment())

        // The limit equals the page count of 2, so the neighbouring page is kept alive rather than
        // destroyed when the user switches tabs.
        vb.viewPager.offscreenPageLimit = viewPagerList.size
        // The same two fragment instances from viewPagerList are handed out on every getItem call,
        // hosted by the child fragment manager.
        vb.viewPager.adapter = object :
            FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return viewPagerList[position]
            }

            override fun getCount(): Int {
                return viewPagerList.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                return tabName[position]
            }

        }
        // The tabs are created here from the adapter's page titles, so getTabAt in the loop below
        // finds them.
        vb.tabLayout.setupWithViewPager(vb.viewPager)
        // The count of 2 matches tabName and viewPagerList. The custom view must be set before
        // styleTab, which looks up R.id.text and R.id.line_bottom inside it.
        for (i in 0 until 2) {
            val tabAt = vb.tabLayout.getTabAt(i)
            tabAt?.setCustomView(R.layout.layout_store_tab)
            val customView = tabAt!!.customView
            val textView = customView!!.findViewById<TextView>(R.id.text)
            textView.text = tabName[i]
            styleTab(tabAt)
        }

        // Every flip slides the new notice in upward and the old one out downward.
        vb.viewFlipper.inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up_in)
        vb.viewFlipper.outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_down_out)

    }

    override fun initListener() {

        // openView codes: 1 and 2 need a login, 3 opens a web page, and 4 is customer service,
        // which imgContact also uses.
        vb.btnAttend.setOnClickListener {
            openView(1)
        }
        vb.btnTeams.setOnClickListener {
            openView(2)
        }
        vb.btnBrands.setOnClickListener {
            openView(3)
        }
        vb.btnCustomer.setOnClickListener {
            openView(4)
        }

        vb.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Forces the pager to measure again after each page change.
                vb.viewPager.requestLayout()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        vb.llSearch.setOnClickListener {
            startActivity(Intent(context,SearchGoodsActivity::class.java))
        }

        vb.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Both selection and unselection restyle, so the old tab turns grey without an
            // underline while the new one turns dark with one.
            override fun onTabSelected(tab: TabLayout.Tab) {
                styleTab(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                styleTab(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })

        vb.imgContact.setOnClickListener {
            openView(4)
        }

        vb.tvShowMore.setOnClickListener {
            startActivity(Intent(context,MoreActivity::class.java))
        }

        // The click handler reads the notice index from the clicked view's tag, not from
        // currentIndex.
        vb.tvNotice1.setOnClickListener {
            handleClick(vb.tvNotice1)
        }

        vb.tvNotice2.setOnClickListener {
            handleClick(vb.tvNotice2)
        }

        // 每次翻页后，为隐藏的 TextView 预先填充下一条公告
        vb.viewFlipper.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (messages.size == 0) {
                return@addOnLayoutChangeListener
            }
            // Each flip lays the flipper out again, and so may other layout passes: the index is
            // read from the tag of the child showing now, and the hidden child gets the next notice.
            // Indices wrap: with 3 notices, index 2 is followed by 0. With a single notice every
            // index is 0.
            currentIndex = vb.viewFlipper.currentView.tag as? Int ?: return@addOnLayoutChangeListener
            // The child at position 0 is treated as tvNotice1 and position 1 as tvNotice2. For
            // example, if the showing child holds index 1 of 3 notices, the hidden one gets index
            // 2.
            when (vb.viewFlipper.displayedChild) {
                0 -> updateTextView(vb.tvNotice2, (currentIndex + 1) % messages.size)
                1 -> updateTextView(vb.tvNotice1, (currentIndex + 1) % messages.size)
            }
        }

    }

    override fun initData() {
        // Requests the first page of up to 8 banners of type 2.
        val bannerParam = mapOf(
            "page" to 1,
            "limit" to 8,
            "type" to 2)
        presenter.postForm("/api/pno/bannerList", BannerListBean::class.java, bannerParam)

        val param = mapOf(
            "page" to 1,
            "limit" to 5
        )
        // Requests only the first 5 notices, so the flipper cycles through at most 5 messages.
        presenter.postForm("/api/pno/noticeList", NoticeListBean::class.java, param)

        presenter.post("/api/pno/config", ConfigBean::class.java)

    }

    override fun viewSuccess(bean: Any?) {
        if (bean is BannerListBean) {
            // A reply whose code is not 1 is ignored, and whatever banners were shown before stay.
            if (bean.code != 1) {
                return
            }
            val datas = ArrayList<BannerBean>()
            for (dataBean in bean.data.data) {
                // Each image path is appended to a fixed host prefix to form the full image URL.
                datas.add(BannerBean("https://media.example" + dataBean.image))
            }
            adapter.setDatas(datas)
        }else if(bean is NoticeListBean){
            if (bean.code != 1) {
                return
            }
            // The list is replaced rather than appended, and updateMessages then restarts display
            // from index 0.
            messages.clear()
            messages.addAll(bean.data.data)
            updateMessages()
        }else if(bean is ConfigBean){
            if(bean.code == 1){
                configBean = bean.data
            }
        }
    }

    /**
     * Request failures are ignored, so the screen keeps its previous banners, notices and config.
     */
    override fun viewError(t: Throwable) {

    }

    /**
     * Requires a custom view containing R.id.text and R.id.line_bottom.
     */
    private fun styleTab(tab: TabLayout.Tab) {
        val customView = tab.customView
        val textView = customView!!.findViewById<TextView>(R.id.text)
        val lineBottom = customView.findViewById<View>(R.id.line_bottom)
        if (tab.isSelected) {
            textView.setTextColor(Color.parseColor("#333333"))
            lineBottom.visibility = View.VISIBLE
        } else {
            textView.setTextColor(Color.parseColor("#999999"))
            lineBottom.visibility = View.GONE
        }
    }

    private fun openView(type: Int) {
        if (type == 1) {
            if (UserUtils.isLogin()) {
                startActivity(Intent(context, InviteActivity::class.java))
            } else {
                LoginPwdActivity.start()
            }
        } else if (type == 2) {
            if (UserUtils.isLogin()) {
                startActivity(Intent(context, TeamActivity::class.java))
            } else {
                LoginPwdActivity.start()
            }
        } else if (type == 3) {
            // Opens WebActivity without a login check, unlike codes 1 and 2.
            WebActivity.start(4)
        } else if (type == 4) {
            // Uses the corp id and service URL from the stored config when it exists; otherwise
            // the run block opens SupportActivity.
            configBean?.let {
                WeChatUtils.openServiceChat(it.corpId,it.kfUrl)
            }?: run{
                startActivity(Intent(context, SupportActivity::class.java))
            }

        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the stop calls in onStop, so autoplay and flipping do not continue while the
        // fragment is not visible.
        vb.banner.start()
        vb.viewFlipper.startFlipping()
    }

    override fun onStop() {
        super.onStop()
        vb.banner.stop()
        vb.viewFlipper.stopFlipping()
    }

    private val messages = ArrayList<NoticeListBean.DataBean.DataDataBean>()
    /**
     * Index of the notice currently showing, updated from the shown child's tag on each layout
     * pass.
     */
    private var currentIndex = 0
    private fun updateMessages() {
        if (messages.size >0 ) {
            // Seeds both views: with 5 notices tvNotice1 gets 0 and tvNotice2 gets 1, and with 1
            // notice both get 0 because of the modulo.
            currentIndex = 0
            updateTextView(vb.tvNotice1, currentIndex)
            updateTextView(vb.tvNotice2, (currentIndex + 1) % messages.size)
        }
    }

    private fun updateTextView(textView: TextView, index: Int) {
        // Callers keep the index within bounds by taking it modulo messages.size.
        textView.text = messages[index].title
        textView.tag = index // 存储当前消息的索引
    }

    private fun handleClick(textView: TextView) {
        val intent = Intent(context, WebActivity::class.java)
        intent.putExtra("title", "公告详情")
        // 获取当前显示的消息索引（公告未到时没有，不打开）
        val index = textView.tag as? Int ?: return
        // The tag always comes from updateTextView, which only writes indices that were valid for
        // the current list.
        intent.putExtra("content", messages[index].content)
        startActivity(intent)
    }

    companion object {
        private const val TAG = "StoreFragment"
    }

}
