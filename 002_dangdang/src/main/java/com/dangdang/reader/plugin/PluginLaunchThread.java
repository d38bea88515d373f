package com.dangdang.reader.plugin;

/**
 * Checks the book that the plug-in was asked to open off the main thread.
 */
final class PluginLaunchThread extends Thread {
	private final ReaderPluginActivity activity;

	PluginLaunchThread(ReaderPluginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ReaderPluginActivity.initBook(activity);
	}
}
