/*
 * Receives download callbacks for the TTS file and turns them into work on the service. Once the
 * total size is known it starts the notification, and progress goes through the handler as what-1
 * messages. A size-checked finish copies the file to its finished path and posts the finish task,
 * while a failure pauses downloads, deletes the partial file and runs the fail task. The listener
 * writes downloadedSize, totalSize and finishedFlag directly into the service, so percentages
 * depend on onFileTotalSize having run first.
 */
package com.dangdang.reader.dread.service;

import android.os.Message;

import com.dangdang.reader.dread.util.TtsFileUtil;
import com.dangdang.reader.lib.R;
import com.dangdang.zframework.log.LogM;
import com.dangdang.zframework.network.download.IDownloadManager;
import com.dangdang.zframework.utils.FileUtil;

final class TTSDownloadListener implements IDownloadManager.IDownloadListener{

    final TTSDownloadService service;
    /**
     * 上次提示百分比
     */
    private int lastPercent = 0;

    TTSDownloadListener(TTSDownloadService service) {
        this.service = service;
    }

    @Override
    public void onDownloading(IDownloadManager.DownloadInfo downloadInfo) {
        service.downloadedSize = downloadInfo.progress.progress;
        float percentF = 0;
        try {
            percentF = service.downloadedSize*100f /service.totalSize;
        }catch (Exception e){

        }
        int percent = (percentF < 1) ? 2 : (int)percentF; // 如果下载小于1%，提示为2%
        // A message goes out only when the percent is a multiple of 5 and differs from the last
        // one sent; for example, with a total of 200000, 10000 downloaded gives 5% and sends arg1
        // 10000 and arg2 200000, while 11000 (5.5%, truncated to 5) sends nothing.
        if (percent == 100 || percent%5 == 0) {
            if (percent != lastPercent) {
                Message msg = service.handler.obtainMessage(1);
                msg.arg1 = (int)service.downloadedSize;
                msg.arg2 = (int)service.totalSize;
                service.handler.sendMessage(msg);
                lastPercent = percent;
            }
        }
    }

    @Override
    public void onPauseDownload(IDownloadManager.DownloadInfo downloadInfo) {

    }

    @Override
    public void onDownloadFinish(IDownloadManager.DownloadInfo downloadInfo) {
        service.log(" onDownloadFinish " + downloadInfo);

        // The finish counts only when the file on disk has exactly totalSize; on a mismatch
        // nothing is posted and the service keeps running.
        service.finishedFlag = TtsFileUtil.getFileSize(service.ttsUrl) == service.totalSize;
        if (service.finishedFlag) {
            try {
                FileUtil.copyAllFiles(TtsFileUtil.getTtsFile(service.ttsUrl).getAbsolutePath(), TtsFileUtil.getFinishTtsFile(service.ttsUrl).getAbsolutePath());
                TTSDownloadListener.this.service.handler.post(new DownloadFinishTask(this));
            } catch (Exception e) {
                service.showToast(service.getResources().getString(R.string.tts_downfailed));
                LogM.e("TTSDownLoadService ", "copy file error");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFileTotalSize(IDownloadManager.DownloadInfo downloadInfo) {
        service.log(" onFileTotalSize " + downloadInfo);
        service.totalSize = downloadInfo.progress.total;
        TTSDownloadListener.this.service.handler.post(new DownloadStartTask(this));
    }

    @Override
    public void onDownloadFailed(IDownloadManager.DownloadInfo downloadInfo, IDownloadManager.DownloadExp downloadExp) {
        service.log(" onDownloadFailed " + downloadInfo);
        // The redownload request is set first, and the fail task still runs if pausing or deleting
        // the partial file throws.
        TTSDownloadService.setRedownloadRequested(service);
        try {
            service.pauseAll();
            if (downloadInfo.file.exists()) {
                downloadInfo.file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TTSDownloadService.runDownloadFailTask(service);
    }
}
