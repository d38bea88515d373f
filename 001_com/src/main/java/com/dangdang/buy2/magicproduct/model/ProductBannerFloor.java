/*
 * Prepares the product image carousel. handler optionally inserts a colour-panel image into the
 * product's big-image list, then rebuilds datas from that list, attaching the main video to the
 * first slide. It also copies tips, bubbles and group-buy banner text and decides whether this is
 * a group product, which sets the button text and view type. handlerReadEBook is a separate step
 * that sets the read button text and event for books.
 */
package com.dangdang.buy2.magicproduct.model;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.magicproduct.adapter.ImgBannerAdapter;
import com.dangdang.buy2.magicproduct.player.VideoPlayerController;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.Product;
import com.dangdang.model.ProductPriceInfo;
import com.dangdang.plugin.DDPluginHelper;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 轮播
 */
public class ProductBannerFloor extends MagicModel implements IMagicHandler, IModelBindType {
	public static ChangeQuickRedirect changeQuickRedirect;
    public DisinfectTag disinfectTag;
	public ProductBannerFloor() {
	}

	public String atmosphere_image;
	/**
	 * Insert index for the colour image: 0 without a GIF, 1 when a GIF is present.
	 */
	public final static int COLOR_INSERT_NO_GIF = 0x00;
	public final static int COLOR_INSERT_GIF = 0x01;
	/**
	 * Rebuilt from scratch on every handler call, one item per big image.
	 */
	public ArrayList<ImgBannerAdapter.BannerItem> datas = new ArrayList<>();
	public List<String> imgBanners;

	public boolean hasVideo = false, hasGif;
	public int pageIndex = 0;
	public String btnRead;
	public int readEvent;
	public int dotVisible = View.VISIBLE;

	public ProductBannerTips tips;

	public List<MagicBubble> bubbles = new ArrayList<>();
	private boolean isGroup;
	public VideoPlayerController.PlayState status = VideoPlayerController.PlayState.NONE;
	/**
	 * Records that the colour image already sits in bigImages, so repeat handler calls replace it
	 * instead of adding another.
	 */
	private boolean hasInsert;
	private int colorInsertPos = 0x00;

