/*
 * Shows a grid of picked photos as square thumbnails a quarter of the screen wide, loaded from
 * local paths through Universal Image Loader. An empty path in the list stands for the add cell,
 * which shows a fixed icon and no delete button. Taps are reported through PhotoGridCallback: the
 * add cell gets a PhotoAddClickListener and each photo's delete icon a PhotoDeleteClickListener,
 * both reading the listener field when clicked, so setListener may be called before or after the
 * grid is shown.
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
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public final class PhotoGridAdapter2 extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-visible so the click listener classes in this package can read it; null means taps
     * are ignored.
     */
    PhotoGridCallback listener;
    private BitmapFactory.Options decodeOptions;
    private DisplayImageOptions displayOptions;
    private Context context;
    private LayoutInflater inflater;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * The caller's list is used directly; a null list yields a count of zero and null items.
     */
    private ArrayList<String> paths;

    /**
     * Screen width from CommonUtils; a quarter of it sizes each thumbnail, e.g. 1080 gives cells
     * of 270 by 270.
     */
    private int screenWidth = 0;

    public interface PhotoGridCallback {
        void onAddClicked();

        void onDeleteClicked(String path);
    }

    private final class PhotoViewHolder2 {
        ImageView deleteImage;
        ImageView photoImage;

        PhotoViewHolder2(byte b) {
            this();
        }

        private PhotoViewHolder2() {
        }
    }

    @Override
    public final long getItemId(int i) {
        // Item ids are just positions, so they are not stable when paths are removed or reordered.
        return i;
    }

    @Override
    public final Object getItem(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 864, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (this.paths == null) {
            return null;
        } else {
            return this.paths.get(i);
        }
    }

    public PhotoGridAdapter2(Context context, ArrayList<String> arrayList) {
        this.context = context;
        this.paths = arrayList;
        // Read once here; the cell size does not follow later changes such as rotation.
        this.screenWidth = CommonUtils.getScreenWidth(context);
        this.decodeOptions = new BitmapFactory.Options();
        this.decodeOptions.outWidth = this.screenWidth / 4;
        this.inflater = LayoutInflater.from(context);
        // Loading, empty-URI and failure states all show default_icon; images are cached in memory
        // and on disk, and RGB_565 uses two bytes per pixel instead of the four of ARGB_8888.
        this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_icon).showImageForEmptyUri(R.drawable.default_icon).showImageOnFail(R.drawable.default_icon).cacheInMemory(true).cacheOnDisk(true).cacheInMemory().decodingOptions(this.decodeOptions).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 863, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.paths == null) {
            return 0;
        } else {
            return this.paths.size();
        }
    }

    public final void setListener(PhotoGridCallback photoGridCallback) {
        this.listener = photoGridCallback;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        PhotoViewHolder2 photoViewHolder2;
        View itemView;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i), view, viewGroup}, this, changeQuickRedirect, false, 865, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else if (this.context == null) {
            return null;
        } else {
            // Null is returned for a missing or empty list or a position past its end, e.g.
            // position 3 when only 3 paths exist.
            if (this.paths == null || this.paths.isEmpty() || this.paths.size() <= i) {
                return null;
            }
            if (view == null) {
                photoViewHolder2 = new PhotoViewHolder2((byte) 0);
                itemView = this.inflater.inflate(R.layout.publish_photo_grid_item, viewGroup, false);
                photoViewHolder2.photoImage = (ImageView) itemView.findViewById(R.id.photo_img);
                photoViewHolder2.deleteImage = (ImageView) itemView.findViewById(R.id.delete_img);
                // Sizes are set only when a cell is first inflated; recycled cells keep them.
                photoViewHolder2.photoImage.setMaxWidth(this.screenWidth / 4);
                photoViewHolder2.photoImage.setMaxHeight(this.screenWidth / 4);
                photoViewHolder2.photoImage.setLayoutParams(new RelativeLayout.LayoutParams(this.screenWidth / 4, this.screenWidth / 4));
                itemView.setTag(photoViewHolder2);
            } else {
                photoViewHolder2 = (PhotoViewHolder2) view.getTag();
                itemView = view;
            }
            String path = this.paths.get(i);
            // An empty path marks the "add photo" cell
            if (CommonUtils.isEmptyString(path)) {
                photoViewHolder2.photoImage.setScaleType(ImageView.ScaleType.FIT_XY);
                // A recycled cell may still have a photo load in flight; cancelling it keeps that
                // photo from later replacing the add icon.
                this.imageLoader.cancelDisplayTask(photoViewHolder2.photoImage);
                photoViewHolder2.photoImage.setImageResource(R.drawable.iwant_photo_add);
                photoViewHolder2.deleteImage.setVisibility(View.GONE);
            } else {
                photoViewHolder2.photoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("file://");
                stringBuilder.append(path);
                this.imageLoader.displayImage(stringBuilder.toString(), photoViewHolder2.photoImage, this.displayOptions);
                photoViewHolder2.deleteImage.setVisibility(View.VISIBLE);
                // A fresh listener is made on every bind so the delete tap reports this position's
                // path, not the one the view showed before.
                photoViewHolder2.deleteImage.setOnClickListener(new PhotoDeleteClickListener(this, path));
            }
            if (CommonUtils.isEmptyString(path)) {
                itemView.setOnClickListener(new PhotoAddClickListener(this));
            } else {
                // setOnClickListener makes a view clickable even when given null, so clickable is
                // cleared afterwards to leave photo cells unclickable.
                itemView.setOnClickListener(null);
                itemView.setClickable(false);
            }
            return itemView;
        }
    }
}
