// Stand-in for JVerification's PreLoginListener (carrier one-tap login is not available here).
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
