/*
 * Handles the reply to the startup CMS page request and chooses the splash image to show, or moves
 * straight on to launch. It picks an image URL from the matching CMS entry using the activity's
 * timestamp. It then checks whether that image is already the one recorded under "loadmap" in the
 * default preferences. The chosen source, a local file URI or the remote URL, is sent to the
 * activity handler as message 1005.
 */
package com.dangdang.buy2;

import android.os.Environment;
import android.os.Message;
import android.preference.PreferenceManager;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dangdang.model.CmsBean;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CmsPageRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

final class CmsDataCallback implements ApiRequest.Callback {

    final StartupActivity activity;
    final CmsPageRequest dataSource;

    CmsDataCallback(StartupActivity activity, CmsPageRequest dataSource) {
        this.activity = activity;
        this.dataSource = dataSource;
    }

    @Override
    public final void onFinished() {
        // A non-zero error code, or no matching CMS entry, falls through to scheduleLaunch at the
        // end.
        if (dataSource.getErrorCode() == 0) {
            CmsBean dataCms = dataSource.getMatchingCms();
            if (dataCms != null) {
                ArrayList<HashMap<String, String>> contents = dataCms.getValues();
                String imgUrl = null;
                // Every item overwrites imgUrl, so only the last item decides the result. An empty
                // list leaves it null and leads to scheduleLaunch.
                for (HashMap<String, String> item : contents) {
                    imgUrl = item.get("img_url");
                    if (!TextUtils.isEmpty(imgUrl)) {
                        // A missing or non-numeric date makes Long.parseLong throw a
                        // NumberFormatException.
                        long end = Long.parseLong(item.get("union_end_date"));
                        long begin = Long.parseLong(item.get("union_begin_date"));
                        // For example, with begin 100, end 200 and timestamp 150, img_url is kept;
                        // with timestamp 250, default_img_url replaces it.
                        if (begin <= activity.timestamp && activity.timestamp <= end) {
                            continue;
                        } else {
                            imgUrl = item.get("default_img_url");
                        }
                    } else {
                        imgUrl = item.get("default_img_url");
                    }
                }
                if (TextUtils.isEmpty(imgUrl)) {
                    activity.scheduleLaunch();
                } else {
                    SharedPreferences prefs = PreferenceManager
                            .getDefaultSharedPreferences(activity);
                    String loadMap = prefs.getString("loadmap", "");

                    String path = Environment.getExternalStorageDirectory()
                            .getPath();
                    path += "/dangdang/img/";
                    File fileDir = new File(path);
                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }
                    // The local name is the last path segment, so ".../a/b/pic.jpg" maps to
                    // "<external>/dangdang/img/pic.jpg".
                    String[] cs = imgUrl.split("/");
                    String img = path + (cs.length > 0 ? cs[cs.length - 1] : imgUrl);
                    // Reuse the cached file only when it is the image last stored
                    boolean isSameString = false;
                    if (img.equals(loadMap) || img == loadMap) {
                        isSameString = true;
                    } else {
                        // A different image is wanted, so any old file with this name is deleted
                        // and the record is cleared.
                        File files = new File(img);
                        if (files.exists()) {
                            files.delete();
                        }
                        SharedPreferences.Editor editor = PreferenceManager
                                .getDefaultSharedPreferences(
                                        activity).edit();
                        editor.putString("loadmap", "");
                        editor.commit();
                    }
                    if (!isSameString) {
                        img = imgUrl;
                    } else {
                        img = "file://" + loadMap;
                    }
                    Message msg = activity.handler.obtainMessage(1005);
                    msg.obj = img;
                    activity.handler.sendMessage(msg);
                }
                // Returning here keeps scheduleLaunch from running a second time after the message
                // is sent.
                return;
            }
        }
        activity.scheduleLaunch();
    }
}
