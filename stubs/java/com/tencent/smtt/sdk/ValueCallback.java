// Stand-in for Tencent X5's ValueCallback (the X5 engine is not here): the platform's callback type.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
