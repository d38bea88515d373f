/*
 * Background service that publishes a topic post with images. onStart reads the topic id, text and
 * picked image paths from the intent. A CompressImagesTask then shrinks each image off the main
 * thread, and when it completes, publish shows a progress notice and uploads the compressed paths.
 * The result flows through PublishCallback and PublishResultTask, which update notification id 1,
 * queue its cancel on handler and stop the service. The task, publish and those helpers all share
 * these fields.
 */
package com.dangdang.buy2.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.dangdang.buy2.R;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppConfig;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.TopicPublishRequest;
import com.dangdang.utils.SystemCompat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.ArrayList;

@Deprecated
public class PublishService extends Service {

	public static ChangeQuickRedirect patchRedirect;
	private String topicId;
	private String content;
	/**
	 * Paths of the images the user picked, read from the intent; if this stays null, nothing is
	 * compressed.
	 */
	private ArrayList<String> selectedPaths;
	/**
	 * Output of the compression step and the image list passed to the upload; it is cleared at the
	 * start of each compression run.
	 */
	private ArrayList<String> compressedPaths = new ArrayList<String>();
	/**
	 * Assigned only in showPublishNotification, so it is null until the first notice is shown.
	 */
	NotificationManager notificationManager;

	/**
	 * Bound to the looper of the thread that constructs the service; PublishCallback posts its
	 * result work here, and the delayed cancel message arrives here as well.
	 */
	Handler handler = new PublishHandler(this);

	private Context context;

	/**
	 * Static bridge that lets the other classes in this package show a notice through the private
	 * showPublishNotification.
	 */
	static void postPublishNotification(PublishService service, String content) {
		service.showPublishNotification(content);
	}

