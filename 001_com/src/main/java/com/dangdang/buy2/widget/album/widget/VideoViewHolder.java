/*
 * View holder for the video tile in the album grid. bind shows an add tile when the item's url is
 * null. Otherwise it shows the cover bitmap with a play icon and reports the bound item to the
 * item listener. As in PhotoViewHolder, the constructor keeps the pending and item lists by
 * reference, so the counts reported during bind are the lists' current sizes. setFirstItemSelected
 * writes into the first shared PhotoItem.
 */
package com.dangdang.buy2.widget.album.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.round.RoundConstraintLayout;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class VideoViewHolder extends PhotoAlbumVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView videoView;
    public ImageView addIcon;
    public TextView addText;
    public EasyTextView deleteView;
    public View uploadBg;
    public TextView uploadText;
    public TextView reUploadText;
    public ImageView playIcon;

    AddPhotoView.PhotoItemListener selectListener;

    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    public Context context;
    ArrayList<PhotoItem> photoItems;
    ArrayList<String> pendingPaths;
    private ArrayList<String> photoPaths;
    AddPhotoView.PhotoPathsListener deleteListener;

    @Override
    public final void bind(int position, Object data) {
        // As in the photo holder, a non-PhotoItem throws ClassCastException before the patch
        // check, and a null item fails at item.url.
        PhotoItem item = (PhotoItem) data;
        if (PatchProxy.proxy(new Object[]{position, item}, this, changeQuickRedirect, false, 26472, new Class[]{Integer.TYPE, PhotoItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (item.url == null) {
            deleteView.setVisibility(View.GONE);
            // Add slot: the delete and play icons are hidden, any old frame is cleared, and a tap
            // on the tile goes to VideoOpenClickListener.
            playIcon.setVisibility(View.GONE);
            videoView.setImageDrawable(null);
            addIcon.setVisibility(View.VISIBLE);
            addText.setVisibility(View.VISIBLE);
            ViewUtils.hide(uploadBg);
            ViewUtils.hide(uploadText);
            ViewUtils.hide(reUploadText);
            videoView.setVisibility(View.VISIBLE);
            videoView.setScaleType(scaleType);
            videoView.setOnClickListener(new VideoOpenClickListener(this));
        } else {
            // Unlike the photo tile, delete stays hidden for a filled video tile, though its click
            // listener is still attached below.
            deleteView.setVisibility(View.GONE);
            playIcon.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.VISIBLE);
            videoView.setScaleType(scaleType);
            videoView.setClickable(true);

            String url = item.url;
            Bitmap coverPic = item.bitmap;
            ViewUtils.hide(uploadBg);
            ViewUtils.hide(addIcon);
            ViewUtils.hide(addText);
            ViewUtils.hide(uploadText);
            ViewUtils.hide(reUploadText);
            // Without a cover bitmap, setImageBitmap is skipped and the view keeps whatever image
            // it already had.
            if (coverPic != null) {
                videoView.setImageBitmap(coverPic);
            }

            if (selectListener != null) {
                reUploadText.setOnClickListener(new VideoPlayClickListener(this, item, url, coverPic));
                // Reports the pending and total item counts with the URL, cover, this holder and
                // the item's index; for example, two pending paths and three items pass 2 and 3.
                // When no item listener is set, this step and the reupload handler are both
                // skipped.
                this.selectListener.onItemImageLoaded(this.pendingPaths.size(), this.photoItems.size(), url, coverPic, this, item.index);
            }
            deleteView.setOnClickListener(new VideoDeleteClickListener(this, position));
            videoView.setOnClickListener(new VideoPreviewClickListener(this, position));
        }
    }

    @Override
    public final void setItemListener(AddPhotoView.PhotoItemListener selectListener) {
        this.selectListener = selectListener;
    }

    public VideoViewHolder(Context context, View itemView, ArrayList<String> photoPaths, ArrayList<String> pendingPaths, ArrayList<PhotoItem> photoItems) {
        super(itemView);
        // Corners are rounded by 8 dp only for a RoundConstraintLayout root.
        if (itemView instanceof RoundConstraintLayout) {
            ((RoundConstraintLayout) itemView).setCornerRadius(DensityUtils.dpToPx(8.0F));
        }

        this.context = context;
        this.photoPaths = photoPaths;
        this.pendingPaths = pendingPaths;
        this.photoItems = photoItems;
        videoView = (ImageView) itemView.findViewById(R.id.iv_video);
        addIcon = (ImageView) itemView.findViewById(R.id.iv_add_video);
        addText = (TextView) itemView.findViewById(R.id.tv_add_video);
        deleteView = (EasyTextView) itemView.findViewById(R.id.etv_delete);
        uploadBg = itemView.findViewById(R.id.view_upload_bg);
        uploadText = (TextView) itemView.findViewById(R.id.tv_upload);
        reUploadText = (TextView) itemView.findViewById(R.id.tv_reUpload);
        playIcon = (ImageView) itemView.findViewById(R.id.iv_video_play);
        deleteView.setVisibility(View.GONE);
    }

    public final void setFirstItemSelected(boolean selected) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch arguments, while the declared
        // parameter type stays Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 26473, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Precondition: photoItems is non-empty, else get(0) throws IndexOutOfBoundsException; the
        // flag is set on the shared item object, so any holder using the same list sees it.
        PhotoItem firstItem = this.photoItems.get(0);
        firstItem.selected = selected;
    }

    @Override
    public final void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }


    @Override
    public final void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26474, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.reset();
    }

    @Override
    public final void setPathsListener(AddPhotoView.PhotoPathsListener listener) {
        this.deleteListener = listener;
    }

}
