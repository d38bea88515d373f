/*
 * Holds the pluggable reader implementations and performs one-time reader setup. Classes for
 * reading, fonts, sharing, read config and purchases are registered through setters. Each setter
 * accepts only a subclass of its expected base type. The factory methods build a fresh instance by
 * reflection on each call and catch any failure. An instance copies the bundled CSS into app
 * storage, points the reader config at it, initialises DRM, copies preset files and starts the
 * image manager. Static helpers read and write the user id, token and app id in shared
 * preferences.
 */
package com.dangdang.reader.dread;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.dangdang.reader.common.base.BuyHandle;
import com.dangdang.reader.common.base.DefaultReadConfig;
import com.dangdang.reader.common.base.ReadConfigBase;
import com.dangdang.reader.common.base.ShareHelper;
import com.dangdang.reader.dread.config.ReaderConfig;
import com.dangdang.reader.dread.fragment.FontBaseFragment;
import com.dangdang.reader.dread.jni.DrmWarp;
import com.dangdang.reader.dread.util.ReadBookOperator;
import com.dangdang.reader.dread.util.ReadFileManager;
import com.dangdang.reader.lib.R;
import com.dangdang.zframework.BaseActivity;
import com.dangdang.zframework.network.image.ImageManager;
import com.dangdang.zframework.utils.ConfigManager;

import java.io.File;
import java.io.InputStream;

public final class ReaderComponents
{
	/**
	 * These are static, so registrations are process-wide. Each stays null until its setter
	 * receives a class of the right type.
	 */
	private static Class<?> readClass, fontClass, shareClass, readConfigClass, buyHandleClass;
	/**
	 * Holds only the application context, so an instance keeps no activity alive.
	 */
	private Context context;

	public static Class<?> getReadConfigClass()
	{
		return readConfigClass;
	}

