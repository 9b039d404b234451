package com.pelteno;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.Backend;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Test host: the backend replacement on a local port, and waiting for the app's replies. */
public final class Host {
    private Host() {
    }

    public static Backend backend() {
        try {
            System.setProperty("pelteno.baseUrl", Backend.start());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Backend.get();
    }

    /** Runs the main looper until done holds (replies arrive on OkHttp threads, then post to main). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
