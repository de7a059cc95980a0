/*
 * Shows a self-drawn native interstitial as an overlay on the activity's root view. onCreate
 * builds the view tree once: a white frame centred in a RelativeLayout, holding the inflated ad
 * layout and a countdown close button. showInterstitial marks the ad as wanted and starts a fresh
 * load. NativeInterAdListener fills the views from the returned ad, intoView fetches its first
 * image with Picasso, and only on success does attachToWindow add the overlay and start the
 * timers. close is the shared exit for the close button, ad clicks and failures. onCreate must run
 * before showInterstitial, because the listener writes into the views it creates.
 */
package com.fenvabex.huaweigamead.ads;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.NativeAdLoader;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.ImageInfo;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;
import com.huawei.openalliance.ad.views.AppDownloadButton;
import com.huawei.openalliance.ad.views.PPSNativeView;
import com.fenvabex.ads.CDCalculator;
import com.fenvabex.ads.IGameInterstitial;
import com.fenvabex.huaweigamead.R;
import com.fenvabex.utils.ActivityUtils;
import com.fenvabex.utils.AdsUtils;
import com.fenvabex.utils.ConvertUtils;
import com.fenvabex.utils.LogUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

import wj.utils.WJUtils;

public class HWGameNativeInterAd implements IGameInterstitial {
    private Activity mActivity;
    private String mPosId;
    /**
     * Length in milliseconds of the close-button countdown; the timer runs for this plus 500 ms.
     */
    private long mCount;
    /**
     * Delay in milliseconds before the close button appears; values below 1 skip the delay timer.
     */
    private long mDelayShowCount;
    /**
     * Close-button size as a percentage of 30 dp, so 100 gives 30 dp and 150 gives 45 dp.
     */
    private int interCloseButtonScale;
    /**
     * Set by showInterstitial and cleared by close; a finished load is displayed only while it is
     * true.
     */
    private boolean showStatus;

    private NativeAdLoader interAdLoader;
    private View interView;
    private RelativeLayout interParent;
    private ViewGroup interGroup;

    private ImageView interIv;
    private TextView interAdLogo, interAdLabel, interAdTitle;
    private TextView mCloseButton;
    private CountDownTimer mCountDownTimer, mShowCountDownTimer;
    private PPSNativeView interPpsLayout;
    private AppDownloadButton interAdDownload;

    private boolean isExpired, isValid;

    private List<ImageInfo> interImage;
    private CDCalculator mCdCalculator;

    /**
     * Only stores the settings; no views or timers exist until onCreate runs.
     */
    public HWGameNativeInterAd(Activity activity, String posId,
                               long count, long delayShowCount, int closeButtonScale) {
        mActivity = activity;
        mPosId = posId;
        mCount = count;
        mDelayShowCount = delayShowCount;
        interCloseButtonScale = closeButtonScale;
    }

    public void onCreate() {
        // For a position id that is not allowed, every view field stays null.
        if (!HWGameIdIsValid.isAllowCreate(mPosId)) {
            return;
        }
        createCloseButton();
        // Inflated with no parent, so the layout root's own XML layout attributes are not applied;
        // the frame it is later added to sets the size.
        interView = mActivity.getLayoutInflater().inflate(R.layout.interview, null);
        interParent = new RelativeLayout(mActivity);
        interGroup = new FrameLayout(mActivity);
        interIv = interView.findViewById(R.id.inter_iv);
        interAdLogo = interView.findViewById(R.id.ad_logo);
        interAdLabel = interView.findViewById(R.id.ad_label);
        interAdTitle = interView.findViewById(R.id.ad_title);
        interAdDownload = interView.findViewById(R.id.ad_download);
        interPpsLayout = interView.findViewById(R.id.inter_pps_layout);
        // A click on the ad reports CLICK and then closes the overlay, which also reports CLOSE.
        interPpsLayout.setOnNativeAdClickListener(new PPSNativeView.OnNativeAdClickListener() {
            @Override
            public void onClick(View view) {
                eventListener("CLICK");
                close();
            }
        });

        RelativeLayout.LayoutParams params;
        // Portrait example on a 1080 px wide screen: default width is 745 and default height is
        // 418, so the frame is 971 by 668 px. Any other orientation value gets fixed dp sizes.
        if (ActivityUtils.getScreenOrientation(mActivity) == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            params = new RelativeLayout.LayoutParams((int) (getDefaultWidth() / 0.69f * 0.9f), (int) (getDefaultHeight() * 1.6f));
        }else {
            params = new RelativeLayout.LayoutParams(ConvertUtils.dip2px(351.05002f), ConvertUtils.dip2px(242.25f));
        }
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        interGroup.setBackgroundResource(R.color.hiad_emui_white);
        interParent.addView(interGroup, params);
    }

