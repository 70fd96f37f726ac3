// Stand-in for Tencent X5's WebStorage (the X5 engine is not here): only the quota updater type the app's chrome client receives.
package com.tencent.smtt.sdk;

public class WebStorage {
    public interface QuotaUpdater {
        void updateQuota(long newQuota);
    }
}
