/*
 * SDK start-up helpers plus four gates: each init method opens its gate when the SDK reports
 * success, and each check method runs its block at once if the gate is open or the SDK reports
 * itself started, otherwise queues it until the gate opens. A failed start leaves the gate closed,
 * so queued blocks keep waiting.
 */
package com.pelteno.utils;

import android.content.Context;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.nov.api.NovSdk;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲广告、小视频、短剧、小说 SDK 的初始化；页面通过 check* 在对应 SDK 启动后再执行
 */
public class InitUtils {
    private static final String CSJ_APP_ID = "YOUR_CSJ_APP_ID";
    private static final Gate csjGate = new Gate();
    private static final Gate videoGate = new Gate();
    private static final Gate dramaGate = new Gate();
    private static final Gate novelGate = new Gate();

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void csj(Context context, InitCallback callback) {
        TTAdSdk.init(context, CSJ_APP_ID, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                // The gate opens before the caller's callback, so queued blocks run first, on the
                // thread that delivers this callback.
                csjGate.open();
                callback.success();
            }

            @Override
            public void fail(int code, String msg) {
                callback.fail(code, msg);
            }
        });
    }

    /**
     * 小视频（DP）与短剧（DJX）同属内容 SDK，一起启动；回调报告小视频的结果
     */
    public static void smallVideo(Context context, InitCallback callback) {
        DPSdk.init(context, (success, msg) -> started(success, msg, videoGate, callback));
        // The DJX result only opens its gate; the null callback means nobody is told of it.
        DJXSdk.init(context, (success, msg) -> started(success, msg, dramaGate, null));
    }

    public static void novel(Context context, InitCallback callback) {
        NovSdk.init(context, (success, msg) -> started(success, msg, novelGate, callback));
    }

    public static void checkCSJ(Runnable block) {
        csjGate.run(TTAdSdk.isSdkReady(), block);
    }

    public static void checkVideo(Runnable block) {
        videoGate.run(DPSdk.isStartSuccess(), block);
    }

    public static void checkShortDrama(Runnable block) {
        dramaGate.run(DJXSdk.isStartSuccess(), block);
    }

    public static void checkNovel(Runnable block) {
        novelGate.run(NovSdk.isStartSuccess(), block);
    }

    private static void started(boolean success, String msg, Gate gate, InitCallback callback) {
        if (success) gate.open();
        if (callback == null) return;
        if (success) callback.success();
        else callback.fail(-1, msg);
    }

    /**
     * SDK 启动前排队的代码，启动后依次执行
     */
    private static class Gate {
        private boolean open;
        private final List<Runnable> waiting = new ArrayList<>();

        void run(boolean started, Runnable block) {
            synchronized (this) {
                // Checking open under the same lock that open() takes means each block is either
                // in the snapshot open() runs or runs here, never lost or run twice.
                if (!open && !started) {
                    waiting.add(block);
                    return;
                }
            }
            // Runs outside the lock, on the caller's thread.
            block.run();
        }

        void open() {
            List<Runnable> ready;
            synchronized (this) {
                open = true;
                ready = new ArrayList<>(waiting);
                waiting.clear();
            }
            // Queued blocks run after the lock is released, so other threads calling run() are not
            // held up while they execute.
            for (Runnable r : ready) r.run();
        }
    }
}