	private boolean checkHasVideo() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19088, new Class[0], Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// Video counts only when mainVideo exists and its videoUrl is non-empty.
		if (magicProduct.mProduct.mainVideo == null) {
			return false;
		}
		return !TextUtils.isEmpty(magicProduct.mProduct.mainVideo.videoUrl);
	}

	public void handlerReadEBook() {
		// Returns early on a redirect, a null product model, a non-book or a null product; btnRead
		// and readEvent are then untouched.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19089, new Class[0], Void.TYPE).isSupported || magicProduct == null) {
			return;
		}
		if (!magicProduct.isBook && !magicProduct.isEBook) {
			return;
		}
		Product product = magicProduct.mProduct;
		if (product == null) {
			return;
		}
		// 内部打开试读
		if (magicProduct.mProduct.read_ebook_at_h5 || !StringUtils.isEmpty(magicProduct.mProduct.extract)) {
			// The plugin system is loaded only when the outer test passes. With it loaded, H5
			// reading on and an ebook_pid present, an authorised user (hasauth == 1) sees "read"
			// and others see "read sample online", both with event 35.
			if (DDPluginHelper.loadPluginSystem() && product.read_ebook_at_h5 && !TextUtils.isEmpty(product.ebook_pid)) {
				if (product.hasauth == 1) {
					btnRead = "阅读";
					readEvent = 35;
				} else {
					btnRead = "在线试读";
					readEvent = 35;
				}
				return;
			}

			// 外部打开试读
			if (!StringUtils.isEmpty(product.extract)) {
				btnRead = "在线试读";
				readEvent = 36;
			} else {
				btnRead = "";
				readEvent = 9;
			}
		}
	}

	@Override
	public void handler(MagicProduct magicProduct) {
		if (PatchProxy.proxy(new Object[]{magicProduct}, this, changeQuickRedirect, false, 19090, new Class[]{MagicProduct.class}, Void.TYPE)
				.isSupported) {
			return;
		}
		// hasGif must be copied before insertColorPos runs below, since that index depends on it.
		hasGif = magicProduct.hasGif;
		Product product = magicProduct.mProduct;
		// isNone is read from the inherited field while the other tests use the argument, so both
		// must refer to a set-up product.
		if (this.magicProduct.isNone) {
			//不处理
		} else if (magicProduct.isColorSize()) {
			// The colour panel floor is created once and reused on later calls.
			if (magicProduct.isClothing()) {
				if (colorPanelFloor == null) {
					colorPanelFloor = new MagicColorPanelFloor();
				}
				colorPanelFloor.handler(magicProduct);
				if (!TextUtils.isEmpty(colorPanelFloor.getInsertImgUrl())) {
					// Example: hasGif true puts the colour image at index 1; the first call adds
					// it there, and later calls overwrite the same slot.
					if (hasInsert) {
						magicProduct.mProduct.bigImages.set(insertColorPos(), colorPanelFloor.getInsertImgUrl());
					} else {
						magicProduct.mProduct.bigImages.add(insertColorPos(), colorPanelFloor.getInsertImgUrl());
						hasInsert = true;
					}
				}
			}
		}
		// This is the same list object as bigImages, including any inserted colour image.
		imgBanners = magicProduct.mProduct.bigImages;
		hasVideo = checkHasVideo();
		this.magicProduct.hasVideo = hasVideo;
		tips=magicProduct.tips;
		datas.clear();
		boolean isFirst = true;
		for (String url : imgBanners) {
			// Only the first slide carries the video URL and length. With three images and a
			// video, item 0 holds image plus video and items 1 and 2 hold images only; with no
			// images, the video is not shown.
			if (isFirst && hasVideo) {
				datas.add(new ImgBannerAdapter.BannerItem(url, this.magicProduct.mProduct.mainVideo.videoUrl,
						this.magicProduct.mProduct.mainVideo.videoLength));
			} else {
				datas.add(new ImgBannerAdapter.BannerItem(url));
			}
			isFirst = false;
		}

		bubbles.clear();
		// A null bubble list leaves bubbles empty after the clear.
		if (this.magicProduct.bubbles != null) {
			bubbles.addAll(this.magicProduct.bubbles);
		}

		if (this.magicProduct.isNone || magicProduct.groupInfo == null) {
			isGroup = false;
		} else {
			isGroup = true;
		}

		// Group products override any read button set by handlerReadEBook with "group-buy rules"
		// and event 78; non-group products keep their previous btnRead.
		if (isGroup) {
			btnRead = "拼团规则";
			readEvent = 78;
		}
		// Without priceInfo, the banner content and font styles keep their earlier values.
		if (magicProduct.mProduct.priceInfo != null){
		    pintuanBannerContent = magicProduct.mProduct.priceInfo.pintuanBannerContent;
            fontStyles = magicProduct.mProduct.priceInfo.fontStyles;
        }
	}

	/**
	 * 定位色板图片的插入点
	 */
	private void LocateInsertColorPos() {

		if (hasGif) {
			colorInsertPos = COLOR_INSERT_GIF;
		} else {
			colorInsertPos = COLOR_INSERT_NO_GIF;
		}
	}

	public int insertColorPos() {
		// The index is recomputed from hasGif on each call rather than cached.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19091, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		LocateInsertColorPos();
		return colorInsertPos;
	}

	public boolean isHasInsert() {
		return hasInsert;
	}

	@Override
	public void bindViewType() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19092, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		if (isGroup) {
			setViewType(54);
		} else {
			setViewType(0);
		}
	}

	/**
	 * Created lazily in handler and kept across calls.
	 */
	public MagicColorPanelFloor colorPanelFloor;// 色板
    public String pintuanBannerContent;
    public List<ProductPriceInfo.FontStyle> fontStyles;

    /**
     * Defaults to true; nothing in this class changes it.
     */
    public boolean isShowPintuanBanner = true;
    /**
     * Banner tip text and background colour parsed from JSON.
     */
    public static class ProductBannerTips implements ResponseParser<JSONObject> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String colorBg;
        public String tips;

        @Override
        public void parser(JSONObject t) {
            if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 19093, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                return;
            }
            // An empty JSON object leaves both fields unchanged; with org.json's optString, a
            // missing key yields an empty string.
            if (StringUtils.isEmptyJson(t)) {
                return;
            }
            colorBg = t.optString("bgColor");
            tips = t.optString("tips");
        }
    }
    public boolean refreshAtmosphereImage = false;
}
