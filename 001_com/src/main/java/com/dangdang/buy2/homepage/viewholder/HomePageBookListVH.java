/*
 * Binds a FloorComment to a book-list card showing release time, title, book count, description, a
 * three-column grid of books and a footer with comment count and praise state. The holder owns a
 * books list shared with HomePageBookAdapter, so each bind refills that list in place and notifies
 * the adapter. The comment button and the whole card carry the same tracking string and use the
 * inherited onClickListener. The card's extra tag is the comment jump URL, and the button's is the
 * isSelf value.
 */
package com.dangdang.buy2.homepage.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.homepage.adapter.HomePageBookAdapter;
import com.dangdang.buy2.homepage.floor.FloorComment;
import com.dangdang.buy2.homepage.floor.FloorTag;
import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class HomePageBookListVH extends DDCommonVH {
	public static ChangeQuickRedirect patchRedirect;
	private View rootView;
	private TextView releaseTimeView;
	private RecyclerView bookList;
	private TextView titleView;
	private TextView bookNumView;
	private TextView descView;
	private View lineView;
	private HomePageBookAdapter adapter;
	private View footView;
	private EasyTextView commentView;
	private EasyTextView collectView;


	public HomePageBookListVH(Context context, View rootView) {
		super(context, rootView);
		this.context = context;
		this.rootView = rootView;
		releaseTimeView = (TextView) this.rootView.findViewById(R.id.tv_release_time);
		bookList = (RecyclerView) this.rootView.findViewById(R.id.rv_book);
		titleView = (TextView) this.rootView.findViewById(R.id.tv_title);
		bookNumView = (TextView) this.rootView.findViewById(R.id.tv_book_num);
		descView = (TextView) this.rootView.findViewById(R.id.tv_des);
		lineView = this.rootView.findViewById(R.id.v_line);
		footView = this.rootView.findViewById(R.id.il_foot_view);
		commentView = (EasyTextView) footView.findViewById(R.id.etv_booklist_comment);
		collectView = (EasyTextView) footView.findViewById(R.id.etv_booklist_collect);
		GridLayoutManager manager = new GridLayoutManager(context, 3);
		// books is set by a field initializer, which runs before this constructor body, so the
		// adapter receives the non-null list that onBind later refills.
		adapter = new HomePageBookAdapter(context, books);
		bookList.setLayoutManager(manager);
		bookList.setAdapter(adapter);
	}

	@Override
	public void onBind(int position, Object value) {
		// The cast runs before the patch check, so value must be a FloorComment or null; null
		// passes the cast and returns below.
		FloorComment floor = (FloorComment) value;
		if (PatchProxy.proxy(new Object[]{position, floor}, this, patchRedirect, false, 12292, new Class[]{Integer.TYPE, FloorComment.class}, Void.TYPE).isSupported) {
			return;
		} else {
			if (floor == null) {
				return;
			}
			// Holders are reused, so the unselected branch must set white again; otherwise a
			// recycled card would keep the selected drawable.
			if (floor.selected) {
				rootView.setBackgroundResource(R.drawable.home_page_floor_bg);
			} else {
				rootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
			}
			releaseTimeView.setText(floor.getReleaseTime());
			titleView.setText(floor.getImageUrl());
			// The count from getImageTextTitle gets the "本书" suffix, so "12" shows as "12本书".
			bookNumView.setText(floor.getImageTextTitle()+"本书");
			descView.setText(floor.getImageTextDes());
			commentView.setStartText((CharSequence) floor.getCommentNum());
			// INVISIBLE keeps the divider's space, so selected and unselected cards keep the same
			// height.
			lineView.setVisibility(floor.selected ? View.INVISIBLE : View.VISIBLE);
			// A praised card shows one icon font in red and an unpraised card another in grey; the
			// praise count goes in the end text either way.
			if (floor.isPraised()) {
				collectView.setEndText(floor.getPraiseNum())
						.setStartText(context.getResources().getString(R.string.icon_font_646))
						.setStartTextColor(Color.parseColor("#F85959"))
						.build();
			} else {
				collectView.setEndText(floor.getPraiseNum())
						.setStartText(context.getResources().getString(R.string.icon_font_647))
						.setStartTextColor(Color.parseColor("#B2B2B2"))
						.build();
			}

			// When getReplies is null, the grid keeps the books from the previous bind.
			if (adapter != null && floor.getReplies() != null) {
				books.clear();
				books.addAll(floor.getReplies());
				adapter.notifyDataSetChanged();
				// The comment jump URL is handed to the adapter as its category id.
				adapter.setCategoryId(floor.getCommentJumpUrl());
			}
			commentView.setTag(Integer.valueOf(3));
			// View.setTag(int, Object) rejects keys whose top byte is below 2, and both
			// Integer.MAX_VALUE (top byte 0x7F) and Integer.MIN_VALUE (0x80) pass; the plain tag 3
			// is stored in a separate slot.
			commentView.setTag(Integer.MAX_VALUE, "floor=" + floor.floorType + "#" +
					"floorTitle=" + floor.floorTitle + "#" +
					"floorContentId=" + floor.floorContentId);
			commentView.setTag(Integer.MIN_VALUE, floor.getIsSelf());
			commentView.setOnClickListener(onClickListener);
			rootView.setTag(Integer.valueOf(3));
			rootView.setTag(Integer.MAX_VALUE, "floor=" + floor.floorType + "#" +
					"floorTitle=" + floor.floorTitle + "#" +
					"floorContentId=" + floor.floorContentId);
			rootView.setTag(Integer.MIN_VALUE, floor.getCommentJumpUrl());
			rootView.setOnClickListener(onClickListener);
		}
	}
	private List<FloorTag> books = new ArrayList<FloorTag>();

	private Context context;
}
