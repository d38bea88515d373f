/*
 * Main-thread handler that turns FashionActivity's finished request into content;
 * FashionRequestCallback sends it message 200 or 250. Message 200 passes the full result to
 * FashionActivity.applyCmsData. Message 250 takes the first entry of the result's entryViewList,
 * appends its items to the grid adapter and updates pageCount for paging. Both cases read the
 * shared activity.request field, so that request must still hold the response when the message is
 * handled.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.utils.NumberParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FashionHandler extends Handler {
	public static ChangeQuickRedirect patchRedirect;
	final  FashionActivity activity;

	FashionHandler(FashionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		if (!PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 4312, new Class[]{Message.class}, Void.TYPE).isSupported) {
			// While the activity is finishing, every message is ignored.
			if (!this.activity.isFinishing()) {
				try {
					switch (message.what) {
						case 250 :
							// The request must exist, pass checkResponseAndShowMsg and have a
							// result; otherwise the message is dropped.
							if (this.activity.request != null && this.activity.request.checkResponseAndShowMsg(this.activity.getApplicationContext()) && this.activity.request.getResult() != null) {
								if (this.activity.request.getResult().entryViewList.size() != 0) {
									EntryView entryView = this.activity.request.getResult().entryViewList.get(0);
									// Only the first entry is examined: a product view adds its
									// items one by one, a floor view appends them in bulk, and any
									// other type is ignored.
									if (entryView instanceof EntryView.FashionFloorProductView) {
										EntryView.FashionFloorProductView productView = (EntryView.FashionFloorProductView) entryView;
										// pageItemCount records how many products this page
										// carried.
										this.activity.pageItemCount = productView.items.size();
										// NumberParser.toInt accepts a null or non-numeric
										// page_count without throwing, so the items of this page
										// are still added.
										this.activity.pageCount = NumberParser.toInt(productView.page_count);
										for (EntryView view : productView.items) {
											// Null items are skipped, and nothing is added when
											// the grid adapter is not set, though pageCount has
											// still been updated.
											if (!(this.activity.gridAdapter == null || view == null)) {
												this.activity.gridAdapter.add(view);
											}
										}
										return;
									} else if (entryView instanceof EntryView.FashionFloorView) {
										this.activity.pageCount = NumberParser.toInt(entryView.pageCount);
										if (this.activity.gridAdapter != null) {
											// View type 3 is set before these items are appended.
											this.activity.gridAdapter.setViewType(3);
											// the grid has no load-more footer to mark complete (that was a list view's)
											this.activity.gridAdapter.appendItems(((EntryView.FashionFloorView) entryView).items);
										}
										return;
									} else {
										return;
									}
								} else {
									return;
								}
							} else {
								return;
							}
						case 200 :
							if (this.activity.request == null || !this.activity.request.checkResponseAndShowMsg(this.activity.getApplicationContext())) {
								return;
							}
							if (this.activity.gridAdapter != null) {
								// The adapter gets the content data before applyCmsData receives
								// the full result.
								this.activity.gridAdapter.setViewType(this.activity.request.getPageType());
							}
							FashionActivity.applyCmsData(this.activity, this.activity.request.getResult());
							return;
						default :
							return;
					}
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			}
		}
	}
}
