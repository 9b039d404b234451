package com.pelteno.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.Utils;
import com.luck.picture.lib.utils.DoubleUtils;
import com.pelteno.Host;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Small helpers of the account tests: the user's taps and typing, what the screen shows, the SMS the phone gets. */
final class Ui {
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private Ui() {
    }

    /**
     * Before each test: the fresh App's start as on a device, where utilcode's merged-manifest
     * provider calls Utils.init (ActivityUtils.getTopActivity then follows this App's screens).
     */
    static void start() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** After each test: its screens are closed, so none stays an EventBus subscriber of the next. */
    static void closeAll() {
        for (ActivityController<?> c : OPEN) c.pause().stop().destroy();
        OPEN.clear();
    }

    static <A extends Activity> A open(Class<A> screen, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(screen, intent).setup();
        OPEN.add(c);
        return c.get();
    }

    static <A extends Activity> A open(Class<A> screen) {
        return open(screen, null);
    }

    /** The user comes back to this screen (onResume runs again). */
    static void back(Activity a) {
        for (ActivityController<?> c : OPEN) if (c.get() == a) c.pause().resume();
    }

    /** The screen that {@code from} started last, opened as the system would. */
    static <A extends Activity> A next(Activity from, Class<A> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return open(expected, i);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The code the backend texted to this phone for this event (what the user reads on the phone). */
    static String sms(String mobile, String event) {
        JSONObject sms = Host.backend().find("sms", o -> mobile.equals(o.getString("mobile")) && event.equals(o.getString("event")));
        return sms == null ? null : sms.getString("code");
    }

    /** Taps the screen's send-code button and waits for the countdown that follows the backend's code 1. */
    static String sendCode(Activity a, int send, String mobile, String event) {
        tap(a, send);
        Host.await(() -> text(a, send).endsWith("秒后发送"));
        return sms(mobile, event);
    }

    static Object field(Object o, String name) {
        try {
            Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
            java.lang.reflect.Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o instanceof Class ? null : o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
