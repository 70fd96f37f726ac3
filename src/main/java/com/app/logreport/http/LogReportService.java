/*
 * Posts log records as a form field to the report endpoint through one shared OkHttpClient, along
 * two paths. Stored records are read from the FileUtils files and sent on the queue's single
 * worker thread. This happens on a fixed delay once start has run, and on demand through
 * reportStored. doReport sends one JSON record asynchronously on OkHttp's threads and does not
 * touch storage.
 */
package com.app.logreport.http;

import com.app.logreport.queue.LogMessageQueueManager;
import com.app.logreport.storage.FileUtils;
import com.app.shanjiang.net.APIManager;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends log records to HOST + "log/report" (form field "data": a JSON array of records). start() uploads the
 * stored records every minute; doReport sends one record at once.
 */
public class LogReportService {

    public static final String REPORT_URL = APIManager.HOST + "log/report";
    private static final long INTERVAL_SECONDS = 60;
    private static final LogReportService INSTANCE = new LogReportService();

    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
    private boolean mStarted;

    public static LogReportService getInstance() {
        return INSTANCE;
    }

    /**
     * synchronized together with mStarted, so repeated calls schedule only one repeating upload;
     * the first run comes one interval (60 s) after the call.
     */
    public synchronized void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        LogMessageQueueManager.getInstace().getWorker().scheduleWithFixedDelay(this::uploadStored,
                INTERVAL_SECONDS, INTERVAL_SECONDS, TimeUnit.SECONDS);
    }

    /** Uploads the stored records soon (e.g. when the network is back). */
    public void reportStored() {
        LogMessageQueueManager.getInstace().getWorker().execute(this::uploadStored);
    }

    public void doReport(String json) {
        // Wraps the record in brackets so the server receives the same array format as a stored
        // batch. On failure the record is only logged and is not kept.
        mClient.newCall(request("[" + json + "]")).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.e("logreport: report failed " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }

    /** Runs on the queue's worker: each stored file is sent as one batch and deleted once the server took it. */
    private void uploadStored() {
        for (File file : FileUtils.listStoredFiles()) {
            try {
                List<String> lines = FileUtils.readLines(file);
                // A file with no non-empty lines is deleted without sending a request.
                if (!lines.isEmpty()) {
                    StringBuilder data = new StringBuilder("[");
                    for (int i = 0; i < lines.size(); i++) {
                        // Joins the lines into a JSON array; lines A and B give [A,B].
                        data.append(i == 0 ? "" : ",").append(lines.get(i));
                    }
                    data.append(']');
                    try (Response response = mClient.newCall(request(data.toString())).execute()) {
                        if (!response.isSuccessful()) {
                            // A rejected batch ends the whole pass, leaving this file and the
                            // remaining ones for the next run.
                            return;
                        }
                    }
                }
                // Reached only after a successful response or for an empty file, so records are
                // deleted only once the server has accepted them.
                if (!file.delete()) {
                    Logger.e("logreport: cannot delete " + file);
                }
            } catch (IOException e) {
                Logger.e("logreport: upload failed " + e);
                // A network or read error also ends the pass and leaves the remaining files in
                // place.
                return;
            }
        }
    }

    private Request request(String data) {
        return new Request.Builder().url(REPORT_URL).post(new FormBody.Builder().add("data", data).build()).build();
    }
}
