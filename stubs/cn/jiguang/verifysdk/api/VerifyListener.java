// Stand-in for Jiguang JVerification (one-tap login): the result of a login request.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
