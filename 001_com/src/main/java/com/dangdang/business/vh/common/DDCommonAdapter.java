/*
 * Generic RecyclerView adapter over a list of T. Holders come from an ordered factory list: custom
 * factories added at the front, then a reflection factory, then a default factory, with an EmptyVH
 * when all return null. A bind runs interceptors' beforeBind, sets a row click that fans out to
 * callbacks, binds the item, then runs afterBind interceptors, bind callbacks and optional floor
 * logging. The load-more footer is tracked by reference so it gets its own view type and can be
 * removed later.
 */
package com.dangdang.business.vh.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.EmptyVH;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.callback.VHCallback;
import com.dangdang.business.vh.common.factory.DefaultViewHolderFactory;
import com.dangdang.business.vh.common.factory.ReflectViewHolderFactory;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.common.listener.ClickTracker;
import com.dangdang.business.vh.common.listener.ItemInterceptor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * =========================================================
 *
 * description: commonAdapter通用适配器。
 * 一、增加viewtype的创建策略。
 *     1.反射指定类型 DDCommonVH。
 *     2.自定义ViewHolderFactory 创建 DDCommonVH。
 *     3.指定 viewtype对应的类型。具体请看 {@link VHFactory}以及{@link DDCommonVH}。
 *     创建时顺序遍历 VHFactory 列表，直到有返回值为止；都为空时使用 EmptyVH。
 * 二、日志注入。{@link ClickTracker}
 * 三、页面业务逻辑拦截。{@link ItemInterceptor}
 *
 * =========================================================
 */
public class DDCommonAdapter<T> extends RecyclerView.Adapter<DDCommonVH> {
	/**
	 * When PatchProxy.proxy reports a call as supported, the method returns the proxy's result
	 * instead of running its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Reserved view types: -10000 for the footer item and -9999 for items with no resolvable type;
	 * a binder returning either value would be treated the same as these.
	 */
	private final static int VIEW_TYPE_FOOTER = -10000;
	private final static int VIEW_TYPE_UNKNOW = -9999;
	private List<VHFactory> factories;//创建ViewHolder的工厂类
	/** 反射统一ViewHolder工厂 **/
	private ReflectViewHolderFactory<T> reflectVHFactory;
	/**
	 * Held without copying, so add, insert, remove and the footer methods change the caller's list
	 * in place.
	 */
	private List<T> mData;
	private List<ItemInterceptor<T>> interceptors;//拦截器
	private ItemInterceptor<T> logBind;// 日志注入
	private Context context;
	/**是否自动打印日志 floor_view**/
	private boolean isBindLog;
	/**
	 * Highest position bound so far; it only grows, and neither clear nor setData resets it.
	 */
	private int maxPos;//最大加载位置
	/**统一规则加载，如果不为空则所有ViewHolder统一绑定交给Binder**/
	private ItemBinder<T> moderBinder;
	private T mBindItem;
	private View.OnClickListener onClickListener;
	/** 条目绑定、点击的回调 **/
	private List<VHCallback<T>> callbacks;

	/** 尾部的标识，即当尾部是loadmore时，用于控制添加和删除 **/
	private Object footerTag;

	public DDCommonAdapter(Context context){
		this(context, null);
	}

	public DDCommonAdapter(Context context, List<T> data) {
		this.context = context;
		this.mData = data;
		init();
	}

