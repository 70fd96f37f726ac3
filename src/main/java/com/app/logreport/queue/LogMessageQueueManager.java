package com.app.logreport.queue;

import com.app.logreport.beans.LogMessageUnit;
import com.app.logreport.storage.FileUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Queue of log records: one worker thread stores them (FileUtils) in order; the uploads of LogReportService run
 * on the same thread, so a file is never read while it is written.
 */
public class LogMessageQueueManager {

    private static final LogMessageQueueManager INSTANCE = new LogMessageQueueManager();

    private final ScheduledExecutorService mWorker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "logreport");
        thread.setDaemon(true);
        return thread;
    });

    public static LogMessageQueueManager getInstace() {
        return INSTANCE;
    }

    public void putMessageToQueue(final LogMessageUnit unit) {
        if (unit == null || unit.getJson() == null) {
            return;
        }
        mWorker.execute(() -> FileUtils.append(unit.getType() == null ? "3" : unit.getType(), unit.getJson()));
    }

    public ScheduledExecutorService getWorker() {
        return mWorker;
    }
}
