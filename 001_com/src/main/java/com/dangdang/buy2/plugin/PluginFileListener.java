/*
 * Forwards a downloaded file that exists to the manager's handler as a PostFileRunnable; null or
 * missing files are dropped silently.
 */
package com.dangdang.buy2.plugin;

import java.io.File;

final class PluginFileListener implements FileDownloader.DownloadListener {
	final PluginManager manager;

	PluginFileListener(PluginManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onFileDownloaded(File file) {
		if ((file != null) && (file.exists()))
			this.manager.handler.post(new PostFileRunnable(this, file));
	}
}
