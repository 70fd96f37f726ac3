// Stand-in for JVerification's AuthPageEventListener (carrier one-tap login is not available here; no auth page shows).
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
