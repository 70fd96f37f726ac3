/*
 * Implemented by the app; AnalysisManager.uploadEvent calls it with one-event batches.
 */
package com.galnovel.statistics.http;

import com.galnovel.statistics.bean.EventUploadBean;

/** Uploads recorded events. */
public interface UploadActionEvent {

    void actionUpload(EventUploadBean bean);
}
