/*
 * Shows image URLs full screen in a MyZoomGallery and offers save or delete, depending on flags
 * from the launching Intent. ImageAdapter builds one ScalableImageView per URL and caches it in
 * itemViews. It either decodes a local file at once or starts an asynchronous load that reports
 * through onIndexChanged. currentIndex is set by updateIndex and moved by deletions, and it picks
 * the image that the title's right action and the delete button act on. Saving passes storage and
 * permission checks before saveCurrentImage. Leaving hands the possibly shortened URL list back as
 * the result.
 */
package com.dangdang.live.colorSize;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.dangdang.business.image.ImageSaveListener;
import com.dangdang.business.image.ImageFileHelper;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.listener.IndexListener;
import com.dangdang.buy2.widget.ScalableImageView;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.live.R;
import com.dangdang.loader.ZoomImageLoader;
import com.dangdang.utils.PermissionUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class NewZoomImageActivity extends NormalActivity implements View.OnClickListener, ImageSaveListener, IndexListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Start index from the POSITION extra. It is shown 1-based, so index 0 of 5 images reads as 1
     * and 5 in the index text.
     */
    private int position;

    private MyZoomGallery gallery;

    /**
     * Placeholder decoded once in onCreate and shared by every item view, both before loading and
     * as the empty state.
     */
    private Bitmap defaultBitmap;

    private TextView indexText;

    private boolean fromWriteReview;

    private boolean fromProduct;

    private ZoomImageLoader imageLoader;

    private ImageAdapter adapter;

    private android.widget.LinearLayout.LayoutParams indicatorParams;

    private Button deleteButton;

    private RelativeLayout.LayoutParams galleryParams;

    /**
     * URLs, or local file paths when fromWriteReview is set; deletions shrink the list in place
     * and it is returned to the caller.
     */
    ArrayList<String> urls;

    /**
     * Position of the image that the save and delete actions target; it must stay below
     * urls.size() while the list is non-empty.
     */
    int currentIndex = 0;

    private List<ImageView> imageViews = new ArrayList();

    /**
     * Keyed by URL string, so two equal URLs share one entry, and the later getView call replaces
     * the earlier view.
     */
    private Map<String, ScalableImageView> itemViews = new HashMap();

    private boolean reviewInfo = false;

    /**
     * Positions reported through onIndexChanged. In reviewInfo mode the save action is shown only
     * when currentIndex is in this set.
     */
    private HashSet<Integer> loadedPositions = new HashSet<>();

    private String itemId = "";

    /**
     * Loading, empty and failed states all show the default icon. Images are cached on disk but
     * not in memory, and are decoded as RGB_565, which takes two bytes per pixel instead of the
     * four of ARGB_8888.
     */
    DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_icon).showImageForEmptyUri(R.drawable.default_icon).showImageOnFail(R.drawable.default_icon).cacheInMemory(false).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT).build();

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 35156, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setContentView((int) R.layout.dd_zoomimage);
        listener = new BackClickListener(this);
        this.defaultBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.default_icon);
        // Absent boolean extras read as false, so only flags the caller sets enable delete,
        // product saving or review saving.
        this.urls = getIntent().getExtras().getStringArrayList("URLS");
        this.itemId = getIntent().getExtras().getString("itemId");
        this.position = getIntent().getExtras().getInt("POSITION");
        this.fromWriteReview = getIntent().getExtras().getBoolean("IS_FROM_WRITE_REVIEW");
        this.fromProduct = getIntent().getExtras().getBoolean("is_from_product");
        this.reviewInfo = getIntent().getExtras().getBoolean("review_info");
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35157, new Class[0], Void.TYPE).isSupported) {
            this.imageLoader = ZoomImageLoader.getInstance();
            this.indexText = (TextView) findViewById(R.id.no_index);
            this.deleteButton = (Button) findViewById(R.id.delete_image);
            // Write-review mode offers deletion through both the delete button and the title's
            // right action.
            if (this.fromWriteReview) {
                this.deleteButton.setOnClickListener(this);
                setTitleOperateRight(R.string.edit_invoice_item_delete, -1);
            }
            if (this.reviewInfo) {
                setTitleOperateRight(R.string.save_invoice, -1);
                // In reviewInfo mode the save action starts hidden (8 is View.GONE). It is shown
                // once the current image has loaded; see updateIndex and onIndexChanged.
                getTitleOperate(false).setVisibility(8);
            }
            this.gallery = (MyZoomGallery) findViewById(R.id.zoom_gallery);
            // Uses the screen width and 440/480 of the screen height, as reported by StringUtils.
            // Multiplying before dividing keeps integer division from losing more: a 1920 pixel
            // screen gives 1760.
            this.galleryParams = new RelativeLayout.LayoutParams(StringUtils.getScreenWidth(this.mContext), (StringUtils.getScreenHeight(this.mContext) * 440) / 480);
            this.gallery.setLayoutParams(this.galleryParams);
            this.adapter = new ImageAdapter();
            this.gallery.setAdapter(this.adapter);
            // Selection is set after the adapter, so position indexes the loaded URL list.
            this.gallery.setSelection(this.position);
            this.indicatorParams = new LinearLayout.LayoutParams(-2, -2);
            this.indicatorParams.leftMargin = 5;
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35158, new Class[0], Void.TYPE).isSupported) {
                this.indexText.setText(getString(R.string.product_big_img_index, new Object[]{Integer.valueOf(this.position + 1), Integer.valueOf(this.urls.size())}));
                setTitleInfo(getString(R.string.product_big_img_index, new Object[]{Integer.valueOf(this.position + 1), Integer.valueOf(this.urls.size())}));
            }
        }
    }

    /**
     * Sets both the index text and the title to index + 1 of urls.size(), and stores index as
     * currentIndex. In reviewInfo mode it shows the save action (0 is View.VISIBLE) only if that
     * position has already reported a load.
     */
    public final void updateIndex(int index) {
        if (!PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 35159, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.indexText.setText(getString(R.string.product_big_img_index, new Object[]{Integer.valueOf(index + 1), Integer.valueOf(this.urls.size())}));
            setTitleInfo(getString(R.string.product_big_img_index, new Object[]{String.valueOf(index + 1), String.valueOf(this.urls.size())}));
            this.currentIndex = index;
            Log.i("ZoomImage", "index:" + index);
            if (this.reviewInfo) {
                if (this.loadedPositions.contains(Integer.valueOf(this.currentIndex))) {
                    getTitleOperate(false).setVisibility(0);
                } else {
                    getTitleOperate(false).setVisibility(8);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35160, new Class[0], Void.TYPE).isSupported) {
            // Clearing itemViews drops the activity's references to every cached item view.
            super.onDestroy();
            this.fromWriteReview = false;
            if (!this.itemViews.isEmpty()) {
                for (String str : this.itemViews.keySet()) {
                    ScalableImageView zoomItemView = this.itemViews.get(str);
                }
                this.itemViews.clear();
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 35161, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Deletes the shown image. Example: with three URLs and currentIndex 2, two remain after
        // removal, the index steps back to 1 and the text reads 2 of 2. Deleting the last one
        // leaves currentIndex 0 and shows 0 of 0.
        if (view.getId() == R.id.delete_image && !this.urls.isEmpty()) {
            // itemViews is cleaned first, while urls.get(currentIndex) still returns the URL being
            // deleted.
            this.itemViews.remove(this.urls.get(this.currentIndex));
            this.urls.remove(this.currentIndex);
            if (this.currentIndex > 0 && this.currentIndex >= this.urls.size()) {
                this.currentIndex--;
            }
            int i = this.currentIndex + 1;
            if (this.urls.size() == 0) {
                i = 0;
            }
            this.indexText.setText(getString(R.string.product_big_img_index, new Object[]{Integer.valueOf(i), Integer.valueOf(this.urls.size())}));
            this.adapter.notifyDataSetChanged();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Always reports success (-1 is RESULT_OK) with the current list, so deletions made here reach
     * the caller.
     */
    @Override
    public void onBackPressed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35162, new Class[0], Void.TYPE).isSupported) {
            Intent intent = new Intent();
            intent.putExtra("URLS", this.urls);
            intent.putExtra("itemId", this.itemId);
            setResult(-1, intent);
            finish();
        }
    }

    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide operateSide) {
        if (PatchProxy.proxy(new Object[]{operateSide}, this, changeQuickRedirect, false, 35163, new Class[]{NormalActivity.TitleOperateSide.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the right side is handled. fromProduct takes precedence and returns early.
        // reviewInfo and fromWriteReview are checked separately, so with both set the image is
        // saved and then removed.
        switch (operateSide) {
            case RIGHT:
                if (this.fromProduct) {
                    // Saving needs mounted external storage and the storage permissions. A missing
                    // permission is requested with codeSix, and the save resumes in
                    // onRequestPermissionsResult.
                    if (!Environment.getExternalStorageState().equals("mounted")) {
                        ToastManager.getInstance(this.mContext).show(getString(R.string.check_sd));
                    } else if (PermissionUtils.hasPermissions(PermissionUtils.storagePermissions())) {
                        saveCurrentImage();
                    } else {
                        PermissionUtils.requestPermissions2(this, PermissionUtils.codeSix, PermissionUtils.storagePermissions());
                    }
                    return;
                }
                if (this.reviewInfo) {
                    ImageFileHelper.saveCachedImageToGallery(this, this.urls.get(this.currentIndex), this);
                }
                if (this.fromWriteReview) {
                    this.itemViews.remove(this.urls.get(this.currentIndex));
                    // Same index adjustment as the delete button, but the title is updated instead
                    // of the index text.
                    this.urls.remove(this.currentIndex);
                    if (this.currentIndex > 0 && this.currentIndex >= this.urls.size()) {
                        this.currentIndex--;
                    }
                    int i = this.currentIndex + 1;
                    if (this.urls.size() == 0) {
                        i = 0;
                    }
                    setTitleInfo(getString(R.string.product_big_img_index, new Object[]{Integer.valueOf(i), Integer.valueOf(this.urls.size())}));
                    this.adapter.notifyDataSetChanged();
                    // Removing the last image closes the screen with the same result as
                    // onBackPressed.
                    if (this.urls.size() == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("URLS", this.urls);
                        intent.putExtra("itemId", this.itemId);
                        setResult(-1, intent);
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Exposes urls to the gallery; getItem gives null, so the position alone identifies an item.
     */
    private final class ImageAdapter extends BaseAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;

        private ImageAdapter() {
        }

        @Override
        public final int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35172, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            return NewZoomImageActivity.this.urls.size();
        }

        @Override
        public final Object getItem(int position) {
            return null;
        }

        @Override
        public final long getItemId(int position) {
            return (long) position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ScalableImageView zoomItemView;
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, 35173, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            // convertView is ignored. A view is reused only if one is cached for this URL;
            // otherwise a new one starts on the placeholder.
            if (NewZoomImageActivity.this.itemViews.isEmpty() || !NewZoomImageActivity.this.itemViews.containsKey(NewZoomImageActivity.this.urls.get(position))) {
                zoomItemView = new ScalableImageView(NewZoomImageActivity.this.mContext, NewZoomImageActivity.this.defaultBitmap);
            } else {
                zoomItemView = (ScalableImageView) NewZoomImageActivity.this.itemViews.get(NewZoomImageActivity.this.urls.get(position));
            }
            Log.d("info", "--getView--");
            zoomItemView.setLayoutParams(new Gallery.LayoutParams(-1, -1));
            // Reset to the placeholder first, so a reused view does not show its previous picture
            // while the new one loads.
            zoomItemView.setBitmap(NewZoomImageActivity.this.defaultBitmap);
            if (!TextUtils.isEmpty(NewZoomImageActivity.this.urls.get(position))) {
                if (NewZoomImageActivity.this.fromWriteReview) {
                    zoomItemView.setBitmap(com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImageSync("file://" + NewZoomImageActivity.this.urls.get(position)));
                } else {
                    // Asynchronous load that receives this activity as its IndexListener, along
                    // with the position.
                    NewZoomImageActivity.this.imageLoader.loadImage(NewZoomImageActivity.this.mContext, NewZoomImageActivity.this.urls.get(position), zoomItemView, NewZoomImageActivity.this, NewZoomImageActivity.this.displayOptions, position);
                }
            }
            NewZoomImageActivity.this.itemViews.put(NewZoomImageActivity.this.urls.get(position), zoomItemView);
            if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 35174, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                // Neighbours two places away, each range-checked against urls.size(). For example,
                // position 1 in a list of five looks only at 3, since -1 fails the check.
                int i = position - 2;
                int i2 = position + 2;
                if (i >= 0 && i < NewZoomImageActivity.this.urls.size()) {
                    ScalableImageView zoomItemView2 = (ScalableImageView) NewZoomImageActivity.this.itemViews.get(Integer.valueOf(i));
                    if (zoomItemView2 != null) {
                        zoomItemView2.setBitmap(NewZoomImageActivity.this.defaultBitmap);
                    }
                    Log.d("info", "释放" + i + "上的图片内存");
                }
                if (i2 >= 0 && i2 < NewZoomImageActivity.this.urls.size()) {
                    ScalableImageView zoomItemView3 = (ScalableImageView) NewZoomImageActivity.this.itemViews.get(Integer.valueOf(i2));
                    if (zoomItemView3 != null) {
                        zoomItemView3.setBitmap(NewZoomImageActivity.this.defaultBitmap);
                    }
                    Log.d("info", "释放" + i2 + "上的图片内存");
                }
            }
            return zoomItemView;
        }
    }

    /**
     * If the current URL has no cached file, it is fetched through the image loader with an
     * ImageLoadCallback. Otherwise the cached image is saved to the gallery right away, with this
     * activity as the ImageSaveListener.
     */
    final void saveCurrentImage() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35164, new Class[0], Void.TYPE).isSupported) {
            if (TextUtils.isEmpty(ImageFileHelper.getCachedImagePath(this.urls.get(this.currentIndex)))) {
                com.dangdang.image.ImageLoader.getInstance().loadCallbackOnly(this.mContext, this.urls.get(this.currentIndex), new ImageLoadCallback(this));
            } else {
                ImageFileHelper.saveCachedImageToGallery(this.mContext, this.urls.get(this.currentIndex), this);
            }
        }
    }

    /**
     * Records the reported position, and reveals the save action only when that position is the
     * image on screen in reviewInfo mode. Loads for other positions wait in loadedPositions until
     * updateIndex reaches them.
     */
    @Override
    public final void onIndexChanged(int index) {
        if (!PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 35165, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.loadedPositions.add(Integer.valueOf(index));
            if (this.loadedPositions.contains(Integer.valueOf(this.currentIndex)) && index == this.currentIndex && this.reviewInfo) {
                getTitleOperate(false).setVisibility(0);
            }
        }
    }

    @Override
    public final void onSuccess() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35166, new Class[0], Void.TYPE).isSupported) {
            ToastManager.showToast(getString(R.string.save_success));
        }
    }

    @Override
    public final void onFailure() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35167, new Class[0], Void.TYPE).isSupported) {
            ToastManager.showToast(getString(R.string.save_fail));
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i), strArr, iArr}, this, changeQuickRedirect, false, 35168, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            super.onRequestPermissionsResult(i, strArr, iArr);
            // Only results for codeSix with at least one entry are handled. An empty array, as
            // when the request is interrupted, does nothing. A nonzero entry is a denial.
            if (i == PermissionUtils.codeSix && iArr.length > 0) {
                for (int i2 = 0; i2 < iArr.length; i2++) {
                    // A denial whose rationale may no longer be shown points the user to the
                    // settings dialog, and any other denial reopens the request dialog. Only when
                    // every entry is granted does the save go ahead.
                    if (iArr[i2] != 0 && !ActivityCompat.shouldShowRequestPermissionRationale(this, strArr[i2])) {
                        PermissionUtils.showSettingDialog(this.mContext, getResources().getString(R.string.permission_storage), false);
                        return;
                    }
                }
                for (int i3 = 0; i3 < iArr.length; i3++) {
                    if (iArr[i3] != 0) {
                        PermissionUtils.showRequestDialog(this.mContext, getResources().getString(R.string.permission_storage), this, false, i, strArr);
                        return;
                    }
                }
                saveCurrentImage();
            }
        }
    }
}
