package com.fensato.shoppingguide.page.brand.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.brand.bean.CountdownTimerFinishEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The countdowns to the ends of brand sales, ticking each second on the server's clock (the
 * answer's time plus the time since). When a sale ends, a CountdownTimerFinishEvent is posted.
 */
public class BrandCountdown implements Runnable {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Object, TextView> views = new HashMap<>();
    private final Map<Object, Long> endTimes = new HashMap<>();
    private final Set<Object> ended = new HashSet<>();
    private long serverTime;
    private long receivedAt;
    private boolean ticking;

    /**
     * The server's time (ms) of the answer the sales came with.
     */
    public void setServerTime(long time) {
        // Kept in seconds like the end times, e.g. 90500 ms becomes 90.
        serverTime = time / 1000;
        receivedAt = SystemClock.elapsedRealtime();
    }

    /**
     * Shows the countdown of a sale (key) ending at endTime (s) in view, replacing the view the
     * sale had. A sale that has already ended posts nothing.
     */
    public void bind(Object key, long endTime, TextView view) {
        views.put(key, view);
        endTimes.put(key, endTime);
        // A sale already ended when bound is marked here, so run() posts no event for it.
        if (show(view, endTime) <= 0) {
            ended.add(key);
        }
        // Only one tick chain runs at a time; clear() resets this so the next bind starts it
        // again.
        if (!ticking) {
            ticking = true;
            handler.postDelayed(this, 1000);
        }
    }

    @Override
    public void run() {
        boolean finished = false;
        for (Map.Entry<Object, TextView> entry : views.entrySet()) {
            // ended.add is true only the first time, so each sale counts once; one event is posted
            // per tick however many ended.
            if (show(entry.getValue(), endTimes.get(entry.getKey())) <= 0 && ended.add(entry.getKey())) {
                finished = true;
            }
        }
        handler.postDelayed(this, 1000);
        if (finished) {
            EventBus.getDefault().post(new CountdownTimerFinishEvent());
        }
    }

    /**
     * Forgets all sales and stops ticking.
     */
    public void clear() {
        handler.removeCallbacks(this);
        ticking = false;
        views.clear();
        endTimes.clear();
        ended.clear();
    }

    private long show(TextView view, long endTime) {
        // Example: endTime 1000, serverTime 900 and 30 s since the answer leave 70 s.
        long left = endTime - serverTime - (SystemClock.elapsedRealtime() - receivedAt) / 1000;
        if (left <= 0) {
            view.setText(R.string.brand_countdown_ended);
        } else {
            // Example: 90061 s shows 1 day, 1 hour, 1 minute and 1 second.
            view.setText(view.getContext().getString(R.string.brand_countdown, left / 86400, left / 3600 % 24, left / 60 % 60, left % 60));
        }
        return left;
    }
}
