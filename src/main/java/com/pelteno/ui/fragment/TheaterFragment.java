/*
 * Builds a screen with two swipeable pages, a free short-drama list and a novel page, linked to a
 * tab strip and a search bar. initView creates the child fragments, sets up the pager adapter and
 * gives each tab a custom view. initListener then keeps the search hint, the search launch and the
 * tab styling in step with the selected page. The tabName array gives both the pager titles and
 * the search hint, so its order must match the order in which the fragments are added.
 */
package com.pelteno.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.google.android.material.tabs.TabLayout;
import com.pelteno.R;
import com.pelteno.base.BaseFragment;
import com.pelteno.databinding.FragmentTheaterBinding;
import com.pelteno.ui.theater.activity.SearchActivity;
import com.pelteno.ui.theater.fragment.FreeDramaFragment;
import com.pelteno.ui.theater.fragment.NovelFragment;

import java.util.ArrayList;
import java.util.List;

public class TheaterFragment extends BaseFragment<FragmentTheaterBinding> {

    private static final String TAG = "TheaterFragment";

    /**
     * Indexed by page position: entry 0 titles the drama page and entry 1 the novel page.
     * onPageSelected also appends a suffix to the entry to build the search hint.
     */
    private final String[] tabName = {"免费短剧", "小说"};

    @Override
    protected void initView() {
        // Pushes the search bar down by the status bar height so it is not drawn under the status
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(vb.llSearch);

        List<Fragment> fList = new ArrayList<>();
        fList.add(new FreeDramaFragment());
        fList.add(new NovelFragment());

        // Keeping as many pages offscreen as there are fragments keeps both pages alive. Switching
        // tabs then does not destroy their views or their loaded lists.
        vb.viewPager.setOffscreenPageLimit(fList.size());
        // getChildFragmentManager ties the page fragments to this fragment's lifecycle rather than
        // to the activity's.
        vb.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the instances built above, so each position keeps one fragment for the
                // pager's life.
                return fList.get(position);
            }

            @Override
            public int getCount() {
                return fList.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabName[position];
            }
        });

        // setupWithViewPager rebuilds the tabs from the adapter's titles, so the custom views
        // below must be set after this call.
        vb.tabLayout.setupWithViewPager(vb.viewPager);
        // Gives each tab the custom layout and styles it by its current state, because the tab
        // listener added in initListener only fires on later changes. Tab 0 starts selected, so it
        // gets the 20 sp bold white text and a visible image. Tab 1 gets the 16 sp grey text with
        // the image gone.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = vb.tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.layout_theater_tab);
            TextView tabText = tab.getCustomView().findViewById(R.id.text);
            if (i == 0) {
                tabText.setText("免费短剧");
            } else {
                tabText.setText("小说");
            }
            styleTab(tab);
        }
    }

    /**
     * Reads the selection state from the tab itself, so one call serves both the selected and the
     * unselected callbacks. The tab must already have its custom view, as set in initView.
     */
    private void styleTab(TabLayout.Tab tab) {
        View tabView = tab.getCustomView();
        TextView textView = tabView.findViewById(R.id.text);
        ImageView imageView = tabView.findViewById(R.id.image);
        if (tab.isSelected()) {
            textView.setTextColor(Color.parseColor("#FFFFFFFF"));
            textView.setTextSize(20);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            imageView.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(Color.parseColor("#FFD8D8D8"));
            textView.setTextSize(16);
            textView.setTypeface(Typeface.DEFAULT);
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        vb.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The hint follows the page: position 1 gives the second title plus the search
                // suffix.
                String text = tabName[position] + "搜索";
                vb.tvSearch.setText(text);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vb.llSearch.setOnClickListener(view -> {
            //点击搜索
            Intent intent = new Intent(context, SearchActivity.class);
            // Passes the current page index as "type", so the search screen receives 0 from the
            // drama page and 1 from the novel page.
            intent.putExtra("type", vb.viewPager.getCurrentItem());
            startActivity(intent);
        });
        // Both the newly selected tab and the tab losing selection are restyled, so only the
        // current tab keeps the bold look.
        vb.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 选中标签
                styleTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未选中标签
                styleTab(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //重选中标签
            }
        });
    }

    @Override
    protected void initData() {

    }
}
