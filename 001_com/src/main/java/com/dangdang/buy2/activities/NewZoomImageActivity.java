/*
 * Shows a list of image URLs or file paths from the "URLS" extra in a swipeable zoom gallery,
 * starting at "POSITION", with flags in the launching intent choosing one of three modes. In
 * write-review mode the current image can be deleted, and the shortened list is returned as the
 * result. In product mode the current image's bytes are written to external storage. In review
 * mode the image is inserted into the media store, and the save button appears only once the
 * current image has been reported loaded. The adapter caches one BitmapZoomView per URL and resets
 * views two positions away to a placeholder; showPage keeps currentIndex, which saving and
 * deleting read.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.callback.ConfirmCallback;
import com.dangdang.buy2.callback.IndexCallback;
import com.dangdang.buy2.widget.BitmapZoomView;
import com.dangdang.buy2.widget.MyZoomGallery;
import com.dangdang.core.utils.ImageUtils;
import com.dangdang.helper.DDApplication;
import com.dangdang.helper.ImageFileUtil;
import com.dangdang.image.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 大图多图展示页
 *
 * fromWriteReview 标识是否从写评论的删除UI过来的
 * 其它的则为从相应界面的大图展示过来的
 *
 * 删除功能主要是对ArrayList<String> imageUrls的操作, 使其缩短
 */
