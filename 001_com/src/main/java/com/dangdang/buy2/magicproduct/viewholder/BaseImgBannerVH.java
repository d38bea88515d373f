/*
 * Binds a banner floor into a ViewPager of images whose page 0 can hold a video. Around the pager
 * it manages a dot indicator, an atmosphere overlay image, a tips label, a colour panel inflated
 * on first need, and a tag layout. bind takes one of two paths: when the floor's
 * refreshAtmosphereImage flag is set, it only refreshes the overlay, the colour selection and the
 * tag; otherwise it rebuilds the adapter, the listeners and the indicator. The page change
 * listener and updatePlayback keep the overlay views, the dots and a host VideoPlayerController in
 * step with the play state held in bannerFloor.status. The current page and the dot visibility are
 * written back into the floor so the next bind restores them. reset and the listeners read
 * bannerFloor without a null check, so a banner floor must be bound first.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.adapter.ImgBannerAdapter;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductBannerFloor;
import com.dangdang.buy2.magicproduct.player.VideoPlayerController;
import com.dangdang.buy2.magicproduct.widget.MagicVideoView;
import com.dangdang.buy2.magicproduct.widget.ViewPageLastView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.WidgetPilotLamp;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class BaseImgBannerVH extends ComponentVH<MagicModel> implements ClickListenerBinder {
    /**
     * When set, most methods here first offer their call through PatchProxy and return at once,
     * skipping their own body, if the result reports the call as supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 视频播放控制器
    VideoPlayerController videoController = null;
    // 是否展示氛围图
    protected boolean showAtmosphere = true;
    protected ViewPager viewPager;

    WidgetPilotLamp pilotLamp;
    ImgBannerAdapter adapter;

    protected FrameLayout indexContainer;
    /**
     * Extra page that the adapter places after the last image, at index datas.size(); its drag
     * progress goes to lastPageListener.
     */
    ViewPageLastView lastPageView;

    private ImageView atmosphereImage;
    private EasyTextView tipsView;

    private ViewStub colorPanelStub;
    /**
     * 颜色面板。
     */
    private MagicColorPanelVH colorPanelVH;

    protected ProductBannerFloor bannerFloor;
    protected View.OnClickListener clickListener;
    /**
     * The constructor gives these options a transparent placeholder and fallback; they are used
     * only when loading the atmosphere image.
     */
    private RequestBuilder imageOptions = new RequestBuilder();

    // 抗毒抗疫标签
    private View disinfectLayout;
    private ImageView disinfectIcon;
    private TextView disinfectText;
    /**
     * Cleared whenever page 0 is selected; while it is true, selecting page 0 skips the playback
     * update and the video resume.
     */
    boolean videoSuppressed=false;

    public BaseImgBannerVH(Context context, View itemView) {
        super(context, itemView);

        viewPager = itemView.findViewById(R.id.vp_product_banner);

        pilotLamp = itemView.findViewById(R.id.lamp);
        // Dot spacing is 4 dp, converted to pixels for the device density.
        pilotLamp.setDotMargin(DensityUtils.dip2px(context,4f));
        adapter = new ImgBannerAdapter(context);

        indexContainer = itemView.findViewById(R.id.fl_index);

        pilotLamp.setBackgrounds(R.drawable.shape_pilot_point_selected, R.drawable.shape_pilot_point);

        lastPageView = new ViewPageLastView(context);
        // lastPageListener is declared further down, but field initializers run before the
        // constructor body, so it is already non-null here.
        lastPageView.setDragListener(lastPageListener);

        atmosphereImage = itemView.findViewById(R.id.atmosphere);
        // Field initializers have run by this point, so showAtmosphere still holds its initial
        // true; a later change to it takes effect only through setChromeVisible.
        atmosphereImage.setVisibility(showAtmosphere ? View.VISIBLE : View.GONE);
        tipsView = itemView.findViewById(R.id.etv_tips);

        imageOptions.setFallback(R.drawable.transparent)
                .setPlaceholderRes(R.drawable.transparent);
        colorPanelStub = itemView.findViewById(R.id.color_panel_vb);

        // 抗毒抗疫
        disinfectLayout = itemView.findViewById(R.id.disinfect_layout);
        disinfectIcon = itemView.findViewById(R.id.disinfect_icon);
        disinfectText = itemView.findViewById(R.id.disinfect_text);
    }

    /**
     * Inside this anonymous listener, this refers to the listener itself, which is why
     * BaseImgBannerVH.this is passed explicitly to BannerLastPageScroller.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int i) {

            if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{position, positionOffset, i}, this, changeQuickRedirect, false, 19262, new Class[]{int.class, float.class, int.class}, Void.TYPE).isSupported) {
                return;
            }

            // The last image index is datas.size() - 1, and dragging from it toward the footer
            // sends the 0..1 offset to the arrow. With 3 images, dragging page 2 40% of the way
            // across calls updateArrow(0.4f).
            if (position == bannerFloor.datas.size() - 1 && lastPageView != null) {
                lastPageView.updateArrow(positionOffset);
            }
        }

        @Override
        public void onPageSelected(int position) {
            NBSActionInstrumentation.onPageSelectedEnter(position, this);

            if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 19263, new Class[]{int.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onPageSelectedExit();
                return;
            }

            if (adapter != null) {
                adapter.setPageMode(position);
            }

            // Saved so that reset and the next full bind return to the same page.
            bannerFloor.pageIndex = viewPager.getCurrentItem();
            if (position == 0) {
                // Page 0 is the video page when hasVideo is set; a pending videoSuppressed blocks
                // this one resume.
                if (bannerFloor.hasVideo&&!videoSuppressed) {
                    updatePlayback();

                    // The video view is shared through ViewCache under a key built from the host
                    // context, so there is one cached video per host; a missing entry is skipped.
                    MagicVideoView videoView = (MagicVideoView) ViewCache.getInstance().get("product-video" + context);
                    if (videoView != null && videoView.wasPlayingBeforeDetach()) {
                        // A paused view resumes from where it stopped; otherwise playback restarts
                        // and jumps to the saved position.
                        if (videoView.isPaused()) {
                            videoView.resumePlayback();
                        } else {
                            videoView.startPlayback();
                            videoView.seekToSavedPosition();
                        }
                    }
                }
                if (videoSuppressed) {
                    videoSuppressed=false;
                }
            } else {
                if (bannerFloor.hasVideo) {
                    MagicVideoView videoView = (MagicVideoView) ViewCache.getInstance().get("product-video" + context);
                    if (videoView != null) {
                        // Leaving page 0 toggles the cached video instead of stopping it; the host
                        // is still told STOP below.
                        videoView.togglePlayPause();
                    }

                }

                // Away from page 0 no video covers the banner, so the dots are forced visible.
                pilotLamp.setVisibility(View.VISIBLE);

                if (videoController != null) {
                    videoController.updateState(VideoPlayerController.PlayState.STOP);
                }
            }

            pilotLamp.selectPage(position);

            // Index datas.size() is the footer page. With 3 images, reaching index 3 posts a
            // BannerLastPageScroller to run 30 ms later.
            if (position == bannerFloor.datas.size()) {
                viewPager.postDelayed(new BannerLastPageScroller(BaseImgBannerVH.this), 30);
            }
            NBSActionInstrumentation.onPageSelectedExit();

        }

        @Override
        public void onPageScrollStateChanged(int state) {

            if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 19264, new Class[]{int.class}, Void.TYPE).isSupported) {
                return;
            }

            // If a fling settles while the footer is still partly pulled, the footer is reset so
            // it does not stay half pulled.
            if (lastPageView != null && state == ViewPager.SCROLL_STATE_SETTLING && lastPageView.getPullProgress() != 0) {
                lastPageView.resetState();
            }
        }
    };

    private ViewPageLastView.DragListener lastPageListener = new BannerLastPageListener(this);
    private MagicVideoView.PlayStateListener videoPlayListener = new BannerVideoStatusListener(this);

    @Override
    public void bind(int position, MagicModel data) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{position, data}, this, changeQuickRedirect, false, 19256, new Class[]{int.class, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }

        // Only banner floors are handled; the instanceof test already rejects null.
        if (data == null || !(data instanceof ProductBannerFloor)) {
            return;
        }

        bannerFloor = (ProductBannerFloor) data;
        // Refresh path. The flag is cleared first so the next bind does a full rebind, and this
        // path returns before the pager or the adapter is touched.
        if (bannerFloor.refreshAtmosphereImage) {
            bannerFloor.refreshAtmosphereImage = false;
            if (showAtmosphere) {
                if (TextUtils.isEmpty(bannerFloor.atmosphere_image)) {
                    atmosphereImage.setImageResource(R.drawable.transparent);
                } else {
                    ImageLoader.getInstance().loadWithOptionsAndListener(context, bannerFloor.atmosphere_image, atmosphereImage, imageOptions, null);
                }
            }

            // colorPanelVH exists only after a full bind has created it in bindItem, so a refresh
            // before that skips the colour selection.
            if (colorPanelVH != null && bannerFloor.colorPanelFloor != null) {
                colorPanelVH.selectColorAt(bannerFloor.colorPanelFloor.selectPos);
                adapter.notifyDataSetChanged();
            }

            // 抗毒抗疫
            if (bannerFloor.disinfectTag != null && !TextUtils.isEmpty(bannerFloor.disinfectTag.title)) {
                // A bad colour string makes Color.parseColor throw, and the catch then hides the
                // whole tag.
                try {
                    ImageLoader.getInstance().load(context, bannerFloor.disinfectTag.icon, disinfectIcon);
                    disinfectText.setText(bannerFloor.disinfectTag.title);
                    disinfectText.setTextColor(Color.parseColor(bannerFloor.disinfectTag.color));
                    ImageLoader.getInstance().loadIntoView(context, bannerFloor.disinfectTag.background, disinfectLayout);
                    // While the video is playing or paused, the tag keeps its current visibility
                    // so it does not appear over the video.
                    if (bannerFloor.status == VideoPlayerController.PlayState.PLAYING || bannerFloor.status == VideoPlayerController.PlayState.PAUSE) {
                        //播放视频：内容展示，播放视频，彩铃包不能滚动出来
                    } else {
                        disinfectLayout.setVisibility(View.VISIBLE);
                    }

                } catch (Throwable e) {
                    disinfectLayout.setVisibility(View.GONE);
                }


            } else {
                disinfectLayout.setVisibility(View.GONE);
            }
            return;
        }

        bindItem(position, bannerFloor);

        adapter.setProductBanner(bannerFloor);
        adapter.setBannerItems(bannerFloor.datas);
        // will set footer View item
        adapter.setFooterView(lastPageView);
        adapter.setVideoListener(videoPlayListener);
        adapter.notifyDataSetChanged();
        adapter.setClickListener(clickListener);

        // Every page listener is removed before this one is added, so repeated binds do not stack
        // duplicate callbacks.
        viewPager.clearOnPageChangeListeners();
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Restores the page saved by reset or onPageSelected.
        viewPager.setCurrentItem(bannerFloor.pageIndex);

        // 多张图片的时候显示底部小点，单张图片隐藏
        if (bannerFloor.datas.size() > 1) {
            pilotLamp.setVisibility(bannerFloor.dotVisible);
            pilotLamp.setCount(bannerFloor.datas.size());
            pilotLamp.selectPage(bannerFloor.pageIndex);
        } else {
            pilotLamp.setVisibility(View.GONE);
        }

        // On a first bind videoController is still null here because it is assigned at the end of
        // bind, so the host is not notified by this call; reset also clears it.
        updatePlayback();

        // With null tips, the tips view keeps whatever visibility it had before.
        if (bannerFloor.tips != null) {
            try {
                // An unparsable background colour falls back to a fixed colour.
                tipsView.setSolidColor(Color.parseColor(bannerFloor.tips.colorBg));
            } catch (Exception e) {
                tipsView.setSolidColor(Color.parseColor("#cc717FA2"));
            }
            tipsView.setText(bannerFloor.tips.tips);
            ViewUtils.setVisibility(tipsView,View.VISIBLE);
        }

        // The host context receives play states only if it implements VideoPlayerController.
        if (this.context != null && this.context instanceof VideoPlayerController) {
            videoController = (VideoPlayerController) this.context;
        }
    }

    private void bindItem(int position, ProductBannerFloor floor) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{position, floor}, this, changeQuickRedirect, false, 19257, new Class[]{int.class, ProductBannerFloor.class}, Void.TYPE).isSupported) {
            return;
        }

        // The panel is built once per holder, and only when there is more than one colour. The
        // guard also matters because a ViewStub can be inflated only once.
        if (colorPanelVH != null || floor.colorPanelFloor == null || floor.colorPanelFloor.colors == null || floor.colorPanelFloor.colors.size() <= 1) {
            return;
        }

        colorPanelVH = new MagicColorPanelVH(context, colorPanelStub.inflate());
        colorPanelVH.setClickListener(clickListener);
        colorPanelVH.bindFloor(position, floor.colorPanelFloor);
        colorPanelVH.setListener(new BannerInsertImageListener(this));
    }

    @Override
    public final void reset() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19258, new Class[0], Void.TYPE).isSupported) return;

        // Needs an earlier banner bind, since bannerFloor is read without a null check.
        bannerFloor.pageIndex = viewPager.getCurrentItem();
        videoController = null;
    }

    // 宿主页面是否正在关闭
    boolean isContextFinishing() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19261, new Class[0], Boolean.TYPE);
            if (proxy.isSupported) {
                return (Boolean) proxy.result;
            }
        }
        // True only when the host is an Activity that is finishing; any other context gives false.
        return context != null && context instanceof Activity && ((Activity) context).isFinishing();
    }

    /** The banner video reported a new play state: the chrome and the host follow it. */
    void handleBannerVideoStatus() {
        updatePlayback();
    }

    /** A colour image was put into the banner and shown: the chrome follows the page now shown. */
    void onColorImageInserted() {
        updatePlayback();
    }

    private void updatePlayback() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19259, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The play state matters only on page 0: PLAYING and PAUSE hide the overlay views, STOP
        // shows them, and any other state changes nothing.
        if (viewPager.getCurrentItem() == 0) {
            if (videoController != null) {
                videoController.updateState(bannerFloor.status);
            }

            switch (bannerFloor.status) {
                case PLAYING:
                    setChromeVisible(false);
                    break;
                case PAUSE:
                    setChromeVisible(false);
                    break;
                case STOP:
                    setChromeVisible(true);
                    break;
            }
        }

        // Recorded on every call, whatever the page, so that bind can reapply it.
        bannerFloor.dotVisible = pilotLamp.getVisibility();
    }

    private void setChromeVisible(boolean visible) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 19260, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }

        if (visible) {
            // The tag comes back only when it has a title, the same test bind uses.
            if (bannerFloor.disinfectTag != null && !TextUtils.isEmpty(bannerFloor.disinfectTag.title)) {
                disinfectLayout.setVisibility(View.VISIBLE);
            }
            pilotLamp.setVisibility(View.VISIBLE);
            // With showAtmosphere false, the image becomes INVISIBLE rather than GONE, so it still
            // takes up its space.
            atmosphereImage.setVisibility(showAtmosphere ? View.VISIBLE : View.INVISIBLE);
            ViewUtils.setVisibility(indexContainer,View.VISIBLE);

        } else {
            // Hiding uses INVISIBLE so the layout does not shift, except for the index container,
            // which is removed with GONE.
            disinfectLayout.setVisibility(View.INVISIBLE);
            pilotLamp.setVisibility(View.INVISIBLE);
            atmosphereImage.setVisibility(View.INVISIBLE);
            ViewUtils.setVisibility(indexContainer,View.GONE);

        }
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        // Only stored here; the adapter and the colour panel receive it at the next full bind, so
        // set it before binding.
        this.clickListener = clickListener;
    }

}
