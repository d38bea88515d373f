/*
 * Binds a mixed list of CommunityCompound items to row views, filling each row according to the
 * item's type: book reviews, book-list themes, section headers, totals, empty notices, shortcut
 * rows, user-written books and tasks with prizes. onBind switches on getType(), hands type 9 to
 * bindTaskInfo and formats review counts through formatCount. Many rows share the single
 * clickListener given to setClickListener and store their data in view tags, so that listener has
 * to read the tags to tell what was tapped; other rows get their own listener objects holding the
 * item. The static helpers take the adapter as an argument and use its context and customerId.
 * Every method first passes the call to PatchProxy and returns at once when the result reports
 * isSupported.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.business.model.CommunityTaskItemInfo;
import com.dangdang.business.model.CommunityTaskPrizeInfo;
import com.dangdang.business.praise.BlackListCheckRequest;
import com.dangdang.buy2.R;
import com.dangdang.buy2.product.adapter.ProductCommentAdapter;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CommunityBookReview;
import com.dangdang.model.CommunityCompound;
import com.dangdang.model.WriteBook;
import com.dangdang.request.CommentUsefulRequest;
import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 *社区个人中心adpater
 */
public class CommunityUserAdapter extends SuperAdapter<CommunityCompound> {
	/**
	 * Id of the user whose page is shown, received as subTag; it goes into review-detail links and
	 * is compared with the logged-in id to decide whether written-book rows show the update
	 * action.
	 */
	String customerId;
	/**
	 * Passed straight to views during binding, so setClickListener should be called before rows
	 * are bound or those rows get a null handler.
	 */
	private View.OnClickListener clickListener;
	private int redColor;
	private int grayColor;
	/**
	 * 12dp converted to pixels; used both as the pixel text size of prize labels and as the bell
	 * icon's height.
	 */
	private int textSize;
	/**
	 * The praise and no-praise icons and the two colours are resolved once here, so binding does
	 * not load resources again for every row.
	 */
	private Drawable praiseIcon;
	private Drawable bellIcon;
	private Drawable noPraiseIcon;

	public CommunityUserAdapter(Context context, org.byteam.superadapter.IMulItemViewType<CommunityCompound> layout, String subTag) {
		super(context, null, layout);
		customerId = subTag;
		textSize = DensityUtils.dpToPx(mContext,12.0F);
		noPraiseIcon = context.getResources().getDrawable(R.drawable.icon_no_praise);
		praiseIcon = context.getResources().getDrawable(R.drawable.icon_praise);
		redColor = context.getResources().getColor(R.color.product_color_red);
		grayColor = context.getResources().getColor(R.color.product_text_gray);
		bellIcon = context.getResources().getDrawable(R.drawable.smal_bell);
		// Bounds must be set here because bindTaskInfo attaches this icon with
		// setCompoundDrawables, which uses the drawable's own bounds rather than its intrinsic
		// size: 10dp wide by 12dp tall.
		bellIcon.setBounds(0,0,DensityUtils.dpToPx(mContext,10.0F),textSize);
	}

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Records a helpful vote on a review, checked in a fixed order: a logged-out user is sent to
	 * login and nothing more happens; a review already marked helpful or useless only gets a
	 * toast; otherwise the request is sent and its result goes to HelpfulCallback along with the
	 * view, request and review.
	 */
	static void voteHelpful(CommunityUserAdapter adapter, View view, CommunityBookReview review) {
		if (PatchProxy.proxy(new Object[]{view, review}, adapter, changeQuickRedirect, false, 280, new Class[]{View.class, CommunityBookReview.class}, Void.TYPE).isSupported)
			return;
		if (!DataHelper.isUserLoggedIn(adapter.mContext)) {
			// 未登录时跳转登录页
			if (!PatchProxy.proxy(new Object[0], adapter, changeQuickRedirect, false, 281, new Class[0], Void.TYPE).isSupported) {
				UrlDispatcher.getInstance().build(adapter.mContext, "login://").startForResult(16);
			}
			return;
		}
		if (review.user_helpful_status == 1) {
			ToastManager.get(adapter.mContext).show("已经鼓励过啦");
			return;
		}
		if (review.user_useless_status == 1) {
			ToastManager.get(adapter.mContext).show("已经吐槽过啦");
			return;
		}
		CommentUsefulRequest request = new CommentUsefulRequest(adapter.mContext, review.product_id, review.main_product_id, review.comment_id);
		request.markUseful();
		request.setPositive(review.isLong);
		// The view is disabled before the async request so it cannot start a second vote while the
		// first is in flight.
		view.setEnabled(false);
		request.asyncRequest(new HelpfulCallback(adapter, view, request, review));
	}

