/*
 * Fills in merchant entry as a new user and checks the shop row it creates. The test grants
 * location and image permissions and sets a GPS fix, which fills the region from the map button.
 * It then overrides the region with the picker and shows that a failed fix keeps it. Next it picks
 * the license and door images and submits. It checks the toast, the shop's owner and address
 * fields, its status, and the two separate uploaded images.
 */
package com.pelteno.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.pelteno.Host;
import com.pelteno.R;
import com.pelteno.bean.UserInfoBean;
import com.pelteno.ui.mine.activity.MerchantEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** C1: merchant entry. */
@RunWith(RobolectricTestRunner.class)
public class MerchantEntryTest {
    @Test
    public void enteringAShopMakesTheUserAVerifier() throws Exception {
        UserInfoBean.DataBean me = Host.login("wx-c1-merchant");
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so neither the map button nor the image pick stops at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_MEDIA_IMAGES);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5333);
        fix.setLongitude(113.9305);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        MerchantEntryActivity a = Robolectric.buildActivity(MerchantEntryActivity.class).setup().get();

        ((EditText) a.findViewById(R.id.et_name)).setText("云水仓南山店");
        ((EditText) a.findViewById(R.id.et_phone)).setText("13912345678");
        a.findViewById(R.id.img_map).performClick();
        // The map button turns the last known fix into the region text, which appears
        // asynchronously.
        Host.await(() -> Merchant.text(a, R.id.tv_address).equals("广东省 深圳市 南山区"));
        a.findViewById(R.id.ll_address).performClick();
        AddressPicker picker = (AddressPicker) ShadowDialog.getLatestDialog();
        // Selects the region that the next assertion expects; confirm writes it to tv_address.
        picker.pick(1, 0, 1);
        picker.confirm();
        assertEquals("浙江省 杭州市 西湖区", Merchant.text(a, R.id.tv_address));
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null); // a fix that fails keeps the region
        a.findViewById(R.id.img_map).performClick();
        // Idles so a failed lookup would have had its chance to overwrite the region.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("浙江省 杭州市 西湖区", Merchant.text(a, R.id.tv_address));
        ((EditText) a.findViewById(R.id.et_address_detail)).setText("文三路8号");
        Host.pickImage(a, R.id.ll_license);
        // Each image is awaited before the next pick, so the two uploads do not overlap.
        Host.await(() -> a.findViewById(R.id.img_license).getVisibility() == View.VISIBLE);
        Host.pickImage(a, R.id.ll_door);
        Host.await(() -> a.findViewById(R.id.img_door).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.tv_commit).performClick();
        // A successful submit finishes the activity; the toast is read after that.
        Host.await(a::isFinishing);

        assertEquals("入驻成功", Host.toast());
        // The shop id comes from userInfo as this user, showing the account now points at the new
        // shop.
        int shopId = Merchant.call("/api/prv/userInfo").getJSONObject("data").getIntValue("shop_id");
        JSONObject shop = Host.backend().find("shops", s -> s.getIntValue("id") == shopId);
        assertEquals(me.getId(), shop.getIntValue("user_id"));
        assertEquals("云水仓南山店 浙江省杭州市西湖区 文三路8号", shop.getString("name") + " " + shop.getString("province")
                + shop.getString("city") + shop.getString("district") + " " + shop.getString("address"));
        assertEquals(1, shop.getIntValue("status"));
        // Both images were uploaded, and they are different files.
        assertTrue(shop.getString("licence").contains("/uploads/") && shop.getString("door").contains("/uploads/")
                && !shop.getString("licence").equals(shop.getString("door")));
    }
}