	/**
	 * Builds the click tracker and the base factory chain, reflection first and default second;
	 * addFactory later puts custom factories ahead of both.
	 */
	private void init() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2527, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		/**日志注入**/
		logBind = new ClickTracker<>(context);
		/***默认增加工厂**/
		factories = new LinkedList<>();
		// Also kept in a field because getItemViewType and setModelBinder hand it the binder that
		// decides an item's type.
		reflectVHFactory = new ReflectViewHolderFactory<>();
		factories.add(reflectVHFactory);
		factories.add(new DefaultViewHolderFactory());
	}

	/**
	 * With custom factories A then B added, the order tried is B, A, reflection, default, and the
	 * first non-null holder is used. The shared click listener reaches only holders created after
	 * injectCallback was called.
	 */
	@Override
	public DDCommonVH onCreateViewHolder(ViewGroup parent, int viewType) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 2528, new Class[]{ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
		if (result.isSupported) {
			return (DDCommonVH) result.result;
		}
		DDCommonVH holder = null;
		/**顺序遍历创建**/
		for (VHFactory factory:factories) {
			holder = factory.create(context, parent, viewType);
			if(holder != null){
				break;
			}
		}
		if (holder == null) {
			holder = new EmptyVH<>(context);
		}
		if (onClickListener != null) {
			holder.injectCallback(this.onClickListener);
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(DDCommonVH holder, int position) {
		if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 2529, new Class[]{DDCommonVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Reads the position directly, so the list must be non-null and hold that position; the
		// footer item is bound like any other.
		mBindItem = mData.get(position);
		//调用拦截器
		if(interceptors != null){
			for (ItemInterceptor<T> interceptor:interceptors) {
				interceptor.beforeBind(position, mBindItem);
			}
		}
		if (callbacks != null) {
			// Set before onBind, so a view holder's own row listener takes precedence.
			final int pos = position;
			final T item = mBindItem;
			holder.itemView.setOnClickListener(v -> {
				for (VHCallback<T> callback : callbacks) {
					callback.onItemClick(pos, item);
				}
			});
		}
		//绑定数据操作
		if(moderBinder != null){
			// Binding priority: the adapter-wide binder, then an item that is itself a
			// ItemBinder, then the raw item.
			holder.onBind(position, moderBinder.bindModel(getItemViewType(position), mBindItem));
		}else if(mBindItem instanceof  ItemBinder){
			holder.onBind(position, ((ItemBinder<T>) mBindItem).bindModel(getItemViewType(position), mBindItem));
		}else{
			holder.onBind(position, mBindItem);
		}
		//调用拦截器
		if(interceptors != null){
			for (ItemInterceptor<T> interceptor:interceptors) {
				interceptor.afterBind(holder, position, mBindItem);
			}
		}
		if (callbacks != null) {
			for (VHCallback<T> callback : callbacks) {
				callback.onItemBind(holder, position, mBindItem);
			}
		}
		//日志注入
		if(isBindLog){
			logBind.afterBind(holder, position, mBindItem);
		}
		//最大位置记录
		if(position>maxPos){
			maxPos = position;
		}
	}

	@Override
	public int getItemCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2530, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		return mData == null ? 0 : mData.size();
	}

	/**
	 * Out of range, null items and items without a binder give -9999; the footer gives -10000;
	 * otherwise the adapter-wide binder decides, else an item that implements ItemBinder decides.
	 * For example, with no adapter binder, a plain item gets -9999.
	 */
	@Override
	public int getItemViewType(int position) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 2531, new Class[]{Integer.TYPE}, Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		if (mData == null || position < 0 || position >= mData.size()) {
			return VIEW_TYPE_UNKNOW;
		}
		T item = mData.get(position);
		if (item == null) {
			return VIEW_TYPE_UNKNOW;
		} else if(item == footerTag){
			return VIEW_TYPE_FOOTER;
		}
		if(moderBinder!=null){
			return moderBinder.getItemType(position, item);
		}else if(item instanceof ItemBinder){
			// Leaves the reflection factory holding the binder of the item typed most recently.
			reflectVHFactory.setBinder((ItemBinder<T>) item);
			return reflectVHFactory.getBinder().getItemType(position, item);
		}
		return VIEW_TYPE_UNKNOW;

	}

	@Override
	public void onViewRecycled(DDCommonVH holder) {
		if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 2532, new Class[]{DDCommonVH.class}, Void.TYPE).isSupported) {
			return;
		}
		//回收时解绑，释放ViewHolder资源
		holder.onUnBind();
		super.onViewRecycled(holder);
	}

	/**
	 * 设置统一绑定Model的回调,设计后ViewHolder则单独设计对应绑定逻辑
	 * @param viewHolderBinder 绑定工厂
	 * @return ddCommonAdapter
	 */
	public DDCommonAdapter setModelBinder(ItemBinder<T> viewHolderBinder){
		PatchProxyResult result = PatchProxy.proxy(new Object[]{viewHolderBinder}, this, changeQuickRedirect, false, 2533, new Class[]{ItemBinder.class}, DDCommonAdapter.class);
		if (result.isSupported) {
			return (DDCommonAdapter) result.result;
		}
		// One binder serves both creation, through the reflection factory, and binding, and it
		// outranks items that are their own binders.
		reflectVHFactory.setBinder(viewHolderBinder);
		this.moderBinder = viewHolderBinder;
		return this;
	}

	/**
	 * 添加自定义的ViewHolder创建工厂类
	 * @param factory 工厂
	 * @return ddCommonAdapter
	 */
	public DDCommonAdapter addFactory(VHFactory factory){
		PatchProxyResult result = PatchProxy.proxy(new Object[]{factory}, this, changeQuickRedirect, false, 2534, new Class[]{VHFactory.class}, DDCommonAdapter.class);
		if (result.isSupported) {
			return (DDCommonAdapter) result.result;
		}
		if (factories != null) {
			//放在首位，优先创建
			factories.add(0,factory);
		}
		return this;
	}

	/**
	 * Created on first add; until then onBindViewHolder skips interceptors.
	 */
	private List<ItemInterceptor<T>> getInterceptor(){
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2535, new Class[0], List.class);
		if (result.isSupported) {
			return (List) result.result;
		}
		if(interceptors == null){
			interceptors = new ArrayList<>();
		}
		return interceptors;
	}

	/**
	 * 添加各种日志拦截器
	 * @param interceptor 拦截器
	 * @return ddCommonAdapter
	 */
	public DDCommonAdapter addInterceptor(ItemInterceptor<T> interceptor){
		PatchProxyResult result = PatchProxy.proxy(new Object[]{interceptor}, this, changeQuickRedirect, false, 2536, new Class[]{ItemInterceptor.class}, DDCommonAdapter.class);
		if (result.isSupported) {
			return (DDCommonAdapter) result.result;
		}
		getInterceptor().add(interceptor);
		return this;
	}

	/**
	 * 添加条目绑定、点击的回调
	 */
	public DDCommonAdapter addListener(VHCallback<T> callback) {
		// While this is null, bind callbacks and the row click listener are both skipped.
		if (callbacks == null) {
			callbacks = new ArrayList<>();
		}
		callbacks.add(callback);
		return this;
	}

	/**
	 * 开启或关闭日志注入
	 */
	public DDCommonAdapter startFloorLog(boolean isBindFloorLog){
		this.isBindLog = isBindFloorLog;
		return this;
	}

	public int getMaxPos(){
		return maxPos;
	}

	/**
	 * 设置统一的View点击回调
	 * @param onCallback 点击监听器
	 */
	public void injectCallback(View.OnClickListener onCallback){
		// Passed into holders only when they are created.
		this.onClickListener = onCallback;
	}


	/**
	 * 设置数据 及 刷新adapter
	 */
	public void setData(List<T> data) {
		if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 2537, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		this.mData = data;
		if (this.mData == null) {
			return;
		}
		notifyDataSetChanged();
	}

	//添加数据列表，并刷新adapter
	public void addAll(List<T> items) {
		if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 2538, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		if (mData == null) {
			setData(items);
			return;
		}
		if (items == null) {
			return;
		}
		// The insert range starts at the old size: with 3 items and 2 added, positions 3 and 4 are
		// announced.
		int position = mData.size();
		mData.addAll(items);
		notifyItemRangeInserted(position, items.size());
	}

	public void add(T t) {
		if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 2539, new Class[]{Object.class}, Void.TYPE).isSupported) {
			return;
		}
		// The first add creates the list and sends a full refresh instead of an insert.
		if (mData == null) {
			mData = new ArrayList<>();
			mData.add(t);
			notifyDataSetChanged();
			return;
		}
		if (t == null) {
			return;
		}
		mData.add(t);
		notifyItemInserted(getItemCount()-1);
	}

	public void insert(int pos, T t) {
		if (PatchProxy.proxy(new Object[]{Integer.valueOf(pos), t}, this, changeQuickRedirect, false, 2540, new Class[]{Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
			return;
		} else if (mData != null) {
			// pos is not range-checked; List.add throws IndexOutOfBoundsException outside 0..size.
			mData.add(pos, t);
			notifyItemInserted(pos);
		}
	}

	/**
	 * Swaps the first occurrence of pos for list's items. With [a, b, c], pos b and list [x, y]:
	 * [a, x, y, b, c], then b is removed, giving [a, x, y, c]; index 1 is reported removed and 2
	 * items inserted at 1. A missing pos does nothing.
	 */
	public void insert(T pos, List<T> list) {
		if (PatchProxy.proxy(new Object[]{pos, list}, this, changeQuickRedirect, false, 2541, new Class[]{Object.class, List.class}, Void.TYPE).isSupported) {
			return;
		} else if (mData != null && mData.contains(pos)) {
			int index = mData.indexOf(pos);
			mData.addAll(mData.indexOf(pos), list);
			mData.remove(pos);
			notifyItemRemoved(index);
			notifyItemRangeInserted(index, list.size());
		}
	}

	public void remove(int position) {
		if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 2542, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		if (position < 0 || position >= getItemCount() || mData == null) {
			return;
		}
		mData.remove(position);// 删除数据源,移除集合中当前下标的数据
		notifyItemRemoved(position);// 刷新被删除的地方
	}

	public void remove(T t) {
		if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 2543, new Class[]{Object.class}, Void.TYPE).isSupported) {
			return;
		}
		if (t != null && mData != null && mData.contains(t)) {
			// The index is read before removal, and remove(Object) drops the first equal item, the
			// same one indexOf found.
			int index = mData.indexOf(t);
			mData.remove(t);
			notifyItemRemoved(index);
		}
	}

	public void clear() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2544, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (mData == null) {
			return;
		}
		mData.clear();
		// The footer left with the data, so showLoadMore may add a new one.
		footerTag = null;
		notifyDataSetChanged();
	}

	//
	// ***************************以下为展示Footer的逻辑*****************************
	//

	/**
	 * Adapter展示 Footer
	 * @param footerTag 最后添加的数据
	 */
	public void showLoadMore(T footerTag) {
		if (PatchProxy.proxy(new Object[]{footerTag}, this, changeQuickRedirect, false, 2545, new Class[]{Object.class}, Void.TYPE).isSupported) {
			return;
		}
		// Only one footer at a time; repeat calls are ignored until removeLoadMore or clear resets
		// footerTag.
		if(mData == null || this.footerTag != null) return;
		mData.add(footerTag);
		this.footerTag = footerTag;
		notifyItemInserted(getItemCount()-1);
	}

	/**
	 * 消除 Footer
	 */
	public void removeLoadMore() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2546, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if(mData == null || mData.size()<=0 || footerTag == null) return;
		// Searches from the end, where showLoadMore appended it, matching by reference.
		for (int i = mData.size()-1;i>=0;i--)  {
			if(mData.get(i) == footerTag) {
				mData.remove(i);
				this.footerTag = null;
				notifyItemRemoved(i);
				break;
			}
		}
	}

	/**
	 * Returns the backing list itself; changes made through it send no notifications.
	 */
	public List<T> getData() {
		return mData;
	}

}
