// Stand-in for Huawei's Ads SDK (not the real SDK): splash view that reports loaded, then dismissed after 3000 ms of display.
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.openalliance.ad.StandInAdService;
import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.HiAdSplash;
import com.huawei.openalliance.ad.inter.listeners.AdListener;

import java.util.List;

/**
 * Runs the load check on the main thread; if HiAdSplash reports the slot unavailable, it reports a
 * failure code taken from the first slot ID (or null when there is none) instead of scheduling
 * dismissal.
 */
public class PPSSplashView extends FrameLayout {
    private static final long DISPLAY_TIME_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdSlotParam adSlotParam;
    private AdListener adListener;

    private final Runnable load = new Runnable() {
        @Override
        public void run() {
            if (HiAdSplash.getInstance(getContext()).isAvailable(adSlotParam)) {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                handler.postDelayed(dismiss, DISPLAY_TIME_MS);
            } else if (adListener != null) {
                List<String> slotIds = adSlotParam != null ? adSlotParam.getAdIds() : null;
                String first = slotIds != null && !slotIds.isEmpty() ? slotIds.get(0) : null;
                adListener.onAdFailedToLoad(StandInAdService.errorCode(first));
            }
        }
    };

    private final Runnable dismiss = new Runnable() {
        @Override
        public void run() {
            if (adListener != null) {
                adListener.onAdDismissed();
            }
        }
    };

    public PPSSplashView(Context context) {
        super(context);
    }

    public void setAdSlotParam(AdSlotParam param) {
        adSlotParam = param;
    }

    public void setSloganResId(int resId) {
        setBackgroundResource(resId);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd() {
        handler.post(load);
    }

    /** Cancels a pending load or dismissal. */
    public void destroyView() {
        handler.removeCallbacks(load);
        handler.removeCallbacks(dismiss);
    }
}
