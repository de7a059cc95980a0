/*
 * Builds its whole view once in the constructor: a black full-screen frame holding the picture and
 * a close button in the top end corner. loadAd() must finish successfully before isLoaded() turns
 * true. show() lays the frame over the activity's content, and the close button, or a picture tap
 * when click-close is on, removes it. Each step is reported to the optional listener. dp sizes and
 * meta-data both come from the application held by ModuleProvider, so it must be set before
 * construction.
 */
package com.fenvabex.libpromo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvabex.utils.AdsUtils;
import com.fenvabex.utils.ConvertUtils;
import com.fenvabex.utils.LogUtils;
import com.fenvabex.utils.MetaDataUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Full-screen interstitial for one of our own games: the picture from meta-data
 * "PROMO_IMAGE_URL", opening the store link in "PROMO_STORE_URL" when tapped.
 */
public class PromoteInterstitialAd {

    private Activity mActivity;
    private IPromoteAdListener mListener;
    /**
     * When true, a tap on the picture also closes the ad after trying the store.
     */
    private boolean mClickClose;
    /**
     * Written only by Picasso's callback: false until a load succeeds, and set false again if a
     * later load fails.
     */
    private boolean isLoaded;

    /**
     * The same frame is reused, added on show and removed on close.
     */
    private FrameLayout mAdView;
    private ImageView mImageView;

    public PromoteInterstitialAd(Activity activity) {
        mActivity = activity;

        mAdView = new FrameLayout(activity);
        mAdView.setBackgroundColor(Color.BLACK);
        // Keeps taps from reaching the game underneath.
        mAdView.setClickable(true);

        mImageView = new ImageView(activity);
        // Fills the whole frame, cropping the picture's overflow instead of leaving bars.
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPictureClick();
            }
        });
        mAdView.addView(mImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView closeButton = new TextView(activity);
        closeButton.setText("X");
        closeButton.setTextColor(Color.WHITE);
        closeButton.setGravity(Gravity.CENTER);
        // ARGB with alpha 0x80, i.e. half-transparent black.
        closeButton.setBackgroundColor(0x80000000);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        // A 30 dp square, 10 dp from the top and end edges. Example: at density 2.0, 30 dp gives
        // 60 px and 10 dp gives 20 px.
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(ConvertUtils.dip2px(30f), ConvertUtils.dip2px(30f));
        closeParams.gravity = Gravity.TOP | Gravity.END;
        closeParams.topMargin = ConvertUtils.dip2px(10f);
        // END gravity and end margin follow layout direction, so in right-to-left layouts the
        // button sits top-left.
        closeParams.setMarginEnd(ConvertUtils.dip2px(10f));
        mAdView.addView(closeButton, closeParams);
    }

    public void setClickClose(boolean clickClose) {
        mClickClose = clickClose;
    }

    public void setPromoteAdListener(IPromoteAdListener listener) {
        mListener = listener;
    }

    /**
     * Loaded once Picasso has put the picture into the view.
     */
    public void loadAd() {
        Picasso.get().load(MetaDataUtils.getValueCaseToString("PROMO_IMAGE_URL")).into(mImageView, new Callback() {
            @Override
            public void onSuccess() {
                LogUtils.D("Promo Ad Loaded.");
                isLoaded = true;
            }

            @Override
            public void onError(Exception e) {
                LogUtils.E("Promo Ad Load Failed:" + e.getMessage());
                isLoaded = false;
            }
        });
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public void show() {
        // Already on screen: adding it twice would throw.
        if (mAdView.getParent() != null) {
            return;
        }
        // Added as the content view's last child, so it draws above the game and, being clickable,
        // takes its taps.
        AdsUtils.getActivityRootViewGroup(mActivity).addView(mAdView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mListener != null) {
            mListener.onShown();
        }
    }

    private void onPictureClick() {
        if (mListener != null) {
            // The listener hears the click before the store is tried, whether or not the store
            // opens.
            mListener.onClick();
        }
        String storeUrl = MetaDataUtils.getValueCaseToString("PROMO_STORE_URL");
        try {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
        } catch (ActivityNotFoundException e) {
            LogUtils.E("Promo Ad Click: No Store For " + storeUrl);
        }
        // Closing follows the store attempt even when no activity handled the link.
        if (mClickClose) {
            close();
        }
    }

    private void close() {
        // removeView does nothing when the frame is not attached; onClose is reported either way.
        AdsUtils.getActivityRootViewGroup(mActivity).removeView(mAdView);
        if (mListener != null) {
            mListener.onClose();
        }
    }
}
