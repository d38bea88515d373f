/*
 * Shows a fixed set of image URLs as square tiles in a RecyclerView, sizing every tile from the
 * screen width and the number of images. The constructor copies the URLs and computes one side
 * length. onCreateViewHolder inflates the tile layout, and onBindViewHolder applies that side
 * length to the holder's image view and loads the URL through ImageLoader. Each method defers to a
 * Robust hot patch when one is installed.
 */
package com.dangdang.buy2.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class CommentBookImageAdapter extends RecyclerView.Adapter implements ClickListenerBinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private copy of the caller's URLs, filled only in the constructor; later changes to the
     * caller's list are not seen.
     */
    private final ArrayList<String> imageUrls = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Side length in pixels shared by all tiles; it stays 0 when the constructor receives an empty
     * or null list.
     */
    private int itemSize;


    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_comment_book);
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener l) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imageViewHolder, new Integer(position)}, this, changeQuickRedirect, false, 13678, new Class[]{ImageViewHolder.class, int.class}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        // An empty or null URL clears the image, so a recycled holder does not keep its previous
        // picture, and it skips the resize and the load.
        String data = imageUrls.get(position);
        if (TextUtils.isEmpty(data)) {
            imageViewHolder.imageView.setImageDrawable(null);
            return;
        }
        // Every bound tile is forced to itemSize before its image is requested.
        updateItemSize(imageViewHolder);
        ImageLoader.getInstance().load(context, data, imageViewHolder.imageView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 13677, new Class[]{ViewGroup.class, int.class}, ImageViewHolder.class);
        if (proxyResult.isSupported) {
            return (ImageViewHolder) proxyResult.result;
        }
        View itemView = inflater.inflate(R.layout.comment_book_image_item, parent, false);
        return new ImageViewHolder(itemView);
    }

    public CommentBookImageAdapter(Context context, List<String> imageUrls) {
        // Context and inflater are set before the patch check, so they are in place even when a
        // patch replaces the rest of the constructor.
        this.context = context;
        inflater = LayoutInflater.from(context);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imageUrls}, this, changeQuickRedirect, false, 13676, new Class[]{List.class}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        if (ListUtils.isEmpty(imageUrls)) {
            return;
        }
        this.imageUrls.clear();
        this.imageUrls.addAll(imageUrls);
        // One image takes 57% of the screen width, two share the width minus 55dp, and three or
        // more share it minus 60dp. On a 1080px screen where dpToPx gives 165 and 180, that is
        // 615, 457 and 300 pixels after integer truncation.
        if (imageUrls.size() == 1) {
            itemSize = (int) ( StringUtils.getScreenWidth(this.context) * 0.57);
        } else if (imageUrls.size() == 2) {
            itemSize = (StringUtils.getScreenWidth(this.context)  - StringUtils.dpToPx(this.context, 55)) / 2;
        } else {
            itemSize = (StringUtils.getScreenWidth(this.context) - StringUtils.dpToPx(this.context, 60)) / 3;
        }
    }


    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13680, new Class[]{}, int.class);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        if (imageUrls == null) {
            return 0;
        }
        return imageUrls.size();
    }

    private void updateItemSize(ImageViewHolder holder) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 13679, new Class[]{ImageViewHolder.class}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        // The cast requires the image view's parent in comment_book_image_item to be a
        // RelativeLayout; width and height both become itemSize, which makes the tile square.
        RelativeLayout.LayoutParams itemLayoutParams = (RelativeLayout.LayoutParams) holder.imageView.getLayoutParams();
        itemLayoutParams.width = itemSize;
        itemLayoutParams.height = itemSize;
        holder.imageView.setLayoutParams(itemLayoutParams);
    }

}
