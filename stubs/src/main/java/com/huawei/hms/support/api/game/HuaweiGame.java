// Stand-in for Huawei's HMS Core SDK (not the real SDK): player certification query answered from StandInHmsState.playerCertified.
package com.huawei.hms.support.api.game;

import android.content.Intent;

import com.huawei.hms.StandInHmsState;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Status;

public class HuaweiGame {
    /** Status code of the certification query when the player is already certified. */
    public static final int PLAYER_ALREADY_CERTIFIED = 7001;
    /** Action of the certification screen's Intent. */
    public static final String ACTION_CERTIFY = "com.huawei.hms.game.standin.CERTIFY";

    public static class HuaweiGameApi {
        /** Status 0 with a certification Intent when the player is not certified; else a nonzero status, no Intent. */
        public static PendingResult<CertificateIntentResult> getPlayerCertificationIntent(HuaweiApiClient client) {
            if (StandInHmsState.playerCertified) {
                return new PendingResult<>(new CertificateIntentResult(new Status(PLAYER_ALREADY_CERTIFIED), null));
            }
            return new PendingResult<>(new CertificateIntentResult(new Status(0), new Intent(ACTION_CERTIFY)));
        }
    }
}
