/*
 * Plain holder of interstitial rules, read through AdManager.getInterstitialRules().
 * InterstitialMultipleAd reads the show interval once, when it is built, and the strategy fields
 * on each show. Nothing here checks ranges, so percentages, delays and sizes are used exactly as
 * set.
 */
package com.fenvabex.ads.manager;

public class InterstitialRulesBean {

    private int interCountdown; // 广告倒计时（毫秒）
    private int interCloseButtonShowDelay; // 关闭按钮显示延时（毫秒）
    /**
     * CDCalculator multiplies this by 1000L, so it becomes milliseconds in a long and large values
     * do not overflow.
     */
    private int interShowInterval; // 广告时间间隔（秒）
    private int promoteAdShowTime; // 推广插屏广告展示频率：每几次插屏展示一次
    private int interCloseButtonScale; // 插屏关闭按钮显示大小（百分比）
    /**
     * Example: "NATIVE|SDK_VIDEO". Split on an escaped pipe, and it must not be null while the
     * priority strategy is in use.
     */
    private String interPriority; // 插屏广告类型优先级，以 "|" 分隔
    /**
     * Matched exactly, case included, so "PRI" or null also select the probability strategy.
     */
    private String interRulesType; // 策略取值，"pri"：优先级策略，其余：概率策略
    /**
     * Compared against nextInt(100): 0 never leaves the slot empty, and 100 or more always does.
     */
    private int interVacancyValue; // 优先级策略，插屏空位值（百分比）
    /**
     * Native and video probabilities stack from zero upwards. With 20 native and 50 video, rolls
     * 0–19 go to native, 20–69 go to video, and 70–99 show nothing.
     */
    private int nativeInterProbabilityValue; // 概率策略，原生插屏广告的概率（百分比）
    private int videoInterProbabilityValue; // 概率策略，视频插屏广告的概率（百分比）

    public int getInterCountdown() {
        return interCountdown;
    }

    public void setInterCountdown(int interCountdown) {
        this.interCountdown = interCountdown;
    }

    public int getInterCloseButtonShowDelay() {
        return interCloseButtonShowDelay;
    }

    public void setInterCloseButtonShowDelay(int interCloseButtonShowDelay) {
        this.interCloseButtonShowDelay = interCloseButtonShowDelay;
    }

    public int getInterShowInterval() {
        return interShowInterval;
    }

    public void setInterShowInterval(int interShowInterval) {
        this.interShowInterval = interShowInterval;
    }

    public int getPromoteAdShowTime() {
        return promoteAdShowTime;
    }

    public void setPromoteAdShowTime(int promoteAdShowTime) {
        this.promoteAdShowTime = promoteAdShowTime;
    }

    public int getInterCloseButtonScale() {
        return interCloseButtonScale;
    }

    public void setInterCloseButtonScale(int interCloseButtonScale) {
        this.interCloseButtonScale = interCloseButtonScale;
    }

    public String getInterPriority() {
        return interPriority;
    }

    public void setInterPriority(String interPriority) {
        this.interPriority = interPriority;
    }

    public String getInterRulesType() {
        return interRulesType;
    }

    public void setInterRulesType(String interRulesType) {
        this.interRulesType = interRulesType;
    }

    public int getInterVacancyValue() {
        return interVacancyValue;
    }

    public void setInterVacancyValue(int interVacancyValue) {
        this.interVacancyValue = interVacancyValue;
    }

    public int getNativeInterProbabilityValue() {
        return nativeInterProbabilityValue;
    }

    public void setNativeInterProbabilityValue(int nativeInterProbabilityValue) {
        this.nativeInterProbabilityValue = nativeInterProbabilityValue;
    }

    public int getVideoInterProbabilityValue() {
        return videoInterProbabilityValue;
    }

    public void setVideoInterProbabilityValue(int videoInterProbabilityValue) {
        this.videoInterProbabilityValue = videoInterProbabilityValue;
    }
}
