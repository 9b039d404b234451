package com.pelteno.tabs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelteno.Host;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.Utils;
import com.google.android.material.tabs.TabLayout;
import com.pelteno.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Helpers of the tab tests: the main screen, its tab fragments, the screens a tap starts. */
final class Tabs {
    private Tabs() {
    }

    /**
     * Points blankj's utilities (top activity, app context) at this test's application; they
     * keep the first test's otherwise. Sessions kept by SPUtils outlive a test the same way.
     */
    static void fresh() {
        Utils.init(RuntimeEnvironment.getApplication());
        settle(); // an earlier test's user reply, still out, would log this test in as that user
    }

    static MainActivity main() {
        Host.backend();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static ViewPager pager(MainActivity main) {
        return (ViewPager) bar(main).getChildAt(0);
    }

    static TabLayout tabs(MainActivity main) {
        return (TabLayout) bar(main).getChildAt(1);
    }

    private static ViewGroup bar(MainActivity main) {
        return (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The fragment of this type on the main screen, also inside a tab. */
    static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        T found = find(main.getSupportFragmentManager(), type);
        if (found == null) throw new AssertionError("no " + type.getSimpleName());
        return found;
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            T found = type.isInstance(f) ? type.cast(f) : find(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the view; the screen it started, or null. */
    static Intent tap(View v) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Simple name of the screen the tap started, or null. */
    static String opens(View v) {
        return name(tap(v));
    }

    /** Simple name of the next screen started so far, or null. */
    static String next() {
        return name(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    static String name(Intent i) {
        return i == null ? null : i.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    /**
     * Lets replies still in flight arrive: the tabs ask again when shown, and a late reply would
     * undo what the test sees next.
     */
    static void settle() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on. */
    static void pass(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }
}
