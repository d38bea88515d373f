// Stand-in for the Tencent TLS account SDK: the result of a guest login.
package tencent.tls.platform;

public interface TLSGuestLoginListener {
    void OnGuestLoginSuccess(TLSUserInfo info);

    void OnGuestLoginFail(TLSErrInfo error);

    void OnGuestLoginTimeout(TLSErrInfo error);
}
