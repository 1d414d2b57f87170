package com.fensato.shoppingguide;

import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import rx.functions.Action0;
import rx.plugins.RxJavaHooks;
import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the API server's stand-in once and points the app at it (api.base.url); idles the main
 * looper until the RxJava work under way, and what it posts to the main looper, is done.
 */
public class TestServer {

    private static final long IDLE_LIMIT_MS = 10000;
    private static final AtomicInteger scheduled = new AtomicInteger();
    private static String baseUrl;

    /**
     * Starts the server (once), sets api.base.url to it and returns it, e.g. "http://127.0.0.1:40123/".
     */
    public static synchronized String start() {
        if (baseUrl == null) {
            try {
                baseUrl = new ApiServer().start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            RxJavaHooks.setOnScheduleAction(action -> {
                scheduled.incrementAndGet();
                return new Action0() {
                    private boolean done;

                    @Override
                    public void call() {
                        try {
                            action.call();
                        } finally {
                            if (!done) {
                                done = true;
                                scheduled.decrementAndGet();
                            }
                        }
                    }
                };
            });
        }
        System.setProperty("api.base.url", baseUrl);
        return baseUrl;
    }

    /**
     * Runs the main looper, with short sleeps while RxJava's threads work, until no scheduled
     * RxJava action is left and the main looper is idle; gives up after ten seconds.
     */
    public static void idle() throws InterruptedException {
        long end = System.currentTimeMillis() + IDLE_LIMIT_MS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (scheduled.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            Thread.sleep(10);
        }
    }
}
