/*
 * Downloads a plugin APK from a URL and loads it. download starts FileDownloader's task with a
 * PluginFileListener. The listener posts to handler, so setHandler must be called before the
 * download finishes. The posted PostFileRunnable then calls loadPlugin on the handler's thread.
 */
package com.dangdang.buy2.plugin;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import java.io.File;

public final class PluginManager {
	private Context context;
	private View view;
	private String url = "";
	private String pluginName;
	Handler handler;

	public PluginManager(Context context, String pluginName, String url) {
		this.pluginName = pluginName;
		this.url = url;
		this.context = context;
	}

	public final View getView() {
		return view;
	}

	public final void setHandler(Handler handler) {
		this.handler = handler;
	}

	public final void loadPlugin(File file) {
		// getDir creates the directory if it is missing. File.delete only removes an empty
		// directory, and the second getDir call recreates it when it was removed.
		File dir = this.context.getDir(file.getName(), 0);
		if(dir.exists()){
			dir.delete();
			dir = this.context.getDir(file.getName(), 0) ;
		}
		// The downloaded file is the APK path and dir holds the optimized output; the host's
		// resources are the fallback if the plugin's own resources cannot be built.
		PluginLoader.Builder.create(file.getAbsolutePath(), dir.getAbsolutePath()).init().withResources(this.context.getResources());
	}

	public final void download() {
		FileDownloader downloader = new FileDownloader(this.context, this.url);
		
		downloader.setListener(new PluginFileListener(this));
		
		// doInBackground ignores its parameters, so the single empty string has no effect.
		downloader.new DownloadTask().execute(new String[]{""});
	}
}
