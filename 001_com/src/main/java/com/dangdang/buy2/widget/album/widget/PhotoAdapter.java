/*
 * Binds a list of photo paths into grid cells, one per path, followed by one more cell that acts
 * as the add button. The list is the caller's own instance; setPhotoPaths refills it in place and
 * then rebinds every cell. Each bind attaches new click, delete and image-load helper objects
 * carrying this adapter, the position and, where needed, the holder and path, and itemListener and
 * deleteListener have package access so such same-package classes can read them. Once the paths
 * reach maxCount the add cell hides its image.
 */
package com.dangdang.buy2.widget.album.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.R;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Photo count at which the trailing add cell hides its image, checked in onBindViewHolder.
     */
    int maxCount = 5;
    Context context;
    ArrayList<String> photoPaths;
    private LayoutInflater inflater;
    private Boolean showAddButton;
    private Drawable addIcon;
    private Drawable deleteIcon;
    /**
     * Applies to photo cells only; the add cell is always set to FIT_CENTER.
     */
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

    AlbumView.PhotoClickListener itemListener;
    DeleteListener deleteListener;

    public PhotoAdapter(Context context, ArrayList<String> photoPaths, Drawable addIcon, Boolean showAddButton, Drawable deleteIcon) {
        this.photoPaths = photoPaths;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.addIcon = addIcon;
        this.deleteIcon = deleteIcon;
        this.showAddButton = showAddButton;
    }

    public final void setItemListener(AlbumView.PhotoClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public final void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public final void setScaleType(String scaleType) {
        if (PatchProxy.proxy(new Object[]{scaleType}, this, changeQuickRedirect, false, 26385, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Accepted strings are the XML scaleType spellings; any other value, null included, leaves
        // the current type unchanged.
        if ("fitCenter".equals(scaleType)) {
            this.scaleType = ImageView.ScaleType.FIT_CENTER;
        } else if ("fitStart".equals(scaleType)) {
            this.scaleType = ImageView.ScaleType.FIT_START;
        } else if ("fitEnd".equals(scaleType)) {
            this.scaleType = ImageView.ScaleType.FIT_END;
        } else if ("fitXY".equals(scaleType)) {
            this.scaleType = ImageView.ScaleType.FIT_XY;
        } else if ("center".equals(scaleType)) {
            this.scaleType = ImageView.ScaleType.CENTER;
        } else if ("centerCrop".equals(scaleType)) {
            this.scaleType = ImageView.ScaleType.CENTER_CROP;
        } else if ("centerInside".equals(scaleType)) {
            this.scaleType = ImageView.ScaleType.CENTER_INSIDE;
        }
    }

    public final void setPhotoPaths(ArrayList<String> photos) {
        if (PatchProxy.proxy(new Object[]{photos}, this, changeQuickRedirect, false, 26386, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }

        // The list is cleared and refilled in place because the caller that built the adapter
        // holds the same instance. Passing that same list as photos keeps its contents, and null
        // or empty input leaves no photos.
        if (photos == photoPaths) {
            // The copy is needed because both names point at one list, so clearing photoPaths
            // would otherwise empty the source too.
            photos = new ArrayList<>(photos);
        }
        photoPaths.clear();
        if (null != photos && photos.size() > 0) {
            photoPaths.addAll(photos);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26389, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // One more than the paths for the add cell, even when showAddButton is false or the
            // list is full; e.g. 5 paths give 6 cells.
            return photoPaths.size() + 1;
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 26387, new Class[]{ViewGroup.class, Integer.TYPE}, PhotoViewHolder.class);
        if (proxyResult.isSupported) {
            return (PhotoViewHolder) proxyResult.result;
        }

        // Photo and add cells share the album_item_album layout; onBindViewHolder decides which
        // role each one plays.
        View view = inflater.inflate(R.layout.album_item_album, parent, false);
        return new PhotoViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
        if (PatchProxy.proxy(new Object[]{viewHolder, position}, this, changeQuickRedirect, false, 26388, new Class[]{PhotoViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The delete icon is set on every bind; the add branch then hides the button and the photo
        // branch shows it.
        viewHolder.deleteButton.setImageDrawable(deleteIcon);
        // The last position is the add cell; e.g. with 2 paths the count is 3, so positions 0 and
        // 1 are photos and 2 is the add cell.
        if (position == getItemCount() - 1) { // 添加按钮
            viewHolder.deleteButton.setVisibility(View.GONE);
            // Equality with maxCount means 5 paths precede this cell, so its image is hidden and
            // the cell shows nothing to tap.
            if (position == maxCount) {
                viewHolder.imageView.setVisibility(View.GONE);
            } else {
                ViewUtils.hide(viewHolder.uploadLayout);
                ViewUtils.hide(viewHolder.uploadText);
                ViewUtils.hide(viewHolder.reuploadText);
                viewHolder.imageView.setVisibility(View.VISIBLE);
            }
            //第一个可以不显示添加按钮
            if (position == 0 && !showAddButton) {
                // Position 0 being the add cell means the list is empty; with showAddButton false
                // the cell then shows no drawable, though the click listener below is still
                // attached.
                viewHolder.imageView.setImageDrawable(null);
            } else {
                viewHolder.imageView.setImageDrawable(addIcon);
            }
            viewHolder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A new listener is attached on each bind, so a recycled holder does not keep a photo
            // cell's click action.
            viewHolder.imageView.setOnClickListener(new AddPhotoClickListener(this));
        } else { // 已经选择的照片
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
            viewHolder.imageView.setVisibility(View.VISIBLE);
            viewHolder.imageView.setScaleType(scaleType);
            // Here position is below the path count, since only the last position takes the add
            // branch, so the get stays in range.
            final String url = photoPaths.get(position);
            ViewUtils.hide(viewHolder.uploadLayout);
            ViewUtils.hide(viewHolder.uploadText);
            ViewUtils.hide(viewHolder.reuploadText);

            // The load reports to a PhotoLoadCallback built with this adapter, the holder and the
            // url.
            ImageLoader.getInstance().loadWithListener(context, url, viewHolder.imageView, new PhotoLoadCallback(this, viewHolder, url));

            // Both listeners capture the position at bind time, so after the list changes the
            // cells must be rebound, as setPhotoPaths does, for positions to stay correct.
            viewHolder.deleteButton.setOnClickListener(new DeletePhotoClickListener(this, position, viewHolder, url));
            viewHolder.imageView.setOnClickListener(new PhotoAdapterClickListener(this, position));
        }
    }

    public interface DeleteListener {
        void onDelete(int position);
    }

    /**
     * Holder shared by photo and add cells; imageView is private yet readable by the adapter
     * because the adapter is the enclosing class.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        public ImageView deleteButton;
        public View uploadLayout;
        public TextView uploadText;
        public TextView reuploadText;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_photo);
            deleteButton = itemView.findViewById(R.id.v_delete);
            uploadLayout = itemView.findViewById(R.id.ll_upload);
            uploadText = itemView.findViewById(R.id.tv_upload);
            reuploadText = itemView.findViewById(R.id.tv_reupload);

            // The delete button starts hidden; each bind then sets its visibility for the cell's
            // role.
            deleteButton.setVisibility(View.GONE);
        }
    }
}
