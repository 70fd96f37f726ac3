// Stand-in for JVerification's VerifyListener (carrier one-tap login is not available here).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
