/*
 * Full-screen image crop page. Callers start it through startClipForResult or startClipForCover,
 * which put the image Uri and a crop type into an Intent and launch it via ClipResultLauncher so
 * the outcome reaches a callback. onCreate reads the type and entry-mode extras; initView passes
 * the crop type to ClipViewLayout and, in cover mode, sets the title and a fixed crop height;
 * onResume loads the image Uri into the layout. The confirm button writes the cropped bitmap as a
 * JPEG into the cache directory and returns its file Uri with RESULT_OK, while the back button
 * returns code 100. Lifecycle and click methods are wrapped in NBS and Sensors instrumentation
 * calls.
 */
package com.dangdang.buy2.widget.clipimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.R;
import com.dangdang.core.ui.bottomsheet.BottomSheetUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 裁剪图片
 */
@NBSInstrumented
public class ClipImageActivity extends NormalActivity implements View.OnClickListener {

    /**
     * Robust redirect checked at the start of the static launchers and most instance methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ClipViewLayout clipViewLayout;
    /**
     * Crop mode from the "type" extra, passed to ClipViewLayout in initView and again on every
     * onResume.
     */
    private int cropType;
    private TextView titleView;
    /**
     * Set to 1 only when started through startClipForCover; it selects the cover title and crop
     * height.
     */
    private int enterType;

    /**
     * 打开裁剪页，裁剪结果通过回调返回
     */
    public static void startClipForResult(FragmentActivity activity, Uri imageUri, ClipResultLauncher.ResultCallback callback){
        if (PatchProxy.proxy(new Object[]{activity, imageUri, callback}, null, changeQuickRedirect, true, 26488, new Class[]{FragmentActivity.class, Uri.class, ClipResultLauncher.ResultCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null Uri launches nothing, so the callback is never invoked.
        if (imageUri == null) {
            return;
        }
        Intent intent = getCropIntent(activity, imageUri);
        ClipResultLauncher.from(activity).launch(intent, callback);
    }


    /**
     * 裁剪封面
     */
    public static void startClipForCover(FragmentActivity activity, Uri imageUri, ClipResultLauncher.ResultCallback callback){
        if (PatchProxy.proxy(new Object[]{activity, imageUri, new Integer(1),new Integer(2), callback}, null, changeQuickRedirect, true, 26489, new Class[]{FragmentActivity.class, Uri.class,int.class,int.class, ClipResultLauncher.ResultCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (imageUri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity,ClipImageActivity.class);
        intent.putExtra("type",2);
        // Marks cover mode, which getCropIntent does not set.
        intent.putExtra("enter_type",1);
        intent.setData(imageUri);
        ClipResultLauncher.from(activity).launch(intent, callback);
    }



    private static Intent getCropIntent(FragmentActivity activity, Uri imageUri) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, imageUri}, null, changeQuickRedirect, true, 26491, new Class[]{FragmentActivity.class, Uri.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        Intent intent = new Intent();
        intent.setClass(activity, ClipImageActivity.class);
        intent.putExtra("type", 2);
        intent.setData(imageUri);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the proxy check so that the early-return path below still closes
        // it with activityCreateEndIns.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26492, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        StatusBarUtils2.setDefaultStatusBarTransparent(this);

        Intent intent = getIntent();
        // Defaults apply when an extra is absent: type 1 and enter_type 0; both launchers here
        // pass type 2.
        cropType = intent.getIntExtra("type",1);
        enterType = intent.getIntExtra("enter_type",0);

        // Must come after reading the extras, since initView applies cropType and checks
        // enterType.
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26493, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        clipViewLayout = (ClipViewLayout) findViewById(R.id.clipViewLayout);
        titleView = (TextView)findViewById(R.id.tv_title);
        EasyTextView btnBack = (EasyTextView)findViewById(R.id.tv_back);
        TextView btnOk = (TextView)findViewById(R.id.tv_commit);
        btnOk.setOnClickListener(this);
        btnBack.setOnClickListener(this);

        clipViewLayout.setCropType(cropType);
        if (enterType == 1){
            setTitle("封面裁剪");
            // 屏幕宽度
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{this}, null, BottomSheetUtils.changeQuickRedirect, true, 28824, new Class[]{Context.class}, int.class);
            // Uses the redirected width when the proxy reports support, otherwise the display's
            // pixel width.
            int screenWidth = proxyResult.isSupported ? (Integer) proxyResult.result : getResources().getDisplayMetrics().widthPixels;
            // Crop height is the screen width minus 32 dp, times 1.33: on a 1080 px screen where
            // 32 dp is 96 px, (1080 - 96) * 1.33 = 1308.72, truncated to 1308.
            clipViewLayout.setCropHeight((int)((screenWidth-DensityUtils.toPx(32.0f))*1.33));
        }
    }

    private void setTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 26494, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(title);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26495, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // Crop type and image are applied again on each resume, so the layout reloads the intent's
        // Uri whenever the page returns to the front.
        clipViewLayout.setVisibility(View.VISIBLE);
        clipViewLayout.setCropType(cropType);
        clipViewLayout.setImageUri(getIntent().getData());
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26496, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        int id = v.getId();
        if (id == R.id.tv_commit) {
            clip();
        } else if (id == R.id.tv_back) {
            // Back returns result code 100 with an empty Intent rather than RESULT_CANCELED.
            setResult(100,new Intent());
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 点击裁剪按钮
     */
    private void clip(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26497, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null crop only logs and returns, and the page stays open.
        Bitmap bitmap = clipViewLayout.getCroppedBitmap();
        if (bitmap == null) {
            Log.e("android", "zoomedCropBitmap == null");
            return;
        }
        // The timestamp in the name gives each crop its own file in the app cache directory.
        Uri myImageUri = Uri.fromFile(new File(getCacheDir(), "cropped_" +
                System.currentTimeMillis() + ".jpg"));
        if (myImageUri != null) {
            OutputStream outputStream = null;
            boolean saved = false;
            try {
                outputStream = getContentResolver().openOutputStream(myImageUri);
                if (outputStream != null) {
                    // Compresses as JPEG at quality 90; saved reflects whether compress reported
                    // success.
                    saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                }
            } catch (IOException ex) {
                Log.e("android", "Cannot open file: " + myImageUri, ex);
            } finally {
                try {
                    if (outputStream!=null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                    // A failed close counts as a failed save.
                    saved = false;
                    e.printStackTrace();
                }
            }
            // On any failure nothing is returned and the page stays open for another try.
            if (!saved) {
                return;
            }
            Intent resultIntent = new Intent();
            resultIntent.setData(myImageUri);
            // The caller receives the file Uri of the cropped JPEG as the result data.
            setResult(Activity.RESULT_OK,resultIntent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only reports the key to instrumentation; the key itself is handled by the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The remaining lifecycle overrides just bracket the superclass call with NBS state and
        // timing reports.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported before the superclass call, and nothing else is done.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