	static void openReviewDetail(CommunityUserAdapter adapter, CommunityCompound compound, int toReply) {
		if (PatchProxy.proxy(new Object[]{compound, toReply}, adapter, changeQuickRedirect, false, 278, new Class[]{CommunityCompound.class, int.class}, Void.TYPE).isSupported)
			return;
		String link = "reviewdetail://pid=" + compound.getBookReview().product_id
				+ "&mpid=" + compound.getBookReview().main_product_id
				+ "&orderid=" + compound.getBookReview().order_id
				+ "&cpath=" + compound.getBookReview().category_path
				+ "&custid=" + adapter.customerId
				+ "&toreply=" + toReply
				+ "&islong=" + (compound.getBookReview().isLong ? "1" : "0")
				+ "&commentid=" + compound.getBookReview().comment_id;
		UrlDispatcher.getInstance().build(adapter.mContext, link).start();
	}

	/**
	 * Sends a BlackListCheckRequest without a loading indicator, and the response is handled by
	 * WriteBookListCallback.
	 */
	static void requestCommunityUser(CommunityUserAdapter adapter) {
		if (PatchProxy.proxy(new Object[0], adapter, changeQuickRedirect, false, 279, new Class[0], Void.TYPE).isSupported)
			return;
		BlackListCheckRequest request = new BlackListCheckRequest(adapter.mContext);
		request.setShowLoading(false);
		request.asyncRequest(new WriteBookListCallback(adapter, request));
	}

