/*
 * Gets one image and shows it, with the source picked by the "which" extra: 1 opens the camera and
 * writes to a timestamped file, 2 opens the system content picker, 3 decodes the "StringPath" file
 * at once, and 4 loads "bigFile" (http or local) in an AsyncTask behind a progress bar. Camera and
 * picker results come back through onActivityResult, which stores the path in savedPath and
 * decodes it with showImage, scaled to the screen. The OK button returns savedPath as the "PATH"
 * extra with RESULT_OK. Many methods first ask PatchProxy with patchRedirect and skip their body
 * when it reports the call as supported.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.ImageUtils;
import com.dangdang.cache.ImageUrlManager;
import com.dangdang.utils.DDBusinessUtils;
import com.dangdang.utils.SystemCompat;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

@NBSInstrumented
public class ImageShowerActivity extends NormalActivity {
    public static ChangeQuickRedirect patchRedirect;
    private ImageView imageView;
    private Button okButton;
    /**
     * Set only in onActivityResult, from the camera file or the picked Uri; ConfirmClickListener
     * returns it.
     */
    private String savedPath;
    /**
     * Any value other than 1 to 4, including the default 0, starts nothing and shows nothing.
     */
    private int source;
    /**
     * Empty until source 1 builds the camera file path.
     */
    private String cameraPath = "";
    private LinearLayout container;
    public Bitmap bitmap = null;
    private ProgressBar progressBar;

    @NBSInstrumented
    final class ConfirmClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        @SensorsDataInstrumented
        public final void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // On the early-return path the NBS and SensorsData exit hooks still run, so the enter
            // and exit calls stay paired.
            if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 4713, new Class[]{View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("PATH", ImageShowerActivity.this.savedPath);
            ImageShowerActivity.this.setResult(Activity.RESULT_OK, intent);
            ImageShowerActivity.this.finish();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    @NBSInstrumented
    final class ImageLoadTask extends AsyncTask {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Written in doInBackground and read in onPostExecute, which AsyncTask runs on the UI
         * thread after the background work ends; stays null when nothing was loaded.
         */
        private Drawable drawable;

        @Override
        public final Object doInBackground(Object[] objArr) {
            // Bridge for the raw AsyncTask type: the cast holds because onCreate passes a String[]
            // to execute.
            return doInBackground((String[]) objArr);
        }

        @Override
        public final void onPostExecute(Object obj) {
            Void result = (Void) obj;
            if (!PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 4711, new Class[]{Void.class}, Void.TYPE).isSupported) {
                super.onPostExecute(result);
                // A null drawable clears the background, so a failed load shows an empty view
                // rather than throwing.
                ImageShowerActivity.this.imageView.setBackgroundDrawable(this.drawable);
                // Hides the progress bar shown in onCreate for source 4 and reveals the image.
                if (!PatchProxy.proxy(new Object[]{8, 0}, ImageShowerActivity.this, ImageShowerActivity.patchRedirect, false, 4707, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    ImageShowerActivity.this.progressBar.setVisibility(View.GONE);
                    ImageShowerActivity.this.imageView.setVisibility(View.VISIBLE);
                }
            }
        }

        public final Void doInBackground(String... strArr) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{strArr}, this, patchRedirect, false, 4710, new Class[]{String[].class}, Void.class);
            if (proxy.isSupported) {
                return (Void) proxy.result;
            }
            // Only the first element is used, so the two nulls that onCreate adds are ignored. A
            // null or empty path skips loading.
            if (!TextUtils.isEmpty(strArr[0])) {
                if (strArr[0].startsWith("http")) {
                    this.drawable = decodeDrawable(ImageUrlManager.getInstance().getImageBytes(ImageShowerActivity.this, strArr[0]));
                } else {
                    this.drawable = decodeDrawable(ImageUtils.toBytes(ImageLoader.getInstance().loadImageSync("file://" + strArr[0])));
                }
            }
            return null;
        }

        private Drawable decodeDrawable(byte[] bArr) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, this, patchRedirect, false, 4712, new Class[]{byte[].class}, Drawable.class);
            if (proxy.isSupported) {
                return (Drawable) proxy.result;
            }
            // Null bytes give a null drawable without any decode call.
            if (bArr != null) {
                return new BitmapDrawable(NBSBitmapFactoryInstrumentation.decodeByteArray(bArr, 0, bArr.length));
            }
            return null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 4706, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.imageshower);
        this.container = (LinearLayout) findViewById(R.id.lL);
        this.imageView = (ImageView) findViewById(R.id.img);
        this.okButton = (Button) findViewById(R.id.ok);
        this.progressBar = (ProgressBar) findViewById(R.id.codeBar);
        this.okButton.setOnClickListener(new ConfirmClickListener());
        Intent intent = getIntent();
        this.source = intent.getIntExtra("which", 0);
        String imagePath = intent.getStringExtra("StringPath");
        String bigFile = intent.getStringExtra("bigFile");
        // The file goes in the external storage root as <millis>_camera.jpg. Its Uri is passed as
        // the "output" extra so the camera writes the picture there, which is why onActivityResult
        // does not read the result intent.
        if (this.source == 1) {
            Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            StringBuilder sb = new StringBuilder();
            sb.append(Environment.getExternalStorageDirectory().toString());
            sb.append("/");
            sb.append(System.currentTimeMillis());
            sb.append("_camera.jpg");
            this.cameraPath = sb.toString();
            File file = new File(this.cameraPath);
            cameraIntent.putExtra("output", SystemCompat.getInstance().getUri(cameraIntent, file));
            cameraIntent.putExtra("android.intent.extra.videoQuality", 1);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(cameraIntent, 102);
        } else if (this.source == 2) {
            Intent pickIntent = new Intent();
            pickIntent.setType("image/*");
            pickIntent.setAction("android.intent.action.GET_CONTENT");
            startActivityForResult(pickIntent, 101);
        } else if (this.source == 3) {
            // Decodes on the UI thread before the layout container is hidden.
            showImage(imagePath);
            this.container.setVisibility(View.GONE);
        } else if (this.source == 4) {
            // The bar stays visible until onPostExecute hides it.
            this.progressBar.setVisibility(View.VISIBLE);
            new ImageLoadTask().execute(new String[]{bigFile, null, null});
            this.container.setVisibility(View.GONE);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Empty body, so title operations on this activity do nothing.
     */
    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide titleOperateSide) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, patchRedirect, false, 4708, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            if (resultCode == Activity.RESULT_OK) {
                // For the camera the data intent is not read: the image is the file at cameraPath,
                // so that path becomes savedPath.
                if (102 == requestCode) {
                    this.savedPath = this.cameraPath;
                    showImage(this.cameraPath);
                } else if (requestCode == 101) {
                    // The picker returns a content Uri, which ImageUtils turns into a file path
                    // used by showImage and by the result.
                    this.savedPath = ImageUtils.getPathFromUri(this, data.getData());
                    showImage(this.savedPath);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancelled request passes this activity and its class name to
                // DDBusinessUtils.destroyActivity.
                DDBusinessUtils.destroyActivity(this, ImageShowerActivity.class.getName());
            }
            // super is called only when PatchProxy does not take the call.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void showImage(String path) {
        if (!PatchProxy.proxy(new Object[]{path}, this, patchRedirect, false, 4709, new Class[]{String.class}, Void.TYPE).isSupported) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass reads only the size into outWidth and outHeight, without
                // allocating pixels.
                options.inJustDecodeBounds = true;
                NBSBitmapFactoryInstrumentation.decodeFile(path, options);
                int imageWidth = options.outWidth;
                int imageHeight = options.outHeight;
                Display defaultDisplay = getWindowManager().getDefaultDisplay();
                int width = defaultDisplay.getWidth();
                int height = defaultDisplay.getHeight();
                options.inSampleSize = 1;
                // The larger of the width and height ratios becomes the sample size when it is
                // above 1. For example, a 4320 x 3840 image on a 1080 x 1920 screen gives ratios 4
                // and 2, so the decoder keeps every 4th pixel on each axis.
                double ceil = Math.ceil((double) (imageWidth / width));
                double ceil2 = Math.ceil((double) (imageHeight / height));
                if (ceil <= ceil2) {
                    ceil = ceil2;
                }
                if (ceil > 1.0d) {
                    options.inSampleSize = (int) ceil;
                }
                options.inJustDecodeBounds = false;
                // RGB_565 drops alpha and uses 2 bytes per pixel instead of 4.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                this.imageView.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeFile(path, options));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
