/*
 * Runs Console with System.in replaced by a script of commands and System.out captured, then
 * checks the last screen it printed. The script waits, dismisses a prompt, opens the mine tab,
 * taps login, ticks the box and answers a WeChat login with wx-shop1. The last block, from the
 * final "== " header on, must be MainActivity showing ID SHOP01 together with the login toast.
 */
package com.pelteno.start;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.Utils;
import com.pelteno.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

/** The start, used as the README says: commands in, screens out. */
@RunWith(RobolectricTestRunner.class)
public class ConsoleTest {
    @Test
    public void loggingInFromMineShowsTheUserThereAtOnce() throws Exception {
        // A fresh start: no session kept by an earlier test's application.
        Utils.init(RuntimeEnvironment.getApplication());
        // Clears any kept session, so the mine tab shows a login prompt to tap.
        UserUtils.INSTANCE.clear();
        String commands = "wait 5\ntap 以后再说\ntap 我的\ntap 点击登录\ntap checkbox\ntap tv_login\nwechat-login wx-shop1\n";
        // The real streams are saved and restored in finally, so later tests print to the console
        // again even if run throws.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream screens = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(commands.getBytes(UTF_8)));
            System.setOut(new PrintStream(screens, true, UTF_8));
            new Console().run();
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        // Keeps only the text from the last "== " header onward. If no header was printed,
        // lastIndexOf gives −1 and substring throws.
        String last = screens.toString(UTF_8).substring(screens.toString(UTF_8).lastIndexOf("== "));
        assertTrue(last, last.startsWith("== MainActivity") && last.contains("ID: SHOP01") && last.contains("toast: 登录成功"));
    }
}
