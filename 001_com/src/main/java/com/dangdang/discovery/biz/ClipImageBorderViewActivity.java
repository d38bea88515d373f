/*
 * Lets the user crop an image and returns the crop to the caller as JPEG bytes. On creation, the
 * source path and clip type come from the launching intent. The file is compressed, decoded with a
 * 540 by 960 target size and handed to the clip layout. Tapping the header's right-hand text clips
 * the image, encodes it at quality 80, returns it with RESULT_OK and finishes.
 */
package com.dangdang.discovery.biz;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.dangdang.business.activity.BaseActivity;
import com.dangdang.business.util.ImageUtils;
import com.dangdang.core.ui.clipimage.ClipImageLayout;
import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.ByteArrayOutputStream;
import java.io.File;

@NBSInstrumented
public class ClipImageBorderViewActivity extends BaseActivity implements
        View.OnClickListener {
    private ClipImageLayout clipLayout;

    /**
     * Robust hotfix redirect. Each method here first asks PatchProxy whether a patch handles the
     * call, and returns at once if it does.
     */
    public static ChangeQuickRedirect patchRedirect128;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect128, false, 30052, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Order matters here: bindHeaderViews has to follow setContentView so the header views
        // exist. It also has to come before initViews, which writes to headerRightText.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image_border_view);
        bindHeaderViews();
        setHeaderTitle("图片裁剪");
        initViews();
        initData();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect128, false, 30053, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        headerRightText.setText("裁剪");
        headerRightText.setVisibility(View.VISIBLE);
        clipLayout = (ClipImageLayout) findViewById(R.id.id_clip_image_layout);
        // 源图 裁切类别
        String mSrc = getIntent().getStringExtra("newFile");
        // The clip type defaults to 0 when the caller omits it, and is passed to the layout
        // unchanged.
        int clipType = getIntent().getIntExtra("clipType", 0);
        // Decoding works on the path of the compressed copy, not on the original file named by the
        // intent.
        String mSrc_send = ImageUtils.compressImageFile(mSrc);
        Bitmap bitmap = ImageUtils.decodeSampledBitmap(new File(mSrc_send), 540, 960);
        clipLayout.setBitmap(bitmap);
        clipLayout.setClipType(clipType);
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect128, false, 30054, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        headerRightText.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect128, false, 30056, new Class[]{View.class}, Void.TYPE).isSupported) {
            // On the patched path the click instrumentation still has to be closed, so both exit
            // calls are repeated before returning.
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.header_right_text) {
            // Only the header's right-hand text triggers cropping; any other view id falls
            // straight through to the tracking exits.
            Bitmap bitmap = clipLayout.clip();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);// 质量压缩方法，把压缩后的数据存放到baos中
            byte[] bytes = baos.toByteArray();
            Intent data = new Intent();
            // The caller reads the crop as raw JPEG bytes under this key; no file is written for
            // the result.
            data.putExtra("fileResult", bytes);

            setResult(RESULT_OK, data);
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
