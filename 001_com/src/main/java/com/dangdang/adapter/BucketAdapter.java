/*
 * Backs a list of photo buckets, each row showing a preview image loaded from a local file path
 * and the bucket's name. The constructor builds one inflater and one set of image options that
 * every row reuses, and getCount, getItem and getView read the same list, treating null as empty.
 * Rows are recycled through a holder kept in each view's tag, and getCount, getItem and getView
 * first offer the call to the patch proxy, returning its result when supported.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.BucketEntity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public final class BucketAdapter extends BaseAdapter {
    public static ChangeQuickRedirect redirect;

    private Context context;
    private BitmapFactory.Options decodeOptions;
    /**
     * Shared singleton loader that runs the asynchronous image loads started in getView.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions displayOptions;
    private ArrayList<BucketEntity> buckets;
    private LayoutInflater inflater;

    private final class BucketHolder {
        ImageView preview;
        TextView name;

        private BucketHolder() {
        }

        BucketHolder(byte b) {
            this();
        }
    }

    public BucketAdapter(Context context, ArrayList<BucketEntity> arrayList) {
        this.context = context;
        this.buckets = arrayList;
        this.inflater = LayoutInflater.from(this.context);
        this.decodeOptions = new BitmapFactory.Options();
        // A quarter of the screen width, so a 1080 px wide screen gives 270.
        this.decodeOptions.outWidth = CommonUtils.getScreenWidth(this.context) / 4;
        // Loading, empty-URI and failure states all show the default icon; images are cached in
        // memory and on disk, and RGB_565 stores two bytes per pixel.
        this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_icon).showImageForEmptyUri(R.drawable.default_icon).showImageOnFail(R.drawable.default_icon).cacheInMemory(true).cacheOnDisk(true).cacheInMemory().decodingOptions(this.decodeOptions).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, redirect, false, 161, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        if (this.buckets == null) {
            return 0;
        }
        return this.buckets.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, redirect, false, 162, new Class[]{Integer.TYPE}, BucketEntity.class);
        // A null list gives null, while an index outside a non-null list makes ArrayList.get throw
        // IndexOutOfBoundsException.
        return proxyResult.isSupported ? (BucketEntity) proxyResult.result : this.buckets == null ? null : this.buckets.get(i);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(i), view, viewGroup}, this, redirect, false, 163, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        if (this.context == null) {
            return null;
        }
        // An out-of-range position, such as i = 3 with three buckets, returns null instead of a
        // row.
        if (this.buckets == null || this.buckets.isEmpty() || this.buckets.size() <= i) {
            return null;
        }
        BucketHolder bucketHolder = new BucketHolder((byte) 0);
        if (view == null) {
            view = this.inflater.inflate(R.layout.albums_list_item, viewGroup, false);
            bucketHolder.preview = (ImageView) view.findViewById(R.id.preview_img);
            bucketHolder.name = (TextView) view.findViewById(R.id.name_tv);
            view.setTag(bucketHolder);
        } else {
            // A recycled view already carries its holder in the tag, which replaces the fresh one
            // made above.
            bucketHolder = (BucketHolder) view.getTag();
        }
        BucketEntity bucketEntity = this.buckets.get(i);
        String str = bucketEntity.previewPath;
        // With an empty path no load is started, so the image view is left as it is.
        if (!CommonUtils.isEmptyString(str)) {
            this.imageLoader.displayImage("file://" + str, bucketHolder.preview, this.displayOptions);
        }
        // Appending an empty string makes a null name show as the text null.
        bucketHolder.name.setText(bucketEntity.bucketName + "");
        return view;
    }
}
