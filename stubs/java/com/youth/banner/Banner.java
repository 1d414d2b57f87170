// Stand-in for youth's Banner 1.4.x library (JCenter only): a FrameLayout that shows one page per image, made by its
// image loader, turns to the next page every delay while autoplay runs, pages on a horizontal swipe, and reports
// clicks and page changes with 0-based positions. It draws no indicator.
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final int SCROLL_STATE_IDLE = 0;

    private List<?> mImageUrls = new ArrayList<>();
    private ImageLoaderInterface<?> mImageLoader;
    private OnBannerListener mListener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private int mDelayTime = BannerConfig.TIME;
    private int mCurrentItem;
    private float mDownX;
    private final int mTouchSlop;

    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 1) {
                selectPage((mCurrentItem + 1) % getChildCount());
                postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public Banner setImages(List<?> imageUrls) {
        mImageUrls = imageUrls;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface<?> imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    // The app draws its own indicator.
    public Banner setIndicatorGravity(int type) {
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener;
    }

    public Banner start() {
        removeAllViews();
        for (int i = 0; i < mImageUrls.size(); i++) {
            View page = createPage(mImageLoader, mImageUrls.get(i));
            final int position = i;
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                }
            });
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        showPage(0);
        if (getChildCount() > 1) {
            startAutoPlay();
        }
        return this;
    }

    public void startAutoPlay() {
        removeCallbacks(mTask);
        postDelayed(mTask, mDelayTime);
    }

    public void stopAutoPlay() {
        removeCallbacks(mTask);
    }

    private <T extends View> T createPage(ImageLoaderInterface<T> imageLoader, Object path) {
        T page = imageLoader.createImageView(getContext());
        imageLoader.displayImage(getContext(), path, page);
        return page;
    }

    private void showPage(int position) {
        mCurrentItem = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
    }

    /**
     * All three callbacks fire at once with offset 0, as if the move were already done; the
     * library's ViewPager reports dragging and settling states and fractional offsets while the
     * page slides.
     */
    private void selectPage(int position) {
        showPage(position);
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageSelected(position);
            mOnPageChangeListener.onPageScrolled(position, 0, 0);
            mOnPageChangeListener.onPageScrollStateChanged(SCROLL_STATE_IDLE);
        }
    }

    /**
     * Touch does not pause autoplay here, unlike the library, which stops it on touch down and
     * restarts it on release.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > mTouchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && getChildCount() > 1 && Math.abs(dx) > mTouchSlop) {
            // Any release past the slop turns exactly one page, with no slide: with 3 pages at 0,
            // a leftward swipe gives 1 and a rightward one (0 + 2) % 3 = 2.
            selectPage((mCurrentItem + (dx < 0 ? 1 : getChildCount() - 1)) % getChildCount());
        }
        return true;
    }
}
