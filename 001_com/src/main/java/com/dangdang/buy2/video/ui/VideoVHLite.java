/*
 * Binds one VideoItem into a list row made of a description, cover image, play button, inline
 * video container and horizontal product strip. onAttachVideo looks up the views once and wires
 * productAdapter to productList, which both share. onBindVideo refills that list and then either
 * plays the item inline, when its "is_play" extra is true, or resets the row to cover and play
 * button. setVideoController supplies the presenter. Without it, playInline leaves only an empty
 * visible container, and the reset branch skips pausing. The inline VideoView comes from the
 * presenter, is muted with controls hidden, and gets VideoLiteStopListener.
 */
package com.dangdang.buy2.video.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.video.a.VideoBindingCallback;
import com.dangdang.buy2.video.b.VideoItem;
import com.dangdang.buy2.video.c.VideoController;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public final class VideoVHLite<T extends VideoItem> implements VideoBindingCallback<T> {
  public static ChangeQuickRedirect redirect;
  VideoController presenter;
  ImageView coverImage;
  private Context context;
  private TextView titleView;
  private FrameLayout videoContainer;
  private ImageView playButton;
  private RecyclerView productRecycler;
  private VideoProductAdapter productAdapter;
  /**
   * The adapter keeps this same list object, so clearing and refilling it in onBindVideo, followed
   * by notifyDataSetChanged, updates the strip without a new adapter.
   */
  private ArrayList<VideoItem.ProductInfo> productList = new ArrayList<>();
  /**
   * The last view returned by presenter.bindVideo. bindCoverState compares its tag with the item
   * being bound.
   */
  private VideoView videoView;
  private VideoItem videoModel;
  private int position;

  @Override
  public final void onAttachVideo(Context context, View view) {
    if (PatchProxy.proxy(new Object[]{context, view}, this, redirect, false, 20435, new Class[]{Context.class, View.class}, Void.TYPE).isSupported) {
      return;
    }
    this.context = context;
    titleView = (TextView) view.findViewById(R.id.tv_describe);
    videoContainer = (FrameLayout) view.findViewById(R.id.shop_video);
    coverImage = (ImageView) view.findViewById(R.id.shop_video_image);
    playButton = (ImageView) view.findViewById(R.id.shop_video_play);
    productRecycler = (RecyclerView) view.findViewById(R.id.video_product_recycler_view);
    // Horizontal layout for the product strip. Nested scrolling is turned off below so the strip
    // does not take part in the parent's nested scrolling.
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(VideoVHLite.this.context);
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    productAdapter = new VideoProductAdapter(productList);
    productRecycler.setLayoutManager(linearLayoutManager);
    productRecycler.setAdapter(productAdapter);
    productRecycler.setNestedScrollingEnabled(false);
    // video area keeps a 16:9 ratio of the screen width
    view.findViewById(R.id.shop_video_layout).getLayoutParams().height = (context.getResources().getDisplayMetrics().widthPixels * 9) / 16;
  }

  @Override
  public final void onBindVideo(int i, T t) {
    if (PatchProxy.proxy(new Object[]{new Integer(i), t}, this, redirect, false, 20436, new Class[]{Integer.TYPE, VideoItem.class}, Void.TYPE).isSupported) {
      return;
    }
    position = i;
    // The row position is stored on the item itself, so code holding only the item knows its row.
    t.position = position;
    // Title and products start hidden and are shown again only when the item has a description or
    // products.
    titleView.setVisibility(View.GONE);
    productRecycler.setVisibility(View.GONE);
    // Both click listeners capture this bind's item, so a later bind replaces them with listeners
    // for the new item.
    coverImage.setOnClickListener(new VideoLiteBuyClickListener(VideoVHLite.this, t));
    playButton.setOnClickListener(new VideoLiteActionClickListener(VideoVHLite.this, t));
    if (t != null) {
      videoModel = t;
      ImageLoader.getInstance().loadIntoView(context, videoModel.imageUrl, coverImage);
      // Clears any video view left from an earlier bind before the new item decides whether to
      // play.
      if (videoContainer.getChildCount() > 0) {
        videoContainer.removeAllViews();
      }
      if (!TextUtils.isEmpty(videoModel.description)) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(videoModel.description);
      }
      productList.clear();
      productList.addAll(videoModel.products);
      if (!PatchProxy.proxy(new Object[]{t}, this, redirect, false, 20437, new Class[]{VideoItem.class}, Void.TYPE).isSupported) {
        // A missing "is_play" extra defaults to false, so only items explicitly marked play
        // inline.
        if (t.getExtra("is_play", Boolean.FALSE).booleanValue()) {
          playInline(t);
        } else if (!PatchProxy.proxy(new Object[0], this, redirect, false, 20441, new Class[0], Void.TYPE).isSupported) {
          if (presenter != null) {
            // Passes the row position so the presenter can pause playback belonging to this row.
            presenter.pauseIfPlaying(i);
          }
          videoContainer.setVisibility(View.GONE);
          if (videoContainer != null && videoContainer.getChildCount() > 0) {
            videoContainer.removeAllViews();
          }
          ViewUtils.show(coverImage);
          ViewUtils.show(playButton);
        }
      }
      // The strip is shown and refreshed only when the new item brought products. Otherwise it
      // stays hidden.
      if (!productList.isEmpty()) {
        productRecycler.setVisibility(View.VISIBLE);
        productAdapter.notifyDataSetChanged();
      } else {
        productRecycler.setVisibility(View.GONE);
      }
    }
  }

  private void playInline(T item) {
    if (PatchProxy.proxy(new Object[]{item}, this, redirect, false, 20438, new Class[]{VideoItem.class}, Void.TYPE).isSupported) {
      return;
    }
    try {
      // The container is cleared and shown before the new view is added, so it never holds two
      // video views.
      videoContainer.removeAllViews();
      videoContainer.setVisibility(View.VISIBLE);
      videoContainer.setFocusable(false);

      // Runs against the previous videoView. Example: on the first inline play videoView is null,
      // so the cover stays and only the play button hides.
      bindCoverState(item);
      if (presenter != null) {
        presenter.setActive(false);
        // The presenter supplies the video view, and it is reassigned before the listener is
        // attached, so the listener goes to the new view.
        videoView = presenter.bindVideo(item);
        attachVideoListener();
        videoView.setFocusable(false);
        // Inline playback is muted, and its controller is hidden.
        videoView.setMuted(true);
        videoView.hideController();
        videoContainer.addView(videoView);
      }
    } catch (Exception e) {
      // Any failure is printed and swallowed. The container stays visible and may be empty.
      e.printStackTrace();
    }
  }

  private void bindCoverState(T item) {
    if (PatchProxy.proxy(new Object[]{item}, this, redirect, false, 20439, new Class[]{VideoItem.class}, Void.TYPE).isSupported) {
      return;
    }
    if (videoView != null) {
      // Reference comparison: the cover hides only when the current video view is tagged with this
      // exact item object.
      if (item != videoView.getTag()) {
        ViewUtils.show(coverImage);
      } else {
        ViewUtils.hide(coverImage);
      }
    }
    // The play button is hidden whether or not a video view exists.
    ViewUtils.hide(playButton);
  }

  private void attachVideoListener() {
    if (PatchProxy.proxy(new Object[0], this, redirect, false, 20440, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    if (videoView != null) {
      // The stop listener is given this binder so it can act on this row.
      videoView.setPresenter(new VideoLiteStopListener(VideoVHLite.this));
    }
  }

  @Override
  public final void setVideoController(VideoController<T> videoController) {
    presenter = videoController;
  }

  class VideoProductAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect redirect;
    private ArrayList<VideoItem.ProductInfo> products;
    private Context context;

    public VideoProductAdapter(ArrayList<VideoItem.ProductInfo> productList) {
      products = productList;
    }

    @Override
    public int getItemCount() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 20447, new Class[0], Integer.TYPE);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      return products.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, redirect, false, 20445, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
      if (result.isSupported) {
        return (ViewHolder) result.result;
      }
      // context is stored here and read in onBindViewHolder, which RecyclerView calls only after a
      // holder has been created.
      context = parent.getContext();
      View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_video_vh_bottom_rv_itemview, parent, false);
      return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      ViewHolder viewHolder = (ViewHolder) holder;
      if (!PatchProxy.proxy(new Object[]{viewHolder, Integer.valueOf(position)}, this, redirect, false, 20446, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
        ImageLoader.getInstance().loadIntoView(context, products.get(position).imageUrl, viewHolder.cover);
        viewHolder.priceView.setText("¥" + products.get(position).price);
        viewHolder.nameView.setText(products.get(position).name);
        String url = "product://pid=" + products.get(position).productId;
        viewHolder.itemView.setOnClickListener(new VideoProductClickListener(VideoProductAdapter.this, url));
      }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
      private CustomRoundAngleImageView cover;
      private TextView nameView;
      private TextView priceView;

      private ViewHolder(View itemView) {
        super(itemView);
        cover = (CustomRoundAngleImageView) itemView.findViewById(R.id.civ);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        priceView = (TextView) itemView.findViewById(R.id.tv_price);
      }

    }
  }

}
