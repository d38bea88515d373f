/*
 * Fills a profile header row with the avatar, nickname, description, gender icon and four counters
 * from an AgileCommunityData, and attaches a click listener to each counter block. The footprint
 * and collection blocks are shown only when the profile's user id, set through setUserId before
 * binding, matches the customer id stored in AppPreferences. Counters pass through formatCount,
 * which turns zero and negative values into "0".
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.model.AgileCommunityData;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CommunityFollowFans;
import com.dangdang.model.CommunityUserInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 个人中心VH-用户信息
 */
public class AgileUserInfoVH extends RecyclerView.ViewHolder {
	public static ChangeQuickRedirect changeQuickRedirect;
	private ImageView userIcon;
	private TextView nameView;
	private TextView descView;
	private TextView followView;
	private TextView fansView;
	private TextView footPrintView;
	private TextView collectionView;

	private View followLayout;
	private View fansLayout;
	private View footPrintLayout;
	private View collectionLayout;

	/**
	 * Id of the profile being shown; bindUser compares it with the stored customer id, so it must
	 * be set before binding or the comparison uses null.
	 */
	String userId;

	public AgileUserInfoVH(View itemView) {
		super(itemView);
		userIcon = itemView.findViewById(R.id.user_icon_iv);
		nameView = itemView.findViewById(R.id.user_name_tv);
		descView = itemView.findViewById(R.id.user_desc_tv);
		followView = itemView.findViewById(R.id.follow_tv);
		fansView = itemView.findViewById(R.id.fans_tv);
		footPrintView = itemView.findViewById(R.id.foot_print_tv);
		collectionView = itemView.findViewById(R.id.collection_tv);
		followLayout = itemView.findViewById(R.id.follow_layout);
		fansLayout = itemView.findViewById(R.id.fans_layout);
		footPrintLayout = itemView.findViewById(R.id.foot_print_layout);
		collectionLayout = itemView.findViewById(R.id.collection_layout);
	}

	public final void bindUser(Context context, AgileCommunityData data) {
		// When PatchProxy reports a registered redirect for this call, that redirect handles it
		// and the body below is skipped.
		if (PatchProxy.proxy(new Object[]{context, data}, this, changeQuickRedirect, false, 6676, new Class[]{Context.class, AgileCommunityData.class}, Void.TYPE).isSupported) {
			return;
		}
		final CommunityUserInfo userInfo = data.userInfo;
		if (userInfo != null) {
			ImageLoader.getInstance().load(context, userInfo.face_img, userIcon);
			nameView.setText(userInfo.nickname);
			descView.setText(userInfo.desc);
			// Gender "0" selects the male icon; any other value, including null, selects the
			// female icon.
			Drawable drawable = context.getResources().getDrawable("0".equals(userInfo.gender) ? R.drawable.agile_mydd_male : R.drawable.agile_mydd_female);
			nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
		}

		final CommunityFollowFans followFans = data.followFans;
		if (followFans != null) {
			followView.setText(formatCount(followFans.follow_count));
			fansView.setText(formatCount(followFans.fans_count));
			footPrintView.setText(formatCount(followFans.history_count));
			collectionView.setText(formatCount(followFans.wish_count));

			// TextUtils.equals treats two nulls as equal, so an unset userId counts as the user's
			// own profile when getCustomId also returns null.
			boolean isUserSelf = TextUtils.equals(userId, AppPreferences.getCustomId(context));
			footPrintLayout.setVisibility(isUserSelf ? View.VISIBLE : View.GONE);
			collectionLayout.setVisibility(isUserSelf ? View.VISIBLE : View.GONE);

			// The follow and fans listeners also receive userInfo, which can be null here because
			// the two parts of data are checked separately.
			followLayout.setOnClickListener(new AgileUserInfoFollowClickListener(this, userInfo, context, followFans));
			fansLayout.setOnClickListener(new AgileUserInfoFansClickListener(this, userInfo, context, followFans));
			footPrintLayout.setOnClickListener(new AgileUserInfoHistoryClickListener(this, context, followFans));
			collectionLayout.setOnClickListener(new AgileUserInfoCollectClickListener(this, context, followFans));
		}
	}

	public final void setUserId(String userId) {
		this.userId = userId;
	}

	private String formatCount(int count) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{count}, this, changeQuickRedirect, false, 6677, new Class[]{int.class}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		// For example 12 becomes "12", while 0 and -3 both become "0".
		if (count > 0)
			return String.valueOf(count);

		return "0";
	}
}
