// Stand-in for Huawei's HMS Core SDK (not the real SDK): API client that connects when StandInHmsState has a signed-in account.
package com.huawei.hms.api;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.StandInHmsState;
import com.huawei.openalliance.ad.StandInAdService;

public class HuaweiApiClient {
    /** Connection failure code when no account is signed in. */
    public static final int SIGN_IN_REQUIRED = 4;

    public interface ConnectionCallbacks {
        void onConnected();
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(int errorCode);
    }

    private final ConnectionCallbacks connectionCallbacks;
    private final OnConnectionFailedListener failedListener;

    private HuaweiApiClient(ConnectionCallbacks callbacks, OnConnectionFailedListener failed) {
        connectionCallbacks = callbacks;
        failedListener = failed;
    }

    /**
     * The activity is ignored in this stub, and the outcome depends only on StandInHmsState,
     * unlike the HMS SDK, whose client connects to the HMS Core service on the device.
     */
    public void connect(Activity activity) {
        StandInAdService.post(new Runnable() {
            @Override
            public void run() {
                if (StandInHmsState.signedInAccount != null) {
                    if (connectionCallbacks != null) {
                        connectionCallbacks.onConnected();
                    }
                } else {
                    if (failedListener != null) {
                        failedListener.onConnectionFailed(SIGN_IN_REQUIRED);
                    }
                }
            }
        });
    }

    public static class Builder {
        private ConnectionCallbacks callbacks;
        private OnConnectionFailedListener failedListener;

        public Builder(Context context) {
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            this.failedListener = listener;
            return this;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient(callbacks, failedListener);
        }
    }
}
