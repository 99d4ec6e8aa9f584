/*
 * Turns authentication lifecycle callbacks into token refreshes or relogin requests. Every refresh
 * route ends in the synchronized refreshAccessToken. It throttles non-forced refreshes of an
 * account to one per two minutes, stamps the start time, then asks the auth provider to refresh
 * with a callback. That callback updates per-account success and failure-window state and reports
 * to the caller's listener. All shared state is held in maps and a set keyed by account name, and
 * notifyRelogin is the single exit to the relogin flow.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.alimei.framework.SDKInvoker;
import com.alibaba.alimei.framework.account.datasource.AccountDatasource;
import com.alibaba.alimei.framework.account.datasource.AccountDatasourceImpl;
import com.alibaba.alimei.framework.datasource.FrameworkDatasourceCenter;
import com.alibaba.alimei.framework.model.UserAccountModel;
import com.alibaba.alimei.framework.perf.MonitorPriority;
import com.alibaba.alimei.restfulapi.AlimeiResfulApi;
import com.alibaba.alimei.restfulapi.RPCListener;
import com.alibaba.alimei.restfulapi.auth.AuthLifecycleListener;
import com.alibaba.alimei.restfulapi.exception.NetworkException;
import com.alibaba.alimei.restfulapi.exception.ServiceException;
import com.alibaba.alimei.restfulapi.service.RpcCallback;
import com.alibaba.alimei.restfulapi.utils.VipAlarmUtils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AccessTokenRefresher implements AuthLifecycleListener {

    //最近一次刷新token的时间
    public Map<String, Long> lastRefreshTimes = new ConcurrentHashMap<>(5);

    /**
     * Accounts that have started a refresh; when a non-forced refresh finds two or more accounts
     * here, a multi-account metric is committed.
     */
    public Set<String> refreshingAccounts = new HashSet<>(5);

    /**
     * Per account, the start of the current failure window; only service failures read or write
     * it, and it feeds the five-hour repeated-failure report.
     */
    public Map<String, Long> firstRefreshFailTimes = new ConcurrentHashMap<>(5);
    /**
     * Outcome of the latest finished refresh per account; throttled calls return the stored token
     * only while this is true.
     */
    public Map<String, Boolean> refreshSuccess = new ConcurrentHashMap<>(5);

    /**
     * Minimum gap of 2 * 60 * 1000 = 120000 ms between non-forced refreshes of one account.
     */
    private static final long REFRESH_TOKEN_INTERVAL_IN_NORMAL = 2 * 60 * 1000L;

    @Override
    public void onNeedRefreshToken(String accountName, RPCListener<String> listener) {
        // A needed-refresh signal is forced, so it skips the two-minute throttle and the
        // multi-account metric.
        refreshAccessToken(accountName, true, true, listener);
    }

    @Override
    public void onAccountNotLogin(String accountName) {
        MailLogger.warn("AlimeiAuthLifecycleListener", "account not login email:" + accountName);
        // No refresh is tried for an account that is not logged in; it goes straight to relogin.
        notifyRelogin(accountName);
    }

    @Override
    public void onAccessTokenExpired(String accountName) {
        onAccessTokenExpired(accountName, null);
    }

    @Override
    public void onAccessTokenInvalid(String accountName) {
        onAccessTokenInvalid(accountName, null);
    }

    @Override
    public void onAccessTokenExpired(String accountName, final RPCListener<String> listener) {
        // Expired passes isTokenValid false and invalid passes true; both take the non-forced,
        // throttled path.
        requestAccessToken(accountName, false, listener);
    }

    @Override
    public void onAccessTokenInvalid(String accountName, final RPCListener<String> listener) {
        requestAccessToken(accountName, true, listener);
    }

    @Override
    public void onAccessTokenExpired(int method, String accountName) {
        onAccessTokenExpired(method, accountName, null);
    }

    @Override
    public void onAccessTokenInvalid(int method, String accountName) {
        onAccessTokenInvalid(method, accountName, null);
    }

    @Override
    public void onAccessTokenExpired(int method, String accountName, final RPCListener<String> listener) {
        // Method type 4000 with a dentry invoker present triggers relogin through that invoker
        // with no refresh, and the listener is not called on this branch.
        if (method == 4000 && AccountManager.getDentryInvoker() != null) {
            AccountManager.getDentryInvoker().handleAccountShouldRelogin(accountName);
            TraceLogger.debug("AlimeiAuthLifecycleListener", "onAccessTokenExpired : ---> method type  = OpenApiDomainType.DENTRY");
        } else {
            requestAccessToken(accountName, false, listener);
            TraceLogger.info("AlimeiAuthLifecycleListener", "onAccessTokenExpired : ---> method type: " + method);
        }
    }

    @Override
    public void onAccessTokenInvalid(int method, String accountName, final RPCListener<String> listener) {
        // Same split as the expired overload, but the refresh path passes isTokenValid true.
        if (method == 4000 && AccountManager.getDentryInvoker() != null) {
            AccountManager.getDentryInvoker().handleAccountShouldRelogin(accountName);
            TraceLogger.debug("AlimeiAuthLifecycleListener", "onAccessTokenInvalid : ---> method type  = OpenApiDomainType.DENTRY");
        } else {
            requestAccessToken(accountName, true, listener);
            TraceLogger.info("AlimeiAuthLifecycleListener", "onAccessTokenInvalid : ---> method type: " + method);
        }
    }

    /**
     * Non-forced entry point, so it is subject to the two-minute throttle.
     */
    public final void requestAccessToken(String accountName, boolean isTokenValid, final RPCListener<String> listener) {
        refreshAccessToken(accountName, isTokenValid, false, listener);
    }

    /**
     * Synchronized on this instance, so the throttle check and the timestamp write cannot
     * interleave between threads asking for the same account.
     */
    public final synchronized void refreshAccessToken(String accountName, boolean isTokenValid, boolean isForce, final RPCListener<String> listener){
        Long time = lastRefreshTimes.get(accountName);
        // A missing entry counts as time 0, so the first call for an account always passes the
        // throttle.
        long lastRefreshTime = 0;
        if (null != time) {
            lastRefreshTime = time.longValue();
        }
        // Example: last refresh at T and a call at T + 90000 ms gives 90000 < 120000, so the
        // cached answer is returned; a call at T + 120000 proceeds.
        if (!isForce && System.currentTimeMillis() - lastRefreshTime < REFRESH_TOKEN_INTERVAL_IN_NORMAL) {
            MailLogger.info("AlimeiAuthLifecycleListener", "doRefreshAccessToken for accountName: " + accountName + ", but lastRefreshTime is in " + REFRESH_TOKEN_INTERVAL_IN_NORMAL + ", so return");
            // The throttled answer is delivered synchronously. It is the stored token if the last
            // refresh succeeded, otherwise onSuccess(null), never onException.
            AccountDatasource accountDataSource = (AccountDatasource) FrameworkDatasourceCenter.getInstance().getDatasourceInstance(AccountDatasourceImpl.class);
            UserAccountModel account = accountDataSource.queryAccountByAccountName(accountName);
            if (null != listener) {
                if (null != account && Boolean.TRUE.equals(refreshSuccess.get(accountName))) {
                    listener.onSuccess(account.accessToken);
                } else {
                    listener.onSuccess(null);
                }
            }
            return;
        }

        // Stamped before the request is sent, so even a failing refresh blocks non-forced retries
        // for the next two minutes.
        lastRefreshTimes.put(accountName, System.currentTimeMillis());
        refreshingAccounts.add(accountName);
        // Forced refreshes are left out of the multi-account metric.
        if (!isForce && refreshingAccounts.size() >= 2) {
            PerfMonitor.commitCount(MonitorPriority.High, "CMail", "mul_token_invalid", "account size: " + String.valueOf(refreshingAccounts.size()), 1.0);
        }
        MailLogger.info("AlimeiAuthLifecycleListener", "doRefreshAccessToken for accountName: " + accountName + ", isForce: " + isForce);

        RpcCallback callback = new RpcCallback<Object>() {
            @Override
            public void onPostExecute(Object o) {

            }

            @Override
            public void onSuccess(Object o) {
                MailLogger.info("AlimeiAuthLifecycleListener", "refreshToken success!!!, isForce: " + String.valueOf(isForce));

                AccountDatasource accountDataSource = (AccountDatasource) FrameworkDatasourceCenter.getInstance()
                        .getDatasourceInstance(AccountDatasourceImpl.class);
                UserAccountModel account = accountDataSource.queryAccountByAccountName(accountName);
                // Success is judged from the stored account after the call, so a success callback
                // that leaves no token stored still counts as failure for later throttled calls.
                refreshSuccess.put(accountName, null != account && !TextUtils.isEmpty(account.accessToken));


                if (null != listener) {
                    if (null != account) {
                        // The listener receives the token read back from the account datasource,
                        // not the raw callback result.
                        listener.onSuccess(account.accessToken);
                    } else {
                        listener.onSuccess(null);
                    }
                }
            }

            @Override
            public void onServiceException(ServiceException exception) {
                MailLogger.error("accountName: " + accountName + ", isForce: " + isForce + ", Refresh accessToken error--->>", exception);
                // Any service failure clears the success flag, so throttled calls in the next two
                // minutes receive null.
                refreshSuccess.put(accountName, false);

                int code = null != exception ? exception.getResultCode() : -1;
                if (1006 == code) {
                    MailLogger.info("AlimeiAuthLifecycleListener", "refreshToken fail for refreshToken is null!!!!!!!");
                }

                //上次刷新失败的时间，如果不存在，就将这次报错的时间设置为上次
                long lastFailTime = null != firstRefreshFailTimes.get(accountName) ? firstRefreshFailTimes.get(accountName).longValue() : 0L;
                // Trace: on the first failure lastFailTime is 0, so the window test below fails
                // and the window is set to now. A failure one hour later falls inside 5 hours and
                // is reported as repeated. A failure six hours after the window start resets the
                // window.
                if (null == firstRefreshFailTimes.get(accountName)) {
                    firstRefreshFailTimes.put(accountName, System.currentTimeMillis());
                }
                //重复刷新的时间阈值（小时）
                long repeatRefreshThreshold = 5L;
                // Code 1193 is tracked as its own error event, in addition to the window check
                // below.
                if (1193 == code) {
                    MailLogger.info("AlimeiAuthLifecycleListener", "repeat refresh token called!!!");
                    ErrorTracker.track("refreshToken", String.valueOf(code), "repeat refresh token", null);
                }
                //距上次失败不足阈值小时数时上报重复刷新，否则重置失败时间
                if (System.currentTimeMillis() - lastFailTime < repeatRefreshThreshold * 3600 * 1000L) {
                    // The window is not reset here, so every further failure within five hours of
                    // its start is reported.
                    String errorContent = "repeat refresh token in " + String.valueOf(repeatRefreshThreshold) + " hours, contact user as soon as possible";
                    ErrorTracker.track("repeat_refresh_token", String.valueOf(code), errorContent, null);
                    PerfMonitor.commitFail(MonitorPriority.High, "CMail", "repeat_refresh_token", String.valueOf(code), errorContent);
                    MailLogger.info("AlimeiAuthLifecycleListener", "repeat refresh token called!!! in "+String.valueOf(repeatRefreshThreshold)+" hours");
                } else {
                    firstRefreshFailTimes.put(accountName, System.currentTimeMillis());
                }

                // These four codes hand the account to relogin; any other code raises an alarm
                // instead.
                if (1006 == code
                        || 1106 == code
                        || 1107 == code
                        || 401 == code){
                    notifyRelogin(accountName);
                }else {
                    VipAlarmUtils.alarm("RefreshToken", String.valueOf(code), "refreshToken error", null != exception? exception.getResultMsg(): "");
                }

                if (null != listener) {
                    // A null exception reaches the listener as code 999 with a generic message.
                    int resultCode = 999;
                    String resultMsg = "unkown error";
                    if (null != exception) {
                        resultCode = exception.getResultCode();
                        resultMsg = exception.getResultMsg();
                    }
                    listener.onException(resultCode, resultMsg);
                }
            }

            @Override
            public void onNetworkException(NetworkException exception) {
                MailLogger.error("accountName: " + accountName + " Refresh accessToken error--->>", exception);
                // A network failure clears the success flag but leaves the failure window alone
                // and never triggers relogin; the listener gets code 1000.
                refreshSuccess.put(accountName, false);

                if (null != listener) {
                    listener.onException(1000, "network error");
                }
            }

        };

       // isForce is passed through to the provider, so a forced refresh is forced there as well.
       AlimeiResfulApi.getAuthProvider().refreshToken(false, accountName, isForce, callback);
    }


    /**
     * Prefers the SDK invoker; without one it broadcasts a relogin intent carrying accountName,
     * which needs AccountManager.getContext() to be non-null.
     */
    public final void notifyRelogin(String accountName){
        SDKInvoker invoker = AccountManager.getSdkInvoker();
        if (invoker != null) {
            invoker.handleAccountShouldRelogin(accountName);
        } else {
            Intent intent = new Intent("com.alibaba.alimei_sdk.RELOGIN_ACTION");
            intent.putExtra("accountName", accountName);
            AccountManager.getContext().sendBroadcast(intent);
        }

    }
}
