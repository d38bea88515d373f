/*
 * Builds a RecyclerView list of PhotoItem entries: video entries (type 1) first, then photo
 * entries (type 0), then empty add slots, with each entry's type doubling as its view type. The
 * photos, videos and items lists are handed to every view holder by reference and later changed in
 * place, so holders always see the current contents. New selections arrive either through
 * onActivityResult or through a VideoEvent on the EventBus this adapter registers with at
 * construction. Each route rewrites the backing lists and then calls updateItems, which rebuilds
 * items, recomputes maxCount and refreshes the list.
 */
package com.dangdang.buy2.widget.album.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.R;
import com.dangdang.business.image.pictureviewer.model.ImageItem2;
import com.dangdang.buy2.editvideo.VideoEvent;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加图片/视频的列表适配器
 *
 */
public class AddPhotoAdapter extends RecyclerView.Adapter {
    /**
     * When PatchProxy reports isSupported for this redirect, a method returns the patched result
     * and skips its own body; every method below starts with that check.
     */
    public static ChangeQuickRedirect changeRedirect;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Later updates call clear and addAll on this list and on videos, so both are expected to be
     * non-null and are shared with every holder.
     */
    private ArrayList<String> photos;
    private ArrayList<String> videos;
    /**
     * Replaced only in initItems; afterwards it is cleared and refilled, so holders keep a valid
     * reference.
     */
    private ArrayList<PhotoItem> items;
    private AddPhotoView.PhotoItemListener listener;
    private final int columnCount = 1;
    private Drawable addIcon;
    private Drawable videoIcon;
    private Boolean showVideo;
    /**
     * Applied to each holder only when it is created in onCreateViewHolder.
     */
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    /**
     * Set to 9 minus the video count in updateItems; for example, one video gives 8. Photo holders
     * receive it on every bind.
     */
    private int maxCount = 9;