public class NewZoomImageActivity extends NormalActivity implements View.OnClickListener,
        IndexCallback, ConfirmCallback {
    /**
     * fromProduct 该界面是否从产品页展示过来的
     * currentIndex 当前视图的位置
     * reviewInfo 从评论界面过来的标识, 可通过title右按钮把图片保存到相册
     */
    private boolean fromProduct;
    /**
     * Position of the page being viewed, set by showPage; save and delete use it as the index into
     * imageUrls, and deletion pulls it back into range.
     */
    private int currentIndex = 0;
    private boolean reviewInfo = false;
    /**
     * Keyed by URL, not position, so equal URLs share one view; the entry is removed when its
     * image is deleted.
     */
    private Map<String, BitmapZoomView> loadedViews = new HashMap<String, BitmapZoomView>();
    /**
     * Positions reported through onIndexChanged; in review mode only these positions show the save
     * button.
     */
    private HashSet<Integer> loadedIndexes = new HashSet<Integer>();

    /**
     * displayOptions: 显示选项
     * imageLoader 进行相关的图片请求的执行类
     */
    DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.default_icon)
            .showImageForEmptyUri(R.drawable.default_icon)
            .showImageOnFail(R.drawable.default_icon)
            .cacheInMemory(false)
            .cacheInMemory()
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.NONE).build();
    private ImageLoader imageLoader;

    /**
     * 未加载前显示的图片
     */
    private Bitmap defaultBitmap;

    /**
     * 删除按钮, 只有通过writeReview过来的才会进行响应
     */
    private Button deleteButton;
    /**
     * indexText 索引 例如 当前第(5)/(10)
     */
    private TextView indexText;

    private Context context;
    /**
     * imageUrls 图片的集合
     * initialPosition 初始为过来的位置
     */
    private ArrayList<String> imageUrls;
    private int initialPosition;
    /**
     * fromWriteReview 标识是否从写评论的删除UI过来的
     * 其它的则为从相应界面的大图展示过来的
     */
    private boolean fromWriteReview;
    private DDApplication app;
    /**
     * gallery 带缩放功能的图片滑动控件
     */
    private MyZoomGallery gallery;
    /**
     * imageAdapter 图片滑动控件 的相关适配
     */
    private ZoomImageAdapter imageAdapter;
    private List<ImageView> imageViews = new ArrayList<ImageView>();

    @Override
    public void setTitleOperate(TitleOperateSide side) {
        // Only the right title button is handled; its meaning depends on the mode flags read in
        // onCreate.
        switch (side){
            case RIGHT: // title右按钮的响应
                String sdcardState = Environment.getExternalStorageState();
                // Product mode: raw bytes for the current URL are written under a name made of the
                // URL followed by the index (index 3 appends "3"), only while external storage is
                // mounted.
                if (fromProduct) {
                    if (sdcardState.equals(Environment.MEDIA_MOUNTED)) {
                        boolean ret = ImageFileUtil.savePicture(ImageFileUtil.readImageBytes(imageUrls.get(currentIndex)), imageUrls.get(currentIndex) + currentIndex);
                        if (ret) {
                            showNormalToast(false, getString(R.string.img_save_tip, Environment.getExternalStorageDirectory().getPath() + "/dangdang/pictures/"));
                        } else {
                            showNormalToast(false, getString(R.string.save_fail));
                        }
                    } else {
                        showNormalToast(false, getString(R.string.check_sd));
                    }
                    break;
                }else if (reviewInfo) {
                    // Review mode: the bytes are decoded and inserted into MediaStore with the URL
                    // as title; a non-blank returned URI counts as success and is broadcast,
                    // otherwise or on exception the failure toast shows; null bytes do nothing.
                    String itemUrl = imageUrls.get(currentIndex);
                    byte[] data = ImageFileUtil.readImageBytes(itemUrl);
                    if (data != null) {
                        Bitmap mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        try {
                            String url = MediaStore.Images.Media.insertImage(getContentResolver(), mBitmap, itemUrl, "");
                            if (!ImageUtils.isBlank(url)) {
                                Intent intent2 = new Intent();
                                intent2.setAction(Intent.ACTION_MEDIA_MOUNTED);
                                Uri uri = Uri.parse(url);
                                intent2.setData(uri);
                                sendBroadcast(intent2);
                                if(this!=null) this.onConfirm();
                            }else{
                                if(this!=null) this.onCancel();
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            if(this!=null) this.onCancel();
                        }
                    }
                }
                // Write-review mode: the right button deletes the current image with the same
                // steps as the delete button, and also finishes the page with the list as result
                // once it becomes empty.
                if (fromWriteReview) {
                    loadedViews.remove(imageUrls.get(currentIndex));
                    imageUrls.remove(currentIndex);
                    // The shown number stays the same because the next image moves into this slot,
                    // or drops by one when the last image was removed.
                    // It becomes 0 when the list is empty.
                    if (currentIndex >= imageUrls.size() && currentIndex > 0) {
                        currentIndex--;
                    }
                    int no = currentIndex + 1;
                    if (imageUrls.size() == 0) {
                        no = 0;
                    }
                    indexText.setText(getString(R.string.product_big_img_index, no, imageUrls.size()));
                    // The adapter count reads imageUrls directly, so this rebuilds the gallery
                    // from the shortened list.
                    imageAdapter.notifyDataSetChanged();
                    if (imageUrls.size() == 0) {
                        Intent intent = new Intent();
                        // Returned under the same "URLS" key the list arrived with, so the caller
                        // can read it back the same way.
                        intent.putExtra("URLS", imageUrls);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dd_zoomimage);
        // Decoded once and shared by every page as the loading placeholder and as the image used
        // to release memory.
        defaultBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.default_icon);
        context = this;
        app = (DDApplication) this.getApplication();
        // The intent must carry extras; getExtras() returns null otherwise and these calls would
        // throw.
        imageUrls = getIntent().getExtras().getStringArrayList("URLS");// 图片列表
        initialPosition = getIntent().getExtras().getInt("POSITION");// 初始位置

        fromWriteReview = getIntent().getExtras().getBoolean(
                "IS_FROM_WRITE_REVIEW");// 这个是从写评论页的删除按钮过来的
        fromProduct = getIntent().getExtras().getBoolean("is_from_product");
        reviewInfo = getIntent().getExtras().getBoolean("review_info"); //是否由评论界面过来,将进行把图片保存到相册
        imageLoader = ImageLoader.getInstance();
        indexText = (TextView) findViewById(R.id.no_index);
        deleteButton = (Button) findViewById(R.id.delete_image);

        // Both the delete button and the right title button delete in this mode.
        if (fromWriteReview) {// 从写评论页的删除按钮过来的，现在要用
            deleteButton.setOnClickListener(this);
            setTitleOperateRight(R.string.edit_invoice_item_delete,-1);

        }
        if (reviewInfo) {
            // The save button starts hidden and is shown by showPage or onIndexChanged once the
            // current image is in loadedIndexes.
            setTitleOperateRight(R.string.save_invoice,-1);
            this.getTitleOperate(false).setVisibility(View.GONE);
        }
        gallery = (MyZoomGallery) findViewById(R.id.zoom_gallery);
        // Full screen width and 440/480 of the height, by integer division; an 800 pixel screen
        // gives 733.
        galleryParams = new RelativeLayout.LayoutParams(app.screenWidth,
                app.screenHeight * 440 / 480);
        gallery.setLayoutParams(galleryParams);
        imageAdapter = new ZoomImageAdapter();
        gallery.setAdapter(imageAdapter);
        gallery.setSelection(initialPosition);// 设定初始显示的图片
        indexParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        indexParams.leftMargin = 5;
        indexText.setText(getString(R.string.product_big_img_index,
                (initialPosition + 1), imageUrls.size()));
        setTitleInfo(getString(R.string.product_big_img_index,
                (initialPosition + 1), imageUrls.size()));
    }

    private RelativeLayout.LayoutParams galleryParams;
    private LinearLayout.LayoutParams indexParams;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        fromWriteReview = false;
        // Clearing the map drops the activity's references to the gallery views.
        if (!loadedViews.isEmpty()){
            for (String id : loadedViews.keySet()) {
                loadedViews.get(id);
            }
            loadedViews.clear();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case  R.id.delete_image://从写评论页的删除按钮过来的，现在要用
                // Without this check get(currentIndex) would throw on an empty list.
                if (imageUrls.isEmpty()) {
                    break;
                }
                // The view entry goes first because its key is the URL about to be removed.
                loadedViews.remove(imageUrls.get(currentIndex));
                imageUrls.remove(currentIndex);
                if (currentIndex >= imageUrls.size() && currentIndex > 0) {
                    currentIndex--;
                }
                int no = currentIndex + 1;
                // An empty list is shown as "0/0" rather than "1/0".
                if (imageUrls.size() == 0){
                    no = 0;
                }
                indexText.setText(getString(R.string.product_big_img_index, no, imageUrls.size()));
                imageAdapter.notifyDataSetChanged();
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed;
        // Back in write-review mode always returns RESULT_OK with the current list, even if
        // nothing was deleted; other modes use the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && fromWriteReview) {
            Intent intent = new Intent();
            intent.putExtra("URLS", imageUrls);
            setResult(RESULT_OK, intent);
            dismisPopMenu();
            finish();
            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }
    @Override
    public void onConfirm() {
        // Called directly from the review-mode save path after a successful MediaStore insert.
        showNormalToast(false, getString(R.string.save_success));
    }
    @Override
    public void onCancel() {
        // Called when the insert returns a blank URI or throws.
        showNormalToast(false, getString(R.string.save_fail));
    }
    /**
     * Supplies one zoomable view per entry of imageUrls; getItem returns null and the item id is
     * the position.
     */
    private final class ZoomImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup arg2) {
            BitmapZoomView iv;
            // The cached view for this URL is reused and convertView is ignored; otherwise a new
            // view is built around the placeholder.
            if (!loadedViews.isEmpty()){
                if (loadedViews.containsKey(imageUrls.get(pos))){
                    iv=loadedViews.get(imageUrls.get(pos));
                }else{
                    iv = new BitmapZoomView(context, defaultBitmap);
                }
            }else{
                iv = new BitmapZoomView(context, defaultBitmap);
            }
            Log.d("info", "--getView--");
            iv.setLayoutParams(new Gallery.LayoutParams(
                    Gallery.LayoutParams.FILL_PARENT,
                    Gallery.LayoutParams.FILL_PARENT));

            iv.setBitmap(defaultBitmap);
            if (!TextUtils.isEmpty(imageUrls.get(pos))) {
                if (fromWriteReview) {
                    Bitmap bitmap = com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImageSync(
                            "file://" + imageUrls.get(pos));
                    iv.setBitmap(bitmap);
                } else {
                    imageLoader.loadImageWithCallback(context, imageUrls.get(pos), iv,
                           NewZoomImageActivity.this, displayOptions, pos);
                }
            }
            // Recorded so later getView calls reuse the view and the release step below can find
            // it.
            loadedViews.put(imageUrls.get(pos), iv);//记录被加载的view

            // 释放前后相隔两张的图片内存
            int indexFront = pos - 2;
            int indexnext = pos + 2;
            if (indexFront >= 0 && indexFront < imageUrls.size()){
                BitmapZoomView bv = (BitmapZoomView) loadedViews.get(imageUrls.get(indexFront));
                if (bv != null){
                    bv.setBitmap(defaultBitmap);
                }
                Log.d("info","释放"+indexFront+"上的图片内存");
            }
            if(indexnext >= 0 && indexnext < imageUrls.size()){
                BitmapZoomView bv = (BitmapZoomView) loadedViews.get(imageUrls.get(indexnext));
                if (bv != null){
                    bv.setBitmap(defaultBitmap);
                }
                Log.d("info","释放"+indexnext+"上的图片内存");
            }

            return iv;
        }
    }

    /**
     * 切换到指定的图片, 更新索引显示
     * @param index 图片的位置
     */
    public final void showPage(int index) {
        // Index is shown 1-based, e.g. index 0 of 4 shows "1/4", in both the index text and the
        // title.
        indexText.setText(getString(R.string.product_big_img_index, (index + 1),
                imageUrls.size()));
        setTitleInfo(getString(R.string.product_big_img_index, (index + 1),
                imageUrls.size()));
        this.currentIndex = index;
        Log.i("devlog", "index:" + index);
        // In review mode the save button shows only if this page's image has already been reported
        // through onIndexChanged.
        if (reviewInfo){
            if (loadedIndexes.contains(currentIndex)){
                this.getTitleOperate(false).setVisibility(View.VISIBLE);
            }else{
                this.getTitleOperate(false).setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onIndexChanged(int index) {
        // Marks the position as loaded; if it is the page being viewed in review mode, the save
        // button is shown at once.
        loadedIndexes.add(index);
        if (loadedIndexes.contains(currentIndex)){

            if (index == currentIndex ){
                if (reviewInfo){
                    this.getTitleOperate(false).setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
