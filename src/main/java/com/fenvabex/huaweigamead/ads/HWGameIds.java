/*
 * Ad position IDs, looked up by key through MetaDataUtils when the class is first initialized;
 * being static final, they do not change afterwards. The ad wrappers receive these and check them
 * with HWGameIdIsValid before creating anything.
 */
package com.fenvabex.huaweigamead.ads;

import com.fenvabex.utils.MetaDataUtils;

public class HWGameIds {

    public static final String GEN_SPLASH = MetaDataUtils.getValueCaseToString("HW_SDK_SPLASH_ID");
    public static final String GEN_BANNER = MetaDataUtils.getValueCaseToString("HW_SDK_BANNER_ID");
    public static final String NAT_BANNER = MetaDataUtils.getValueCaseToString("HW_NATIVE_BANNER_ID");
    public static final String NAT_INTER = MetaDataUtils.getValueCaseToString("HW_NATIVE_INTERSTITIAL_ID");
    public static final String VIDEO_INTER = MetaDataUtils.getValueCaseToString("HW_VIDEO_INTERSTITIAL_ID");
    public static final String REWARDED_NATIVE_INTER = MetaDataUtils.getValueCaseToString("HW_NATIVE_INTERSTITIAL_REWARD_VIDEO_ID");
    public static final String REWARD_VIDEO = MetaDataUtils.getValueCaseToString("HW_SDK_REWARD_VIDEO_ID");
}
