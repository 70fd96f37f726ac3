// Replacement of the unserved loopj fork's BinaryHttpResponseHandler: the raw response bytes.
package com.loopj.android.http;

public abstract class BinaryHttpResponseHandler extends AsyncHttpResponseHandler {
}
