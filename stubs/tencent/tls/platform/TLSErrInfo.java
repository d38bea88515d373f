// Stand-in for the Tencent TLS account SDK: an error handed to a listener.
package tencent.tls.platform;

public class TLSErrInfo {
    public int ErrCode;
    public String Title;
    public String Msg;

    public TLSErrInfo(int errCode, String title, String msg) {
        this.ErrCode = errCode;
        this.Title = title;
        this.Msg = msg;
    }
}
