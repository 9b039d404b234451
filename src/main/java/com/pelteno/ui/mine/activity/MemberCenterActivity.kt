/*
 * Shows member levels as swipeable pages. initData posts a request for the level configuration. A
 * reply with code 1 fills fragments with one MemberCenterFragment per level, and then the pager
 * adapter is told to refresh. Any other code shows the reply's msg as a toast, and no pages are
 * added.
 */
package com.pelteno.ui.mine.activity

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelteno.base.BaseMVPActivity
import com.pelteno.bean.LevelConfigBean
import com.pelteno.databinding.ActivityMemberCenterBinding
import com.pelteno.ui.mine.fragment.MemberCenterFragment

class MemberCenterActivity : BaseMVPActivity<ActivityMemberCenterBinding>() {

    companion object {
        private const val TAG = "MemberCenterActivity"
    }


    private lateinit var adapter: FragmentPagerAdapter

    private val tabName = listOf("普通会员", "铜牌会员", "银牌会员", "金牌会员")

    private val fragments = ArrayList<MemberCenterFragment>()

    fun  getViewPager(): ViewPager {
        return vb.viewPager
    }

    override fun initView() {
        BarUtils.transparentStatusBar(this)
        BarUtils.addMarginTopEqualStatusBarHeight(vb.rlTitle)

        // The adapter keeps no copy of the list. getItem and getCount read fragments each time
        // they are called, which is why viewSuccess must call notifyDataSetChanged after changing
        // the list.
        adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return ""
            }
        }

        vb.viewPager.adapter = adapter

        vb.viewPager.offscreenPageLimit = fragments.size
    }

    override fun initListener() {
        vb.imgBack.setOnClickListener {
            finish()
        }

    }

    override fun initData() {
        presenter.post("/api/pno/levelConfig" , LevelConfigBean::class.java)
    }

    override fun viewSuccess(bean: Any?) {
        if (bean is LevelConfigBean) {

            if (bean.code == 1) {

                // Clearing first keeps a repeated response from adding a second set of pages.
                fragments.clear()

                // Example: levels [A, B, C] give A.nextName = B's name, B.nextName = C's name and
                // C.nextName = "null".
                bean.data.forEachIndexed { index, item ->
                    // 每一级记录下一级的名称，最后一级为 "null"
                    if (index + 1 < bean.data.size) {
                        item.nextName = bean.data[index + 1].name
                    } else {
                        item.nextName = "null"
                    }
                    Log.d(TAG, item.toString())
                    val memberCenterFragment = MemberCenterFragment(item)
                    fragments.add(memberCenterFragment)
                }

                adapter.notifyDataSetChanged()
            } else {
                ToastUtils.showShort(bean.msg)
            }

        }
    }

    override fun viewError(throwable: Throwable?) {

    }
}
