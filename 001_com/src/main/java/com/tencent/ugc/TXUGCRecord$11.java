/*
 * Adapter for the rendering callback interface p that hands each finished photo bitmap, unchanged,
 * to the snapshot listener captured at construction.
 */
package com.tencent.ugc;

import android.graphics.Bitmap;

import com.tencent.liteav.basic.opengl.p;

public class TXUGCRecord$11 implements p {
    final TXUGCRecord this$0;
    final TXRecordCommon.ITXSnapshotListener val$listener;

    TXUGCRecord$11(TXUGCRecord tXUGCRecord, TXRecordCommon.ITXSnapshotListener iTXSnapshotListener) {
        this.this$0 = tXUGCRecord;
        this.val$listener = iTXSnapshotListener;
    }

    @Override // com.tencent.liteav.basic.opengl.p
    public void onTakePhotoComplete(Bitmap result) {
        this.val$listener.onSnapshot(result);
    }
}
