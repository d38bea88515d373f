// Stand-in for the Tencent TLS account SDK: a logged-in account.
package tencent.tls.platform;

public class TLSUserInfo {
    public String identifier;
    public int accountType;

    public TLSUserInfo(String identifier) {
        this.identifier = identifier;
    }
}
