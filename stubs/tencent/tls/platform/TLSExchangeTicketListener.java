// Stand-in for the Tencent TLS account SDK: the result of a ticket exchange.
package tencent.tls.platform;

public interface TLSExchangeTicketListener {
    void OnExchangeTicketSuccess(TLSUserInfo info);

    void OnExchangeTicketFail(TLSErrInfo error);

    void OnExchangeTicketTimeout(TLSErrInfo error);
}
