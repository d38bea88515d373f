/*
 * Backs a list of album buckets, one row per BucketEntity, each showing a preview image and the
 * bucket name. The constructor builds the inflater and one set of display options that every row
 * shares. getView reuses rows through a view holder stored in each row's tag. A preview path is
 * loaded as a local file by the shared ImageLoader, and a row with no path shows the default icon
 * instead. Each overridden method first offers the call to PatchProxy and returns PatchProxy's
 * result when it reports the call as supported.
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
import com.dangdang.utils.StringUtils;
import com.dangdang.model.BucketEntity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public final class AlbumBucketAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null: getCount then reports zero rows, getItem returns null and getView returns null.
     */
    private ArrayList<BucketEntity> buckets;
    private Context context;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private LayoutInflater inflater;
    /**
     * These decoding options are passed to every image request through displayOptions.
     */
    private BitmapFactory.Options options;

    /**
     * Keeps a row's two child views so that findViewById runs only once, when the row is first
     * inflated.
     */
    private final class AlbumBucketViewHolder {
        TextView nameView;
        ImageView previewView;

        private AlbumBucketViewHolder() {
        }
    }

    public AlbumBucketAdapter(Context context, ArrayList<BucketEntity> arrayList) {
        this.context = context;
        this.buckets = arrayList;
        this.inflater = LayoutInflater.from(this.context);
        this.options = new BitmapFactory.Options();
        // Thumbnails take a quarter of the screen width
        this.options.outWidth = StringUtils.getScreenWidth(this.context) / 4;
        // Every request shows the default icon while loading, for an empty uri and on failure.
        // Images are cached in memory and on disk and decoded to RGB_565, which uses two bytes per
        // pixel instead of four.
        this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_icon).showImageForEmptyUri(R.drawable.default_icon).showImageOnFail(R.drawable.default_icon).cacheInMemory(true).cacheOnDisk(true).cacheInMemory().decodingOptions(this.options).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 185, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (this.buckets == null) {
            return 0;
        }
        return this.buckets.size();
    }

    @Override
    public final Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 186, new Class[]{int.class}, BucketEntity.class);
        if (result.isSupported) {
            return (BucketEntity) result.result;
        } else if (this.buckets == null) {
            return null;
        } else {
            return this.buckets.get(position);
        }
    }

    @Override
    public final long getItemId(int position) {
        // The id is just the position, so a given bucket's id changes whenever its position in the
        // list changes.
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewGroup) {
        AlbumBucketViewHolder albumBucketViewHolder;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, viewGroup}, this, changeQuickRedirect, false, 187,
                new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else if (this.context == null) {
            return null;
        } else {
            if (this.buckets == null || this.buckets.isEmpty() || this.buckets.size() <= position) {
                return null;
            }
            if (convertView == null) {
                albumBucketViewHolder = new AlbumBucketViewHolder();
                // Inflated against the parent with attachToRoot false, so the parent's layout
                // params apply while the list still adds the row itself.
                convertView = this.inflater.inflate(R.layout.albums_list_item, viewGroup, false);
                albumBucketViewHolder.previewView = (ImageView) convertView.findViewById(R.id.preview_img);
                albumBucketViewHolder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
                convertView.setTag(albumBucketViewHolder);
            } else {
                // A recycled row already carries the holder that was put in its tag when it was
                // inflated.
                albumBucketViewHolder = (AlbumBucketViewHolder) convertView.getTag();
            }
            BucketEntity bucketEntity = this.buckets.get(position);
            String previewPath = bucketEntity.previewPath;
            if (!StringUtils.isEmpty(previewPath)) {
                // The local path is given the file scheme prefix so the loader reads it from
                // storage.
                this.imageLoader.displayImage("file://".concat(String.valueOf(previewPath)), albumBucketViewHolder.previewView, this.displayOptions);
            } else {
                // Cancelling first stops a load that was started for this recycled view's earlier
                // row from replacing the default icon when that load finishes.
                this.imageLoader.cancelDisplayTask(albumBucketViewHolder.previewView);
                albumBucketViewHolder.previewView.setImageResource(R.drawable.default_icon);
            }
            // Concatenating with an empty string turns a null name into the text "null" instead of
            // throwing.
            albumBucketViewHolder.nameView.setText(bucketEntity.bucketName + "");
            return convertView;
        }
    }
}
