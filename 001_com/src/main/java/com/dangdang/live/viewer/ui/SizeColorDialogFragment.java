/*
 * Hosts a color/size picker, a ColorSizeFragment, inside a dialog and reports the picked item when
 * the dialog closes. newInstance stores the data, the product and the bottom-layout flag.
 * setPageSource, setListener and useCompactLayout only set fields that initViews or dismiss read,
 * so they must be called before the views are built. The child's ImageLoadListener callback
 * records the choice in selectedItem, and dismiss hands that value to the listener. isShowing
 * stops show and onDismiss from acting twice.
 */
package com.dangdang.live.viewer.ui;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.live.colorSize.ColorSizeEntity2;
import com.dangdang.live.colorSize.ColorSizeFragment;
import com.dangdang.live.colorSize.ImageLoadListener;
import com.dangdang.live.LiveResourceIds;
import com.dangdang.live.model.DDLiveProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SizeColorDialogFragment extends BaseDialogFragment {

	public static ChangeQuickRedirect patchRedirect;
	private ColorSizeEntity2 colorSizeData;
	private Object productEntity;
	private ColorSizeFragment<DDLiveProductEntity> colorSizeFragment;
	private ColorSizeEntity2.CSProduct selectedItem = null;
	private RecommendFragment.SelectionListener listener;
	private boolean isShowing = false;
	/**
	 * 0 by default; useCompactLayout sets it to 2, and initViews passes it to
	 * ColorSizeFragment.setMode.
	 */
	private int layoutMode = 0;
	private String pageSource = "";

	public SizeColorDialogFragment() {
	}

	public static SizeColorDialogFragment newInstance(boolean mode, ColorSizeEntity2 data, Object product) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{mode ? (byte) 1 : (byte) 0, data, product}, null, patchRedirect, true, 30931, new Class[]{boolean.class, ColorSizeEntity2.class, Object.class}, SizeColorDialogFragment.class);
		if (result.isSupported) {
			return (SizeColorDialogFragment) result.result;
		}
		SizeColorDialogFragment fragment = new SizeColorDialogFragment();
		fragment.setBottom(mode);
		fragment.colorSizeData = data;
		fragment.productEntity = product;
		return fragment;
	}

	public final void setPageSource(String source) {
		this.pageSource = source;
	}

	@Override
	public final void initViews() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30932, new Class[0], Void.TYPE).isSupported)
			return;
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		colorSizeFragment = (new ColorSizeFragment().newInstance(colorSizeData, productEntity));
		colorSizeFragment.setTrackPage(pageSource);
		colorSizeFragment.setCountHidden();
		colorSizeFragment.hideTopBlank();
		colorSizeFragment.requireSpecSelection();
		colorSizeFragment.setMode(layoutMode);
		colorSizeFragment.setListener(new ColorSizeDialogCallback());
		// An earlier child with the same tag is removed in the same transaction, so rebuilding the
		// views does not stack two pickers. commitAllowingStateLoss lets the commit go ahead even
		// after state is saved, at the risk of the change being lost on restore.
		Fragment old = getChildFragmentManager().findFragmentByTag("color_size_fragment");
		if (old != null) {
			transaction.remove(old);
		}
		transaction.addToBackStack(null);
		transaction.add(LiveResourceIds.LiveIdRes.color_size_container, colorSizeFragment, "color_size_fragment").commitAllowingStateLoss();
	}

	@Override
	public final int getLayoutId() {
		return LiveResourceIds.LayoutIds.dialog_size_color;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (PatchProxy.proxy(new Object[]{dialog}, this, patchRedirect, false, 30933, new Class[]{DialogInterface.class}, Void.TYPE).isSupported)
			return;
		// Only the first dismissal after a show reaches the superclass and clears the flag; a
		// repeated callback does nothing.
		if (isShowing) {
			isShowing = false;
			super.onDismiss(dialog);
		}
	}

	@Override
	public void dismiss() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30934, new Class[0], Void.TYPE).isSupported)
			return;
		// The listener hears every dismissal, a cancel included, with whatever was last recorded,
		// which may be null.
		if (listener != null) {
			listener.onSelected(selectedItem);
		}
		super.dismiss();
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		if (PatchProxy.proxy(new Object[]{manager, tag}, this, patchRedirect, false, 30935, new Class[]{FragmentManager.class, String.class}, Void.TYPE).isSupported)
			return;
		// A second show while the dialog is already showing is ignored, so the dialog is not added
		// twice.
		if (!isShowing) {
			super.show(manager, tag);
			isShowing = true;
		}
	}

	/** Drops the previous choice before the dialog is shown again. */
	public final void reset() {
		selectedItem = null;
	}

	public final void setListener(RecommendFragment.SelectionListener selectionListener) {
		this.listener = selectionListener;
	}

	public final void useCompactLayout() {
		layoutMode = 2;
	}

	public final class ColorSizeDialogCallback implements ImageLoadListener {

		public static ChangeQuickRedirect patchRedirect;

		@Override
		public final void onLoadComplete(ColorSizeEntity2.CSProduct item, int position, Object entity) {
			if (PatchProxy.proxy(new Object[]{item, position, entity}, this, patchRedirect, false, 30938, new Class[]{ColorSizeEntity2.CSProduct.class, int.class, Object.class}, Void.TYPE).isSupported)
				return;
			// Null items and position 0 are not recorded, so the earlier choice stays.
			if (item != null && position != 0) {
				selectedItem = item;
			}
		}

		@Override
		public final void onLoadCancelled() {
			if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30936, new Class[0], Void.TYPE).isSupported)
				return;
			SizeColorDialogFragment.this.dismiss();
		}

		@Override
		public final void onLoadFailed(ColorSizeEntity2.CSProduct item, Object entity) {
			if (PatchProxy.proxy(new Object[]{item, entity}, this, patchRedirect, false, 30937, new Class[]{ColorSizeEntity2.CSProduct.class, Object.class}, Void.TYPE).isSupported)
				return;
			// Unlike onLoadComplete, a failure stores the item even when it is null and closes the
			// dialog, so the listener receives it.
			selectedItem = item;
			SizeColorDialogFragment.this.dismiss();
		}
	}
}
