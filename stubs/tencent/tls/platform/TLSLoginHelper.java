// Stand-in for the Tencent TLS account SDK: the account login helper; no account server is reachable here, so each
// login reports a failure and no account is ever stored.
package tencent.tls.platform;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class TLSLoginHelper {
    private static final TLSLoginHelper INSTANCE = new TLSLoginHelper();
    private final List<TLSUserInfo> users = new ArrayList<TLSUserInfo>();
    private long timeout;

    public static TLSLoginHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores every argument and sets nothing up, unlike the SDK's init, which configures the
     * account service for that app and account type.
     */
    public TLSLoginHelper init(Context context, long sdkAppId, int accountType, String appVer) {
        return this;
    }

    public void setTimeOut(long timeout) {
        this.timeout = timeout;
    }

    public void setLocalId(int localId) {
    }

    public void setTestHost(String host, boolean inland) {
    }

    private static TLSErrInfo notAvailable() {
        return new TLSErrInfo(-1, "TLS", "account service not available");
    }

    public int TLSGuestLogin(TLSGuestLoginListener listener) {
        if (listener != null) {
            listener.OnGuestLoginFail(notAvailable());
        }
        return -1;
    }

    public int TLSExchangeTicket(long sdkAppId, String ticket, String identifier, TLSExchangeTicketListener listener) {
        if (listener != null) {
            listener.OnExchangeTicketFail(notAvailable());
        }
        return -1;
    }

    public int TLSRefreshUserSig(String identifier, TLSRefreshUserSigListener listener) {
        if (listener != null) {
            listener.OnRefreshUserSigFail(notAvailable());
        }
        return -1;
    }

    /**
     * Always true here, where the SDK checks for a saved, still valid signature of that
     * identifier.
     */
    public boolean needLogin(String identifier) {
        return true;
    }

    public String getUserSig(String identifier) {
        return "";
    }

    public TLSUserInfo getLastUserInfo() {
        return users.isEmpty() ? null : users.get(users.size() - 1);
    }

    public List<TLSUserInfo> getAllUserInfo() {
        return users;
    }

    public void clearUserInfo(String identifier) {
        for (int i = users.size() - 1; i >= 0; i--) {
            if (identifier != null && identifier.equals(users.get(i).identifier)) {
                users.remove(i);
            }
        }
    }
}
