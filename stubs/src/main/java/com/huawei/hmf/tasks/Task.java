// Stand-in for Huawei's HMF tasks (not the real SDK): an already finished task, with a result or an exception; listeners are posted.
package com.huawei.hmf.tasks;

import com.huawei.openalliance.ad.StandInAdService;

public class Task<T> {
    private final T result;
    private final Exception exception;

    /**
     * Complete from construction, unlike HMF's Task, which can still be pending when listeners are
     * added.
     */
    public Task(T result) {
        this.result = result;
        this.exception = null;
    }

    public Task(Exception exception) {
        this.result = null;
        this.exception = exception;
    }

    public Task<T> addOnSuccessListener(final OnSuccessListener<T> listener) {
        if (exception == null && listener != null) {
            StandInAdService.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(result);
                }
            });
        }
        return this;
    }

    public Task<T> addOnFailureListener(final OnFailureListener listener) {
        if (exception != null && listener != null) {
            StandInAdService.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(exception);
                }
            });
        }
        return this;
    }
}
