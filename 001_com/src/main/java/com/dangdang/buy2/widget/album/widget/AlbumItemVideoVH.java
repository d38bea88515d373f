/*
 * Binds one AlbumVideoItem into a grid cell: it loads the cover from the file path, writes the
 * duration as mm:ss or hh:mm:ss, and decides whether tapping opens the video editor or shows a
 * length tip. The editLimit given at construction picks the allowed length and is also handed to
 * the editor.
 */
package com.dangdang.buy2.widget.album.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.R;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.album.model.AlbumVideoItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class AlbumItemVideoVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView coverImage;
    private View itemView;
    private Context context;
    private int editLimit;
    private TextView durationText;
    private View coverView;

    @Override
    public void onBind(int position, Object item) {
        // The cast runs before the patch check, so an item of another type throws here; a null
        // item passes the cast and is dropped by the check below.
        AlbumVideoItem videoItem = (AlbumVideoItem) item;
        if (PatchProxy.proxy(new Object[]{position, videoItem}, this, changeQuickRedirect, false, 26370, new Class[]{Integer.TYPE, AlbumVideoItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (null == videoItem) {
            return;
        }
        long duration = videoItem.getDuration();
        String url = "";
        final String videoPath = videoItem.getPath();

        // An empty path skips the cover load.
        if (!StringUtils.isEmpty(videoPath)) {
            ImageLoader.getInstance().loadFile(context, new File(videoItem.getPath()), coverImage);
        }
        // Each unit is what remains after removing the larger one; e.g. 75,000 ms gives 75 − 60 =
        // 15 s and 1 − 0 = 1 min with hour 0, shown as 01:15, while 3,725,000 ms gives 1 h, 62 −
        // 60 = 2 min and 3725 − 3720 = 5 s, shown as 01:02:05.
        long second = TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration));
        long minute = TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration));
        long hour = TimeUnit.MILLISECONDS.toHours(duration);

        if (hour == 0) {
            url = String.format("%02d:%02d",minute, second);
        }else if (hour > 0) {
            url = String.format("%02d:%02d:%02d", hour, minute, second);
        }
        durationText.setText(url);

        // 类型为1时可编辑5-45秒，否则5-30秒
        if (hour == 0 && minute == 0 && second >=5 && second <= (editLimit == 1 ? 45 : 30)) {
            // Reached only for clips under one minute within the range; e.g. 40,000 ms is 0 h 0
            // min 40 s, which passes when editLimit is 1 (up to 45) but fails otherwise (up to
            // 30), and anything of a minute or more fails on minute == 0.
            coverView.setVisibility(View.GONE);
            // The click listener is replaced on every bind, so a recycled holder never keeps the
            // previous item's path or action.
            itemView.setOnClickListener(v -> openVideoEditor(videoPath,v));
        } else {
            coverView.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(v -> showDurationTip(v));
        }
    }

    /**
     * Child views are looked up once here; editLimit is fixed per holder and read both for the
     * range check and as the editor's entry type.
     */
    public AlbumItemVideoVH(Context context, View itemView, int editLimit) {
        super(context, itemView);
        this.itemView = itemView;
        this.context = context;
        this.editLimit = editLimit;
        coverImage = itemView.findViewById(R.id.iv_video);
        durationText = itemView.findViewById(R.id.tv_video_duration);
        coverView = itemView.findViewById(R.id.video_cover);
    }

    @SensorsDataInstrumented
    private void openVideoEditor(String path, View v) {
        if (PatchProxy.proxy(new Object[]{path, v}, this, changeQuickRedirect, false, 26372, new Class[]{String.class, View.class}, Void.TYPE).isSupported) {
            // Tracking runs on both the patched and the normal path, so each click is recorded
            // either way.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("videopath", path);
        bundle.putInt("enterType", editLimit);
        UrlDispatcher.getInstance().resolveAction(context, "editvideo://").setExtras(bundle).start();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void showDurationTip(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26371, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The toast text follows the same editLimit rule as the range check in onBind.
        ToastManager.with(context).show(editLimit == 1 ? "只能编辑5-45秒的视频" : "只能编辑5-30秒的视频");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
