package com.fenvabex.ads.manager;

public class RewardedAdRulesBean {

    /**
     * When true, a reward is granted at once without showing an ad.
     */
    private boolean enableRewardImmediately;

    public boolean isEnableRewardImmediately() {
        return enableRewardImmediately;
    }

    public void setEnableRewardImmediately(boolean enableRewardImmediately) {
        this.enableRewardImmediately = enableRewardImmediately;
    }
}
