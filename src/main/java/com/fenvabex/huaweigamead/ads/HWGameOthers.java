package com.fenvabex.huaweigamead.ads;

public class HWGameOthers {

    /**
     * Whether the ad requests ask for test ads: true for test ads, false for formal ones.
     */
    public static boolean testOrFormal = false;
}
