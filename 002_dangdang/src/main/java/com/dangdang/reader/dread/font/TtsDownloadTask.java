package com.dangdang.reader.dread.font;

import com.dangdang.zframework.network.download.DownloadManagerFactory;

/**
 * The download of the speech engine's component package.
 */
public class TtsDownloadTask extends DictDownloadTask {

    public TtsDownloadTask(DownloadManagerFactory.DownloadModule module) {
        super(module);
    }
}
