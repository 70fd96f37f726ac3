// Replacement of the unserved loopj fork's tools.RequestManager: keeps the calls in flight per Context so they can be cancelled.
package com.loopj.android.http.tools;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;

public class RequestManager {
    private static final Map<Context, List<Call>> CALLS = new WeakHashMap<>();

    public static synchronized void add(Context context, Call call) {
        if (context == null) return;
        List<Call> list = CALLS.get(context);
        if (list == null) CALLS.put(context, list = new ArrayList<>());
        list.add(call);
    }

    public static synchronized void remove(Context context, Call call) {
        List<Call> list = context == null ? null : CALLS.get(context);
        if (list != null) list.remove(call);
    }

    public static synchronized void cancel(Context context) {
        List<Call> list = CALLS.remove(context);
        if (list != null) for (Call c : list) c.cancel();
    }
}
