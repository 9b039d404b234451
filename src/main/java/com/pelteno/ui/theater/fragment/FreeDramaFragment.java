/*
 * Shows a three-column grid of short dramas from the drama SDK, filtered by a category picked from
 * a row of radio buttons built at runtime. initData fetches the category names, adds one button
 * per name, then checks the first button. That check fires the group listener, which makes the
 * first getDrama call. Refresh, load-more and category changes all set page and loadMore before
 * calling getDrama. Its callback then replaces or extends the shared dramaList and finishes the
 * refresh layout. Tapping an item opens CSJDramaActivity with the item's id and a JSON copy of it.
 */
package com.pelteno.ui.theater.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.pelteno.R;
import com.pelteno.base.BaseFragment;
import com.pelteno.databinding.FragmentFreeDramaBinding;
import com.pelteno.ui.activity.CSJDramaActivity;
import com.pelteno.ui.adapter.CSJDramaAdapter;
import com.pelteno.utils.InitUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FreeDramaFragment extends BaseFragment<FragmentFreeDramaBinding> {

    private static final String TAG = "FreeDramaFragment";

    /**
     * One-based page for the next request. It is reset to 1 on refresh or category change and
     * increased before each load more.
     */
    private int page = 1;
    private CSJDramaAdapter dramaAdapter;

    private List<String> typeList;

    /**
     * Category sent with each request, taken from the checked button's text. It stays null until a
     * button is checked.
     */
    private String sortName;

    /**
     * List shared with the adapter. getDrama clears it or appends to it, then hands it back
     * through setList.
     */
    private List<DJXDrama> dramaList = new ArrayList<>();

    /**
     * Tells the getDrama callback whether to append (true) or replace (false). Each caller sets it
     * just before the request.
     */
    private boolean loadMore = false;

    @Override
    protected void initView() {
        // Three columns with twelve items per request means a full page fills four rows.
        vb.rvDrama.setLayoutManager(new GridLayoutManager(context, 3));
        dramaAdapter = new CSJDramaAdapter(dramaList, context);
        vb.rvDrama.setAdapter(dramaAdapter);
    }

    @Override
    protected void initListener() {
        // Fires both when initData checks the first button and on every later pick. Each pick
        // restarts at page 1 in replace mode, so the previous category's items are cleared when
        // the new ones arrive.
        vb.rgSort.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton tempButton = vb.rgSort.findViewById(checkedId);
            sortName = tempButton.getText().toString();
            page = 1;
            loadMore = false;
            getDrama();
        });

        dramaAdapter.setItemClick((position, dramaBean) -> {
            Intent intent = new Intent(context, CSJDramaActivity.class);
            intent.putExtra("dramaId", dramaBean.id);
            // The receiving screen gets the id as its own extra and the whole item serialised to a
            // JSON string.
            intent.putExtra("dramaBean", JSON.toJSONString(dramaBean));
            startActivity(intent);
        });

        vb.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page moves forward before the request; onError moves it back if the request
                // fails.
                page++;
                loadMore = true;
                getDrama();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadMore = false;
                getDrama();
            }
        });
    }

    @Override
    protected void initData() {
        Log.i(TAG, "initData: ");
        InitUtils.checkShortDrama(() -> DJXSdk.service().requestDramaCategoryList(new IDJXService.IDJXCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> types, DJXOthers others) {
                typeList = types;
                // Creates one button per category, in the order returned. Every button after the
                // first gets a 10 dp left margin, so the row starts flush and the buttons are
                // spaced evenly. Each button is 28 dp high with 13 dp side padding.
                for (int i = 0; i < typeList.size(); i++) {
                    //动态设置单选
                    RadioButton radioButton = new RadioButton(context);
                    // 去掉RadioButton的默认的单选样式
                    radioButton.setButtonDrawable(0);
                    // Button text is the category name, and the group listener later sends this
                    // same text as sortName.
                    radioButton.setText(typeList.get(i));
                    radioButton.setTextSize(15);
                    radioButton.setTextColor(getResources().getColorStateList(R.color.selector_theater_sort_text));
                    radioButton.setBackgroundResource(R.drawable.selector_theater_sort);
                    radioButton.setPadding(SizeUtils.dp2px(13), 0, SizeUtils.dp2px(13), 0);
                    // Text colour follows the selector set above; this listener adds the bold
                    // weight for the checked button.
                    radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                buttonView.setTypeface(Typeface.DEFAULT_BOLD);
                            } else {
                                buttonView.setTypeface(Typeface.DEFAULT);
                            }
                        }
                    });
                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, SizeUtils.dp2px(28));
                    if (i != 0) {
                        layoutParams.leftMargin = SizeUtils.dp2px(10);
                    }
                    radioButton.setLayoutParams(layoutParams);
                    vb.rgSort.addView(radioButton);
                }
                Log.i(TAG, "onSuccess: 选中啦");

                //必须放在动态创建的后面，不然没有作用
                vb.rgSort.check(vb.rgSort.getChildAt(0).getId());
            }

            @Override
            public void onError(DJXError djxError) {
                Log.i(TAG, "onError: " + djxError);
            }
        }));
    }

    private void getDrama() {
        InitUtils.checkShortDrama(() -> DJXSdk.service().requestDramaByCategory(sortName, page, 12, 1, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> result, DJXOthers others) {
                Log.i(TAG, "onSuccess: " + JSONObject.toJSONString(result));
                // A refresh or category change clears the old items first, while a load more
                // appends. For example, page 2 adds items 13 to 24 after the first twelve.
                if (!loadMore) {
                    dramaList.clear();
                }
                dramaList.addAll(result);
                dramaAdapter.setList(dramaList);

                // Both indicators are finished whichever gesture started the request, since the
                // callback does not track which one did.
                vb.smartRefresh.finishRefresh();
                vb.smartRefresh.finishLoadMore();
            }

            @Override
            public void onError(DJXError djxError) {
                Log.i(TAG, "onError: " + djxError);
                // A failed load more gives its page back, so the next one asks for it again.
                if (loadMore) {
                    page--;
                }
                // Passing false marks the refresh or load-more attempt as failed rather than done.
                vb.smartRefresh.finishRefresh(false);
                vb.smartRefresh.finishLoadMore(false);
            }
        }));
    }
}
