/*
 * Drives the app from standard input inside a single Robolectric test. run starts the backend and
 * the WeChat hooks, opens the launcher activity, then loops command, settle, print for each input
 * line. The deque stack holds the live activities with the top at its head, and requests maps each
 * of them to the intent that started it for a result; open adds to both and close removes from
 * both. Commands only touch views or the looper, and settle afterwards advances time and moves the
 * stack. Every lookup of what is on screen goes through visible(), with dialog views first.
 */
package com.pelteno.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.github.gzuliyujiang.wheelpicker.LinkagePicker;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.kc.openset.ad.reward.OSETRewardAd;
import com.pelteno.Host;
import com.pelteno.account.WeChatApp;
import com.pelteno.utils.NetUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.yunshuicang.wxapi.WXEntryActivity;
import com.yunshuicang.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * The start: the backend replacement, then the app under Robolectric from App and the launcher
 * activity. Reads commands from standard input, one a line, and prints the screen after each:
 * screen | tap ID-OR-TEXT | type FIELD [TEXT] | scroll [up] | pull | more | pick TEXT... | back |
 * wait SECONDS | location LAT LNG, and the parts of the absent host programs: wechat-login CODE
 * (WeChat's authorisation reply), wechat-pay (the user cancels WeChat's payment: billing stays
 * unpaid here), pick-image PATH (the gallery's pick), host NAME true|false (a stand-in's switch).
 * Activities that the app starts are opened over the one below, which pauses and stops; finished
 * ones are closed, their results delivered, and the one below restarts and resumes, the way the
 * system does. The display is a phone's (Robolectric's default 320x470dp cuts off the lower part
 * of screens that do not scroll).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class Console {
    /** The stand-ins whose host switches `host` sets. */
    private static final Map<String, Class<?>> SWITCHES = Map.of("TTRewardVideoAd", TTRewardVideoAd.class,
            "OSETRewardAd", OSETRewardAd.class, "TTAdNative", TTAdNative.class);
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The head is the top activity, since push and peek work on the head; close walks the deque
     * from the tail, which is the bottom.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The request each activity was started with for a result (absent when none). */
    private final Map<ActivityController<? extends Activity>, Intent> requests = new HashMap<>();
    /**
     * How many of the application's shown toasts print has already listed, so each toast is
     * printed once.
     */
    private int toasts;
    /**
     * A reused off-screen target for frame().
     */
    private Canvas canvas;
    /** The last request for a result that went to another program (the gallery). */
    private Activity outsideCaller;
    private Intent outsideRequest;

    @Test
    public void run() throws Exception {
        // Points the pelteno.baseUrl property at the local backend before any activity is built.
        Host.backend();
        WeChatApp.install();
        // Granted before launch, so the app's permission checks find them already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE);
        // The launch intent is opened as a plain start with a null request, so nothing receives
        // its result.
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null);
        settle();
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Reads until end of input; the test, and with it Start's process, ends when stdin closes.
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            try {
                // Splits into at most three parts: the command, the first argument, and the
                // untouched rest. Text with spaces therefore stays whole in c[2]; for example
                // "type name Li Lei" gives type, name and "Li Lei".
                command(line.trim().split("\\s+", 3));
            } catch (RuntimeException | ReflectiveOperationException e) {
                // A failing command is reported and the loop goes on; the screen is still settled
                // and printed below.
                System.out.println("! " + e);
            }
            settle();
            print();
        }
    }

    private void command(String[] c) throws ReflectiveOperationException {
        // A missing argument throws ArrayIndexOutOfBoundsException, which run reports like any
        // other failure.
        switch (c[0]) {
            case "screen":
                break;
            case "tap":
                // The first word is tried as an id and the whole rest as text: "tap log in" looks
                // up the id "log" and the text "log in".
                tap(c[1], c.length > 2 ? c[1] + " " + c[2] : c[1]);
                break;
            case "type":
                // Giving no text after the field name clears the field.
                field(c[1]).setText(c.length > 2 ? c[2] : "");
                break;
            case "scroll":
                // 1 means down and -1 means up, the same sign canScrollVertically takes.
                int down = c.length > 1 && c[1].equals("up") ? -1 : 1;
                View scroller = visible().stream().filter(v -> v.canScrollVertically(down)).findFirst().orElseThrow(() -> new IllegalStateException("nothing scrolls"));
                // Scrolls by three quarters of the scroller's height, for example 600 px on an 800
                // px list, so a quarter of the old view stays on screen.
                scroller.scrollBy(0, down * scroller.getHeight() * 3 / 4);
                break;
            case "pull":
            case "more":
                // Takes the first RefreshLayout in visible()'s order; "pull" triggers its refresh
                // and "more" its load-more.
                RefreshLayout refresh = (RefreshLayout) visible().stream().filter(v -> v instanceof RefreshLayout).findFirst().orElseThrow(() -> new IllegalStateException("nothing refreshes"));
                if (c[0].equals("pull")) refresh.autoRefresh();
                else refresh.autoLoadMore();
                break;
            case "pick":
                // Rejoins the split arguments and splits them on single spaces, one text per
                // wheel. More than three texts overrun pick's arrays, and a latest dialog that is
                // not a LinkagePicker fails the cast.
                pick((LinkagePicker) ShadowDialog.getLatestDialog(), (c.length > 2 ? c[1] + " " + c[2] : c[1]).split(" "));
                break;
            case "back":
                Dialog dialog = ShadowDialog.getLatestDialog();
                // A showing dialog takes back first. Otherwise the top activity handles it and may
                // finish, which settle then closes.
                if (dialog != null && dialog.isShowing()) dialog.cancel();
                else top().onBackPressed();
                break;
            case "wait":
                // Seconds may be fractional: "wait 1.5" advances the main looper's clock by 1500
                // ms.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(c[1]) * 1000)));
                break;
            case "wechat-login":
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = c[1];
                auth.state = "wechat_login_state";
                // WXEntryActivity.onResp posts any SendAuth.Resp to the EventBus, so its
                // subscribers receive this code.
                WeChatApp.reply(auth, WXEntryActivity.class);
                break;
            case "wechat-pay":
                PayResp pay = new PayResp();
                // WXPayEntryActivity forwards only ERR_OK replies, so this cancel reaches no
                // subscriber and billing stays unpaid.
                pay.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                WeChatApp.reply(pay, WXPayEntryActivity.class);
                break;
            case "pick-image":
                // Answers the last request for a result that settle saw leave the app, using the
                // given path as the result's Uri.
                shadowOf(outsideCaller).receiveResult(outsideRequest, Activity.RESULT_OK, new Intent().setData(Uri.parse(c[1])));
                break;
            case "location":
                Location location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(Double.parseDouble(c[1]));
                location.setLongitude(Double.parseDouble(c[2]));
                // Stamped with the current time so the location is not dated at zero.
                location.setTime(System.currentTimeMillis());
                shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
                break;
            case "host":
                // NAME is Key.field, where Key is a key of SWITCHES and field is a public static
                // boolean set through reflection with a null receiver. An unknown key gives a
                // NullPointerException, which run reports.
                String[] name = c[1].split("\\.");
                SWITCHES.get(name[0]).getField(name[1]).setBoolean(null, Boolean.parseBoolean(c[2]));
                break;
            default:
                // Unknown commands print the usage instead of throwing.
                System.out.println("! commands: screen, tap ID-OR-TEXT, type FIELD [TEXT], scroll [up], pull, more, pick TEXT..., back, wait SECONDS, location LAT LNG, "
                        + "wechat-login CODE, wechat-pay, pick-image PATH, host NAME true|false");
        }
    }

    /**
     * Fails on an empty stack, which close prevents by exiting the process first.
     */
    private Activity top() {
        return stack.peek().get();
    }

    /** Opens an activity over the top one, which pauses, then stops once the new one shows. */
    private void open(Intent intent, Intent request) {
        try {
            // Only this app's activities reach here, because settle routes other packages away; a
            // class that is not an Activity throws ClassCastException.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> below = stack.peek();
            // The lower activity pauses before the new one resumes, and stops only after setup has
            // shown the new one.
            if (below != null) below.pause();
            stack.push(Robolectric.buildActivity(cls, intent).setup());
            // A null request marks a plain start, and close then delivers no result for it.
            requests.put(stack.peek(), request);
            if (below != null) below.stop();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Closes the finished activities, from the bottom up; when the top one finishes, the one below
     * restarts, gets its result (against the request that started the finished one) and resumes.
     */
    private boolean close() {
        boolean closed = false;
        // Iterates from the tail, the bottom, so every finished activity is removed in a single
        // pass.
        for (Iterator<ActivityController<? extends Activity>> i = stack.descendingIterator(); i.hasNext(); ) {
            ActivityController<? extends Activity> done = i.next();
            if (!done.get().isFinishing()) continue;
            closed = true;
            // Computed before removal, while the head is still the finished activity.
            boolean wasTop = done == stack.peek();
            i.remove();
            // With nothing left to show, the process ends with status 0.
            if (stack.isEmpty()) {
                System.out.println("(the app has closed)");
                System.exit(0);
            }
            // Only a finished top activity hands over: the one below restarts, gets the result,
            // then resumes. A finished activity lower down is simply closed.
            if (wasTop) {
                done.pause();
                stack.peek().restart();
                Intent request = requests.get(done);
                // The result goes to the new top, matched against the intent that started the
                // finished activity, with that activity's result code and result intent.
                if (request != null) shadowOf(top()).receiveResult(request, shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                stack.peek().resume();
            }
            // Destroys the finished activity after the hand-over, then forgets its request.
            done.close();
            requests.remove(done);
        }
        return closed;
    }

    /** Runs the app until it is quiet: replies handled, started activities opened, finished ones closed. */
    private void settle() throws InterruptedException {
        // Stops after five rounds in a row with no change and no running request, which is at
        // least 500 ms of looper time; any change resets the count to zero.
        for (int quiet = 0; quiet < 5; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Drawing lets scrolls and animations advance with the clock.
            if (!stack.isEmpty()) frame(top().getWindow().getDecorView());
            boolean changed = false;
            Intent next;
            // Drains every start the top activity made this round. Each is paired with the
            // for-result entry read next, whose negative requestCode marks a plain start.
            while (!stack.isEmpty() && (next = shadowOf(top()).getNextStartedActivity()) != null) {
                changed = true;
                org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(top()).getNextStartedActivityForResult();
                // Starts aimed at another package, or with no explicit component, are printed with
                // an arrow and not opened.
                if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                    String shown = next.toString();
                    // Intent.toString shows the data through toSafeString, which hides most of it;
                    // the full Uri is put back so the line shows where it points.
                    if (next.getData() != null) shown = shown.replace(next.getData().toSafeString(), next.getData().toString());
                    System.out.println("→ " + shown);
                    // A for-result start outside the app is kept for pick-image to answer; a later
                    // one replaces it.
                    if (r.requestCode >= 0) {
                        outsideCaller = top();
                        outsideRequest = r.intent;
                    }
                    continue;
                }
                open(next, r.requestCode >= 0 ? r.intent : null);
            }
            changed |= close();
            // Each pending WeChat query is printed once, and reading one counts as a change.
            for (String query; (query = WeChatApp.query()) != null; changed = true) System.out.println("→ WeChat " + query);
            // A backend call that is still running keeps the count at zero, because its reply will
            // post to the main looper later.
            quiet = changed || requestsInFlight() ? 0 : quiet + 1;
            // Real time for the OkHttp threads, which the looper's clock does not move.
            Thread.sleep(40);
        }
    }

    /** Whether the app's requests to its backend are still running (their replies come to the main looper). */
    private static boolean requestsInFlight() {
        try {
            // Reads NetUtils's private OkHttpClient through reflection; if the field is not found,
            // an IllegalStateException is thrown.
            java.lang.reflect.Field client = NetUtils.class.getDeclaredField("client");
            client.setAccessible(true);
            // Counts only calls the dispatcher is already running.
            return ((OkHttpClient) client.get(NetUtils.getInstance())).dispatcher().runningCallsCount() > 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Draws a frame, as the display would: scrolls and animations move on in their draw pass. */
    private void frame(View root) {
        // The view is not laid out yet, so there is no size to draw at.
        if (root.getWidth() == 0) return;
        // Kept across rounds and rebuilt only when the width changes; a change of height alone
        // keeps the old bitmap.
        if (canvas == null || canvas.getWidth() != root.getWidth()) {
            canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        }
        root.draw(canvas);
    }

    /** The views on screen: a showing dialog's first, then the activity's. */
    private List<View> visible() {
        List<View> out = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dialog views come first, so find and tap prefer a dialog's view over one with the same
        // text behind it.
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), out);
        collect(top().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<View> out) {
        // Skips hidden views, and laid-out views with no part on screen unless their parent can
        // still scroll down. Views not yet measured (width 0) are kept, and skipping a view skips
        // its whole subtree.
        if (v.getVisibility() != View.VISIBLE || v.getWidth() > 0 && !v.getGlobalVisibleRect(new Rect()) && !(v.getParent() instanceof ViewGroup && ((View) v.getParent()).canScrollVertically(1))) {
            return;
        }
        out.add(v);
        // A WheelView is listed but not entered: print renders its items as one line, and pick
        // turns it.
        if (v instanceof ViewGroup && !(v instanceof WheelView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The view of this id, else of this text (whole, then part), else of this hint; null when none. */
    private View find(String idName, String text) {
        // getIdentifier returns 0 when the app has no id of this name, and the check below then
        // matches no view.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> views = visible();
        // Four passes in priority order, each over the dialog views and then the activity's: exact
        // id, exact text, text containing it, then exact hint.
        for (View v : views) if (id != 0 && v.getId() == id) return v;
        for (View v : views) if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (View v : views) if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        for (View v : views) if (v instanceof TextView && text.contentEquals(String.valueOf(((TextView) v).getHint()))) return v;
        return null;
    }

    /** Runs the link (ClickableSpan) of this text in a text on screen, else clicks the view found; a disabled view refuses. */
    private void tap(String idName, String text) {
        // Links win over plain views. A ClickableSpan whose own text contains the text is run
        // directly, since clicking the TextView would not reach it.
        for (View v : visible()) {
            if (!(v instanceof TextView) || !(((TextView) v).getText() instanceof Spanned)) continue;
            Spanned s = (Spanned) ((TextView) v).getText();
            for (ClickableSpan link : s.getSpans(0, s.length(), ClickableSpan.class)) {
                if (s.subSequence(s.getSpanStart(link), s.getSpanEnd(link)).toString().contains(text)) {
                    link.onClick(v);
                    return;
                }
            }
        }
        View v = find(idName, text);
        if (v == null) throw new IllegalArgumentException("nothing on screen is " + idName);
        // The click goes to the nearest clickable ancestor, for example a row that contains the
        // label.
        View target = clickable(v);
        if (!target.isEnabled()) throw new IllegalStateException(text + " is disabled");
        target.performClick();
    }

    /** The edit field of this id or hint, else the showing dialog's only field. */
    private EditText field(String name) {
        // The name serves as both id and text, so a field can be found by its hint.
        View v = find(name, name);
        // If a label is found instead of a field, the lookup falls through to the dialog: exactly
        // one EditText there is used, and none or several throw.
        if (v instanceof EditText) return (EditText) v;
        List<View> fields = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), fields);
        fields.removeIf(f -> !(f instanceof EditText));
        if (fields.size() != 1) throw new IllegalArgumentException("no field is " + name);
        return (EditText) fields.get(0);
    }

    /** Turns each wheel of the showing picker, one after the other, to the item of its text. */
    private static void pick(LinkagePicker picker, String[] texts) {
        // Wheels are matched to texts in order. picker.pick is rerun after each match, so each
        // wheel is looked up after the earlier ones are set, and wheels not yet matched are passed
        // index 0.
        WheelView[] wheels = {picker.getFirstWheelView(), picker.getSecondWheelView(), picker.getThirdWheelView()};
        int[] at = new int[3];
        for (int i = 0; i < texts.length; i++) {
            at[i] = Arrays.asList(wheels[i].getDisplayedValues()).indexOf(texts[i]);
            // A text not among the wheel's displayed values stops the pick at that wheel, reported
            // by its 1-based number.
            if (at[i] < 0) throw new IllegalArgumentException(texts[i] + " is not on wheel " + (i + 1));
            picker.pick(at[0], at[1], at[2]);
        }
    }

    private static View clickable(View v) {
        // Walks up through View parents; the window's root, whose parent is not a View, ends the
        // walk.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.isClickable()) return p;
        }
        // With no clickable ancestor, the view itself is returned.
        return v;
    }

    private void print() {
        // The header names the top activity, even while a dialog shows over it.
        StringBuilder out = new StringBuilder("== " + top().getClass().getSimpleName() + "\n");
        for (View v : visible()) {
            // Only positive ids are named, since View.NO_ID is -1.
            String id = v.getId() > 0 ? name(v.getId()) : "";
            String line = null;
            if (v instanceof EditText) {
                // A field shows its text between ‹ and ›, followed by its hint only when the field
                // is empty.
                line = "‹" + ((EditText) v).getText() + "›" + (((EditText) v).length() == 0 && ((EditText) v).getHint() != null ? " (" + ((EditText) v).getHint() + ")" : "");
            } else if (v instanceof TextView && ((TextView) v).length() > 0) {
                line = ((TextView) v).getText().toString().replace('\n', ' ');
            } else if (v instanceof ImageView && !id.isEmpty()) {
                // Images are listed only when they have an id to tap them by.
                line = "(image)";
            } else if (v instanceof WebView) {
                ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) v).getLastLoadDataWithBaseURL();
                // HTML loaded as data is reduced to one line of text, with object-replacement
                // characters (embedded images) shown as (image). Otherwise the last loaded URL is
                // shown, and a WebView with neither is skipped.
                line = page != null ? Html.fromHtml(page.data, Html.FROM_HTML_MODE_COMPACT).toString().trim().replace('\n', ' ').replace("\uFFFC", "(image)") : shadowOf((WebView) v).getLastLoadedUrl();
            } else if (v instanceof WheelView) {
                String[] items = ((WheelView) v).getDisplayedValues().clone();
                // The current item is bracketed: values a b c at value 1 print as "wheel: a [b]
                // c".
                items[((WheelView) v).getValue()] = "[" + items[((WheelView) v).getValue()] + "]";
                line = "wheel: " + String.join(" ", items);
            }
            // Checkables with no text still get a line, so their box shows.
            if (line == null && v instanceof Checkable) line = "";
            if (line == null) continue;
            if (v instanceof Checkable) line = (((Checkable) v).isChecked() ? "[x] " : "[ ] ") + line;
            if (v.isSelected()) line = "* " + line;
            // Disabled in the same sense tap uses: through the clickable ancestor.
            if (!clickable(v).isEnabled()) line += " (disabled)";
            out.append("  ").append(id.isEmpty() ? "" : "#" + id + " ").append(line).append('\n');
        }
        List<Toast> shown = shadowOf(app).getShownToasts();
        // Starts from the count already printed, so each toast appears once, after the views.
        for (; toasts < shown.size(); toasts++) out.append("toast: ").append(Host.text(shown.get(toasts))).append('\n');
        System.out.print(out);
        System.out.flush();
    }

    private String name(int id) {
        try {
            // Returns the empty string for ids without a resource name; that view then prints
            // without a #id.
            return app.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return "";
        }
    }
}
