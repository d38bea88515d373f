/*
 * Drives the pickup-cabinet row of the checkout list. createView inflates the row and registers
 * this object as both the row's click listener and the switch's listener, and bindData then fills
 * the row from the product order of the bound CheckoutListModel. Toggling the switch sends the
 * presenter either the cabinet code or an empty code, passing this object back as the
 * ToggleCallback, and the presenter answers through restoreSwitchState. Tapping the row opens the
 * map screen for the product order. createView must run before bindData, and bindData before any
 * click or toggle.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.callback.ItemBinder;
import com.dangdang.buy2.checkout.callback.ToggleCallback;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PickUpCabinet;
import com.dangdang.buy2.checkout.viewmodel.activitys.CheckoutMapActivity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.suke.widget.SwitchButton;

@NBSInstrumented
public final class PickUpCabinetViewHolder implements View.OnClickListener, ToggleCallback, ItemBinder, SwitchButton.OnCheckedChangeListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	private View view;
	private TextView cabinetNameView;
	private TextView distanceView;
	private ImageView flagImageView;
	private SwitchButton switchButton;
	private CheckoutContract.Presenter<CheckoutListModel> itemCallback;
	private CheckoutListModel checkoutModel;
	private Context context;
	private PickUpCabinet pickUpCabinet;
	/**
	 * Gate for onCheckedChanged: while true, the next switch change reaches the presenter. It is
	 * cleared after each forwarded change, and set again either when a change arrives while it is
	 * cleared or when restoreSwitchState reports success.
	 */
	private boolean switchCallbackEnabled = true;

	@Override
	public View createView(@NonNull ViewGroup parent, boolean attachToRoot) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { parent,new Byte(attachToRoot?(byte)1:(byte)0) }, this, changeQuickRedirect, false, 9188, new Class[] { ViewGroup.class,Boolean.TYPE }, View.class);
		if (result.isSupported) {
		     return (View) result.result;
		}

		context = parent.getContext();
		view = LayoutInflater.from(context).inflate(R.layout.checkout_widget_self_pick_item, parent, attachToRoot);
		view.setOnClickListener(this);
		cabinetNameView = (TextView) view.findViewById(R.id.tv_pick_up_name);
		distanceView = (TextView) view.findViewById(R.id.tv_distance);
		flagImageView = (ImageView) view.findViewById(R.id.iv_flag);
		switchButton = (SwitchButton) view.findViewById(R.id.switch_button);
		switchButton.setOnCheckedChangeListener(this);
		return view;
	}

	@Override
	public void setTitle(CharSequence title) {
		
	}

	@Override
	public void bindData(CheckoutListModel checkoutGroup, CheckoutContract.Presenter<CheckoutListModel> itemCallback, int position) {
		if (PatchProxy.proxy(new Object[] { checkoutGroup, itemCallback, new Integer( position ) }, this, changeQuickRedirect, false, 9189, new Class[] { CheckoutListModel.class, CheckoutContract.Presenter.class, Integer.TYPE }, void.class).isSupported) {
			return;
		}
		this.itemCallback = itemCallback;
		checkoutModel = checkoutGroup;
		// The row stays visible only when the model, product order and cabinet all exist,
		// getIsSupportPickUpCabinet() is 1 and the cabinet name is non-empty; any other case hides
		// the whole row.
		if (checkoutGroup != null && checkoutGroup.getProductOrder() != null && checkoutGroup.getProductOrder().getPickUpCabinet() != null && checkoutGroup.getProductOrder().getPickUpCabinet().getIsSupportPickUpCabinet() == 1) {
			pickUpCabinet = checkoutGroup.getProductOrder().getPickUpCabinet();
			if (!CommonUtils.isEmptyString(pickUpCabinet.getCabinetName())) {
				ViewUtils.show(view);
				ViewUtils.show(cabinetNameView);
				cabinetNameView.setText(pickUpCabinet.getCabinetName());
				if (!CommonUtils.isEmptyString(pickUpCabinet.getDistanceDisplay())) {
					ViewUtils.show(distanceView);
					distanceView.setText(pickUpCabinet.getDistanceDisplay());
				} else {
					ViewUtils.hide(distanceView);
				}
				// A switch status of 1 means checked and any other value means unchecked; the flag
				// is then drawn from the switch's actual state so that the two agree.
				if (pickUpCabinet.getSwitchStatus() == 1) {
					switchButton.setChecked(true);
				} else {
					switchButton.setChecked(false);
				}
				updateFlagImage(switchButton.isChecked());
			} else {
				ViewUtils.hide(view);
			}
		} else {
			ViewUtils.hide(view);
		}
	}

	@Override
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 9190, new Class[] { View.class }, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// Only clicks on the row root open the map; checkoutModel must already be set by bindData.
		if (view == this.view) {
			CheckoutMapActivity.launch(context, checkoutModel.getProductOrder(), true);
			DebugLog.logEvent(context, 2200, 7528, "floor=主列表");
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * Checked shows the modify badge. Unchecked shows the recommend badge when getIsRecommend() is
	 * 1 and hides the flag otherwise. The unchecked branch reads pickUpCabinet, so it relies on
	 * bindData having set it.
	 */
	private void updateFlagImage(boolean isChecked) {
		if (PatchProxy.proxy(new Object[] { new Byte((isChecked?(byte)1:(byte)0)) }, this, changeQuickRedirect, false, 9191, new Class[] { Boolean.TYPE }, void.class).isSupported) {
			return;
		}
		if (isChecked) {
			ViewUtils.show(flagImageView);
			flagImageView.setBackgroundResource(R.drawable.checkout_pick_up_modify_bg_pic);
		} else {
			if (pickUpCabinet.getIsRecommend() == 1) {
				ViewUtils.show(flagImageView);
				flagImageView.setBackgroundResource(R.drawable.checkout_pick_up_recommend_bg_pic);
			} else {
				ViewUtils.hide(flagImageView);
			}
		}
	}

	@Override
	public void onCheckedChanged(SwitchButton switchButton, boolean checked) {
		if (PatchProxy.proxy(new Object[] { switchButton,new Byte(checked?(byte)1:(byte)0) }, this, changeQuickRedirect, false, 9192, new Class[] { SwitchButton.class,Boolean.TYPE }, void.class).isSupported) {
			return;
		}
		// Example: the user turns the switch on while the gate is open, so the presenter receives
		// the cabinet code and the gate closes. If restoreSwitchState(false) then flips the switch
		// back, that change arrives here with the gate closed; it only reopens the gate, and no
		// second request is sent.
		if (itemCallback != null && switchCallbackEnabled) {
			if (checked) {
				itemCallback.changePickUpCabinet(checkoutModel.getProductOrder(), pickUpCabinet.getCabinetCode(), this);
				DebugLog.logEvent(context, 2200, 7504, "[floor=自提柜#type=选中");
			} else {
				// When unchecked, an empty code is sent in place of the cabinet code.
				itemCallback.changePickUpCabinet(checkoutModel.getProductOrder(), "", this);
				DebugLog.logEvent(context, 2200, 7505, "[floor=自提柜#type=取消选中");
			}
			switchCallbackEnabled = false;
		} else {
			switchCallbackEnabled = true;
		}
	}

	@Override
	public void restoreSwitchState(boolean isCancelSuccess) {
		if (PatchProxy.proxy(new Object[] { new Byte((isCancelSuccess?(byte)1:(byte)0)) }, this, changeQuickRedirect, false, 9193, new Class[] { Boolean.TYPE }, void.class).isSupported) {
			return;
		}
		// On failure, the switch is reset from the model's switch status and the flag is redrawn,
		// while the gate is left closed so onCheckedChanged absorbs any resulting change. On
		// success, the gate is simply reopened.
		if (!isCancelSuccess) {
			if (pickUpCabinet.getSwitchStatus() == 1) {
				switchButton.setChecked(true);
			} else {
				switchButton.setChecked(false);
			}
			updateFlagImage(switchButton.isChecked());
			return;
		} else {
			switchCallbackEnabled = true;
		}
	}
}
