/*
 * Runs on the manager's handler thread: it loads the plugin from the downloaded file, then sends
 * empty message 1000 to the same handler once loadPlugin returns.
 */
package com.dangdang.buy2.plugin;

import java.io.File;

final class PostFileRunnable implements Runnable {
	final PluginFileListener listener;
	final File file;

	PostFileRunnable(PluginFileListener listener, File file) {
		this.listener = listener;
		this.file = file;
	}

	public final void run() {
		this.listener.manager.loadPlugin(this.file);
		this.listener.manager.handler.sendEmptyMessage(1000);
	}
}
