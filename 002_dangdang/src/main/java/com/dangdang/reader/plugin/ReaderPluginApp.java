/*
 * Prepares the reader when the plugin application starts. The native ddlayoutkit library is loaded
 * when the class loads. onCreateIpml then initializes the plugin's public parameters and reader
 * identity, registers the reader component classes, points the API URLs at the configured host and
 * sets the storage root prefix. It also ties statistics and log levels to the debug flag and
 * finally applies a preset font.
 */
package com.dangdang.reader.plugin;

import android.text.TextUtils;

import com.dangdang.reader.common.ApiUrls;
import com.dangdang.reader.dread.ReaderComponents;
import com.dangdang.reader.dread.ReaderPathUtil;
import com.dangdang.reader.dread.util.ReadFileManager;
import com.dangdang.reader.plugin.config.HostConfig;
import com.dangdang.reader.plugin.config.PluginInitializer;
import com.dangdang.reader.common.base.DefaultReadConfig;
import com.dangdang.analytics.agent.StatisticsAgent;
import com.dangdang.zframework.BaseApplication;
import com.dangdang.zframework.log.LogM;
import com.dangdang.zframework.plugin.AppUtil;

import java.io.File;

public class ReaderPluginApp extends BaseApplication {
	static{
		// Runs once when the class loads, before any callback, so the native layout code is
		// available to the reader; System.loadLibrary throws UnsatisfiedLinkError if the library
		// is missing.
		System.loadLibrary("ddlayoutkit");
	}

	public void onCreateIpml() {
		PluginInitializer pluginInitializer = PluginInitializer.getInstance();
		pluginInitializer.init(this);
		pluginInitializer.initPublicParams();
		pluginInitializer.initReader(ReaderComponents.getAppId(this), ReaderComponents.getCurrentUserId(this),ReaderComponents.getCurrentUserToken(this));
		ReaderComponents readerComponents = new ReaderComponents(this);
		readerComponents.init();
		ReaderComponents.setShareClass(null);
		ReaderComponents.setBuyHandleClass(null);
		ReaderComponents.setReadClass(null);
		ReaderComponents.setReadClass(null);
		ReaderComponents.setReadConfigClass(DefaultReadConfig.class);
		ApiUrls.init(HostConfig.getAppHost());
		ReaderPathUtil.configRootPreDir("examplereader");
		// Statistics are turned off whenever HostConfig.debug is set, and the first three LogM
		// levels follow the same flag.
		StatisticsAgent.enabled = !HostConfig.debug;
		LogM.initLogLevel(HostConfig.debug, HostConfig.debug,HostConfig.debug, true, true);
		
		setTTF();
	}
	
	/**
	 * Applies the preset font only when ReadFileManager returns a non-empty path to an existing
	 * file; otherwise no typeface is set here.
	 */
	public void setTTF() { //设置阅读器使用的字体
		// 预设字体
		String ttfPath = new ReadFileManager(this).getPreSetTTF();
		if (!TextUtils.isEmpty(ttfPath)) {
			File ttfFile = new File(ttfPath);
			if (ttfFile.exists()) {
				AppUtil.getInstance(this).setTypeface(ttfPath);
			}
		}
	}
}