    /**
     * Keeps the default box at a 1.78 width-to-height ratio, e.g. 745 px wide gives 418.
     */
    private int getDefaultHeight() {
        return (int) (getDefaultWidth() / 1.78f);
    }

    /**
     * Takes 69% of the screen width in pixels, truncated, e.g. 1080 gives 745.
     */
    private int getDefaultWidth() {
        return (int) (ActivityUtils.getScreenMetrics().widthPixels * 0.69f);
    }

    /**
     * Builds a new loader on every call, replacing any earlier one. It requests ads for mPosId
     * only, and the results arrive in NativeInterAdListener.
     */
    private void createInter() {
        HiAd.getInstance(mActivity).enableUserInfo(true);
        interAdLoader = new NativeAdLoader(mActivity, new String[]{mPosId});
        interAdLoader.setListener(new NativeInterAdListener());
        interAdLoader.loadAds(4, HWGameOthers.testOrFormal);
    }

    /**
     * Runs the load result into the shared view and flag fields that intoView and attachToWindow
     * then read.
     */
    private class NativeInterAdListener implements NativeAdListener {

        @Override
        public void onAdsLoaded(Map<String, List<INativeAd>> map) {
            LogUtils.D("Native Inter OnAdsLoaded, Ad.Size:" + map.size());

            // Every returned ad is registered in turn, so the last ad wins. Its image list and its
            // isValid and isExpired flags decide what is shown. An empty map shows nothing.
            isValid = false;
            for (String posId : map.keySet()) {
                List<INativeAd> nativeAdList = map.get(posId);
                if (nativeAdList == null || nativeAdList.isEmpty()) {
                    continue;
                }
                for (final INativeAd ad : nativeAdList) {
                    interImage = ad.getImageInfos();
                    isValid = ad.isValid();
                    isExpired = ad.isExpired();
                    interAdLogo.setText(R.string.ad_mark);
                    interAdLogo.setBackgroundResource(R.drawable.ad_native_tag);
                    interAdLabel.setBackgroundResource(R.drawable.ad_native_tag);
                    interAdLabel.setText(ad.getLabel());
                    // A null title is shown as empty text.
                    interAdTitle.setText(ad.getTitle() == null ? "" : ad.getTitle());

                    interPpsLayout.register(ad);
                    // The download button is registered after the ad. When registration returns
                    // true, it is shown pinned to the bottom end at 200 by 20 dp and its status is
                    // refreshed; otherwise it is hidden.
                    if (interPpsLayout.register(interAdDownload)) {
                        interAdDownload.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ConvertUtils.dip2px(200.0f), ConvertUtils.dip2px(20.0f));
                        params.addRule(RelativeLayout.ALIGN_PARENT_END);
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        interAdDownload.setLayoutParams(params);
                        interAdDownload.refreshStatus();
                    } else {
                        interAdDownload.setVisibility(View.GONE);
                    }
                }
            }
            LogUtils.D("Native Inter:" + isExpired + "|" + isValid + "|" + showStatus);
            // showStatus is false if close() ran while loading, so a late load is not put on
            // screen. An ad that cannot be shown closes, as a failure does.
            if (showStatus && !isExpired && isValid) {
                intoView();
            } else if (showStatus) {
                close();
            }
        }