	@Override
	public void onCreate() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19117,
				new Class[0], Void.TYPE).isSupported)
			return;
		super.onCreate();
		// The service is its own Context; the compression task and the debug checks read it from
		// this field.
		this.context = this;
	};

	@Override
	@SuppressWarnings("unchecked")
	public void onStart(Intent intent, int startId) {
		if (PatchProxy.proxy(new Object[] { intent, new Integer(startId) }, this, patchRedirect, false, 19118,
				new Class[] { Intent.class, Integer.TYPE }, Void.TYPE).isSupported)
			return;
		super.onStart(intent, startId);
		// A second patch slot covers only the intent parsing; if a patch takes it, compression
		// below still starts.
		if (!PatchProxy.proxy(new Object[] { intent }, this, patchRedirect, false, 19119,
				new Class[] { Intent.class }, Void.TYPE).isSupported) {
			// With a null intent the fields keep whatever values they already hold.
			if (intent != null) {
				topicId = intent.getStringExtra("topic_id");
				content = intent.getStringExtra("content_extra");
				// Unchecked cast: the extra has to be a serialized ArrayList of path strings.
				selectedPaths = (ArrayList<String>) intent
						.getSerializableExtra("selected_path_extra");
				if (AppConfig.isDebug(context)) {
					DebugLog.debug("PublishService mTopicId,mContent-->"
							+ topicId + "," + content);
				}
			}
		}
		// Compression starts on every onStart, even for a null intent, and its result is what
		// triggers publish.
		new CompressImagesTask().execute(new String[0]);

	}

	/**
	 * Posts notification 1 with the given text in a custom layout, or replaces it if already
	 * shown; PublishHandler cancels that same id.
	 */
	private void showPublishNotification(String content) {
		if (PatchProxy.proxy(new Object[] { content }, this, patchRedirect,
				false, 19121, new Class[] { String.class }, Void.TYPE)
				.isSupported)
			return;
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder mBuilder = SystemCompat.getInstance()
				.createDefaultNotificationBuilder(this);
		mBuilder.setSmallIcon(R.drawable.icon)
				.setContentText(content)
				.setWhen(System.currentTimeMillis())
				.setDefaults(Notification.DEFAULT_LIGHTS)
				.setDefaults(Notification.DEFAULT_SOUND).setAutoCancel(true)
				.setLights(0xff00ff00, 300, 1000);

		RemoteViews contentView = getNotificationView(content);
		mBuilder.setContent(contentView);
		// Request code 1 with FLAG_UPDATE_CURRENT reuses a single PendingIntent across calls and
		// updates its extras.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 1,
				new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
		mBuilder.setContentIntent(contentIntent);
		notificationManager.notify(1, mBuilder.build());
	}

	/**
	 * Builds the custom view from the publish_notify_remoteview layout, with the text placed in
	 * its n_content view.
	 */
	private RemoteViews getNotificationView(String content) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { content }, this, patchRedirect,
				false, 19122, new Class[] { String.class },
				RemoteViews.class);
		if (!result.isSupported) {
			RemoteViews rv = new RemoteViews(getPackageName(),
					R.layout.publish_notify_remoteview);
			rv.setTextViewText(R.id.n_content, content);
			return rv;
		}
		return (RemoteViews) result.result;
	}

	/**
	 * Deletes a file, or deletes a directory after removing its children depth-first; a path that
	 * is neither, such as a missing one, is left alone. Example: for tmp holding a.jpg and
	 * sub/b.jpg, it deletes a.jpg, then b.jpg, then sub, then tmp. Delete results are ignored, so
	 * a failed delete leaves the entry behind without raising an error.
	 */
	public static void deleteRecursively(File fileOrDirectory) {
		if (PatchProxy.proxy(new Object[] { fileOrDirectory }, null,
				patchRedirect, true, 19123, new Class[] { File.class },
				Void.TYPE).isSupported)
			return;
		if (fileOrDirectory.isFile()) {
			fileOrDirectory.delete();
		} else if (fileOrDirectory.isDirectory()) {
			File[] files = fileOrDirectory.listFiles();
			// listFiles returns null on an I/O error, and the directory is then handled as if it
			// were empty.
			if (files == null || files.length == 0) {
				fileOrDirectory.delete();
				return;
			}
			for (int i = 0; i < files.length; i++) {
				deleteRecursively(files[i]);
			}
			fileOrDirectory.delete();
		}
	}

	/**
	 * Used only as a started service; binding returns null.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * 压缩图片
	 * 
	 */
	private final class CompressImagesTask extends AsyncTask {

		public static ChangeQuickRedirect patchRedirect;

		@Override
		public final Object doInBackground(Object[] paramArrayOfObject) {
			PatchProxyResult result = PatchProxy.proxy(new Object[] { (String[]) paramArrayOfObject }, this,
					patchRedirect, false, 19127, new Class[] { String[].class },
					Boolean.class);
			if (result.isSupported) {
				return (Boolean) result.result;
			}
			// Starts from an empty list so that a rerun does not keep paths from an earlier run.
			if (compressedPaths != null && !compressedPaths.isEmpty()) {
				compressedPaths.clear();
			}
			if (selectedPaths != null && !selectedPaths.isEmpty()) {
				for (String imagePath : selectedPaths) {
					// Each image is compressed against the screen width and height with 2000 as
					// the last argument; a null or empty result skips that image, so the upload
					// can carry fewer images than were picked.
					String url = CommonUtils.compressImage(imagePath, CommonUtils.getScreenWidth(context),CommonUtils.getScreenHeight(context),2000);
					if (!CommonUtils.isEmptyString(url)) {
						compressedPaths.add(url);
					}
				}
			}
			if (AppConfig.isDebug(context)) {
				DebugLog.debug("图片压缩完成 共" + compressedPaths.size());
				for (String imagePath : compressedPaths) {
					DebugLog.debug("压缩后图片地址:" + imagePath);
				}
			}
			// When not patched this returns true, so publish still runs when every image failed or
			// none were chosen.
			return true;
		}

		@Override
		public final void onPostExecute(Object result) {
			Boolean b = (Boolean) result;
			if (!PatchProxy.proxy(new Object[] { b }, this, patchRedirect,
					false, 19128, new Class[] { Boolean.class }, Void.TYPE)
					.isSupported) {
				super.onPostExecute(b);
				// A false result, which only a patched doInBackground can produce, skips the
				// upload.
				if (b) {
					publish();
				}
			}
		}

		private CompressImagesTask() {
		}
	}

	private void publish() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19120,
				new Class[0], Void.TYPE).isSupported) {
			// The progress notice goes up before the request, so the later result notice replaces
			// it under id 1.
			showPublishNotification(getString(R.string.publishing));
			TopicPublishRequest uploadRequest = new TopicPublishRequest(this,
					topicId, content, compressedPaths);
			// The callback keeps the request so the result task can later read checkResponse and
			// getErrorMsg.
			uploadRequest
					.asyncUploadRequest(new PublishCallback(this, uploadRequest));
		}
	}

}
