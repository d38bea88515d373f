/*
 * Scroll listener that drives the product page's top bar and floating video from the list's scroll
 * position. On each scroll, when the detail view exists and shows tab 0, it turns the first item's
 * scroll offset into an alpha relative to the fragment's baseWidth and passes it to the bar as
 * progress. It shows the share button once the first visible position reaches
 * MagicConfig.defaultSpan, and the back button once alpha reaches 1. For a product with video,
 * crossing alpha 1 switches a playing cached video into window mode, and scrolling back hides it
 * again. The fragment's videoPlaying flag keeps each switch from repeating.
 */
package com.dangdang.buy2.magicproduct.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.player.MagicConfig;
import com.dangdang.buy2.magicproduct.widget.MagicVideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MagicProductFragment$3
		extends RecyclerView.OnScrollListener {
	public static ChangeQuickRedirect patchRedirect;
	final MagicProductFragment fragment;

	MagicProductFragment$3(MagicProductFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, patchRedirect, false, 18573,
				new Class[]{RecyclerView.class, int.class, int.class}, void.class).isSupported) {
			return;
		}
		// productInfo is the fragment's detail view; before it exists, scrolling changes nothing.
		if (this.fragment.productInfo == null) {
			return;
		}
		// Only tab 0 drives the bar, so scrolling while another tab is shown leaves the bar as it
		// is.
		if (this.fragment.productInfo.getCurrentTab() != 0) {
			return;
		}
		int position = this.fragment.layoutManager.findFirstVisibleItemPosition();
		float alpha = 1.0F;
		// Only position 0, or -1 when nothing is laid out, computes a partial alpha; any later
		// first item leaves alpha at 1. For example, first item top at -200 px with baseWidth 750
		// gives 200 / 750, about 0.27.
		if (position <= 0) {
			alpha = Math.min(1.0F, this.fragment.getOffsetForPosition(position) / this.fragment.baseWidth);
		}
		// The offset can exceed baseWidth, so alpha is capped at 1 and the bar becomes fully
		// opaque.
		if (alpha <= 1.0F) {
			this.fragment.productInfo.setProgress(alpha);
		}
		// Positions below MagicConfig.defaultSpan hide the share button; from that position on it
		// is shown.
		if (position < MagicConfig.defaultSpan) {
			this.fragment.productInfo.setShareVisible(false);
		} else {
			this.fragment.productInfo.setShareVisible(true);
		}
		this.fragment.productInfo.setBackVisible(alpha >= 1.0F);
		MagicProduct magicProduct = this.fragment.productData.getMagicProduct();
		if (magicProduct.hasVideo) {
			// Window mode is entered only once the bar is fully opaque, and only if the cached
			// video is actually playing.
			if (alpha >= 1.0F) {
				if (!this.fragment.videoPlaying) {
					// The cached video view is looked up under "product-video" followed by the
					// activity's string form; it is null when no such view is cached.
					MagicVideoView videoView = (MagicVideoView) ViewCache.getInstance().get(new StringBuilder().append("product-video").append(this.fragment.getActivity()).toString());
					if ((videoView != null) && (videoView.isVideoPlaying())) {
						videoView.showWindowMode();
						// The flag is set only after the switch succeeds, so later scroll events
						// while still opaque skip this branch.
						this.fragment.videoPlaying = true;
					}
				}
			} else if (this.fragment.videoPlaying) {
				MagicVideoView videoView = (MagicVideoView) ViewCache.getInstance().get(new StringBuilder().append("product-video").append(this.fragment.getActivity()).toString());
				if ((videoView != null) && (videoView.isVideoPlaying())) {
					videoView.hideWindowMode();
					this.fragment.videoPlaying = false;
				}
			}
		}
	}
}
