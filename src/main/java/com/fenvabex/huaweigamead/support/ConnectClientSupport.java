/*
 * Created on first use. Each connect call builds a fresh client, so repeated calls make separate
 * connections, and nothing here keeps a client after its callback.
 */
package com.fenvabex.huaweigamead.support;

import android.app.Activity;

import com.huawei.hms.api.HuaweiApiClient;
import com.fenvabex.utils.LogUtils;

/**
 * Connects a HuaweiApiClient for an activity and hands it to the callback, or null when the
 * connection fails.
 */
public class ConnectClientSupport {

    private static ConnectClientSupport sInstance;

    private ConnectClientSupport() {
    }

    public static ConnectClientSupport get() {
        if (sInstance == null) {
            sInstance = new ConnectClientSupport();
        }
        return sInstance;
    }

    public void connect(Activity activity, IConnectCallBack callBack) {
        // The client is built after its callbacks, so they get it through this holder.
        final ClientCallbacks callbacks = new ClientCallbacks(callBack);
        HuaweiApiClient client = new HuaweiApiClient.Builder(activity)
                .addConnectionCallbacks(callbacks)
                .addOnConnectionFailedListener(callbacks)
                .build();
        // Set before connect(), so the callbacks that connect triggers already hold the client.
        callbacks.client = client;
        client.connect(activity);
    }

    /**
     * One object serves both listener interfaces, so success and failure reach the same
     * IConnectCallBack.
     */
    private static class ClientCallbacks implements HuaweiApiClient.ConnectionCallbacks, HuaweiApiClient.OnConnectionFailedListener {

        private IConnectCallBack callBack;
        private HuaweiApiClient client;

        ClientCallbacks(IConnectCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onConnected() {
            LogUtils.D("HuaweiApiClient Connected.");
            // Hands on the client that connect() built for this call.
            callBack.onResult(client);
        }

        @Override
        public void onConnectionFailed(int errorCode) {
            LogUtils.E("HuaweiApiClient Connect Failed:" + errorCode);
            // Failure arrives as null, so callers must check for it; errorCode only reaches the
            // log.
            callBack.onResult(null);
        }
    }

    public interface IConnectCallBack {
        void onResult(HuaweiApiClient client);
    }
}
