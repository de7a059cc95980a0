package com.fenvabex.ads;

import android.os.SystemClock;

/**
 * Cooldown between two ads: it runs for the interval from the last close.
 */
public class CDCalculator {

    private long mIntervalMillis;
    private long mLastCloseTime;
    private boolean hasClosed;

    public CDCalculator(int intervalSeconds) {
        mIntervalMillis = intervalSeconds * 1000L;
    }

    public void refreshOnPlayFinish() {
        mLastCloseTime = SystemClock.elapsedRealtime();
        hasClosed = true;
    }

    /**
     * True before any close, and once the interval has passed since the last one.
     */
    public boolean isCoolDownFinished() {
        return !hasClosed || SystemClock.elapsedRealtime() - mLastCloseTime >= mIntervalMillis;
    }
}
