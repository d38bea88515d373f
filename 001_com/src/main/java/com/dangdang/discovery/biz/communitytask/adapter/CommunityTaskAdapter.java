/*
 * Binds a multi-type list of community task rows, where each CommunityTaskInfo carries a view type
 * and a showObject whose class depends on that type. onBind switches on the view type and casts
 * showObject to the matching model. The row kinds are reward totals, fixed help text, a section
 * title, a task row with action and award buttons, a share row, and an e-book code entry row. Task
 * rows and code rows create the listener and watcher classes in this package, each holding a
 * reference back to this adapter for its context. The listener given to setClickListener is shared
 * by several views, so rows bound before it is set get a null listener.
 */
package com.dangdang.discovery.biz.communitytask.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.model.CommunityTaskEBookFreeInfo;
import com.dangdang.business.model.CommunityTaskEveryDayTaskInfo;
import com.dangdang.business.model.CommunityTaskInfo;
import com.dangdang.business.model.CommunityTaskItemInfo;
import com.dangdang.business.model.CommunityTaskPrizeInfo;
import com.dangdang.business.model.CommunityTaskTodayTaskInfo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CommunityTaskAdapter extends SuperAdapter {
	/**
	 * Hook read by PatchProxy.proxy at the start of each patchable method; when the proxy reports
	 * isSupported, the method body is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Rows that onBind reads by position; it starts as the same list given to the superclass and
	 * is replaced by setTasks.
	 */
	private List<CommunityTaskInfo> taskList;
	/**
	 * Shared by the award button, the share-code button and the rules text; the award button
	 * carries its CommunityTaskItemInfo as the view tag so this listener can read which task was
	 * tapped.
	 */
	private View.OnClickListener clickListener;

	public final void setClickListener(View.OnClickListener listener) {
		this.clickListener = listener;
	}

	public CommunityTaskAdapter(Context context, List<CommunityTaskInfo> tasks, IMulItemViewType multiItemViewType) {
		super(context, tasks, multiItemViewType);
		this.taskList = tasks;
	}

	/**
	 * Replaces the list onBind reads from and redraws every row.
	 */
	public final void setTasks(List<CommunityTaskInfo> mTasks) {
		if (PatchProxy.proxy(new Object[]{mTasks}, this, changeQuickRedirect, false, 30765, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		this.taskList = mTasks;
		notifyDataSetChanged();
	}

	/**
	 * The item is looked up again from taskList by position rather than taken from obj, so
	 * taskList must hold at least position+1 entries when a row binds. Each case repeats the
	 * PatchProxy check with its own id, so each row kind can be patched on its own.
	 */
	@Override
	public void  onBind(Object viewHolder, int viewType, int position, Object obj) {
		SuperViewHolder holder = (SuperViewHolder)viewHolder;
		CommunityTaskInfo communityTaskInfo = (CommunityTaskInfo)obj;
		if (!PatchProxy.proxy(new Object[]{holder, viewType, position, communityTaskInfo}, this, changeQuickRedirect, false, 30758, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, CommunityTaskInfo.class}, Void.TYPE).isSupported) {
			CommunityTaskInfo item = this.taskList.get(position);
			switch (viewType) {
				// View type 0 has nothing to bind; its layout is shown as inflated.
				case 0:
					return;
				case 1:
					// showObject must be the class that matches the row type, or the cast throws
					// ClassCastException.
					CommunityTaskTodayTaskInfo todayTaskInfo = (CommunityTaskTodayTaskInfo) item.showObject;
					if (!PatchProxy.proxy(new Object[]{viewHolder, todayTaskInfo}, this, changeQuickRedirect, false, 30759, new Class[]{SuperViewHolder.class, CommunityTaskTodayTaskInfo.class}, Void.TYPE).isSupported) {
						holder.setText(R.id.tv_read_day, todayTaskInfo.getRentReadDuration());
						holder.setText(R.id.tv_smal_bell, todayTaskInfo.getSilverSmallBell());
						holder.setText(R.id.tv_relive, todayTaskInfo.getResurgenceCard());
						holder.setText(R.id.tv_gift_vouchers, todayTaskInfo.getGiftVouchers());
					}
					break;
				case 2:
					if (!PatchProxy.proxy(new Object[]{viewHolder}, this, changeQuickRedirect, false, 30760, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
						// Fixed help text; Html.fromHtml renders each label in bold monospace
						// ahead of its description.
						TextView tv_read_day = (TextView)holder.getView(R.id.etv_read_day);
						TextView tv_small_bell = (TextView)holder.getView(R.id.etv_small_bell_y);
						TextView tv_relift = (TextView)holder.getView(R.id.etv_relift);
						TextView tv_gift = (TextView)holder.getView(R.id.etv_gift);
						tv_read_day.setText(Html.fromHtml("<b><tt>租阅时长：</tt></b>用于阅读电子书租阅馆全场十万本电子书，蓝鲸购物APP和蓝鲸云阅读APP均可使用"));
						tv_small_bell.setText(Html.fromHtml("<b><tt>银铃铛：</tt></b>用于购买电子书"));
						tv_relift.setText(Html.fromHtml("<b><tt>复活卡：</tt></b>参与蓝鲸王者答题游戏时可获得一次复活机会"));
						tv_gift.setText(Html.fromHtml("<b><tt>礼劵：</tt></b>购买蓝鲸商品时享受优惠"));
					}
					break;
				case 3:
					CommunityTaskEveryDayTaskInfo everyDayTask = (CommunityTaskEveryDayTaskInfo) item.showObject;
					if (!PatchProxy.proxy(new Object[]{viewHolder, everyDayTask}, this, changeQuickRedirect, false, 30761, new Class[]{SuperViewHolder.class, CommunityTaskEveryDayTaskInfo.class}, Void.TYPE).isSupported) {
						holder.setText(R.id.tv_task_title, everyDayTask.getTitle());
					}
					break;
				case 4:
					if (!PatchProxy.proxy(new Object[]{viewHolder, item, position}, this, changeQuickRedirect, false, 30762, new Class[]{SuperViewHolder.class, CommunityTaskInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
						CommunityTaskItemInfo itemInfo = (CommunityTaskItemInfo) item.showObject;
						holder.setText(R.id.tv_task_name, itemInfo.getTitle());
						// Defaults come first because a recycled holder may still show the
						// previous task's buttons.
						holder.setVisibility(R.id.btn_to_get_award, View.GONE);
						holder.setVisibility(R.id.btn_to_do, View.VISIBLE);
						// Status 4 hides both buttons, status 0 shows the to-do button with the
						// link title, and status 1 swaps to the award button; any other value
						// keeps the to-do button visible and the award button hidden.
						if (itemInfo.getStatus() == 4) {
							holder.setVisibility(R.id.btn_to_get_award, View.GONE);
							holder.setVisibility(R.id.btn_to_do, View.GONE);
						}
						if (itemInfo.getStatus() == 0) {
							holder.setVisibility(R.id.btn_to_do, View.VISIBLE);
							holder.setText(R.id.btn_to_do, itemInfo.getLinkTilte());
							// A handler is attached only for a non-null, non-empty link; otherwise
							// it is cleared, so a recycled button cannot open an earlier task's
							// link.
							if (itemInfo.getLinkUrl() != null && !itemInfo.getLinkUrl().equals("")) {
								holder.setOnClickListener(R.id.btn_to_do, new TaskLinkClickListener(this, itemInfo));
							} else {
								holder.setOnClickListener(R.id.btn_to_do, null);
							}
						} else if (itemInfo.getStatus() == 1) {
							holder.setVisibility(R.id.btn_to_do, View.GONE);
							holder.setVisibility(R.id.btn_to_get_award, View.VISIBLE);
							((Button) (holder.getView(R.id.btn_to_get_award))).setTag(itemInfo);
							holder.setOnClickListener(R.id.btn_to_get_award, clickListener);
						}
						if (item.isLast()) {
							holder.setVisibility(R.id.v_line_task, View.GONE);
						} else {
							holder.setVisibility(R.id.v_line_task, View.VISIBLE);
						}
						// Only a null description hides the field; an empty string still shows it.
						if (itemInfo.getDesc() != null) {
							holder.setVisibility(R.id.tv_task_des, View.VISIBLE);
							holder.setText(R.id.tv_task_des, itemInfo.getDesc());
						} else {
							holder.setVisibility(R.id.tv_task_des, View.GONE);
						}
						EasyTextView etv_award_1 = (EasyTextView) holder.getView(R.id.etv_award_1);
						EasyTextView etv_award_2 = (EasyTextView) holder.getView(R.id.etv_award_2);
						EasyTextView etv_award_3 = (EasyTextView) holder.getView(R.id.etv_award_3);
						EasyTextView etv_award_4 = (EasyTextView) holder.getView(R.id.etv_award_4);
						ImageView iv_small_bell = (ImageView) holder.getView(R.id.iv_small_bell);
						// The bell icon and the text of all four award slots are cleared before
						// filling, so a recycled row does not keep another task's prizes.
						iv_small_bell.setVisibility(View.GONE);
						etv_award_1.setHighlightText("");
						etv_award_1.setDescText("");
						etv_award_2.setHighlightText("");
						etv_award_2.setDescText("");
						etv_award_3.setHighlightText("");
						etv_award_3.setDescText("");
						etv_award_4.setHighlightText("");
						etv_award_4.setDescText("");
						// Each prize fills the slot for its award type "1" to "4". Other types are
						// ignored, and a later prize of the same type overwrites an earlier one.
						// For example, prizes of type "2" with highlight "5", then type "1", fill
						// slots 2 and 1: slot 2 reads "+5" followed by a space and its
						// description. The bell icon shows because type "1" is present, and it
						// shows only then.
						if (itemInfo.getPrize().size() > 0) {
							for (int i = 0; i < itemInfo.getPrize().size(); i++) {
								if (itemInfo.getPrize().get(i).getAwardType().equals("1")) {
									iv_small_bell.setVisibility(View.VISIBLE);
									etv_award_1.setVisibility(View.VISIBLE);
									etv_award_1.setHighlightText("+" + itemInfo.getPrize().get(i).getHightLightDesc());
									etv_award_1.setDescText(" " + itemInfo.getPrize().get(i).getTask_reward_desc());
								}
								if (itemInfo.getPrize().get(i).getAwardType().equals("2")) {
									etv_award_2.setHighlightText("+" + itemInfo.getPrize().get(i).getHightLightDesc());
									etv_award_2.setDescText(" " + itemInfo.getPrize().get(i).getTask_reward_desc());
									etv_award_2.setVisibility(View.VISIBLE);
								}
								if (itemInfo.getPrize().get(i).getAwardType().equals("3")) {
									etv_award_3.setHighlightText("+" + itemInfo.getPrize().get(i).getHightLightDesc());
									etv_award_3.setDescText(" " + itemInfo.getPrize().get(i).getTask_reward_desc());
									etv_award_3.setVisibility(View.VISIBLE);
								}
								if (itemInfo.getPrize().get(i).getAwardType().equals("4")) {
									etv_award_4.setHighlightText("+" + itemInfo.getPrize().get(i).getHightLightDesc());
									etv_award_4.setDescText(" " + itemInfo.getPrize().get(i).getTask_reward_desc());
									etv_award_4.setVisibility(View.VISIBLE);
								}

							}
						}
					}
					break;
				case 5:
					CommunityTaskEBookFreeInfo freeInfo2 = (CommunityTaskEBookFreeInfo) item.showObject;
					if (!PatchProxy.proxy(new Object[]{viewHolder, freeInfo2}, this, changeQuickRedirect, false, 30763, new Class[]{SuperViewHolder.class, CommunityTaskEBookFreeInfo.class}, Void.TYPE).isSupported) {
						holder.setText(R.id.tv_ebook_des, freeInfo2.getDesc());
						holder.setOnClickListener(R.id.btn_share_code, clickListener);
					}
					break;
				case 6:
					CommunityTaskEBookFreeInfo freeInfo = (CommunityTaskEBookFreeInfo) item.showObject;
					if (!PatchProxy.proxy(new Object[]{viewHolder, freeInfo}, this, changeQuickRedirect, false, 30764, new Class[]{SuperViewHolder.class, CommunityTaskEBookFreeInfo.class}, Void.TYPE).isSupported) {
						// The entry views are made visible only when isDraw is "0"; for other
						// values they keep the visibility the holder already has, and
						// GetCodeCallback hides them after a successful claim.
						if (freeInfo.getIsDraw().equals("0")) {
							holder.setVisibility(R.id.tv_ebook_title, View.VISIBLE);
							holder.setVisibility(R.id.et_ebook_code, View.VISIBLE);
							holder.setVisibility(R.id.btn_get_code, View.VISIBLE);
							holder.setVisibility(R.id.ll_line, View.VISIBLE);
						}
						holder.setVisibility(R.id.tv_action_rules, View.VISIBLE);
						EditText editText = (EditText) holder.getView(R.id.et_ebook_code);
						Button btn_get_code = (Button) (holder.getView(R.id.btn_get_code));
						TextView textView = (TextView) (holder.getView(R.id.tv_action_rules));
						textView.setOnClickListener(clickListener);
						textView.getPaint().setFlags(9);
						holder.setText(R.id.tv_ebook_title, freeInfo.getTitle());
						// The previous watcher is kept in the EditText tag under the field's own
						// id. Removing it before adding the new one stops a recycled field from
						// piling up watchers that still point at an older button.
						Object oldWatcher = editText.getTag(R.id.et_ebook_code);
						if (oldWatcher instanceof TextWatcher) {
							editText.removeTextChangedListener((TextWatcher) oldWatcher);
						}
						EbookCodeTextWatcher codeWatcher = new EbookCodeTextWatcher(this, editText, btn_get_code);
						editText.addTextChangedListener(codeWatcher);
						editText.setTag(R.id.et_ebook_code, codeWatcher);
						editText.setFocusable(true);
						editText.setFocusableInTouchMode(true);
						// The holder is passed along so the claim callback can hide this row's
						// entry views.
						holder.setOnClickListener(R.id.btn_get_code, new GetCodeClickListener(this, editText, freeInfo, holder));
					}
					break;
			}
		}
	}

}
