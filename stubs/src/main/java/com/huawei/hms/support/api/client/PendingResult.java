// Stand-in for Huawei's HMS Core SDK (not the real SDK): a result that is delivered (posted) to the callback set on it.
package com.huawei.hms.support.api.client;

import com.huawei.openalliance.ad.StandInAdService;

public class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(final ResultCallback<R> callback) {
        if (callback == null) {
            return;
        }
        StandInAdService.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
