/*
 * Binds parallel lists of reward pictures, names and point values to item views for a list owned
 * by ValuationActivity, and shows at most one item as selected. The activity calls setSelectIndex
 * when an item is chosen. The next getView for that position toggles its selection and reports the
 * change through notifyRewardSelectedIntegral. Between redraws, selectIndex2 remembers which
 * position is currently shown as selected.
 */
package cn.xiaoneng.uiview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.xiaoneng.activity.ValuationActivity;
import cn.xiaoneng.image.ImageShow;
import cn.xiaoneng.utils.NtLog;

import com.e.a.a_2;

import java.util.ArrayList;

public class HorizontalListViewAdapter extends BaseAdapter {
	private static class ViewHolder {
		private ImageView iv_reward_pic;
		private TextView tv_reward_name;
		private TextView tv_reward_1_score;
		private ImageView iv_reward_point;
		private LinearLayout ll_reward;
	}
	private Context mContext;
	private LayoutInflater mInflater;
	private ValuationActivity activity;
	private ArrayList<String> rewardpic = null;
	private ArrayList<String> rewardname = null;
	private ArrayList<Integer> rewardintegral = null;
	Bitmap iconBitmap;
	/**
	 * Position last passed to setSelectIndex; the initial -1 matches no row.
	 */
	private int selectIndex = -1;
	/**
	 * Position currently drawn as selected, or -2 when none; it starts apart from selectIndex's
	 * -1, so the two cannot match before a choice.
	 */
	private int selectIndex2 = -2;
	/**
	 * Set once the chosen row has been toggled, so repeated getView calls for that row repaint it
	 * instead of toggling it again.
	 */
	private boolean isclicked = false;

	public HorizontalListViewAdapter(ValuationActivity c, ArrayList<String> rewardname,
			ArrayList<Integer> rewardintegral, ArrayList<String> rewardpic) {
		mContext = c;
		this.rewardpic = rewardpic;
		this.rewardname = rewardname;
		activity = c;
		this.rewardintegral = rewardintegral;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Re-arms the toggle: setSelectIndex(2) selects row 2 on its next binding, and a second
	 * setSelectIndex(2) deselects it.
	 */
	public void setSelectIndex(int i) {
		selectIndex = i;
		isclicked = false;
	}

	public int getCount() {
		// The count follows rewardpic alone, so rewardname and rewardintegral must be at least as
		// long, because they are read at the same positions.
		return (rewardpic == null) ? 0 : rewardpic.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(a_2.e.c, null);
			holder.iv_reward_pic = (ImageView) convertView.findViewById(a_2.d.ai);
			holder.tv_reward_name = (TextView) convertView.findViewById(a_2.d.cr);
			holder.tv_reward_1_score = (TextView) convertView.findViewById(a_2.d.cq);
			holder.ll_reward = (LinearLayout) convertView.findViewById(a_2.d.aL);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		NtLog.i_ui("按钮可见是否，position=" + position + ",selectIndex=" + selectIndex);
		if (position == selectIndex) {
			// Only the first binding after setSelectIndex toggles; later bindings of the same row
			// take the else branch and repaint from selectIndex2.
			if(isclicked == false){
				isclicked =true;
			  if(selectIndex2 != position ){  //用来处理  同时点击同一个图片后 选择了，又不选择了   selectIndex  和position 是相同的
				convertView.setSelected(true);
				selectIndex2 = selectIndex;
			    holder.ll_reward.setBackgroundDrawable(convertView.getResources().getDrawable(a_2.c.C));
			    activity.notifyRewardSelectedIntegral(position, rewardintegral.get(position), true);
			    NtLog.i_ui("按钮可见是否，position2222=" + position + ",selectIndex=" + selectIndex+ ",selectIndex2=="+selectIndex2);
			  }else{
				  NtLog.i_ui("按钮可见是否，position3333=" + position+ ",selectIndex=" + selectIndex+ ",selectIndex2=="+selectIndex2);
				  // Resetting to -2 means choosing this row again will select it once more.
				  selectIndex2 = -2;
				  convertView.setSelected(false);
				  holder.ll_reward.setBackgroundDrawable(convertView.getResources().getDrawable(a_2.c.D));
				  activity.notifyRewardSelectedIntegral(position, rewardintegral.get(position), false);
			  }
		    } else {
				// A repeated binding of the chosen row shows whatever state the toggle left.
				boolean selected = selectIndex2 == position;
				convertView.setSelected(selected);
				holder.ll_reward.setBackgroundDrawable(convertView.getResources().getDrawable(selected ? a_2.c.C : a_2.c.D));
		    }
			NtLog.i_ui("按钮可见是否，position4444=" + position + ",selectIndex=" + selectIndex +",selectIndex2=="+selectIndex2);
		} else {
			// Every other row is drawn unselected, which also clears state left on a recycled
			// view.
			convertView.setSelected(false);
			holder.ll_reward.setBackgroundDrawable(convertView.getResources().getDrawable(a_2.c.D));
		}
		holder.tv_reward_name.setText(rewardname.get(position));
		// Shows the point value followed by a suffix from the string resources.
		holder.tv_reward_1_score.setText(String.valueOf(rewardintegral.get(position)) + convertView.getResources().getString(a_2.g.d));
		
		// The thumbnail URL at this position loads through the shared ImageShow instance for this
		// context.
		ImageShow mdispImg = ImageShow.getInstance(mContext);
		String thumbviewUrl = rewardpic.get(position);
		mdispImg.DisplayImage(4,null, thumbviewUrl, holder.iv_reward_pic,null,a_2.c.y, a_2.c.y,null);
		return convertView;
	}
}
