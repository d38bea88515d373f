/*
 * Robust PatchManipulate implementation that finds, downloads and checks hot-fix patches for the
 * installed build. fetchPatchList sends an async request keyed by the APK hash, then blocks for up
 * to 20 seconds while PatchListCallback fills the shared list. For each patch, ensurePatchExist
 * rejects a hash mismatch and downloads the file when it is not yet stored locally. verifyPatch
 * checks the file's MD5 and copies it to a temp path in the cache directory. Download failures
 * share the PatchJob retry scheduling with the list fetch.
 */
package com.dangdang.patch;

import android.content.Context;

import com.dangdang.buy2.job.PatchJob;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.Md5Utils;
import com.dangdang.request.PatchListRequest;
import com.dangdang.utils.ErrorReporter;
import com.evernote.android.job.JobRequest;
import com.meituan.robust.Patch;
import com.meituan.robust.PatchManipulate;
import com.meituan.robust.RobustApkHashUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public final class RobustPatchManipulator extends PatchManipulate {

    private Context context;

    public RobustPatchManipulator(Context context) {
        this.context = context;
    }

    @Override
    protected List<Patch> fetchPatchList(Context context) {
        String robustApkHash = RobustApkHashUtils.readRobustApkHash(context);
        DebugLog.debug("robust", "robustApkHash :" + robustApkHash);
        List<Patch> list = new ArrayList<>();
        // The APK hash lets the server return only patches built for this exact build.
        PatchListRequest request = new PatchListRequest(context, robustApkHash);
        request.setShowLoading(false);
        request.setShowToast(false);
        // The callback fills list on another thread; list is returned only after the wait below,
        // so patches that arrive later are lost for this call.
        request.asyncJsonRequest(new PatchListCallback(this, request, list, context));

        // Wait for the request, sleeping 50 ms each round until the total limit is passed
        int sleepTime = 0;
        int time = 20 * 1000;
        while (true) {
            if (request.isFinished()) {
                break;
            }
            sleepTime += 50;
            // sleepTime counts up before the check, so the loop gives up at 20050, after 400
            // sleeps of 50 ms, about 20 seconds.
            if (sleepTime > time) {
                break;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    @Override
    protected boolean ensurePatchExist(Patch patch) {
        String robustApkHash = RobustApkHashUtils.readRobustApkHash(context);
        // A patch built for a different APK hash is never used, even if its file is already on
        // disk.
        if (!patch.getAppHash().equalsIgnoreCase(robustApkHash)) {
            DebugLog.debug("robust", "app hash is not same");
            return false;
        }
        File file = new File(patch.getLocalPath());
        // An existing local file is accepted without downloading again; its content is checked
        // later by verifyPatch.
        if (!file.exists()) {
            return downloadPatch(patch);
        }
        return true;
    }

    private boolean downloadPatch(Patch patch) {
        String result = "";
        int count;
        boolean succeed = false;
        InputStream in = null;
        FileOutputStream out = null;
        URLConnection conn;
        try {
            String urlStr = patch.getUrl();
            URL url = new URL(urlStr);
            conn = NBSInstrumentation.openConnection(url.openConnection());
            // Asking for identity encoding keeps the body uncompressed, so the length from
            // getContentLength matches the bytes written and the MD5 check stays meaningful.
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.setRequestProperty("User-Agent", " Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2062.120 Safari/537.36");
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.connect();
            in = conn.getInputStream();
            // A reply with no known length, including an empty body, is treated as a failure
            // before any file is created.
            if (conn.getContentLength() <= 0) {
                throw new RuntimeException("无法获知文件大小 ");
            }
            if (in == null) {
                throw new RuntimeException("stream is null");
            }
            // The local directory is the path up to the last slash; result collects the directory
            // and file paths plus any mkdirs or createNewFile failure, for the error report.
            String localDir = patch.getLocalPath().substring(0, patch.getLocalPath().lastIndexOf("/"));

            File folder = new File(localDir);
            if (!folder.exists()) {
                result = folder.getPath();
                boolean mkdirs = folder.mkdirs();
                if (!mkdirs) {
                    result += ";result1=" + mkdirs;
                }
            }

            if (!new File(patch.getLocalPath()).exists()) {
                result = patch.getLocalPath();
                boolean newFile = new File(patch.getLocalPath()).createNewFile();
                if (!newFile) {
                    result += ";result2=" + newFile;
                }
            }
            out = new FileOutputStream(patch.getLocalPath());
            byte[] b = new byte[1024];
            while ((count = in.read(b)) != -1) {
                out.write(b, 0, count);
            }
            succeed = true;
        } catch (Throwable e2) {
            e2.printStackTrace();
            DebugLog.debug("robust", "download patch exception");
            // The retry schedules PatchJob again in 60 seconds while PatchJob.maxRetryCount stays
            // above zero; the failure is reported every time regardless.
            if (PatchJob.maxRetryCount > 0) {
                DebugLog.debug("robust", "download patch exception,fetchPatchRetryCount=" + PatchJob.retryCount);
                PatchJob.maxRetryCount--;
                new JobRequest.Builder("PatchJob")
                        .setExact(60 * 1000L)
                        .build()
                        .schedule();
            }
            DebugLog.reportError(context, "PatchDownLoadFailed", result + ";" + ErrorReporter.getErrorString(e2));
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return succeed;
    }


    @Override
    protected boolean verifyPatch(Context context, Patch patch) {
        String fileMd5;
        try {
            fileMd5 = Md5Utils.md5File(new File(patch.getLocalPath()));
        } catch (Exception e) {
            DebugLog.debug("robust", "getMd5ByFile exception");
            e.printStackTrace();
            return false;
        }
        // A file whose MD5 does not match is deleted, so the next ensurePatchExist call downloads
        // it again.
        if (!fileMd5.equalsIgnoreCase(patch.getMd5())) {
            DebugLog.debug("robust", "md5 isnot same;filemd5=" + fileMd5 + ";patchmd5=" + patch.getMd5());
            patch.delete(patch.getLocalPath());
            return false;
        }
        // The temp path joins "patch" and the patch name without a separator; a patch named a.jar
        // ends up at cacheDir/robust/patcha.jar.
        String patchTempPath = context.getCacheDir() + File.separator + "robust" + File.separator + "patch" + patch.getName();
        patch.setTempPath(patchTempPath);
        try {
            copyFile(patch.getLocalPath(), patch.getTempPath());
        } catch (Exception e2) {
            e2.printStackTrace();
            DebugLog.debug("robust", "copy local file to temp exception");
            // A copy failure is thrown as a RuntimeException instead of returning false.
            throw new RuntimeException("copy source patch to local patch error, no patch execute in path " + patch.getTempPath());
        }
        return true;
    }

    private static void copyFile(String sourcePath, String desPath) throws IOException {
        File sourceFile = new File(sourcePath);
        if (!sourceFile.exists()) {
            throw new RuntimeException("source patch does not exist ");
        }
        File desFile = new File(desPath);
        // Missing parent directories for the destination are created first; the result of mkdirs
        // is not checked, so a failure shows up as an exception when the output file is opened.
        if (!desFile.getParentFile().exists()) {
            desFile.getParentFile().mkdirs();
        }
        FileInputStream fin = new FileInputStream(sourceFile);
        FileOutputStream fout;
        try {
            fout = new FileOutputStream(desFile);
            try {
                byte[] bin = new byte[1024];
                while (true) {
                    int i = fin.read(bin);
                    // Copying stops at the first read that returns 0 or -1; the nested finally
                    // blocks close the output stream and then the input stream.
                    if (0 < i) {
                        fout.write(bin, 0, i);
                    } else {
                        return;
                    }
                }
            } finally {
                fout.close();
            }
        } finally {
            fin.close();
        }

    }
}
