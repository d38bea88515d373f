/*
 * Default product-page mode. It supplies the home, detail, comment and MagicHomeRecFragment tabs,
 * handlers keyed 0 to 3 with MagicProductPresenter at 0, a button status driven by a stored flag,
 * and sharing. onShare chooses between two share paths using AppConfig.isNewShare, and both pass
 * the key-3 ShareActivityPresenter to a listener class in this package. The old path keeps one
 * SharePopupWindow in shareDialog, which ShareUpdateListener later fills. After release clears the
 * page view, only onShare guards against null.
 */
package com.dangdang.buy2.magicproduct.mode;

import android.util.SparseArray;
import android.view.Gravity;

import androidx.fragment.app.Fragment;

import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.business.share.ShareBuilder;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.magicproduct.button.BaseMagicPresenter;
import com.dangdang.buy2.magicproduct.button.MagicProductBtnUpdater;
import com.dangdang.buy2.magicproduct.button.MagicProductPresenter;
import com.dangdang.buy2.magicproduct.button.ProductDetailPresenter;
import com.dangdang.buy2.magicproduct.button.ShareActivityPresenter;
import com.dangdang.buy2.magicproduct.player.MagicConfig;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.dangdang.buy2.magicproduct.fragment.MagicHomeDetailFragment;
import com.dangdang.buy2.magicproduct.fragment.MagicHomeFragment;
import com.dangdang.buy2.magicproduct.fragment.MagicHomeNewCommentFragment;
import com.dangdang.buy2.magicproduct.fragment.MagicHomeRecFragment;
import com.dangdang.buy2.magicproduct.helper.AnimationReleasable;
import com.dangdang.buy2.magicproduct.model.MagicProductBtnStatus;
import com.dangdang.constants.Constants;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.AppConfig;
import com.dangdang.core.util.KvStore;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 商详默认模式
 */
public class ProductMode extends BaseMagicMode implements AnimationReleasable,MagicMode {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Protected, and so visible within the package, which lets the share listeners here reach the
	 * page view through mode.presenter.
	 */
	protected MagicPageView presenter;

	public ProductMode(MagicPageView pageView) {
		this.presenter = pageView;
		// Writes the static span that GroupBuyMode also sets, there to 3.
		MagicConfig.defaultSpan = 6;
	}