	/**
	 * Returns DefaultReadConfig when no class is registered or instantiation throws, so callers
	 * always get a config. Instantiation needs an accessible no-argument constructor.
	 */
	public static ReadConfigBase getReadConfig()
	{
		try
		{
			if (readConfigClass != null)
				return (ReadConfigBase) readConfigClass.newInstance();
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
		return new DefaultReadConfig();
	}

	/**
	 * A null class, or one not assignable to ReadConfigBase, is ignored and the previous
	 * registration stays. The other setters follow the same rule for their base types.
	 */
	public static void setReadConfigClass(Class<?> readConfigClass)
	{
		if (readConfigClass != null && ReadConfigBase.class.isAssignableFrom(readConfigClass))
			ReaderComponents.readConfigClass = readConfigClass;
	}

	public static void setShareClass(Class<?> shareClass)
	{
		if (shareClass != null && ShareHelper.class.isAssignableFrom(shareClass))
			ReaderComponents.shareClass = shareClass;
	}

	public static Class<?> getShareClass()
	{
		return shareClass;
	}

	public static void setBuyHandleClass(Class<?> buyHandleClass)
	{
		if (buyHandleClass != null && BuyHandle.class.isAssignableFrom(buyHandleClass))
			ReaderComponents.buyHandleClass = buyHandleClass;
	}

	public static Class<?> getBuyHandleClass()
	{
		return buyHandleClass;
	}

	public static void setReadClass(Class<?> readClass)
	{
		if (readClass != null && ReadBookOperator.class.isAssignableFrom(readClass))
			ReaderComponents.readClass = readClass;
	}

	public static Class<?> getReadClazz()
	{
		return readClass;
	}

	/**
	 * 设置字体类
	 */
	public static void setFontClass(Class<?> fontClass)
	{
		if (fontClass != null && FontBaseFragment.class.isAssignableFrom(fontClass))
			ReaderComponents.fontClass = fontClass;
	}

	/**
	 * Unlike the other getters, this is an instance method, though it reads the same static field.
	 */
	public final Class<?> getFontClass()
	{
		return fontClass;
	}

	/**
	 * Returns null when instantiation throws, including when no font class is registered, because
	 * the resulting NullPointerException is caught as well.
	 */
	public static FontBaseFragment getFontFragment()
	{
		FontBaseFragment fragment = null;
		try
		{
			fragment = (FontBaseFragment) fontClass.newInstance();
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
		return fragment;
	}

	/**
	 * Returns null when no share class is registered or when creation or init throws. On success,
	 * the helper has already been initialised with the activity.
	 */
	public static ShareHelper getShareUtil(Activity activity)
	{
		ShareHelper shareHelper = null;
		try
		{
			Class<?> shareClass = ReaderComponents.getShareClass();
			if (shareClass != null)
			{
				shareHelper = (ShareHelper) shareClass.newInstance();
				shareHelper.init(activity);
			}
		}
		catch (Throwable e)
		{
			e.printStackTrace();
			shareHelper = null;
		}
		return shareHelper;
	}

	/**
	 * Creates a purchase handle from the registered class and initialises it with the order
	 * details. Any failure, including no registered class, gives null.
	 */
	public static BuyHandle getBuyBookHandle(BaseActivity ac, String orderId, String amount, int bugCount,
			int reqCode, ViewGroup group)
	{
		BuyHandle handle = null;
		try
		{
			Class<?> buyHandleClass2 = ReaderComponents.getBuyHandleClass();
			handle = (BuyHandle) buyHandleClass2.newInstance();
			handle.init(ac, orderId, amount, bugCount, reqCode, group);
		}
		catch (Throwable e)
		{
			e.printStackTrace();
			handle = null;
		}
		return handle;
	}

	/**
	 * Returns null if no read class is registered or creation fails.
	 */
	public static ReadBookOperator getReadUtil()
	{
		ReadBookOperator readUtil = null;
		try
		{
			Class<?> clazz = getReadClazz();
			readUtil = (ReadBookOperator) clazz.newInstance();
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
		return readUtil;
	}

	public ReaderComponents(Context context)
	{
		this.context = context.getApplicationContext();
	}

	/**
	 * Order matters: DRM keys come first, then the CSS copy and config setup, then the preset
	 * files and the image cache. Errors in the CSS block are caught, so the later steps still run,
	 * though the config context or CSS path may be left unset.
	 */
	public final void init()
	{
		initRSAKey();
		try
		{
			// cssPath
			InputStream is = context.getResources().openRawResource(R.raw.style);
			// The copy goes to style.css in the files directory, and its absolute path is what the
			// reader config receives.
			File cssFile = new File(context.getFilesDir(), "style.css");
			ReadFileManager.moveFile(context, is, cssFile);

			ReaderConfig config = ReaderConfig.getConfig();
			config.initContext(context);
			config.setCssPath(cssFile.getAbsolutePath());
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
		new ReadFileManager(context).copyPreset();
		new ReadFileManager(context).copyReafile();

		// 初始化图片管理
		ImageManager.getInstance().init(context, ReaderPathUtil.getImageCacheDir());
	}

	/**
	 * Initialises the DRM wrapper with the two key file paths under the app files directory and
	 * registers the app's package name.
	 */
	public void initRSAKey()
	{
		DrmWarp warp = DrmWarp.getInstance();
		warp.init(getPublicKeyPath(), getPrivateKeyPath()); // 初始化DRM
		warp.setBasePackageName(context.getPackageName(), true); // 设置base包名
	}

	public String getPublicKeyPath()
	{
		return context.getFilesDir().toString() + "/public";
	}

	public String getPrivateKeyPath()
	{
		return context.getFilesDir().toString() + "/priave";
	}

	/**
	 * Returns an empty string when no token is stored; the user id and app id getters behave the
	 * same way.
	 */
	public static String getCurrentUserToken(Context context)
	{
		SharedPreferences preferences = ConfigManager.getPreferences(context);
		String token = preferences.getString("token", "");
		return token;
	}

	public static String getCurrentUserId(Context context)
	{
		SharedPreferences preferences = ConfigManager.getPreferences(context);
		String userid = preferences.getString("userid", "");
		return userid;
	}

	/**
	 * The token and user id are written in one edit, and commit writes them synchronously before
	 * returning.
	 */
	public static void setCurrentUser(Context context, String userid, String token)
	{
		SharedPreferences preferences = ConfigManager.getPreferences(context);
		SharedPreferences.Editor edit = preferences.edit();
		edit.putString("token", token);
		edit.putString("userid", userid);
		edit.commit();
	}

	public static String getAppId(Context context)
	{
		SharedPreferences preferences = ConfigManager.getPreferences(context);
		String appId = preferences.getString("appid", "");
		return appId;
	}

	public static void setAppId(Context context, String appId)
	{
		SharedPreferences preferences = ConfigManager.getPreferences(context);
		SharedPreferences.Editor edit = preferences.edit();
		edit.putString("appid", appId);
		edit.commit();
	}
}
