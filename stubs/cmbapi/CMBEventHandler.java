// Stand-in for the CMB (China Merchants Bank) pay SDK: hears the result of a pay request.
package cmbapi;

public interface CMBEventHandler {
    void onResp(CMBResponse response);
}
