package com.dangdang.discovery.view;

import android.media.MediaRecorder;

import com.dangdang.discovery.DiscoveryResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Info listener for one RecordView. Only info code 800 triggers any action; every other code, and
 * the extra value, is ignored.
 */
public final class RecordInfoListener implements MediaRecorder.OnInfoListener {
    public static ChangeQuickRedirect patchRedirect;

    final RecordView view;

    RecordInfoListener(RecordView RecordView) {
        view = RecordView;
    }

    @Override
    public final void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
        // 800: maximum recording duration reached
        if (!PatchProxy.proxy(new Object[]{mediaRecorder, what, extra}, this, patchRedirect, false, 28636, new Class[]{MediaRecorder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported && what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            // Recording is cancelled first, and the toast is then shown through the view's static
            // helper.
            view.cancelRecording();
            RecordView.showToast(view, DiscoveryResources.StringRes2.record_max_duration_reached);
        }
        return;
    }
}
