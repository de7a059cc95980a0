// Stand-in for Huawei's HMS Core SDK (not the real SDK): builds account auth request parameters.
package com.huawei.hms.support.account.request;

public class AccountAuthParamsHelper {
    public AccountAuthParamsHelper(AccountAuthParams params) {
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams();
    }
}
