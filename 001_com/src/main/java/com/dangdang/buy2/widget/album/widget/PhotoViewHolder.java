/*
 * View holder for one tile of the photo grid, switching between an add tile and a photo tile. bind
 * shows the add icon and text when the item's url is null. Otherwise it loads the image into
 * photoView and attaches delete and preview click handlers for that position. The lists given to
 * the constructor are kept by reference, so the holder sees the same selected, pending and item
 * lists as whoever created it. Scale type and listeners are stored by the overridden setters; the
 * scale type takes effect on the next bind.
 */
package com.dangdang.buy2.widget.album.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.round.RoundConstraintLayout;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class PhotoViewHolder extends PhotoAlbumVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ArrayList<String> selectedPaths;

    public ImageView photoView;
    public ImageView addIcon;
    public TextView addText;
    public EasyTextView deleteView;
    public View uploadBg;
    public TextView uploadText;
    public TextView reUploadText;

    AddPhotoView.PhotoItemListener selectListener;

    int maxCount = 9;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    public Context context;
    public ArrayList<PhotoItem> photoItems;
    public ArrayList<String> pendingPaths;
    AddPhotoView.PhotoPathsListener deleteListener;

    @Override
    public final void bind(int position, Object data) {
        // The cast runs before the patch check, so data that is not a PhotoItem throws
        // ClassCastException, and a null item fails at item.url below.
        PhotoItem item = (PhotoItem) data;
        if (PatchProxy.proxy(new Object[]{position, item}, this, changeQuickRedirect, false, 26396, new Class[]{Integer.TYPE, PhotoItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null url marks the add slot: the delete button and upload overlays are hidden, any image
        // left from an earlier bind is cleared, and a tap on the image goes to
        // PhotoOpenClickListener.
        if (item.url == null) {
            deleteView.setVisibility(View.GONE);
            photoView.setImageDrawable(null);
            addText.setVisibility(View.VISIBLE);
            addIcon.setVisibility(View.VISIBLE);
            ViewUtils.hide(uploadBg);
            ViewUtils.hide(uploadText);
            ViewUtils.hide(reUploadText);
            photoView.setVisibility(View.VISIBLE);
            photoView.setScaleType(scaleType);
            photoView.setOnClickListener(new PhotoOpenClickListener(this));
        } else {
            deleteView.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.VISIBLE);
            photoView.setScaleType(scaleType);

            final String url = item.url;
            ViewUtils.hide(uploadBg);
            ViewUtils.hide(addIcon);
            ViewUtils.hide(addText);
            ViewUtils.hide(uploadText);
            ViewUtils.hide(reUploadText);
            // The load listener is created per bind with this holder and the URL being loaded.
            ImageLoader.getInstance().loadWithListener(context, url, photoView, new PhotoLoadCallback2(this, url));

            // New click listeners are made on each bind with the current position, replacing those
            // from the holder's previous item.
            deleteView.setOnClickListener(new PhotoDeleteClickListener(this, position));
            photoView.setOnClickListener(new PhotoPreviewClickListener(this, position));
        }
    }

    @Override
    public final void setItemListener(AddPhotoView.PhotoItemListener selectListener) {
        this.selectListener = selectListener;
    }

    public PhotoViewHolder(Context context, View itemView, ArrayList<String> photoPaths, ArrayList<String> pendingPaths, ArrayList<PhotoItem> photoItems) {
        super(itemView);
        // Rounds the tile corners by 8 dp only when the item root is a RoundConstraintLayout;
        // other roots keep square corners.
        if (itemView instanceof RoundConstraintLayout) {
            ((RoundConstraintLayout) itemView).setCornerRadius(DensityUtils.dpToPx(8.0F));
        }

        this.context = context;
        this.selectedPaths = photoPaths;
        this.pendingPaths = pendingPaths;
        this.photoItems = photoItems;
        photoView = (ImageView) itemView.findViewById(R.id.iv_photo);
        addIcon = (ImageView) itemView.findViewById(R.id.iv_add_picture);
        addText = (TextView) itemView.findViewById(R.id.tv_add_picture);
        deleteView = (EasyTextView) itemView.findViewById(R.id.etv_delete);
        uploadBg = itemView.findViewById(R.id.view_upload_bg);
        uploadText = (TextView) itemView.findViewById(R.id.tv_upload);
        reUploadText = (TextView) itemView.findViewById(R.id.tv_reUpload);
        // Delete stays hidden until bind shows a photo.
        deleteView.setVisibility(View.GONE);
    }

    @Override
    public final void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    public final void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26397, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.reset();
    }

    public final void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public final void setPathsListener(AddPhotoView.PhotoPathsListener listener) {
        this.deleteListener = listener;
    }
}
