/*
 * Keeps interstitial elements by key and, on each show call, either skips the turn or shows one of
 * them. Keys must match the names in the rules' priority string, or the fixed keys NATIVE and
 * SDK_VIDEO, to ever be chosen.
 */
package com.fenvabex.ads;

import com.fenvabex.ads.manager.AdManager;
import com.fenvabex.ads.manager.InterstitialRulesBean;
import com.fenvabex.utils.LogUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Picks which interstitial shows on each turn, by the rules in AdManager. All elements share one
 * cooldown, built from the show interval in effect when this object is created.
 */
public class InterstitialMultipleAd {

    /**
     * A repeated key replaces the earlier element; the show order comes from the rules, not from
     * insertion.
     */
    private Map<String, IGameInterstitial> adElements = new LinkedHashMap<>();
    private CDCalculator cdCalculator;
    private Random random = new Random();

    public InterstitialMultipleAd() {
        // The interval is read only here, so later changes to it do not reach this cooldown, and
        // AdManager's interstitial rules must already be set.
        cdCalculator = new CDCalculator(AdManager.get().getInterstitialRules().getInterShowInterval());
    }

    public void addAdElement(String key, IGameInterstitial element) {
        // Every element gets this same calculator, so all of them share one cooldown.
        element.setCDCalculator(cdCalculator);
        adElements.put(key, element);
    }

    public void showInterstitial() {
        if (!cdCalculator.isCoolDownFinished()) {
            LogUtils.D("Inter Is In Cool Down.");
            return;
        }

        // Read at each show, so the rules in effect now decide.
        InterstitialRulesBean rules = AdManager.get().getInterstitialRules();
        // Comparing from the literal means a null rules type goes to the probability branch
        // instead of throwing.
        if ("pri".equals(rules.getInterRulesType())) {
            // 优先级策略：按空位值概率留空，否则按优先级展示第一个就绪的广告
            if (random.nextInt(100) < rules.getInterVacancyValue()) {
                LogUtils.D("Inter Vacancy This Time.");
                return;
            }
            // nextInt(100) gives 0 to 99, so a vacancy value of 30 skips about 30 turns in 100.
            // Example: priority "SDK_VIDEO|NATIVE" tries SDK_VIDEO first, and keys with no element
            // or no ready ad are passed over.
            for (String key : rules.getInterPriority().split("\\|")) {
                IGameInterstitial element = adElements.get(key);
                if (element != null && element.isInterstitialReady()) {
                    LogUtils.D("Inter Show:" + key);
                    element.showInterstitial();
                    return;
                }
            }
            LogUtils.W("No Inter Ready.");
        } else {
            // 概率策略：[0, native) 原生插屏，[native, native + video) 视频插屏，其余不展示
            int roll = random.nextInt(100);
            // Example: native 40 and video 30 give rolls 0–39 to NATIVE, 40–69 to SDK_VIDEO and
            // 70–99 to nothing; sums of 100 or more leave no empty rolls.
            String key = null;
            if (roll < rules.getNativeInterProbabilityValue()) {
                key = "NATIVE";
            } else if (roll < rules.getNativeInterProbabilityValue() + rules.getVideoInterProbabilityValue()) {
                key = "SDK_VIDEO";
            }
            // A picked key with no added element also skips this turn.
            IGameInterstitial element = key == null ? null : adElements.get(key);
            if (element == null) {
                LogUtils.D("Inter Not Show This Time.");
                return;
            }
            LogUtils.D("Inter Show:" + key);
            element.showInterstitial();
        }
    }

    /**
     * Destroys every element; the map still holds them afterwards.
     */
    public void destroyInterstitial() {
        for (IGameInterstitial element : adElements.values()) {
            element.destroyInterstitial();
        }
    }
}
