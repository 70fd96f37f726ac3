// Stand-in for Tencent X5's SslError (the X5 engine is not here): wraps the platform's android.net.http.SslError.
package com.tencent.smtt.export.external.interfaces;

public class SslError {
    private final android.net.http.SslError error;

    public SslError(android.net.http.SslError error) {
        this.error = error;
    }

}
