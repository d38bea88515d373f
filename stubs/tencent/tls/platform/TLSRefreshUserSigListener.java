// Stand-in for the Tencent TLS account SDK: the result of a signature refresh.
package tencent.tls.platform;

public interface TLSRefreshUserSigListener {
    void OnRefreshUserSigSuccess(TLSUserInfo info);

    void OnRefreshUserSigFail(TLSErrInfo error);

    void OnRefreshUserSigTimeout(TLSErrInfo error);
}
