// Stand-in control (not part of any SDK): the in-process ad service a run fills per slot id; the Ads SDK stand-ins serve from it.
package com.huawei.openalliance.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.data.ImageInfo;
import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInAdService {

    /** Error code answered for a slot with nothing in it. */
    public static final int NO_FILL = 204;

    private static final Map<String, List<Ad>> ADS = new HashMap<>();
    private static final Map<String, Integer> ERRORS = new HashMap<>();

    private StandInAdService() {
    }

    /** One ad of a slot; serves as both a native ad and a reward ad. */
    public static class Ad implements INativeAd, IRewardAd {
        public boolean valid = true;
        public boolean expired = false;
        public boolean offersApp = false;

        private final String title;
        private final String label;
        private final String adSign;
        private final String imageUrl;
        private boolean shown;
        private boolean autoDownloadApp;

        public Ad(String title, String label, String adSign, String imageUrl) {
            this.title = title;
            this.label = label;
            this.adSign = adSign;
            this.imageUrl = imageUrl;
        }

        private Ad(Ad template) {
            this(template.title, template.label, template.adSign, template.imageUrl);
            valid = template.valid;
            expired = template.expired;
            offersApp = template.offersApp;
        }

        @Override
        public List<ImageInfo> getImageInfos() {
            List<ImageInfo> images = new ArrayList<>();
            if (imageUrl != null) {
                images.add(new ImageInfo(imageUrl));
            }
            return images;
        }

        @Override
        public boolean isValid() {
            return valid;
        }

        @Override
        public boolean isExpired() {
            return expired;
        }

        @Override
        public String getAdSign() {
            return adSign;
        }

        @Override
        public void setAutoDownloadApp(boolean autoDownload) {
            autoDownloadApp = autoDownload;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public boolean hasShown() {
            return shown;
        }

        /** Plays the ad through: shown, completed, rewarded, closed, each posted in that order. */
        @Override
        public void show(Activity activity, final IRewardAdStatusListener listener) {
            shown = true;
            if (listener == null) {
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdShown();
                }
            });
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdCompleted();
                }
            });
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onRewarded();
                }
            });
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdClosed();
                }
            });
        }
    }

    /** Fills a slot with these ad templates (replacing what it had, and any error put for it). */
    public static synchronized void putAds(String slotId, Ad... ads) {
        List<Ad> list = new ArrayList<>();
        Collections.addAll(list, ads);
        ADS.put(slotId, list);
        ERRORS.remove(slotId);
    }

    /** Makes loads of a slot fail with this code (the slot's ads are removed). */
    public static synchronized void putError(String slotId, int errorCode) {
        ADS.remove(slotId);
        ERRORS.put(slotId, errorCode);
    }

    public static synchronized void clear() {
        ADS.clear();
        ERRORS.clear();
    }

    /** Fresh copies of the slot's ads; an empty list when it has none. */
    public static synchronized List<Ad> serve(String slotId) {
        List<Ad> served = new ArrayList<>();
        List<Ad> templates = ADS.get(slotId);
        if (templates != null) {
            for (Ad template : templates) {
                served.add(new Ad(template));
            }
        }
        return served;
    }

    public static synchronized int errorCode(String slotId) {
        Integer code = ERRORS.get(slotId);
        return code != null ? code : NO_FILL;
    }

    public static synchronized boolean hasAds(String slotId) {
        List<Ad> templates = ADS.get(slotId);
        return templates != null && !templates.isEmpty();
    }

    /** How a loader hears the answer to a load of its slots. */
    public interface LoadCallback<T> {
        void onLoaded(Map<String, List<T>> ads);

        void onFailed(int errorCode);
    }

    /** Answers on the main looper: the slots that have ads, or the first slot's error when none has. */
    @SuppressWarnings("unchecked")
    public static <T> void load(final String[] slotIds, final LoadCallback<T> callback) {
        post(new Runnable() {
            @Override
            public void run() {
                Map<String, List<T>> ads = new LinkedHashMap<>();
                for (String slotId : slotIds) {
                    List<Ad> served = serve(slotId);
                    if (!served.isEmpty()) {
                        ads.put(slotId, (List<T>) (List<?>) served);
                    }
                }
                if (ads.isEmpty()) {
                    callback.onFailed(errorCode(slotIds.length > 0 ? slotIds[0] : null));
                } else {
                    callback.onLoaded(ads);
                }
            }
        });
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
