/*
 * Wraps HMS game services for one Activity: account sign-in, app update checks, the floating buoy,
 * and real-name certification. gameLogin first tries a silent sign-in. If that succeeds, it
 * connects an HuaweiApiClient through ConnectClientSupport and requests a player certification
 * intent, which it launches with request code 1002. If silent sign-in fails with an ApiException,
 * it launches the interactive sign-in screen with request code 1001. Results of both launches
 * return through the Activity's onActivityResult under those codes; this class does not read them.
 */
package com.fenvabex.huaweigamead.support;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.game.CertificateIntentResult;
import com.huawei.hms.support.api.game.HuaweiGame;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.fenvabex.utils.LogUtils;

import java.io.Serializable;

public class HmsGameManager {
    /**
     * Set once in the constructor; every service lookup, dialog and launched intent in this class
     * uses this Activity.
     */
    private Activity mActivity;

    public HmsGameManager(Activity activity) {
        mActivity = activity;
    }

    public void gameLogin(){
        //华为账号登录
        AccountAuthParams authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
        final AccountAuthService service = AccountAuthManager.getService(mActivity, authParams);
        Task<AuthAccount> task = service.silentSignIn();
        task.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount authAccount) {
                LogUtils.D("Game Login Successful.");
                //登录成功  开始实名认证
                startCertificationIntent();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Failures that are not an ApiException are dropped without logging, and no
                // interactive sign-in is started for them.
                if (e instanceof ApiException) {
                    LogUtils.E("Game Login Failed." + ((ApiException) e).getStatusCode());
                    //登录失败 调用登录接口
                    signInNewWay();
                }
            }
        });

    }

    /**
     * Builds the same game auth params as the silent path, so the interactive screen asks for the
     * same scopes.
     */
    private void signInNewWay() {
        //华为账号登录
        AccountAuthParams authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
        final AccountAuthService service = AccountAuthManager.getService(mActivity, authParams);
        mActivity.startActivityForResult(service.getSignInIntent(), 1001);
    }

    public void checkUpdate() {
        final AppUpdateClient updateClient = JosApps.getAppUpdateClient(mActivity);
        updateClient.checkAppUpdate(mActivity, new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
                // A null intent gives nothing to inspect, so the callback ends without logging
                // either outcome.
                if (intent != null) {
                    //获取intent中的参数
                    Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                    // An update counts as available only when the extra holds an ApkUpgradeInfo; a
                    // missing extra or any other type is logged as no update.
                    if (info instanceof ApkUpgradeInfo) {
                        LogUtils.D("Check Update Successful");
                        updateClient.showUpdateDialog(mActivity, (ApkUpgradeInfo) info, true);
                    }else{
                        LogUtils.D("Check Update Successful,But There Is No Update");
                    }
                }
            }
            @Override
            public void onMarketInstallInfo(Intent intent) {
                // 不用关注该接口返回
            }

            @Override
            public void onMarketStoreError(int i) {
                // 不用关注该接口返回
            }

            @Override
            public void onUpdateStoreError(int i) {
                // 不用关注该接口返回
            }
        });
    }

    /**
     * Each call looks up the buoy client again for the stored Activity rather than caching it.
     */
    public void showFloatWindow() {
        Games.getBuoyClient(mActivity).showFloatWindow();
    }

    public void hideFloatWindow() {
        Games.getBuoyClient(mActivity).hideFloatWindow();
    }

    /**
     * The certification query needs a connected HuaweiApiClient, so it runs later, when
     * ConnectClientSupport reports back through the callback below.
     */
    private void startCertificationIntent() {
        ConnectClientSupport.get().connect(mActivity,new StartCertificationIntentCallBack());
    }

    private class StartCertificationIntentCallBack implements ConnectClientSupport.IConnectCallBack{

        @Override
        public void onResult(HuaweiApiClient huaweiApiClient) {
            // Skips the query if the connection gave no client, or if the Activity is null or
            // finishing, because a successful result would launch a screen on that Activity.
            if(huaweiApiClient != null && mActivity != null && !mActivity.isFinishing()){
                HuaweiGame.HuaweiGameApi.getPlayerCertificationIntent(huaweiApiClient).setResultCallback(new ResultCallback<CertificateIntentResult>() {
                    @Override
                    public void onResult(CertificateIntentResult result) {
                        if (null == result) {
                            return;
                        }
                        Status status = result.getStatus();
                        if (null == status) {
                            return;
                        }
                        // Going by the log messages, status code 0 means the player is not yet
                        // certified and an intent is supplied; any other code is logged as already
                        // certified.
                        if (status.getStatusCode() == 0) {
                            LogUtils.D("Check Certification Success,Player Not Certification,Start Intent");
                            // The certification screen's result comes back to the Activity under
                            // request code 1002.
                            mActivity.startActivityForResult(result.getCertificationIntent(), 1002);
                        } else {
                            LogUtils.D("Check Certification Success,Player Already Certification.");
                        }
                    }
                });
            }


        }
    }
}
