/*
 * Shows news-flash lines one at a time in a ViewFlipper: start keeps the activity and sets the
 * interval and fade animations, then setData rebuilds one inflated line per item and starts
 * automatic flipping when there is more than one line. Each line's tap passes its jump to
 * JumpHelper with the activity stored by start, so start has to run before any line is tapped.
 */
package com.fensato.shoppingguide.page.index.home.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.index.home.obj.MNewsFlashData;
import com.fensato.shoppingguide.util.intent.global.JumpHelper;

import java.util.List;

/**
 * The news flash of the pick page: one line (tag and title) at a time, flipping every interval; a tap on a
 * line opens its jump.
 */
public class IndexHomeModuleNewsFlashView extends ViewFlipper {

    /**
     * Set only by start; a line tapped before start passes null as the activity to
     * JumpHelper.jump.
     */
    private Activity activity;
    private OnFlashItemClickListener listener;

    public IndexHomeModuleNewsFlashView(Context context) {
        super(context);
    }

    public IndexHomeModuleNewsFlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The holder's listener on the lines; it has nothing to do: a tap jumps by itself.
     */
    public interface OnFlashItemClickListener {
    }

    public void start(Activity activity, int flipIntervalMs) {
        this.activity = activity;
        setFlipInterval(flipIntervalMs);
        setInAnimation(getContext(), android.R.anim.fade_in);
        setOutAnimation(getContext(), android.R.anim.fade_out);
    }

    public void setData(List<MNewsFlashData.NewsFlashItem> items, int startIndex) {
        // Stopping and clearing first lets setData be called again without stacking old lines
        // beside the new ones or keeping the old cycle running.
        stopFlipping();
        removeAllViews();
        for (final MNewsFlashData.NewsFlashItem item : items) {
            View line = LayoutInflater.from(getContext()).inflate(R.layout.item_index_home_news_flash, this, false);
            ((TextView) line.findViewById(R.id.tv_item_home_news_flash_tag)).setText(item.getTag());
            ((TextView) line.findViewById(R.id.tv_item_home_news_flash_title)).setText(item.getTitle());
            line.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpHelper.jump(item.getJumpBean(), "home_news_flash", activity);
                }
            });
            addView(line);
        }
        // ViewAnimator wraps an index out of range: one past the end shows the first line, and
        // below zero shows the last.
        setDisplayedChild(startIndex);
        // A single line has nothing to flip to and stays still; an empty list leaves the view
        // empty and not flipping.
        if (items.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnFlashItemClickListener listener) {
        this.listener = listener;
    }
}