	@Override
	public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CommunityCompound item) {
		if (PatchProxy.proxy(new Object[]{holder, viewType, layoutPosition, item}, this, changeQuickRedirect, false, 276, new Class[]{SuperViewHolder.class, int.class, int.class, CommunityCompound.class}, Void.TYPE).isSupported)
			return;
		CommunityCompound compound = item;
		switch (compound.getType()) {
			case 1:
				// The title text is set in both branches; only its visibility depends on whether
				// the review is long.
				if (compound.getBookReview().isLong){
					holder.setVisibility(R.id.tv_comment_title, View.VISIBLE);
					holder.setText(R.id.tv_comment_title, compound.getBookReview().title);
				} else{
					holder.setVisibility(R.id.tv_comment_title, View.GONE);
					holder.setText(R.id.tv_comment_title, compound.getBookReview().title);
				}
				// score must be numeric text, because Float.parseFloat throws otherwise; the stars
				// show half of it and the label its whole part, so "8.5" gives 4.25 stars and the
				// label "8".
				holder.setRating(R.id.rb_review, Float.parseFloat(compound.getBookReview().score)/2.0f);
				holder.setText(R.id.tv_comment_score, (int)Float.parseFloat(compound.getBookReview().score)+"");
				// An empty default means a count of zero shows no number next to the icon.
				holder.setText(R.id.tv_like, formatCount(compound.getBookReview().total_helpful_num,""));
				holder.setText(R.id.tv_write_review, formatCount(compound.getBookReview().total_reply_num, ""));
				TextView textView = holder.getView(R.id.tv_like);
				// Both icon and text colour are chosen on every bind so a recycled row does not
				// keep the previous review's praised look.
				Drawable drawable = compound.getBookReview().user_helpful_status == 1 ? praiseIcon : noPraiseIcon;
				int color = compound.getBookReview().user_helpful_status == 1 ? redColor : grayColor;
				textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
				textView.setTextColor(color);
				holder.setText(R.id.tv_review,ProductCommentAdapter.buildContentSpan(mContext , compound.getBookReview().content,"".equals(compound.getBookReview().is_top),"".equals(compound.getBookReview().is_wonderful)));
				holder.setOnClickListener(R.id.tv_write_review, new ReviewVoteUpClickListener(this, compound));
				holder.setText(R.id.tv_author, TextUtils.isEmpty(compound.getBookReview().author_name) ? "暂无作者信息" : compound.getBookReview().author_name);

				holder.setText(R.id.tv_title, TextUtils.isEmpty(compound.getBookReview().product_name) ? "" :  compound.getBookReview().product_name);
				ImageLoader.getInstance().load(mContext, compound.getBookReview().image_url, (ImageView) holder.getView(R.id.iv_book));
				holder.setOnClickListener(R.id.rl_product,new ProductLinkClickListener(this,compound));
				holder.setOnClickListener(R.id.tv_like,new ReviewDetailClickListener(this,compound));
				holder.itemView.setOnClickListener(new ReviewVoteDownClickListener(this,compound));
				break;
			case 2:
				holder.setVisibility(R.id.v_space, View.GONE);
				BookListTheme theme = compound.getBookListTheme().theme;
				((RelativeLayout) holder.getView(R.id.rl_item_view)).setOnClickListener(new BookDetailClickListener(this, theme));
				// 图片
				ImageView imageView = holder.getView(R.id.iv_theme_img);
				ImageLoader.getInstance().load(mContext, theme.book_attach_url, imageView);
				// 名字
				TextView textViewBookListName = holder.getView(R.id.tv_theme_name);
				// INVISIBLE rather than GONE keeps the title's space, so the layout does not shift
				// when a theme has no title.
				if (!TextUtils.isEmpty(theme.book_title)) {
					textViewBookListName.setVisibility(View.VISIBLE);
					textViewBookListName.setText(theme.book_title);
				} else {
					textViewBookListName.setVisibility(View.INVISIBLE);
				}

				//书单内容图书数 增加非空判断
				if (!TextUtils.isEmpty(theme.creation_count)) {
					holder.setVisibility(R.id.item_booksquare_bookcount, View.VISIBLE);
					holder.setText(R.id.item_booksquare_bookcount, "" + theme.creation_count + "");
				} else {
					holder.setVisibility(R.id.item_booksquare_bookcount, View.GONE);
				}
				// 描述
				holder.setText(R.id.tv_theme_desc, theme.book_content);
				// 创建人
				if (TextUtils.isEmpty(theme.nickname)) {
					holder.setText(R.id.tv_create_person_name, "");
				} else if (theme.nickname.length() <= 5) {
					holder.setText(R.id.tv_create_person_name, theme.nickname);
				} else {
					holder.setText(R.id.tv_create_person_name, theme.nickname.substring(0, 5) + "...");
				}
				// 创建时间
				holder.setText(R.id.tv_create_date, theme.creation_date);
				holder.getView(R.id.ll_collect_comment).setVisibility(View.VISIBLE);// main地方有写隐藏的样式，需要在此显示出来
				TextView tv_collect = holder.getView(R.id.tv_collect);
				// The theme object is the plain tag, while the keyed tags set below carry the list
				// position and book id for the shared click listener.
				tv_collect.setTag(theme);
				// 收藏数
				if (!TextUtils.isEmpty(theme.wish_num) && !"0".equals(theme.wish_num)) {
					tv_collect.setText(theme.wish_num);
				} else {
					tv_collect.setText("");
				}
				// 判断是否未心愿单
				if (theme.is_wish == 1) {
					tv_collect.setSelected(true);
				} else {
					tv_collect.setSelected(false);
				}
				// 评论数据
				if (TextUtils.isEmpty(theme.comment_num)) {
					holder.setText(R.id.tv_comment, "0");
				} else {
					holder.setText(R.id.tv_comment, theme.comment_num);
				}
				// 心愿单
				holder.setOnClickListener(R.id.tv_collect, clickListener);
				holder.setTag(R.id.tv_collect, R.id.tag_tv_collect_position, layoutPosition);// 点击事件触发
				// 传
				// position
				holder.setTag(R.id.tv_collect, R.id.tag_book_list_id, theme.book_id);// 点击事件触发
				// 传
				// bookListId

				holder.setVisibility(R.id.item_booksquare_booktype, View.GONE);
				// 判断V和编
				if (theme.isVip) {
					holder.setImageResource(R.id.item_booksquare_booktype, R.drawable.square_list_icon_v);
					holder.setVisibility(R.id.item_booksquare_booktype, View.VISIBLE);
				}
				if (theme.isEditored) {
					holder.setImageResource(R.id.item_booksquare_booktype, R.drawable.square_list_icon_dang);
					holder.setVisibility(R.id.item_booksquare_booktype, View.VISIBLE);
				}
				// For the current user the count is always shown, so an empty wish_num becomes "0"
				// instead of blank.
				if (theme.current_user == 1) {
					if (TextUtils.isEmpty(theme.wish_num)) {
						tv_collect.setText("0");
					} else {
						tv_collect.setText(theme.wish_num);
					}
				}
				break;
			case 3:
				// The colour string must be in a format Color.parseColor accepts, and
				// getStartColor and getEndColor must lie within the section name, or setSpan
				// throws.
				if (!TextUtils.isEmpty(compound.getFontColor())){
					ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(compound.getFontColor()));
					SpannableStringBuilder builder = new SpannableStringBuilder(compound.getSectionName());
					builder.setSpan(colorSpan, compound.getStartColor(), compound.getEndColor(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					holder.setText(R.id.tv_section, builder);
				}else{
					holder.setText(R.id.tv_section, compound.getSectionName());
				}
				if (!TextUtils.isEmpty(compound.getActionName())) {
					holder.setText(R.id.tv_action, compound.getActionName());
				}
				// A positive action icon value is used as a drawable resource id; zero or less
				// hides the action view.
				if (compound.getActionIcon() > 0) {
					Drawable actionIcon = mContext.getResources().getDrawable(compound.getActionIcon());
					TextView tvAction = holder.getView(R.id.tv_action);
					holder.setVisibility(R.id.tv_action, View.VISIBLE);
					tvAction.setCompoundDrawablesWithIntrinsicBounds(actionIcon, null, null, null);
					// Only rows whose action name is exactly empty get the
					// CommunityLoginClickListener.
					if ("".equals(compound.getActionName())){
						tvAction.setOnClickListener(new CommunityLoginClickListener(this));
					}
				} else {
					holder.setVisibility(R.id.tv_action, View.GONE);
				}
				break;
			case 4:
				// The displayed text is also stored as the tag, which the shared listener can use
				// to tell this row apart from the other shortcut rows.
				holder.setText(R.id.tv_total, compound.getStrTotal());
				holder.setTag(R.id.tv_total, (Object) compound.getStrTotal());
				holder.setOnClickListener(R.id.tv_total, clickListener);
				break;
			case 5:
				holder.setText(R.id.tv_empty,compound.getStrEmpty());
				break;
			case 6:
				// Both shortcut buttons route to the shared listener, each tagged with its own
				// text: strEmpty for the first and strTotal for the second.
				holder.setText(R.id.tv_like_book, compound.getStrEmpty());
				holder.setTag(R.id.tv_like_book, (Object) compound.getStrEmpty());
				holder.setOnClickListener(R.id.tv_like_book, clickListener);
				holder.setText(R.id.tv_buy_history, compound.getStrTotal());
				holder.setTag(R.id.tv_buy_history, (Object) compound.getStrTotal());
				holder.setOnClickListener(R.id.tv_buy_history, clickListener);
				break;
			case 7:
				// The same as the first button of type 6, without the purchase-history button.
				holder.setText(R.id.tv_like_book, compound.getStrEmpty());
				holder.setTag(R.id.tv_like_book, (Object) compound.getStrEmpty());
				holder.setOnClickListener(R.id.tv_like_book, clickListener);
				break;
			case 8:
				//大家写写书item
				WriteBook writeBook = compound.getWriteBook();
				holder.setText(R.id.book_title, writeBook.bookTitle);
				ImageLoader.getInstance().load(mContext, writeBook.bookAttachUrl,
						(ImageView) holder.getView(R.id.book_image));
				holder.setText(R.id.book_content, writeBook.bookContent);
				holder.setText(R.id.book_category_type, writeBook.bookTypeName);
				// NumberParser.parseInt turns commentNum into a number, so both "0" and a value it
				// reads as 0 leave the comment count blank.
				if (NumberParser.parseInt(writeBook.commentNum) == 0) {
					holder.setText(R.id.book_comment_num, "");
				} else {
					holder.setText(R.id.book_comment_num, writeBook.commentNum);
				}

				if (writeBook.likeNum == 0) {
					holder.setText(R.id.book_like_num, "");
				} else {
					holder.setText(R.id.book_like_num, "" + writeBook.likeNum);
				}
				// The like button is wired only when nobody is logged in or the book belongs to
				// someone else; the book travels under the Integer.MAX_VALUE tag key for the
				// shared listener.
				if (TextUtils.isEmpty(DataHelper.getCostomId(mContext)) || !(DataHelper.getCostomId(mContext).equals(writeBook.customerId))) {
					holder.getView(R.id.book_like_num).setSelected(writeBook.isLiked);
					holder.setOnClickListener(R.id.book_like_num, clickListener);
					holder.setTag(R.id.book_like_num, (Object) "");
					holder.setTag(R.id.book_like_num, Integer.MAX_VALUE, writeBook);
				}

				holder.setText(R.id.book_create_time, writeBook.creationDate);
				if (compound.isLast()) {
					holder.setVisibility(R.id.v_divider, View.GONE);
				}
				holder.itemView.setOnClickListener(new WriteBookDetailClickListener(this, writeBook));
				holder.setOnClickListener(R.id.book_comment_num, new WriteBookReplyClickListener(this, writeBook));

				// The update action appears only when the page owner is the logged-in user, and it
				// carries the book under the same tag key as the like button.
				if (customerId.equals(DataHelper.getCostomId(mContext))) {
					holder.setVisibility(R.id.tv_book_update, View.VISIBLE);
					holder.setOnClickListener(R.id.tv_book_update, clickListener);
					holder.setTag(R.id.tv_book_update, (Object) "");
					holder.setTag(R.id.tv_book_update, Integer.MAX_VALUE, writeBook);
				} else {
					holder.setVisibility(R.id.tv_book_update, View.GONE);
				}
				break;
			case 9:
				bindTaskInfo(holder,compound);
				break;
		}
	}

	/**
	 * Fills a task row: title, one prize label per prize, an optional description, the claim
	 * button and, on the last task, the more-tasks entry. A null compound or task leaves the row
	 * as it is.
	 */
	private void bindTaskInfo(SuperViewHolder holder, CommunityCompound compound) {
		if (PatchProxy.proxy(new Object[]{holder, compound}, this, changeQuickRedirect, false, 277, new Class[]{SuperViewHolder.class, CommunityCompound.class}, Void.TYPE).isSupported)
			return;

		if (compound == null) {
			return;
		}
		CommunityTaskItemInfo task = compound.getTask();
		if (task == null) {
			return;
		}

		holder.setText(R.id.tv_task_name, task.getTitle());
		FlexboxLayout flexboxLayout = holder.getView(R.id.fbl_task_value);
		// Cleared on every bind so prize labels from a recycled row do not pile up.
		flexboxLayout.removeAllViews();
		List<CommunityTaskPrizeInfo> prize = task.getPrize();
		// getPrize() must not return null, or the for-each throws.
		for (CommunityTaskPrizeInfo prizeInfo : prize) {
			EasyTextView textView = new EasyTextView(mContext);
			textView.highlight("+" + prizeInfo.getHightLightDesc()).desc(prizeInfo.getTask_reward_desc()).color(Color.parseColor("")).build().setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			textView.setPadding(0,0, DensityUtils.dpToPx(mContext,10.0F),0);
			//铃铛icon
			if (TextUtils.equals(prizeInfo.getAwardType(), "1")){
				textView.setCompoundDrawables(null,null,bellIcon,null);
			}
			flexboxLayout.addView(textView);
		}

		if (TextUtils.isEmpty(task.getDesc())){
			holder.setVisibility(R.id.tv_task_desc,View.GONE);
		} else{
			holder.setVisibility(R.id.tv_task_desc,View.VISIBLE);
			holder.setText(R.id.tv_task_desc,task.getDesc());
		}

		EasyTextView easyTextView = holder.getView(R.id.etv_task_get);
		easyTextView.setText(task.getLinkTilte());
		// The compound is stored as the tag so the shared listener knows which task the button
		// belongs to.
		easyTextView.setTag(compound);
		ShapeBuilder.builder()
				.radius((float) DensityUtils.dpToPx(mContext, 100.0F))
				.gradient(GradientDrawable.Orientation.TL_BR, Color.parseColor(""), Color.parseColor(""), Color.parseColor(""))
				.into(easyTextView);
		easyTextView.setOnClickListener(clickListener);

		// The last task hides its separator and shows the more-tasks entry instead; the other
		// tasks do the reverse.
		if (compound.isLast()){
			holder.setVisibility(R.id.v_task_line,View.GONE);

			holder.setVisibility(R.id.etv_more_task,View.VISIBLE);
			holder.setVisibility(R.id.v_more_task_line,View.VISIBLE);
			holder.setOnClickListener(R.id.etv_more_task,clickListener);
		} else{
			holder.setVisibility(R.id.v_task_line,View.VISIBLE);
			holder.setVisibility(R.id.etv_more_task,View.GONE);
			holder.setVisibility(R.id.v_more_task_line,View.GONE);
		}

	}

	/**
	 * Sets the handler used by the tag-driven views in onBind and bindTaskInfo.
	 */
	public final void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * Formats a count for display: 0 returns defaultString, 5 gives " 5", 9999 gives " 9999", and
	 * 12345 becomes 1.2345 and is formatted with one decimal as " 1.2".
	 */
	private String formatCount(int count , String defaultString){
		PatchProxyResult result = PatchProxy.proxy(new Object[]{count,defaultString}, this, changeQuickRedirect, false, 282, new Class[]{int.class,String.class}, String.class);
		if (result.isSupported)
			return (String) result.result;

		if (count == 0){
			return defaultString;
		}
		if (count > 9999){
			DecimalFormat df = new DecimalFormat("0.0");
			String wan = df.format(count/10000f);
			return " " + wan + "";
		}
		return " " + count;
	}

}
