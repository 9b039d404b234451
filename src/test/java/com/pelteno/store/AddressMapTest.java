/*
 * Tests choosing a delivery address for an order, adding and editing an address, and the map
 * picker. Each screen is started by hand with Robolectric. The intent a screen fires is read with
 * Shop.started and used to build the next activity. A result is fed back through receiveResult,
 * since no system runs the activity stack. Data is set up through Shop helpers or API calls and
 * checked on the in-process backend held in backend.
 */
package com.pelteno.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.Switch;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.MapView;
import com.github.gzuliyujiang.wheelpicker.LinkagePicker;
import com.pelteno.Host;
import com.pelteno.R;
import com.pelteno.ui.mine.activity.AddressEditActivity;
import com.pelteno.ui.mine.activity.AddressManageActivity;
import com.pelteno.ui.mine.activity.MapSelectActivity;
import com.pelteno.ui.store.activity.SubmitOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import backend.Backend;

/** O8 addresses (choose one for an order; add and edit), O9 map select. */
@RunWith(RobolectricTestRunner.class)
public class AddressMapTest {
    private final Backend backend = Host.backend();

    @Test
    public void choosingAnAddressReturnsItToTheOrder() {
        JSONObject me = Shop.user("wx-store-address", "100");
        // An address is created through the API with default 2.
        Shop.call("/api/prv/addressAdd", Map.of("name", "张三", "mobile", "13800000000", "province", "广东省",
                "city", "广州市", "district", "天河区", "address", "体育西路1号", "default", 2));
        // goodsInfo's data string is passed unchanged as the goodsBean extra that
        // SubmitOrderActivity reads.
        String goods = Shop.call("/api/pno/goodsInfo", Map.of("id", 1)).getString("data");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class).putExtra("goodsBean", goods);
        SubmitOrderActivity submit = Robolectric.buildActivity(SubmitOrderActivity.class, intent).setup().get();
        // Waiting for the empty-address text means the order screen has loaded with no address
        // chosen yet.
        Host.await(() -> Shop.text(submit, R.id.tv_name).equals("填写地址"));

        submit.findViewById(R.id.ll_address).performClick();
        Intent pick = Shop.started();
        // The address screen is opened with type 1, the mode in which tapping a row returns that
        // address.
        assertEquals(1, pick.getIntExtra("type", 0));
        AddressManageActivity manage = Robolectric.buildActivity(AddressManageActivity.class, pick).setup().get();
        Host.await(() -> Shop.count(manage.findViewById(R.id.recycler_view)) == 1);
        Shop.row(manage.findViewById(R.id.recycler_view), 0).performClick();
        // Tapping a row finishes the manage screen, and its result intent is then handed to the
        // order screen by hand.
        assertTrue(manage.isFinishing());
        shadowOf(submit).receiveResult(pick, Activity.RESULT_OK, shadowOf(manage).getResultIntent());
        assertEquals("张三", Shop.text(submit, R.id.tv_name));
        // The address line joins province, city, district and detail with no separators.
        assertEquals("广东省广州市天河区体育西路1号", Shop.text(submit, R.id.tv_address));

        ((Switch) submit.findViewById(R.id.sw_self)).setChecked(true);
        submit.findViewById(R.id.tv_submit).performClick();
        // The order is created asynchronously, so the test waits for a row belonging to this user
        // before reading it.
        Host.await(() -> backend.find("orders", o -> o.getIntValue("user_id") == me.getIntValue("id")) != null);
        JSONObject order = backend.find("orders", o -> o.getIntValue("user_id") == me.getIntValue("id"));
        assertEquals("张三", order.getString("realname"));
        assertEquals("广东省广州市天河区体育西路1号", order.getString("address"));
    }

    @Test
    public void addingAnAddressSavesItAndEditingShowsIt() {
        JSONObject me = Shop.user("wx-store-address-add", "0");
        AddressManageActivity manage = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        manage.findViewById(R.id.tv_add).performClick();
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, Shop.started()).setup().get();
        assertEquals("添加地址", Shop.text(edit, R.id.tv_title));
        ((EditText) edit.findViewById(R.id.et_name)).setText("李四");
        ((EditText) edit.findViewById(R.id.et_tel)).setText("13900000000");
        LinkagePicker[] picker = new LinkagePicker[1];
        // The region list loads asynchronously, so the tap and pick are retried until the third
        // wheel has a current item. pick(0, 1, 0) selects the first province, the second city and
        // the first district.
        Host.await(() -> { // the region list arrives from /api/pno/cityTree
            edit.findViewById(R.id.et_address).performClick();
            picker[0] = (LinkagePicker) ShadowDialog.getLatestDialog();
            picker[0].pick(0, 1, 0);
            return picker[0].getThirdWheelView().getCurrentItem() != null;
        });
        // confirm writes the picked region into the address field before saving.
        picker[0].confirm();
        ((EditText) edit.findViewById(R.id.et_address_detail)).setText("体育西路2号");
        ((Switch) edit.findViewById(R.id.switch_add)).setChecked(true);
        edit.findViewById(R.id.tv_save).performClick();
        Host.await(edit::isFinishing);
        JSONObject saved = backend.find("addresses", x -> x.getIntValue("user_id") == me.getIntValue("id"));
        assertEquals("广东省广州市天河区体育西路2号", saved.getString("province") + saved.getString("city")
                + saved.getString("district") + saved.getString("address"));
        // Saving with the switch on stores default as 1.
        assertEquals(1, saved.getIntValue("default"));

        // Passing the saved id opens the edit screen in edit mode, which loads the address.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressEditActivity.class).putExtra("id", saved.getIntValue("id"));
        AddressEditActivity again = Robolectric.buildActivity(AddressEditActivity.class, intent).setup().get();
        assertEquals("编辑地址", Shop.text(again, R.id.tv_title));
        Host.await(() -> Shop.text(again, R.id.et_name).equals("李四"));
        // In the edit field the loaded region is shown with spaces between its parts.
        assertEquals("广东省 广州市 天河区", Shop.text(again, R.id.et_address));
        // Saved again without picking the region: the loaded one is kept.
        ((EditText) again.findViewById(R.id.et_address_detail)).setText("体育西路3号");
        again.findViewById(R.id.tv_save).performClick();
        Host.await(again::isFinishing);
        // Only city, district and the new detail are compared, showing that the region survived a
        // save without a new pick.
        assertEquals("广州市天河区体育西路3号", saved.getString("city") + saved.getString("district") + saved.getString("address"));
    }

    @Test
    public void mapSelectCentresOnTheLocationAndReverseGeocodesIt() {
        // Grants location permission and sets a last-known GPS fix, so the map screen has a
        // position to centre on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.1247);
        fix.setLongitude(113.3612);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        MapSelectActivity a = Robolectric.buildActivity(MapSelectActivity.class).setup().get();
        MapView map = a.findViewById(R.id.map_view);
        // The test waits for the screen's reverse-geocode log line naming the district, which
        // shows the fix was looked up.
        Host.await(() -> ShadowLog.getLogsForTag("MapSelectActivity").stream()
                .anyMatch(l -> l.msg.startsWith("onRegeocodeSearched: ") && l.msg.contains("天河区")));
        // The camera target must equal the fix's latitude within 1e-6.
        assertEquals(23.1247, map.getMap().getCameraPosition().target.latitude, 1e-6);
    }
}
