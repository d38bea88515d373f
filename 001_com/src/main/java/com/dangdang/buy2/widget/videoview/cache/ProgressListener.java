/*
 * Callback that ProxyCacheManager forwards each cache progress update to.
 */
package com.dangdang.buy2.widget.videoview.cache;

import java.io.File;

public interface ProgressListener {
    void onProgress(File file, String url, int percentsAvailable);
}
