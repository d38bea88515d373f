/*
 * Shows a question conversation as list rows, each bound to a QuestionInfo held by the
 * ArrayAdapter. getView picks one of two row layouts from role_type and fills in text or an image
 * from content_type. It also shows upload progress and failure state, and tags the row's
 * progressLayout with its item. That layout gets a QuestionImageClickListener and a
 * QuestionLongClickListener, which read this adapter's context and the item. Binding changes the
 * items themselves: the image branch writes big_field, which the click listener later reads, and
 * reSend is reset once it has been handled.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.log.DebugLog;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.QuestionInfoList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class QuestionAdapter extends ArrayAdapter<QuestionInfoList.QuestionInfo>
{
	public static ChangeQuickRedirect redirect;

	public QuestionAdapter(Context context)
	{
		// Passes 0 as the layout resource because getView below inflates its rows itself and never
		// calls ArrayAdapter's own getView.
		super(context, 0);
		this.context = context;
	}

	/**
	 * Listeners in this package read this field directly as adapter.context.
	 */
	Context context;

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		PatchProxyResult result = PatchProxy.proxy(new Object[]
		        { position, convertView, parent },
				this,
				com.dangdang.adapter.QuestionAdapter.redirect,
				false,
				945,
				new Class[]
				{ int.class, View.class, ViewGroup.class },
				View.class);
		if (result.isSupported)
		{
			return (View) result.result;
		}
		else
		{
			// A new holder and a freshly inflated row are built on every call; the incoming
			// convertView is overwritten, not reused.
			ViewHolder holder = null;
			QuestionInfoList.QuestionInfo info = getItem(position);
			String roleType = info.role_type;
			holder = new ViewHolder();
			// role_type is parsed as an integer: 2 inflates question_from_item and 1 inflates
			// question_to_item. Only the role-1 layout supplies loadProgress and failText.
			if (Integer.parseInt(roleType) == 2)
			{
				convertView = LayoutInflater.from(context).inflate(R.layout.question_from_item, null);

				holder.photo = ((ImageView)convertView.findViewById(R.id.pho));
				holder.content = ((TextView)convertView.findViewById(R.id.qcontent));
				holder.time = ((TextView)convertView.findViewById(R.id.qtime));
				holder.progress = ((ProgressBar)convertView.findViewById(R.id.progressBar));
				holder.imageFrame = ((FrameLayout)convertView.findViewById(R.id.fl_img));
				holder.photoGray = ((TextView)convertView.findViewById(R.id.pho_gray));
				holder.progressLayout = ((LinearLayout)convertView.findViewById(R.id.pro_layout1));
			}
			else if (Integer.parseInt(roleType) == 1)
			{
				convertView = LayoutInflater.from(context).inflate(R.layout.question_to_item, null);

				holder.photo = ((ImageView)convertView.findViewById(R.id.pho1));
				holder.content = ((TextView)convertView.findViewById(R.id.qcontent1));
				holder.time = ((TextView)convertView.findViewById(R.id.qtime1));
				holder.progress = ((ProgressBar)convertView.findViewById(R.id.progressBar1));
				holder.imageFrame = ((FrameLayout)convertView.findViewById(R.id.fl));
				holder.photoGray = ((TextView)convertView.findViewById(R.id.pho_gray1));
				holder.loadProgress = ((ProgressBar)convertView.findViewById(R.id.progressBar_load));
				holder.failText = ((TextView)convertView.findViewById(R.id.fail));
				holder.progressLayout = ((LinearLayout)convertView.findViewById(R.id.pro_layout));
			}
			convertView.setTag(holder);
			if (!TextUtils.isEmpty(info.content_type))
			{
				// Content type "1" is text: the image frame is hidden and the text set, with
				// loadProgress shown when send_character is non-empty.
				if (info.content_type.equals("1"))
				{
					if (holder.imageFrame.getVisibility() == View.VISIBLE)
					{
						holder.imageFrame.setVisibility(View.GONE);
					}
					if (!TextUtils.isEmpty(info.content))
					{
						holder.content.setText(info.content);

						if (!TextUtils.isEmpty(info.send_character))
						{
							holder.loadProgress.setVisibility(View.VISIBLE);
						}

					}
				}
				else if (info.content_type.equals("2"))
				{
					if (!TextUtils.isEmpty(info.content))
					{
						holder.content.setVisibility(View.GONE);
						if (holder.imageFrame.getVisibility() == View.GONE)
						{
							holder.imageFrame.setVisibility(View.VISIBLE);
						}
						// content is "thumbnail|big image"
						String path = "";
						// Splits at the first '|': for "a.jpg|b.jpg" the thumbnail path is "a.jpg"
						// and "b.jpg" goes into big_field for QuestionImageClickListener. Without
						// a '|', path stays empty and big_field keeps its old value.
						int index = info.content.indexOf("|");
						if (index != -1)
						{
							path = info.content.substring(0, index);
							info.big_field = info.content.substring(index + 1, info.content.length());
						}
						ImageLoader.getInstance().load(context, path, holder.photo);
					}

				}
			}
			if (!TextUtils.isEmpty(info.path))
			{

				holder.photoGray.setVisibility(View.VISIBLE);
				if (holder.progress.getVisibility() == View.GONE)
				{
					holder.progress.setVisibility(View.VISIBLE);
				}
				DebugLog.debug("file===" + info.path);
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("file://" + info.path, holder.photo);
			}

			// Once isSucess is set, all progress indicators are hidden. "0" hides failText and any
			// other value shows it; this is the same state QuestionLongClickListener acts on.
			if (!TextUtils.isEmpty(info.isSucess))
			{
				holder.progress.setVisibility(View.GONE);
				holder.photoGray.setVisibility(View.GONE);
				holder.loadProgress.setVisibility(View.GONE);
				if (!info.isSucess.equals("0"))
				{

					holder.failText.setVisibility(View.VISIBLE);
				}
				else
				{
					holder.failText.setVisibility(View.GONE);
				}
			}
			// reSend of 0 or more turns the progress indicators for the item's content type back
			// on.
			if (info.reSend >= 0)
			{
				if (info.content_type.equals("1"))
				{
					holder.loadProgress.setVisibility(View.VISIBLE);
				}
				if (info.content_type.equals("2"))
				{
					holder.photoGray.setVisibility(View.VISIBLE);
					holder.progress.setVisibility(View.VISIBLE);
				}

				// Reset to -1 so later binds of the same item skip this block.
				info.reSend = -1;
			}
			if (!TextUtils.isEmpty(info.time))
			{
				// Keeps only the first 16 characters of the time string.
				holder.time.setText(info.time.substring(0, 16));
			}
			// Both listeners check view.getTag() before acting, and this tag is what they find; a
			// new pair of listeners replaces the old on every bind.
			holder.progressLayout.setTag(info);
			holder.progressLayout.setClickable(true);
			holder.progressLayout.setOnClickListener(new QuestionImageClickListener(this, info));
			holder.progressLayout.setOnLongClickListener(new QuestionLongClickListener(this, info));

			return convertView;
		}
	}

	/**
	 * Holds the views of whichever row layout was inflated; fields absent from that layout stay
	 * null.
	 */
	public static final class ViewHolder
	{

		public ImageView photo;
		public TextView content;
		public TextView time;
		public ProgressBar progress;
		public ProgressBar loadProgress;
		public FrameLayout imageFrame;
		public TextView photoGray;
		public TextView failText;
		public LinearLayout progressLayout;
	}
}
