// Stand-in for Huawei's HMS Core SDK (not the real SDK): callback of a PendingResult.
package com.huawei.hms.support.api.client;

public interface ResultCallback<R> {
    void onResult(R result);
}