	@Override
	public final List<Fragment> getFragments() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19230, new Class[0], List.class);
		if (result.isSupported) {
			return (List) result.result;
		}

		List<Fragment> fragments = new ArrayList<>();

		MagicHomeFragment homeFragment = MagicHomeFragment.newInstance();
		homeFragment.setProductData(presenter);
		MagicHomeDetailFragment detailFragment = MagicHomeDetailFragment.newInstance();
		detailFragment.setProductData(presenter);
		MagicHomeNewCommentFragment newCommentFragment = MagicHomeNewCommentFragment.newInstance();
		newCommentFragment.setProductData(presenter);
		MagicHomeRecFragment fragment = MagicHomeRecFragment.newInstance();
		fragment.setProductData(presenter);

		fragments.add(homeFragment);
		fragments.add(detailFragment);
		fragments.add(newCommentFragment);
		fragments.add(fragment);

		return fragments;
	}

	@Override
	public SparseArray<BaseMagicPresenter> getTabHandlers() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19231, new Class[0], SparseArray.class);
		if (result.isSupported) {
			return (SparseArray) result.result;
		}
		SparseArray<BaseMagicPresenter> dispatcher = new SparseArray<>();
		BaseMagicPresenter btnUpdater = new MagicProductBtnUpdater(presenter);
		ProductDetailPresenter detailPresenter = new ProductDetailPresenter(presenter);
		MagicProductPresenter pricePresenter = new MagicProductPresenter(presenter);
		ShareActivityPresenter activityPresenter = new ShareActivityPresenter(presenter);

		dispatcher.put(2, btnUpdater);
		dispatcher.put(1, detailPresenter);
		dispatcher.put(0, pricePresenter);
		dispatcher.put(3, activityPresenter);
		return dispatcher;
	}

	@Override
	public final MagicProductBtnStatus getButtonStatus() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19232, new Class[0], MagicProductBtnStatus.class);
		if (result.isSupported) {
			return (MagicProductBtnStatus) result.result;
		}
		MagicProductBtnStatus status = new MagicProductBtnStatus(presenter.getContext());
		// isChangeAB comes from the stored boolean "modify_button" and is read again on each call.
		status.isChangeAB = KvStore.getInstance().getBoolean("modify_button");
		return status;
	}

	/**
	 * Created on the first share through the old path and reused afterwards; it is package-visible
	 * so ShareUpdateListener can push updated ShareInfo into it.
	 */
	SharePopupWindow shareDialog;

	@Override
	public final void onShare(String shareImageUrl, boolean isUnionShare) {
		if (PatchProxy.proxy(new Object[]{shareImageUrl, isUnionShare ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 19233, new Class[]{String.class, boolean.class}, void.class).isSupported) {
			return;
		}
		if (presenter == null || presenter.isEmpty()) {
			return;
		}
		NormalActivity activity = null;
		if (presenter.getContext() instanceof NormalActivity) {
			activity = (NormalActivity) presenter.getContext();
		}
		if (activity == null) {
			return;
		}
		// Key 3 of the tab handlers is the ShareActivityPresenter; sharing stops if that slot is
		// empty.
		ShareActivityPresenter shareHandler = (ShareActivityPresenter) presenter.getItemPresenter(3);
		if (shareHandler == null) {
			return;
		}
		Product product = presenter.getProduct();
		if (product == null) {
			return;
		}

		// The new path builds a fresh ShareBuilder on each call with a ProductShareListener, which
		// later opens its own share dialog.
		if (AppConfig.isNewShare()) {
			ShareInfo shareInfo = ShareInfo.create(presenter.getContext(), product);
			new ShareBuilder(shareInfo, presenter.getContext(), new ProductShareListener(this, shareHandler))
					.setUnionEnabled(isUnionShare)
					.setChannel("product")
					.setDataId(product.id)
					.build();
		} else {
			// Because the popup is built only once, its union flag, ShareInfo and data id come
			// from the first call, and later calls with a different isUnionShare reuse it
			// unchanged.
			if (shareDialog == null) {
				ShareInfo info = ShareInfo.create(presenter.getContext(), product);
				shareDialog = new SharePopupWindow(activity,
						new ShareBuilder(info, presenter.getContext(),
								new ShareUpdateListener(this, shareHandler))
								.setUnionEnabled(isUnionShare)
								.setChannel("product")
								.setDataId(product.id)
								.setShareType(Constants.TypeCodes.CODE_3.getValue())
								.build());
			}
			// The popup is shown at the bottom of the decor view only when it is not already
			// visible.
			if (!shareDialog.isShowing()) {
				shareDialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
			}
			if (shareDialog != null) {
				// The click listener is set again on each call, replacing the previous
				// ShareClickListener.
				shareDialog.setOnShareClickListener(new ShareClickListener(this, shareHandler));
			}
		}
		// Logged on both paths after the share UI starts. The payload is shareImageUrl, then
		// "#isunion=1" or "#isunion=0", then "&" and the tracking parameters; for example, "u"
		// with isUnionShare true gives "u#isunion=1&" followed by those parameters.
		AppLogger.logEvent(presenter.getContext(), 1010, 6304, "share://", product.id, 0, shareImageUrl + (isUnionShare ? "#isunion=1" : "#isunion=0") + "&" + ShareBuilder.getTrackParams(presenter.getContext()));
	}

	@Override
	public final void release() {
		presenter = null;
	}

	/**
	 * Here the capability flags are true and can be overridden, whereas in GroupBuyMode they are
	 * final and false.
	 */
	@Override
	public boolean hasUnionShare() {
		return true;
	}

	@Override
	public boolean isSharable() {
		return true;
	}

	@Override
	public boolean isCollectable() {
		return true;
	}

	@Override
	public final String getIdKey() {
		return "productid=";
	}
}
