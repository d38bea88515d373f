/*
 * Hosts a Flutter page through the boost activity base and owns a DDFNBridge that is tied to the
 * activity's engine. Picked or captured images come back through onActivityResult. A camera file
 * is sent to Flutter at once as an ADD_PHOTO event. Album picks are compressed on a worker thread,
 * and the resulting paths are posted to DDHandler, which sends the event from the thread that
 * created the handler. Clearing the bridge in onDestroy tells the handler to drop late results.
 */
package com.torretra;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ImageUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.ImageCompressor;
import com.dangdang.utils.StatusBarUtil;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import io.flutter.embedding.engine.FlutterEngine;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TorreTraActivity extends BoostFlutterActivity {
    private static final String TAG = "DDBoostFlutterActivity";
    /**
     * Created lazily in both onCreate and configureFlutterEngine, so exactly one bridge exists
     * whichever of the two runs first.
     */
    private DDFNBridge ddfnBridge;

    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ddfnBridge == null) {
            ddfnBridge = new DDFNBridge(this);
        }
        // Created in onCreate, so it binds to the looper of the thread running onCreate. The
        // compressed-paths message is handled there, not on the worker thread.
        mHandler = new DDHandler(this);
        StatusBarUtil.setStatusBarLightMode(this, true);
    }

    /**
     * Returns the base builder that targets this activity class. The router uses it to build the
     * launch intent.
     */
    public static NewEngineIntentBuilder withNewEngine() {
        return new NewEngineIntentBuilder(TorreTraActivity.class);
    }

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        if (ddfnBridge == null) {
            ddfnBridge = new DDFNBridge(this);
        }
        // Registers the channels on every engine passed in. Events can only be sent after this
        // call.
        ddfnBridge.creatChannel(flutterEngine);
    }

    /**
     * Holds the last list of paths sent to Flutter. It is replaced on each camera result or
     * compression result.
     */
    List<String> filePathArray;
    public static final int FLAG_COMPRESS_FINISH = 1;
    public DDHandler mHandler;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.debug(TAG, "onActivityResult==>" + resultCode);
        // Any non-OK result, such as a cancel, is ignored before either the camera branch or the
        // album branch is tried.
        if (resultCode != RESULT_OK) {
            return;
        }
        try {

            if (requestCode == ImageCompressor.cacheVersion) {
                File imageFile = com.dangdang.utils.ImageUtils.getTempImageFile();
                // The temp image is sent only if it exists and is larger than 100 bytes.
                if (imageFile.exists() && imageFile.length() > 100) {
                    filePathArray = new ArrayList<>();
                    filePathArray.add(imageFile.getAbsolutePath());
                    TorreTraEvent event = new TorreTraEvent();
                    event.setEventCode(TorreTraEvent.EVENT_SUCCEED);
                    event.setEventName(TorreTraEvent.ADD_PHOTO);
                    event.setEventData(filePathArray);
                    ddfnBridge.sendEvent(event);
                }
            }
            // Runs for every OK result, including the camera request code, so that AlbumPicker can
            // decide which results are its own.
            AlbumPicker.handleResult(requestCode, resultCode, data, new AlbumPicker.AlbumPickCallback() {
                @Override
                public void onPickSuccess(ArrayList<String> list) {
                    if (list != null && !list.isEmpty()) {
                        List<String> compressedPaths = new ArrayList<>();
                        //压缩图片
                        new Thread(() -> {
                            for (int i = 0; i < list.size(); i++) {
                                String newPath = ImageUtils.compressImageToFile(list.get(i), 720, 1280);
                                compressedPaths.add(newPath);
                            }
                            mHandler.obtainMessage(FLAG_COMPRESS_FINISH, compressedPaths).sendToTarget();
                        }).start();
                    }
                }

                @Override
                public void onPickCancel() {
                }

                @Override
                public void onPickFail(String msg) {
                    ToastManager.getInstance(TorreTraActivity.this).showText(msg);
                }

                @Override
                public void onPreviewBack(ArrayList<String> list) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Holds the activity only weakly, so a pending message does not keep a finished activity in
     * memory.
     */
    static class DDHandler extends Handler {
        private WeakReference<TorreTraActivity> activityWeakReference;

        DDHandler(TorreTraActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            TorreTraActivity activity = activityWeakReference.get();
            // the activity may already be gone or destroyed
            if (activity == null || activity.ddfnBridge == null) {
                return;
            }
            int what = msg.what;
            switch (what) {
                case FLAG_COMPRESS_FINISH:
                    DebugLog.debug(TAG, "Send");
                    // Stores the compressed paths and forwards them as a succeeded ADD_PHOTO
                    // event.
                    activity.filePathArray = (List<String>) msg.obj;
                    TorreTraEvent event = new TorreTraEvent();
                    event.setEventCode(TorreTraEvent.EVENT_SUCCEED);
                    event.setEventName(TorreTraEvent.ADD_PHOTO);
                    event.setEventData(activity.filePathArray);
                    activity.ddfnBridge.sendEvent(event);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once the bridge is null, DDHandler discards any compression result that arrives later.
        if (ddfnBridge != null) {
            ddfnBridge = null;
        }
    }
}
