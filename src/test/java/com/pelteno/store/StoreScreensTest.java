/*
 * Builds the search, goods details, support and "more" screens against the backend and checks what
 * they show and what their taps start or copy. setUp gets the backend from Host and initialises
 * the utility library with the test application before each test. The Shop helpers read texts,
 * count and lay out list rows, and take the intent that was started last.
 */
package com.pelteno.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.Utils;
import com.google.android.material.tabs.TabLayout;
import com.pelteno.Host;
import com.pelteno.R;
import com.pelteno.ui.activity.LoginPwdActivity;
import com.pelteno.ui.store.activity.GoodsDetailsActivity;
import com.pelteno.ui.store.activity.MoreActivity;
import com.pelteno.ui.store.activity.SearchGoodsActivity;
import com.pelteno.ui.store.activity.SupportActivity;
import com.pelteno.utils.UserUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** O1 search, O2 goods details, O4 support page, O5 more (goods groups). */
@RunWith(RobolectricTestRunner.class)
public class StoreScreensTest {
    @Before
    public void setUp() {
        Host.backend();
        Utils.init(RuntimeEnvironment.getApplication()); // ActivityUtils tracks this test's activities
    }

    @Test
    public void searchFindsGoodsByKeywordAndClearEmptiesTheResults() {
        // The keyword matches two goods, and the first row is the 18.9L bucket water.
        SearchGoodsActivity a = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        EditText search = a.findViewById(R.id.et_search);
        search.setText("桶装水");
        a.findViewById(R.id.tv_search).performClick();
        View list = a.findViewById(R.id.rv_result);
        Host.await(() -> Shop.count(list) == 2);
        assertEquals("山泉桶装水 18.9L", ((TextView) Shop.row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        SmartRefreshLayout refresh = a.findViewById(R.id.smart_refresh);
        // The load-more runs with the network off; the refresh layout must then come back to None
        // within the time limit.
        Host.loadMoreOffline(refresh); // a load-more that fails ends its spinner
        Host.awaitInTime(() -> refresh.getState() == RefreshState.None);

        // img_x clears both the search box and the results, leaving the adapter with zero items.
        a.findViewById(R.id.img_x).performClick();
        assertEquals("", search.getText().toString());
        assertEquals(0, Shop.count(list));
    }

    @Test
    public void goodsDetailsShowTheGoodsAndBuyingLoggedOutOpensLogin() {
        // Clears the session so that the buy tap goes to the login screen instead of ordering.
        UserUtils.INSTANCE.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("goodsId", 1);
        GoodsDetailsActivity a = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        Host.await(() -> Shop.text(a, R.id.tv_title).equals("山泉桶装水 18.9L"));
        // Goods 1 costs 20 coins plus 12.5 yuan. Its detail HTML goes into the WebView through
        // loadDataWithBaseURL, and the test finds the detail image URL in it.
        assertEquals("20张水票+12.5元", Shop.text(a, R.id.tv_price));
        assertEquals("已售：10", Shop.text(a, R.id.tv_sales));
        WebView web = a.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("https://app.example/uploads/goods1_detail.png"));

        a.findViewById(R.id.tv_buy).performClick();
        assertEquals(LoginPwdActivity.class.getName(), Shop.started().getComponent().getClassName());

        // logged in, another goods: buying orders it, and nothing before its details have come
        Host.login("wx-o2");
        GoodsDetailsActivity other;
        // While the test holds the backend's lock, the goods details can't have arrived, so this
        // buy tap must start nothing.
        synchronized (Host.backend()) {
            other = Robolectric.buildActivity(GoodsDetailsActivity.class, new Intent(intent).putExtra("goodsId", 2)).setup().get();
            other.findViewById(R.id.tv_buy).performClick();
            assertNull(Shop.started());
        }
        // Once a title shows, the same tap starts the submit screen with a goodsBean JSON whose id
        // is 2.
        Host.await(() -> !Shop.text(other, R.id.tv_title).isEmpty());
        other.findViewById(R.id.tv_buy).performClick();
        assertEquals(2, JSON.parseObject(Shop.started().getStringExtra("goodsBean")).getIntValue("id"));
    }

    @Test
    public void supportShowsTheServiceContactsAndCopiesTheWeChatId() {
        SupportActivity a = Robolectric.buildActivity(SupportActivity.class).setup().get();
        // The contacts come from the backend. tv_wx shows the WeChat id after a prefix, while
        // tv_copy puts only the bare id on the clipboard.
        Host.await(() -> Shop.text(a, R.id.tv_tel).equals("4008001234"));
        assertEquals("微信号：yunshuicang_kf", Shop.text(a, R.id.tv_wx));

        a.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("yunshuicang_kf", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // ll_save is expected to show the success toast.
        a.findViewById(R.id.ll_save).performClick();
        assertEquals("保存成功", Host.toast());
    }

    @Test
    public void moreShowsGoodsGroupsAsTabsAndOpensTheTappedGoods() {
        MoreActivity a = Robolectric.buildActivity(MoreActivity.class).setup().get();
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        View list = a.findViewById(R.id.recycler_view);
        // Three goods groups become three tabs with custom views, and the first group lists 3
        // goods.
        Host.await(() -> tabs.getTabCount() == 3 && Shop.count(list) == 3);
        assertEquals("热销推荐", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.text)).getText().toString());

        // Tapping tab 1 reloads the list with that group's single goods, and tapping its row opens
        // details with goodsId 3.
        tabs.getTabAt(1).view.performClick();
        Host.await(() -> Shop.count(list) == 1);
        Shop.row(list, 0).performClick();
        Intent details = Shop.started();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(3, details.getIntExtra("goodsId", 0));
    }
}
