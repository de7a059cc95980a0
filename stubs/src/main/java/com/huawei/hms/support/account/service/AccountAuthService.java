// Stand-in for Huawei's HMS Core SDK (not the real SDK): sign-in answered from StandInHmsState.signedInAccount.
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.StandInHmsState;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.result.AuthAccount;

public class AccountAuthService {
    /** Status code of a silent sign-in failure when no account is signed in. */
    public static final int SIGN_IN_REQUIRED = 2002;
    /** Action of the sign-in screen's Intent. */
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.standin.SIGN_IN";

    public AccountAuthService() {
    }

    public Task<AuthAccount> silentSignIn() {
        AuthAccount account = StandInHmsState.signedInAccount;
        if (account != null) {
            return new Task<>(account);
        }
        return new Task<>(new ApiException(SIGN_IN_REQUIRED));
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