    /**
     * The EventBus registration check avoids registering twice, and registration is what lets
     * onEventMainThread receive VideoEvent.
     */
    public AddPhotoAdapter(Context context, ArrayList<String> photos, ArrayList<String> videos, Drawable addIcon, Boolean showVideo, Drawable videoIcon) {
        this.photos = photos;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.addIcon = addIcon;
        this.videoIcon = videoIcon;
        this.showVideo = showVideo;
        this.videos = videos;
        initItems(photos, videos, null);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public final void setListener(AddPhotoView.PhotoItemListener listener) {
        this.listener = listener;
    }

    /**
     * An unrecognised name leaves the current scale type as it is; a change only reaches holders
     * created afterwards.
     */
    public final void setScaleType(String scaleType) {
        if (PatchProxy.proxy(new Object[]{scaleType}, this, changeRedirect, false, 26347, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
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

    /**
     * The constructor passes a null bitmap. After the video and photo items come an add-photo
     * slot while under 9 entries and an add-video slot while there are no videos.
     */
    private void initItems(ArrayList<String> photos, ArrayList<String> videos, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{photos, videos, bitmap}, this, changeRedirect, false, 26346, new Class[]{ArrayList.class, ArrayList.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // A fresh list is built here, and the constructor is the only caller.
        this.items = new ArrayList<>();
        if (videos != null && !videos.isEmpty()) {
            for (String url : videos) {
                PhotoItem videoItem = new PhotoItem();
                videoItem.url = url;
                videoItem.type = 1;
                videoItem.bitmap = bitmap;
                this.items.add(videoItem);
            }
        }
        if (photos != null && !photos.isEmpty()) {
            for (String url2 : photos) {
                PhotoItem photoItem = new PhotoItem();
                photoItem.url = url2;
                photoItem.type = 0;
                this.items.add(photoItem);
            }
        }
        // Example: 3 photos and no videos give 3 photo entries, an add-photo slot and an add-video
        // slot, 5 entries in all; 9 photos give no slots.
        int size = photos != null ? photos.size() : 0;
        int vSize = videos != null ? videos.size() : 0;
        if (size + vSize < 9) {
            PhotoItem photoItem1 = new PhotoItem();
            photoItem1.type = 0;
            this.items.add(photoItem1);
        }
        if (vSize <= 0 && size + vSize < 9) {
            PhotoItem videoItem1 = new PhotoItem();
            videoItem1.type = 1;
            this.items.add(videoItem1);
        }
    }

    /**
     * A non-empty argument replaces the stored videos; an empty one keeps them. Either way the
     * list is rebuilt with tag 3 and the new cover bitmap.
     */
    private void updateVideos(ArrayList<String> videos, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{videos, bitmap}, this, changeRedirect, false, 26349, new Class[]{ArrayList.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        if (videos.size() > 0) {
            this.videos.clear();
            this.videos.addAll(videos);
        }
        updateItems(this.photos, this.videos, bitmap, 3);
    }

    /**
     * Both lists are cleared unconditionally, so a null argument leaves that kind empty after the
     * rebuild; tag 0.
     */
    private void updatePhotosAndVideos(ArrayList<String> photos, ArrayList<String> videos, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{photos, videos, bitmap}, this, changeRedirect, false, 26350, new Class[]{ArrayList.class, ArrayList.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        this.photos.clear();
        this.videos.clear();
        if (photos != null) {
            this.photos.addAll(photos);
        }
        if (videos != null) {
            this.videos.addAll(videos);
        }
        updateItems(this.photos, this.videos, bitmap, 0);
    }

    public final void reloadCover(int lastPosition, ArrayList<String> videos) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(lastPosition), videos}, this, changeRedirect, false, 26351, new Class[]{Integer.TYPE, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // Videos come first in items, so items[0] holds the current cover whenever videos exist;
        // the rebuild keeps that bitmap and uses tag 1.
        updateItems(this.photos, this.videos, !this.videos.isEmpty() ? this.items.get(0).bitmap : null, 1);
    }

    /**
     * dataSet is written into each rebuilt entry's index: 0 for a mixed pick, 1 for reloadCover, 2
     * for a photo pick and 3 for a VideoEvent.
     */
    private void updateItems(ArrayList<String> photos, ArrayList<String> videos, Bitmap bitmap, int dataSet) {
        if (PatchProxy.proxy(new Object[]{photos, videos, bitmap, Integer.valueOf(dataSet)}, this, changeRedirect, false, 26352, new Class[]{ArrayList.class, ArrayList.class, Bitmap.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int size = photos != null ? photos.size() : 0;
        int vSize = videos != null ? videos.size() : 0;
        // Video entries are rebuilt from the list unless videos exist and dataSet is 0; in that
        // case the current first entry, with its bitmap, is carried over instead.
        if (vSize <= 0 || dataSet != 0) {
            this.items.clear();
            if (videos != null) {
                for (String url : videos) {
                    PhotoItem videoItem = new PhotoItem();
                    videoItem.type = 1;
                    videoItem.url = url;
                    videoItem.bitmap = bitmap;
                    videoItem.index = dataSet;
                    this.items.add(videoItem);
                }
            }
        } else {
            // 已有视频且 dataSet 为 0 时只保留第一个条目
            PhotoItem addVideoItem = this.items.get(0);
            addVideoItem.index = 0;
            this.items.clear();
            this.items.add(addVideoItem);
        }
        if (photos != null) {
            for (String url2 : photos) {
                PhotoItem photoItem = new PhotoItem();
                photoItem.type = 0;
                photoItem.url = url2;
                photoItem.index = dataSet;
                this.items.add(photoItem);
            }
        }
        // Example: 1 video and 3 photos give an add-photo slot but no add-video slot; 1 video and
        // 8 photos reach 9, so neither slot appears.
        if (size + vSize < 9) {
            PhotoItem photoItem2 = new PhotoItem();
            photoItem2.type = 0;
            this.items.add(photoItem2);
        }
        if (vSize <= 0 && size + vSize < 9) {
            PhotoItem videoItem2 = new PhotoItem();
            videoItem2.type = 1;
            this.items.add(videoItem2);
        }
        this.maxCount = 9 - vSize;
        // All holders rebind, so photo holders pick up the new maxCount.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 26355, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PhotoAlbumVH holder;
        PhotoAlbumVH holder2;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeRedirect, false, 26353, new Class[]{ViewGroup.class, Integer.TYPE}, PhotoAlbumVH.class);
        if (proxyResult.isSupported) {
            return (PhotoAlbumVH) proxyResult.result;
        }
        // View type 0 uses the photo layout and holder; any other type uses the video layout and
        // holder, and both get the shared lists.
        if (viewType == 0) {
            View itemView = this.inflater.inflate(R.layout.item_add_picture, parent, false);
            holder2 = new PhotoViewHolder(this.context, itemView, this.photos, this.videos, this.items);
            holder = holder2;
        } else {
            View itemView2 = this.inflater.inflate(R.layout.item_add_video, parent, false);
            holder2 = new VideoViewHolder(this.context, itemView2, this.photos, this.videos, this.items);
            holder = holder2;
        }
        holder.setScaleType(this.scaleType);
        // Each holder gets a callback bound to this adapter, along with the item listener set at
        // that moment.
        holder.setPathsListener(new AddPhotoAdapterCallback(this));
        holder.setItemListener(this.listener);
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeRedirect, false, 26359, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return this.items.get(position).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PhotoAlbumVH holder = (PhotoAlbumVH) viewHolder;
        if (!PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, changeRedirect, false, 26354, new Class[]{PhotoAlbumVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The max count is handed over again on every bind, so a change from updateItems
            // reaches reused photo holders.
            if (holder instanceof PhotoViewHolder) {
                ((PhotoViewHolder) holder).setMaxCount(this.maxCount);
            }
            holder.bind(position, this.items.get(position));
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder viewHolder) {
        PhotoAlbumVH holder = (PhotoAlbumVH) viewHolder;
        if (!PatchProxy.proxy(new Object[]{holder}, this, changeRedirect, false, 26356, new Class[]{PhotoAlbumVH.class}, Void.TYPE).isSupported) {
            super.onViewRecycled(holder);
            // Calls reset on the holder before it is reused for another position.
            holder.reset();
        }
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored for every request code.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeRedirect, false, 26357, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported || resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 233) {
            if (data != null) {
                // Request 233 returns a string list of photo paths; the current cover bitmap is
                // kept when videos exist.
                updatePhotos(data.getStringArrayListExtra("SELECTED_PHOTOS"), !this.videos.isEmpty() ? this.items.get(0).bitmap : null);
                return;
            }
            // With no data, a failure toast appears and the unchanged list is redrawn.
            ToastManager.show("选择图片失败");
            notifyDataSetChanged();
        } else if (requestCode == 4111 && data != null) {
            // Request 4111 returns a serializable ImageItem2 list. An entry with an empty caption
            // counts as a photo and contributes its URL; any other entry counts as a video and
            // contributes its caption. Example: [A without caption, B with caption "v"] gives
            // photos [A's URL] and videos ["v"].
            List<ImageItem2> photoLists = (List) data.getSerializableExtra("SELECTED_PHOTOS");
            ArrayList<String> photosList = null;
            ArrayList<String> videoList = null;
            for (int i = 0; i < photoLists.size(); i++) {
                if (TextUtils.isEmpty(photoLists.get(i).getCaption())) {
                    if (photosList == null) {
                        photosList = new ArrayList<>();
                    }
                    photosList.add(photoLists.get(i).getUrl());
                } else {
                    if (videoList == null) {
                        videoList = new ArrayList<>();
                    }
                    videoList.add(photoLists.get(i).getCaption());
                }
            }
            // A kind with no entries leaves its list null, which updatePhotosAndVideos treats as
            // empty; the cover is taken from items[0] only when some video was picked.
            updatePhotosAndVideos(photosList, videoList, videoList != null ? this.items.get(0).bitmap : null);
        }
    }

    private void updatePhotos(ArrayList<String> photos, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{photos, bitmap}, this, changeRedirect, false, 26348, new Class[]{ArrayList.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty result keeps the existing photos, but the list is still rebuilt with tag
        // 2.
        if (photos != null && photos.size() > 0) {
            this.photos.clear();
            this.photos.addAll(photos);
        }
        updateItems(this.photos, this.videos, bitmap, 2);
    }

    /**
     * EventBus delivers this on the main thread. The event's single path and cover bitmap become
     * the sole video, and the list is rebuilt through updateVideos.
     */
    public void onEventMainThread(VideoEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeRedirect, false, 26358, new Class[]{VideoEvent.class}, Void.TYPE).isSupported || event == null) {
            return;
        }
        Bitmap videoCoverBitmap = event.getVideoCoverBitmap();
        String videoPath = event.getVideoPath();
        ArrayList<String> videos = new ArrayList<>();
        videos.add(videoPath);
        updateVideos(videos, videoCoverBitmap);
    }
}
