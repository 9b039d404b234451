/*
 * Drives NetUtils against the backend from Host in a Robolectric run. It checks four things:
 * relative paths are joined onto the base URL, the token is sent only after login, replies that
 * are unparseable or failed reach the view's error callback, and postReturnString returns the raw
 * body. Each form request goes through call. It clears a one-slot result, posts, and polls with
 * Host.await until the IView stub fills that slot with the parsed bean or a Throwable. setUp
 * clears UserUtils before every test, so no session carries over from an earlier one.
 */
package com.pelteno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelteno.base.IView;
import com.pelteno.bean.CodeMsgBean;
import com.pelteno.bean.UserInfoBean;
import com.pelteno.network.Callback;
import com.pelteno.utils.NetUtils;
import com.pelteno.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class NetUtilsTest {
    /**
     * A single slot shared by the anonymous IView and the await lambda; null means no reply has
     * arrived yet.
     */
    private final Object[] result = new Object[1];
    private final IView view = new IView() {
        @Override
        public void viewSuccess(Object bean) {
            result[0] = bean;
        }

        @Override
        public void viewError(Throwable t) {
            result[0] = t;
        }
    };
    private Backend backend;

    @Before
    public void setUp() {
        backend = Host.backend();
        UserUtils.INSTANCE.clear();
    }

    private Object call(String path, Class<?> cls, Map<String, Object> params) {
        // Reset first, or the await below would return at once with the previous call's reply.
        result[0] = null;
        NetUtils.getInstance().postForm(path, cls, params, view);
        Host.await(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void joinsPathsWithOrWithoutLeadingSlash() {
        String base = System.getProperty("pelteno.baseUrl");
        assertEquals(base + "/api/pno/goodsCatList", NetUtils.url("api/pno/goodsCatList"));
        assertEquals(base + "/api/pno/config", NetUtils.url("/api/pno/config"));
    }

    @Test
    public void sendsTokenOnlyWhenLoggedIn() {
        // UserUtils was cleared in setUp, so the backend's 401 comes back inside a parsed bean and
        // reaches viewSuccess, not viewError.
        assertEquals(401, ((UserInfoBean) call("/api/prv/userInfo", UserInfoBean.class, null)).getCode());

        UserInfoBean.DataBean user = Host.login("wx-net-test");

        UserInfoBean info = (UserInfoBean) call("api/prv/userInfo", UserInfoBean.class, null);
        assertEquals(1, info.getCode());
        // The path without a leading slash also works, and the matching id shows the token named
        // this user.
        assertEquals(user.getId(), info.getData().getId());
    }

    @Test
    public void nonJsonAndFailedRepliesGoToViewError() {
        // Parse failure and an unknown path must both end in viewError.
        backend.route("/api/pno/plain", r -> "<html>not json</html>");
        assertTrue(call("/api/pno/plain", CodeMsgBean.class, null) instanceof Throwable);
        assertTrue(call("/api/pno/noSuchPath", CodeMsgBean.class, null) instanceof Throwable);
    }

    @Test
    public void postReturnStringGivesTheRawBody() {
        String[] body = new String[1];
        NetUtils.getInstance().postReturnString("/api/pno/config", new Callback() {
            @Override
            public void success(String s) {
                body[0] = s;
            }

            @Override
            public void fail(Throwable t) {
                body[0] = "fail";
            }
        });
        Host.await(() -> body[0] != null);
        // Parsing the body again with fastjson shows it came back as unchanged JSON text carrying
        // a data object.
        assertNotNull(com.alibaba.fastjson.JSON.parseObject(body[0]).getJSONObject("data"));
    }
}
