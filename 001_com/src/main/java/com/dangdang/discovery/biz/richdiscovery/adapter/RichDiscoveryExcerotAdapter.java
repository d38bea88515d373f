/*
 * Renders book excerpt cards from a list of DiscoveryComment objects and handles their clicks
 * itself. onCreateViewHolder inflates a card and caches its title, subtitle, detail, comment,
 * favorite and root views. onBindViewHolder sets the margins, fills the text, picks the favorite
 * icon and the labels, and stores the data each click needs as view tags. It then registers the
 * adapter as the listener for the card, comment and favorite views. onClick routes card and
 * comment clicks to their URLs through UrlDispatcher, and for a favorite click either sends a
 * CollectTask with the toggled state or routes to login. Each overridable method first offers the
 * call to PatchProxy with the static patchRedirect field and skips its body when the result
 * reports isSupported.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.LoginHelper;
import com.dangdang.discovery.DiscoveryResource;
import com.dangdang.discovery.biz.richdiscovery.model.DiscoveryComment;
import com.dangdang.discovery.biz.richdiscovery.request.CollectTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 * 书摘adapter
 */
@NBSInstrumented
public class RichDiscoveryExcerotAdapter extends RecyclerView.Adapter implements android.view.View.OnClickListener {

    private Context context;
    private List<DiscoveryComment> comments;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;

    public class Viewholder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView subtitleView;
        private EasyTextView detailView;
        private EasyTextView commentView;
        private EasyTextView favoriteView;
        private View itemRoot;