        @Override
        public void onAdFailed(int errorCode) {
            LogUtils.E("Native Inter OnAdFailed:" + errorCode);
            close();
        }
    }

    /**
     * Only clears the loader reference; timers, views and an attached overlay are left as they
     * are.
     */
    private void onDestroy() {
        if (interAdLoader != null) {
            interAdLoader = null;
        }
    }

    /**
     * Also reached on ad click and on load or image failure, so CLOSE and the cooldown refresh
     * happen even if the overlay was never attached. Clearing showStatus stops a pending load from
     * showing.
     */
    private void close() {
        eventListener("CLOSE");
        if (mCdCalculator != null) {
            mCdCalculator.refreshOnPlayFinish();
        }
        showStatus = false;
        hideBottomUIMenu();
        AdsUtils.getActivityRootViewGroup(mActivity).removeView(interParent);
    }

    /**
     * The button starts hidden. Its size comes from the scale, e.g. scale 50 gives 15 dp square,
     * and it sits at the top end of the frame.
     */
    private void createCloseButton() {
        mCloseButton = new TextView(mActivity);
        mCloseButton.setBackgroundResource(R.drawable.ad_close_background);
        mCloseButton.setTextColor(Color.WHITE);
        mCloseButton.setTextSize(12f);
        mCloseButton.setGravity(Gravity.CENTER);
        mCloseButton.setVisibility(View.GONE);
        mCloseButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(ConvertUtils.dip2px(30f * interCloseButtonScale / 100),
                ConvertUtils.dip2px(30f * interCloseButtonScale / 100));
        closeParams.gravity = Gravity.END | Gravity.TOP;
        mCloseButton.setLayoutParams(closeParams);
        // These padding values are raw pixels, not dp.
        mCloseButton.setPadding(8, 8, 8, 8);
        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        // Example: a 3000 ms delay runs for 3500 ms, then starts the countdown and makes the
        // button visible. With no delay, attachToWindow starts the countdown itself.
        if (mDelayShowCount >= 1) {
            mShowCountDownTimer = new CountDownTimer(mDelayShowCount + 500, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    if (mCountDownTimer != null) {
                        mCountDownTimer.start();
                        if (mCloseButton != null) {
                            mCloseButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            };
        }

        // While it ticks, the button shows the remaining seconds rounded, e.g. 2600 ms left shows
        // 3, and cannot be clicked. When it finishes, it switches to the close icon and becomes
        // clickable.
        mCountDownTimer = new CountDownTimer(mCount + 500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mCloseButton != null) {
                    mCloseButton.setText(String.valueOf(Math.round(millisUntilFinished / 1000f)));
                    mCloseButton.setBackgroundResource(R.drawable.ad_close_background);
                    mCloseButton.setClickable(false);
                }
            }

            @Override
            public void onFinish() {
                if (mCloseButton != null) {
                    mCloseButton.setText("");
                    mCloseButton.setBackgroundResource(R.drawable.ad_close);
                    mCloseButton.setClickable(true);
                }
                cancel();
            }
        };
    }

    /**
     * Only the first image is used. A null or empty list, or a null first entry, neither attaches
     * the overlay nor calls close.
     */
    private void intoView() {
        if (interImage != null) {
            if (interImage.size() > 0) {
                final ImageInfo imageInfo = interImage.get(0);
                if (imageInfo != null) {
                    // Picasso loads asynchronously. Success attaches the overlay, so nothing
                    // appears before the image is in the view; an error closes.
                    Picasso.get().load(imageInfo.getUrl()).into(interIv,
                            new Callback() {
                                @Override
                                public void onSuccess() {
                                    LogUtils.D("Native Inter ImageInfo:" + imageInfo.getUrl());
                                    attachToWindow();
                                }

                                @Override
                                public void onError(Exception e) {
                                    LogUtils.D("Native Inter ImageInfo:" + e.getMessage());
                                    close();
                                }
                            });
                }
            }
        }
    }

    private void attachToWindow() {
        // Removes an earlier visible copy first, since a view that already has a parent cannot be
        // added again.
        if (interParent.isShown()) {
            AdsUtils.getActivityRootViewGroup(mActivity).removeView(interParent);
        }
        AdsUtils.getActivityRootViewGroup(mActivity).addView(interParent);
        // With a delay timer, the button stays hidden until that timer ends; otherwise the
        // countdown starts now with the button visible.
        if (mShowCountDownTimer != null) {
            mShowCountDownTimer.start();
            mCloseButton.setVisibility(View.GONE);
        }else{
            mCountDownTimer.start();
            mCloseButton.setVisibility(View.VISIBLE);
        }
        if (interView != null) {
            // The close button is added after the ad view, so it is drawn on top of it.
            interGroup.removeAllViews();
            interGroup.addView(interView);
            interGroup.addView(mCloseButton);
        }
        // EXPOSURE is reported only after the overlay is attached and the image has loaded.
        eventListener("EXPOSURE");
    }

    /**
     * After closing, hides the status and navigation bars with sticky immersive mode.
     */
    private void hideBottomUIMenu() {
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        mActivity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    @Override
    public void showInterstitial() {
        // The flag is set before loading so that onAdsLoaded will display the result.
        showStatus = true;
        createInter();
    }

    @Override
    public void destroyInterstitial() {
        onDestroy();
    }

    @Override
    public boolean isInterstitialReady() {
        // Returns true whatever the load state, since loading only starts in showInterstitial.
        return true;
    }

    @Override
    public void setCDCalculator(CDCalculator calculator) {
        mCdCalculator = calculator;
    }

    @Override
    public void doCacheCheck() {

    }

    /**
     * Maps each status to a message code with argument "2"; any status without a case sends
     * nothing.
     */
    private void eventListener(String status) {
        switch (status) {
            case "CLICK":
                WJUtils.sendMessageToCppOnlyUnity(122, "2");
                break;
            case "CLOSE":
                WJUtils.sendMessageToCppOnlyUnity(120, "2");
                break;
            case "EXPOSURE":
                WJUtils.sendMessageToCppOnlyUnity(119, "2");
                break;
        }
    }
}
