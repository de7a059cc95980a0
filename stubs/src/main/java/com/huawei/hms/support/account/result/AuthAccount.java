// Stand-in for Huawei's HMS Core SDK (not the real SDK): a signed-in account (no content here).
package com.huawei.hms.support.account.result;

public class AuthAccount {
    public AuthAccount() {
    }
}
