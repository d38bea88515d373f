// Stand-in for the CMB (China Merchants Bank) pay SDK: the result of a pay request.
package cmbapi;

public class CMBResponse {
    public int respCode;
    public String respMsg;

    public CMBResponse(int respCode, String respMsg) {
        this.respCode = respCode;
        this.respMsg = respMsg;
    }
}
