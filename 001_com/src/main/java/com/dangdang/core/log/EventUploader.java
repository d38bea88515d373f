/*
 * Stores each batch of events as a row in a SQLite table and uploads stored rows to the server
 * over HTTP. saveConnection inserts the batch through EventStore, then starts an UploadThread
 * unless one is alive or the store reports an upload in progress. The thread takes one pending log
 * (data and id) from the store, posts it as a form, deletes the row on success and moves on to the
 * next pending log until one fails or none remain. setStore and configure must supply the store,
 * context and OkHttp client before saveConnection is called.
 */
package com.dangdang.core.log;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.text.TextUtils;

import com.dangdang.core.utils.AppConfig;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.Md5Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventUploader {
    public static ChangeQuickRedirect changeQuickRedirect;
    private EventStore store;
    private Context context;
    private OkHttpClient httpClient;
    /**
     * The running upload thread, or null; the thread clears it itself when its upload chain ends.
     */
    private UploadThread uploadThread = null;


    EventUploader() {
    }

    public void configure(Context context, OkHttpClient okHttpClient) {
        this.context = context;
        this.httpClient = okHttpClient;
    }

    public void setStore(EventStore store) {
        this.store = store;
    }

    public void saveConnection(String connection) {
        if (PatchProxy.proxy(new Object[]{connection}, this, changeQuickRedirect, false, 24296, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Persist the batch in the store before an upload is started
        EventStore store = this.store;
        // The insert is synchronized on the store, so batches saved from the handler thread and
        // the tick thread are written one at a time.
        if (!PatchProxy.proxy(new Object[]{connection}, store, EventStore.changeQuickRedirect, false, 24319, new Class[]{String.class}, Void.TYPE).isSupported) {
            synchronized (store) {
                try {
                    SQLiteDatabase writableDatabase = store.getWritableDatabase();
                    if (writableDatabase != null) {
                        // sqlEscapeString wraps the text in quotes and doubles any single quotes;
                        // a null batch is stored as the text null.
                        String sql = "INSERT INTO CONNECTIONS(CONNECTION) VALUES(" + DatabaseUtils.sqlEscapeString(String.valueOf(connection)) + ");";
                        // A non-null database is always a SQLiteDatabase, so the insert goes
                        // through NBSSQLiteInstrumentation.execSQL.
                        if (!(writableDatabase instanceof SQLiteDatabase)) {
                            writableDatabase.execSQL(sql);
                        } else {
                            NBSSQLiteInstrumentation.execSQL(writableDatabase, sql);
                        }
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24297, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // At most one thread is started here at a time; a batch saved while one runs stays in the
        // table for that thread's next getPendingLogs call or a later upload.
        if ((uploadThread == null || !uploadThread.isAlive()) && !this.store.isUploading()) {
            uploadThread = new UploadThread(context);
            uploadThread.start();
        }
    }

    @NBSInstrumented
    private final class UploadThread extends Thread {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Looper looper;
        private Context context;

        public UploadThread(Context context) {
            this.context = context;
        }

        @Override
        public final void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24298, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // getPendingLogs yields the log data at index 0 and its row id at index 1.
            uploadLogs(store.getPendingLogs());
        }

        private void uploadLogs(String[] logs) {
            if (PatchProxy.proxy(new Object[]{logs}, this, changeQuickRedirect, false, 24299, new Class[]{String[].class}, Void.TYPE).isSupported) {
                return;
            }
            // Nothing is sent when no pending row is returned or either entry is empty.
            if (logs == null || logs.length < 2 || TextUtils.isEmpty(logs[0]) || TextUtils.isEmpty(logs[1])) {
                return;
            }
            String logData = logs[0];
            String logId = logs[1];
            String dataBackUrl = CommonUtils.getDataBackUrl(this.context) + "app.php";
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("log_data", logData);
            builder.add("user_client", AppConfig.getUserClient(this.context));
            // In seconds: current epoch seconds minus the value from CommonUtils.getCacheSize,
            // e.g. 1000 minus 10 gives 990, and the same number feeds time_code.
            long timestamp = System.currentTimeMillis() / 1000L - CommonUtils.getCacheSize(this.context);
            builder.add("timestamp", String.valueOf(timestamp));
            builder.add("client_version", CommonUtils.getVersionName(this.context));
            // MD5 of the timestamp text followed by ApiRequest.TIME_CODE_SECURITY_NO.
            builder.add("time_code", Md5Utils.md5(timestamp + ApiRequest.TIME_CODE_SECURITY_NO));
            FormBody body = builder.build();
            Request request = new Request.Builder().url(dataBackUrl).post(body).build();
            Call call = httpClient.newCall(request);
            boolean flag = true;
            try {
                // execute blocks this thread until the server answers or a client timeout ends the
                // call with an exception.
                Response response = call.execute();
                if (response != null) {
                    if (response.isSuccessful() && response.body() != null) {
                        String responseText = response.body().string();
                        if (!TextUtils.isEmpty(responseText)) {
                            JSONObject json = NBSJSONObjectInstrumentation.init(responseText);
                            // A missing errorCode counts as 0, so the row is deleted only on an
                            // HTTP success with a non-empty body and an errorCode of 0 or none.
                            int optInt = json.optInt("errorCode", 0);
                            if (optInt == 0) {
                                store.removeLog(logId);
                            } else {
                                if (this.context != null) {
                                    DebugLog.reportError(this.context, "UploadLogFailed", "errorCode:" + optInt + ",errorMsg:" + json.optString("errorMsg", ""));
                                }
                                flag = false;
                            }
                        } else {
                            // An empty body stops the chain without a report and leaves the row
                            // stored.
                            flag = false;
                        }
                    } else {
                        if (this.context != null) {
                            DebugLog.reportError(this.context, "UploadLogFailed", "errorCode:" + response.code() + ",errorMsg:" + response.message());
                        }
                        flag = false;
                    }
                    response.close();
                    // Keep uploading while the previous batch went through
                    if (flag) {
                        // Each success recurses into uploadLogs for the next row, so a backlog of
                        // n rows nests n calls deep on this thread.
                        String[] pendingLogs = EventUploader.this.store.getPendingLogs();
                        if (pendingLogs != null) {
                            uploadLogs(pendingLogs);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            } catch (Error error) {
                error.printStackTrace();
            } finally {
                // Runs at every level of the recursion; the innermost level clears uploadThread so
                // outer levels skip it, and saveConnection may then start a new thread.
                if (EventUploader.this.uploadThread != null && EventUploader.this.uploadThread.isAlive()) {
                    try {
                        EventUploader.this.uploadThread.quitLooper();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    EventUploader.this.uploadThread = null;
                }
            }
        }

        /**
         * Quits and forgets the looper if one was set; does nothing when looper is null.
         */
        private void quitLooper() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24300, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (this.looper != null) {
                this.looper.quit();
                this.looper = null;
            }
        }
    }
}