        public Viewholder(View view) {
            super(view);
            if(null == view) {
                inflater.inflate(DiscoveryResource.Layout.item_rich_discovery_excerpt, null);
            }
        }
    }

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Viewholder viewholder = (Viewholder) holder;
        if (PatchProxy.proxy(new Object[]{viewholder, position}, this, patchRedirect, false, 23382, new Class[]{Viewholder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The first card gets an 18dp top margin and the others none, while every card gets an
        // 18dp bottom margin. The list therefore starts 18dp down and cards sit 18dp apart, each
        // with 15dp on both sides. At density 2.0 that is 36px on top for position 0 and 0px for
        // the rest.
        if (position == 0) {
            // The new params copy the row's current width and height before the margins are
            // applied.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewholder.itemView.getLayoutParams());
            params.setMargins(dpToPx(this.context, 15.0f), dpToPx(this.context, 18.0f), dpToPx(this.context, 15.0f), dpToPx(this.context, 18.0f));
            viewholder.itemView.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(viewholder.itemView.getLayoutParams());
            params2.setMargins(dpToPx(this.context, 15.0f), dpToPx(this.context, 0.0f), dpToPx(this.context, 15.0f), dpToPx(this.context, 18.0f));
            viewholder.itemView.setLayoutParams(params2);
        }
        // Text, icons and tags are set only when the list has items; otherwise just the margins
        // and listeners are applied.
        if (this.comments != null && this.comments.size() > 0) {
            DiscoveryComment comment = this.comments.get(position);
            viewholder.titleView.setText(comment.title);
            viewholder.subtitleView.setText(comment.subtitle);
            viewholder.detailView.setText(comment.detail);
            // State "0" shows one icon glyph in #B2B2B2 and state "1" another in #FF7676. Any
            // other value leaves the icon from the row's previous binding in place.
            if (comment.favoriteState.equals("0")) {
                viewholder.favoriteView.setIconText(Html.fromHtml("&#xe631;"));
                viewholder.favoriteView.setIconColor(Color.parseColor("#B2B2B2"));
            } else if (comment.favoriteState.equals("1")) {
                viewholder.favoriteView.setIconColor(Color.parseColor("#FF7676"));
                viewholder.favoriteView.setIconText(Html.fromHtml("&#xe630;"));
            }
            // An empty or "0" count shows a word label instead of a number: 评论 here, and 收藏 for
            // favorites below. For example, commentCount "12" shows "12", while "0" shows 评论.
            if (TextUtils.isEmpty(comment.commentCount) || comment.commentCount.equals("0")) {
                viewholder.commentView.setLabelText((CharSequence) "评论");
            } else {
                viewholder.commentView.setLabelText((CharSequence) comment.commentCount);
            }
            if (TextUtils.isEmpty(comment.favoriteCount) || comment.favoriteCount.equals("0")) {
                viewholder.favoriteView.setLabelText((CharSequence) "收藏");
            } else {
                viewholder.favoriteView.setLabelText((CharSequence) comment.favoriteCount);
            }
            // These tags feed onClick. The root and comment views carry their URLs under
            // Integer.MIN_VALUE. The favorite view carries the whole comment under
            // Integer.MIN_VALUE and its position under Integer.MAX_VALUE, so onClick needs no
            // lookup into the list.
            viewholder.itemRoot.setTag(Integer.MIN_VALUE, comment.detailUrl);
            viewholder.commentView.setTag(Integer.MIN_VALUE, comment.commentUrl);
            viewholder.favoriteView.setTag(Integer.MIN_VALUE, comment);
            viewholder.favoriteView.setTag(Integer.MAX_VALUE, Integer.valueOf(position));
        }
        // Registering the listeners is a patch point of its own, separate from the bind. The
        // adapter is the one listener for all three views and tells them apart by view id in
        // onClick.
        if (!PatchProxy.proxy(new Object[]{viewholder}, this, patchRedirect, false, 23383, new Class[]{Viewholder.class}, Void.TYPE).isSupported) {
            viewholder.itemRoot.setOnClickListener(this);
            viewholder.commentView.setOnClickListener(this);
            viewholder.favoriteView.setOnClickListener(this);
        }
 	}

    @Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 23381, new Class[]{ViewGroup.class, Integer.TYPE}, Viewholder.class);
        if (result.isSupported) {
            return (Viewholder) result.result;
        }
        // attachToRoot is false so the card gets the parent's layout params; RecyclerView attaches
        // the card itself.
        Viewholder viewholder = new Viewholder(LayoutInflater.from(parent.getContext()).inflate(DiscoveryResource.Layout.item_rich_discovery_excerpt, parent, false));
        viewholder.titleView = (TextView) viewholder.itemView.findViewById(DiscoveryResource.DiscoveryIds.tv_excerpt_title);
        viewholder.subtitleView = (TextView) viewholder.itemView.findViewById(DiscoveryResource.DiscoveryIds.tv_excerpt_subtitle);
        viewholder.detailView = (EasyTextView) viewholder.itemView.findViewById(DiscoveryResource.DiscoveryIds.etv_excerpt_detail);
        viewholder.commentView = (EasyTextView) viewholder.itemView.findViewById(DiscoveryResource.DiscoveryIds.etv_excerpt_comment);
        viewholder.favoriteView = (EasyTextView) viewholder.itemView.findViewById(DiscoveryResource.DiscoveryIds.etv_excerpt_favorite);
        viewholder.itemRoot = viewholder.itemView.findViewById(DiscoveryResource.DiscoveryIds.excerpt_item_root);
		return viewholder;
	}

    public RichDiscoveryExcerotAdapter(Context context, List<DiscoveryComment> comments) {
        this.context = context;
        this.comments = comments;
        this.inflater = LayoutInflater.from(context);
    }
	
	@Override
	public int getItemCount() {
        // A null list counts as zero cards.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23384, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.comments != null) {
            return this.comments.size();
        } else {
            return 0;
	    }
	}
	
	public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
	
	public final void setComments(List<DiscoveryComment> comments) {
        if (!PatchProxy.proxy(new Object[]{comments}, this, patchRedirect, false, 23385, new Class[]{List.class}, Void.TYPE).isSupported) {
            // Keeps the given list reference and redraws every card.
            this.comments = comments;
            notifyDataSetChanged();
        }
    }
	
    @Override
    public void onClick(View view) {
        // Both tracking hooks run before the patch check, so even a click handled through
        // PatchProxy is recorded. Every path out of this method reaches onClickEventExit,
        // including the early return below, so each onClickEventEnter is paired.
        com.bytedance.applog.tracker.Tracker.onClick(view);
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 23386, new Class[]{View.class}, Void.TYPE).isSupported) {
        } else {
            int id = view.getId();
            if (id == DiscoveryResource.DiscoveryIds.excerpt_item_root) {
                // Card and comment clicks pass the URL stored under Integer.MIN_VALUE to
                // UrlDispatcher with an empty from value.
                UrlDispatcher.getInstance().route(view.getContext(), String.valueOf(view.getTag(Integer.MIN_VALUE))).setFrom("").start();
            } else if (id == DiscoveryResource.DiscoveryIds.etv_excerpt_comment) {
                UrlDispatcher.getInstance().route(view.getContext(), String.valueOf(view.getTag(Integer.MIN_VALUE))).setFrom("").start();
            } else if (id == DiscoveryResource.DiscoveryIds.etv_excerpt_favorite) {
                if (LoginHelper.isLoggedIn(this.context)) {
                    DiscoveryComment tag = (DiscoveryComment) view.getTag(Integer.MIN_VALUE);
                    // This is the position recorded at bind time. It goes to LikeCallback together
                    // with the task and the comment.
                    int intValue = ((Integer) view.getTag(Integer.MAX_VALUE)).intValue();
                    // A favorite view with no comment tag ends the click here, after closing the
                    // tracking pair.
                    if (tag == null) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    // toggle the favorite state
                    CollectTask collectTask = new CollectTask(this.context, tag.id, tag.favoriteState.equals("1") ? "0" : "1");
                    // The loading indicator and the error toast are both turned off, so the
                    // request shows no feedback of its own.
                    collectTask.setShowLoading(false);
                    collectTask.setShowErrorToast(false);
                    collectTask.request(new LikeCallback(this, collectTask, tag, intValue));
                } else {
                    UrlDispatcher.getInstance().route(context, "login://").start();
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Converts dp to whole pixels, rounding to nearest by adding 0.5 before the cast. For example,
     * 15dp at density 1.5 gives 22.5 + 0.5 = 23.0, which becomes 23, and at density 2.0 gives
     * 30.5, which becomes 30. Because the method is static, its PatchProxy call passes null as the
     * target and true as the static flag.
     */
    private static int dpToPx(Context context, float value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Float.valueOf(value)}, null, patchRedirect, true, 23388, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return (int) ((value * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static ChangeQuickRedirect patchRedirect;
	
}
