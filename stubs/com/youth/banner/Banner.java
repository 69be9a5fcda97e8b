// Stand-in for the Banner library (not served here): shows its images one at a time, turning to
// the next after the delay while it plays; a tap reports the page shown, numbered from 1.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    /**
     * One ImageView shows every page in turn. Unlike the library, which places its pages in a
     * ViewPager, this banner cannot be swiped and draws no indicator or titles; pages change only
     * through the timer.
     */
    private final ImageView page;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerClickListener listener;
    private int delay = 2000;
    private int current;
    private boolean playing;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (playing && images.size() > 1) {
                show((current + 1) % images.size());
                handler.postDelayed(this, delay);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        page.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !images.isEmpty()) {
                    listener.OnBannerClick(current + 1);
                }
            }
        });
    }

    public Banner setImageLoader(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener clickListener) {
        listener = clickListener;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        delay = delayTime;
        return this;
    }

    public Banner setImages(List<?> list) {
        images.clear();
        images.addAll(list);
        return this;
    }

    public Banner start() {
        if (!images.isEmpty()) {
            show(0);
        }
        startAutoPlay();
        return this;
    }

    public void update(List<?> list) {
        setImages(list);
        start();
    }

    public void startAutoPlay() {
        handler.removeCallbacks(turn);
        playing = true;
        handler.postDelayed(turn, delay);
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(turn);
    }

    /** The page shown, numbered from 0. */
    public int getCurrentItem() {
        return current;
    }

    private void show(int index) {
        current = index;
        if (imageLoader != null) {
            imageLoader.displayImage(getContext(), images.get(index), page);
        }
    }
}
