/*
 * Shows a list of gifts or add-on items for one main product and sends the user's choice to the
 * cart. onCreate builds a Promotion either from the Product in the launch Intent (converting its
 * PromInfo gift lists into GiftEntity rows) or from a Promotion the cart passes in, then binds the
 * rows into GiftsAdapter and notes which primary and "229" entries are already selected. Colour
 * and size for the product or an SPU gift are picked in ColorSizeFragment, and the answer comes
 * back through onSelect or onSelectDefault into applyColorSize. When the button is tapped,
 * product-page mode sends one AddCartRequest for the product plus gifts. Cart mode instead sends
 * an ExchangeGiftRequest or a RemoveGiftRequest for each changed kind. State shared across these
 * steps is promotion, product, selectedItem, the adapter's primary and secondary slots, and the
 * two cart item ids.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.GiftsAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.colorsize.ColorSizeBuilder;
import com.dangdang.buy2.fragment.ColorSizeFragment;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.PromotionTypeHelper;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.model.Gift;
import com.dangdang.model.GiftEntity;
import com.dangdang.model.Product;
import com.dangdang.model.ProductItem;
import com.dangdang.model.PromInfo;
import com.dangdang.model.Promotion;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ColorSizeRequest;
import com.dangdang.request.ExchangeGiftRequest;
import com.dangdang.request.RemoveGiftRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.byteam.superadapter.ListSupportAdapter;
import org.byteam.superadapter.RecyclerSupportAdapter;

@NBSInstrumented
public class GiftsActivity extends NormalActivity implements View.OnClickListener, com.dangdang.buy2.listener.ColorSizeCallback {
	/**
	 * Passed to every PatchProxy.proxy call below; whenever that call reports isSupported, the
	 * method returns without running its own body.
	 */
	public static ChangeQuickRedirect patchRedirect;
	private TextView addButton;
	private RecyclerView giftRecyclerView;
    private View headerView;

	private Promotion promotion;
    GiftsAdapter adapter;
	/**
	 * Holds either a GiftEntity or a Product and must be set before showColorSizeFragment runs;
	 * any other type means no fragment is added, and applyColorSize casts it to GiftEntity when
	 * the target is a gift.
	 */
	Object selectedItem;
	Product product;

//	已选赠品在购物车中的id，用于移除该赠品。
	private String selectedGiftCartId = "0";
	/**
	 * Stays "0" unless bindSelectedGifts finds a selected "229" entry; onClick passes it to
	 * deleteCartGift when the secondary slot is cleared in cart mode.
	 */
	private String selectedEbookCartId = "0";
//    用于加购列表传入自选赠品页的判断标识。
	public boolean fromCart = false;
	
	/**
	 * Rewritten in onCreate from the promotion type and main product id, copied to indexShowOther
	 * on resume, and extended with the gift id in the add-to-cart log event.
	 */
	String floorInfo = "floor=加价购";
	/**
	 * Set in cart mode on each confirm to the negation of adapter.enabled, so false means a
	 * main-gift request was started on the last tap.
	 */
	public boolean mainGiftChecked = true;
	/**
	 * Set in cart mode on each confirm to the negation of adapter.visible, so false means an
	 * ebook-gift request was started on the last tap.
	 */
	public boolean ebookGiftChecked = true;
	public boolean isMonkeyCart = false;
	/**
	 * Counts confirm taps in cart mode that reached the request-sending branch.
	 */
	int clickCount = 0;
	private org.byteam.superadapter.OnItemClickListener itemListener;

	public GiftsActivity() {
		// Built in the constructor so the listener already exists when onCreate registers it on
		// the adapter.
		this.itemListener = new GiftItemClickListener(this);
	}

	/**
	 * 为购物车返回的赠品设置分类标签（每类只标第一个），再回显到列表
	 */
	static void bindCartGifts(GiftsActivity activity, List<GiftEntity> list) {
		if (PatchProxy.proxy(new Object[]{list}, activity, patchRedirect, false, 3418, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		// One pass labels only the first entry of each kind: for types [229, 229, 28, 28], index 0
		// gets the ebook label and index 2 the gift label. Entries of any other type stay
		// unlabeled, and "229" entries never reach the "28" check.
		boolean ebookLabelShown = false;
		boolean giftLabelShown = false;
		for (GiftEntity entity : list) {
			if ("229".equals(entity.promotion_type)) {
				if (!ebookLabelShown) {
					entity.showLable = activity.getResources().getString(R.string.ebook_gift_string);
					ebookLabelShown = true;
				}
				continue;
			}
			if ("28".equals(entity.promotion_type) && !giftLabelShown) {
				entity.showLable = activity.getResources().getString(R.string.gift_string);
				giftLabelShown = true;
			}
		}
		// Reads the first element, so callers must pass a non-empty list; the event is logged only
		// when that first entry is "229".
		if ("229".equals(list.get(0).promotion_type)) {
			DebugLog.logEventDetailed(activity.mContext, activity.getPageID(), 6403, "", "", 0, "model_name=mb_cart_ebookpurchase");
		}
		activity.bindSelectedGifts(list);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Each early return below is paired with activityCreateEndIns so the trace started here is
		// always closed.
		NBSTraceEngine.startTracing(getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 3394, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gifts);
		setPageId(1868);
		setTitleInfo("");
		// The nested proxy checks wrap successive setup stages (views, intent parsing, product
		// conversion, floor info); a supported check skips that whole stage.
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3395, new Class[0], Void.TYPE).isSupported) {
			addButton = (TextView) findViewById(R.id.add_btn);
			giftRecyclerView = (RecyclerView) findViewById(R.id.gift_recycler_view);
			giftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
			addButton.setOnClickListener(this);
//         设置adapter
            this.adapter = new GiftsAdapter(this);
            ((RecyclerSupportAdapter) adapter).setOnItemClickListener(this.itemListener);
            // A second click listener is registered through the adapter's own setter, in addition
            // to the one set through the RecyclerSupportAdapter cast above.
            adapter.setOnItemClickListener(new GiftsItemClickListener(this));
			giftRecyclerView.setAdapter(this.adapter);
			if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3397, new Class[0], Void.TYPE).isSupported) {
				Intent intent = getIntent();
				if (intent != null) {
					// fromCart picks the data source: false builds the promotion from the product
					// extra, true takes a ready Promotion from the "promotion" extra.
					fromCart = intent.getBooleanExtra("gift_from_cart", false);
                    isMonkeyCart = intent.getBooleanExtra("is_monkey_cart", false);
					if (!fromCart) {
						if (!PatchProxy.proxy(new Object[]{intent}, this, patchRedirect, false, 3400, new Class[]{Intent.class}, Void.TYPE).isSupported) {
							product = (Product) intent.getSerializableExtra("product");
							boolean isZenpin = intent.getBooleanExtra("isZenpin", false);
							promotion = new Promotion();
							if (isZenpin) {
								// The do-while stops at the first PromInfo whose getPromotionType
								// is 2 and copies it into the promotion. If none matches, the
								// break skips every assignment, leaving giftList null and the id,
								// name and type unset.
								zenpinLookup:
								{
									Iterator<PromInfo> it = product.proList.iterator();

									PromInfo promInfo;
									do {
										if (!it.hasNext()) {
											break zenpinLookup;
										}

										promInfo = it.next();
									} while (PromotionTypeHelper.getPromotionType(promInfo.promotion_type) != 2);

									promotion.promotionId = promInfo.promotion_id;
									promotion.promotionName = promInfo.promotion_name;
									promotion.promotionType = promInfo.promotion_type;
									promotion.giftList = new ArrayList<>();
									// Pre-selects the first gift so convertGifts copies
									// isSelected=true and bindSelectedGifts later puts that entity
									// into an adapter slot; this requires a non-empty gift list.
									promInfo.giftList.get(0).isSelect = true;
									convertGifts(promInfo.giftList);
								}
							} else {
								// Non-Zenpin path: the promotion is typed "28" and gathers gifts
								// from every PromInfo whose getPromotionType is 1.
								promotion.giftList = new ArrayList<>();
                                promotion.promotionType = "28";
								List<Gift> gifts = new ArrayList<>();

								for (PromInfo promInfo : product.proList) {
									if (PromotionTypeHelper.getPromotionType(promInfo.promotion_type) == 1) {
										if ("229".equals(promInfo.promotion_type)) {
                                            promInfo.giftList.get(0).showLable = getString(R.string.ebook_gift_string);

                                            for (Gift gift : promInfo.giftList) {
                                                // Stamps each gift with its source type so
                                                // convertGifts carries it into GiftEntity, where
                                                // bindSelectedGifts uses it to pick the primary or
                                                // secondary slot.
                                                gift.promotion_type = promInfo.promotion_type;
                                            }

                                            // "229" gifts are inserted at the front and others
                                            // appended, so proList [28:{g1,g2}, 229:{e1}] yields
                                            // [e1, g1, g2] with labels on e1 and g1.
                                            gifts.addAll(0, promInfo.giftList);
                                            DebugLog.logEventDetailed(mContext, getPageID(), 6403,
                                                    "", "", 0, "model_name=mb_product_ebookpurchase");
                                        } else {
                                            for (Gift gift : promInfo.giftList) {
                                                gift.promotion_type = promInfo.promotion_type;
                                            }

                                            int length = promInfo.giftList.size();
                                            if (length > 0) {
                                                promInfo.giftList.get(0).showLable = getString(R.string.gift_string);
                                            }

                                            gifts.addAll(promInfo.giftList);
                                        }
									}
								}

								// Converts the merged list in that order into promotion.giftList,
								// which was created just above.
								convertGifts(gifts);
							}

                            // Type "30" gets no header; any other type shows the main product's
                            // image, price and attribute row via refreshHeaderView, which requires
                            // headerView to be inflated first.
                            if (!"30".equals(promotion.promotionType)) {
                                this.headerView = View.inflate(this, R.layout.gifts_headerview, null);
                                ((ListSupportAdapter) adapter).addHeaderView(headerView);
                                refreshHeaderView();
                            }
							// productItemId becomes the main product id used by floorInfo,
							// ExchangeGiftRequest and loadCartGiftInfo.
							promotion.productItemId = product.id;
						}
					} else {
						promotion = (Promotion) intent.getSerializableExtra("promotion");
						// With no promotion extra, onCreate ends here, so the title, button text
						// and list binding below are all skipped.
						if (promotion == null) {
							NBSAppInstrumentation.activityCreateEndIns();
							return;
						}
						// Cart mode pads the list 8dp at the top and 60dp at the bottom.
						int top = CommonUtils.dpToPx(GiftsActivity.this, 8);
						int bottom = CommonUtils.dpToPx(GiftsActivity.this, 60);
                        giftRecyclerView.setPadding(0, top, 0, bottom);
                        if (!ListUtils.isEmpty(promotion.giftList) && "229".equals(promotion.giftList.get(0).promotion_type)) {
                            DebugLog.logEventDetailed(mContext, getPageID(), 6403,
                                    "", "", 0, "model_name=mb_cart_ebookpurchase");
                        }
					}
					if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3399, new Class[0], Void.TYPE).isSupported) {
						if (promotion != null) {
							// Type class 1 keeps the first floor label, "3" the second, and
							// anything else the third; the main id is then appended, e.g. type "3"
							// with id "123" gives "floor=选择赠品#main_pid=123".
							if (PromotionTypeHelper.getPromotionType(promotion.promotionType) == 1) {
								floorInfo = "floor=加价购";
							} else if ("3".equals(promotion.promotionType)) {
								floorInfo = "floor=选择赠品";
							} else {
								floorInfo = "floor=赠品";
							}
							floorInfo += ("#main_pid=" + promotion.productItemId);
						} else {
							floorInfo = "floor=加价购";
						}
					}
                    // The button reads OK in cart mode or for type "30", and add-to-cart
                    // otherwise; promotion is non-null here on both paths that reach this line.
                    addButton.setText((fromCart || "30".equals(promotion.promotionType)) ? R.string.ok : R.string.add_to_car);
					if (promotion != null) {
						String type = promotion.promotionType;
						// Types not listed keep the empty title set earlier in onCreate.
						if ("3".equals(type) || "201".equals(type)) {
							setTitleInfo(getString(R.string.select_gift));
						} else if ("30".equals(type)) {
							setTitleInfo(getString(R.string.gift_text));
						} else if ("28".equals(type) || "229".equals(type)) {
							setTitleInfo(getString(R.string.select_gifts_product));
						}
						adapter.setExtraTag(floorInfo);
						adapter.setPromotion(promotion);
                        // Only cart mode with isMonkeyCart and type "28" or "229" fetches the list
                        // over the network; every other case binds promotion.giftList directly.
                        if (fromCart && isMonkeyCart && ("28".equals(type) || "229".equals(type))) {
                            loadCartGiftInfo();
                        } else {
                            bindSelectedGifts(promotion.giftList);
                        }
					}
				}
			}
		}
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3396, new Class[0], Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityResumeEndIns();
			return;
		}
        // Copies the finished floorInfo into the inherited indexShowOther field on each resume,
        // before the base class resumes.
        indexShowOther = floorInfo;
        super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

    /**
     * Each selected entity fills a slot: "229" goes to the secondary slot and selectedEbookCartId,
     * and any other type goes to the primary slot and selectedGiftCartId. If several of one kind
     * are selected, the last one wins. Only selectable or selected entries are kept; e.g. [A(not
     * selectable, not selected), B(selected, "28")] leaves just B, as primary. An empty list
     * leaves the adapter and ids untouched.
     */
    private void bindSelectedGifts(List<GiftEntity> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 3398, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!ListUtils.isEmpty(list)) {
            List<GiftEntity> filterGifts = new ArrayList<>();
            for (GiftEntity gift : list) {
                if (gift.isSelected) {
                    if ("229".equals(gift.promotion_type)) {
                        adapter.setSecondaryGift(gift);
                        adapter.lastGift = gift;
                        selectedEbookCartId = gift.cartGiftItemId;
                    } else {
                        adapter.setPrimaryGift(gift);
                        adapter.pendingGift = gift;
                        selectedGiftCartId = gift.cartGiftItemId;
                    }
                }
                if (gift.allowSelect || gift.isSelected) {
                    filterGifts.add(gift);
                }
            }
            adapter.clear();
            adapter.addAll(filterGifts);
        }
	}

	/**
	 * Appends one GiftEntity per Gift to promotion.giftList, so that list must already exist.
	 * allowSelect is forced true so bindSelectedGifts keeps every converted row.
	 */
	private void convertGifts(List<Gift> gifts) {
		if (PatchProxy.proxy(new Object[]{gifts}, this, patchRedirect, false, 3401, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		for (Gift gift : gifts) {
			GiftEntity entity = new GiftEntity();
			entity.giftId = gift.gift_id;
			entity.giftName = gift.gift_name;
			entity.giftImage = gift.gift_image_url;
			entity.isSpu = gift.isSpu;
			entity.isEBook = gift.isEbook;
			entity.promotion_id = gift.promotion_id;
			entity.originalPrice = gift.gift_original_price;
			entity.salePrice = gift.gift_sale_price;
			// dangdangPrice starts as the sale price and is replaced by exchange_price when that
			// is non-empty, e.g. sale "10" and exchange "1" give salePrice "10" and dangdangPrice
			// "1".
			entity.dangdangPrice = gift.gift_sale_price;

            if (!CommonUtils.isEmptyString(gift.exchange_price)) {
                // 有exchange_price时价格用exchange_price，否则用gift_sale_price
                entity.dangdangPrice = gift.exchange_price;
            }

			entity.allowSelect = true;
			entity.showLable = gift.showLable;
			entity.isSelected = gift.isSelect;
			entity.promotion_type = gift.promotion_type;
			promotion.giftList.add(entity);
		}
    }

	/**
	 * Needs headerView and product set; it is called once after inflation in onCreate and again
	 * whenever applyColorSize changes the product's chosen item.
	 */
	private void refreshHeaderView() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3402, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		ImageView gift_iv = (ImageView) headerView.findViewById(R.id.gift_iv);
		TextView title_tv = (TextView) headerView.findViewById(R.id.title_tv);
		TextView price_tv = (TextView) headerView.findViewById(R.id.price_tv);
		TextView gift_attr_tv = (TextView) headerView.findViewById(R.id.gift_attr_tv);
		View gift_attr_layout = headerView.findViewById(R.id.gift_attr_layout);
		title_tv.setText(product.name);
		ImageLoader.getInstance().load(mContext, product.smallImages.get(0), gift_iv);
		// price_1 is the default. When the product has items and one is chosen, show_price_name
		// picks which item price replaces it, and unknown names keep price_1.
		String price = product.price_1;
		if (product.productItems != null && product.productItems.size() > 0 && product.colorSizeItem != null) {
			String show_price_name = product.colorSizeItem.show_price_name;
			if (show_price_name != null && !"".equals(show_price_name)) {
				if (show_price_name.equals("item_mobile_exclusive_price")) {
					price = product.colorSizeItem.item_mobile_exclusive_price;
				} else if (show_price_name.equals("salePrice")) {
					price = product.colorSizeItem.price;
				} else if (show_price_name.equals("promoPrice")) {
					price = product.colorSizeItem.promo_price;
				}
			} else {
				// An empty or null show_price_name returns here, leaving the price, attribute row
				// and click listener as they were.
				return;
			}
		}
		price_tv.setText("￥".concat(String.valueOf(price)));
		// Products with items show a red prompt until an item is chosen, then grey "已选 color size"
		// text; products without items hide the row.
		if (product.productItems != null && product.productItems.size() > 0) {
			if (product.colorSizeItem == null) {
				gift_attr_layout.setBackgroundResource(R.drawable.shape_gift_attr_red_bg);
				gift_attr_tv.setTextColor(Color.parseColor("#ff2832"));
				gift_attr_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_gift_red_down_arrow, 0);
				gift_attr_tv.setText("选择商品的属性");
			} else {
				gift_attr_layout.setBackgroundResource(R.drawable.shape_gift_attr_bg);
				gift_attr_tv.setTextColor(Color.parseColor("#646464"));
				gift_attr_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_gift_down_arrow, 0);
				gift_attr_tv.setText("已选".concat(String.valueOf(product.colorSizeItem.color)).concat(" ").concat(String.valueOf(product.colorSizeItem.size)));
			}
		} else {
			gift_attr_layout.setVisibility(View.GONE);
		}
        // A new listener is attached on every refresh that gets this far.
        gift_attr_layout.setOnClickListener(new GiftsDefaultClickListener(this));
    }

    /**
     * 请求赠品相关的属性信息
     *
     */
	public final void requestGiftInfo(String pid) {
		if (PatchProxy.proxy(new Object[]{pid}, this, patchRedirect, false, 3403, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		// The result goes to GiftsColorSizeCallback, and failures show no toast because
		// setShowToast is false.
		ColorSizeRequest request = new ColorSizeRequest(GiftsActivity.this, pid);
		request.setShowToast(false);
		request.asyncRequest(new GiftsColorSizeCallback(this, request));
	}

	public final void showColorSizeFragment(ColorSizeEntity entity) {
		if (PatchProxy.proxy(new Object[]{entity}, this, patchRedirect, false, 3404, new Class[] {ColorSizeEntity.class}, Void.TYPE).isSupported) {
			return;
		}
		// Any existing fragment with the same tag is removed in the same transaction, so at most
		// one sheet is attached. The transaction goes on the back stack so that popping it, as
		// onClose does, undoes it.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out, R.anim.push_bottom_in, R.anim.push_top_out);
		Fragment fToRemove = getSupportFragmentManager().findFragmentByTag("color_size_fragment");
		if (fToRemove != null) {
			transaction.remove(fToRemove);
		}
		transaction.addToBackStack(null);
		if (selectedItem instanceof GiftEntity) {
			ColorSizeBuilder builder = ColorSizeBuilder.create(entity).withSerializable((GiftEntity)selectedItem).apply(new com.dangdang.buy2.colorsize.GiftProductBinder((GiftEntity) selectedItem));
			// The flag comes from the promotion type class, but "201" forces 2; only flag 1 also
			// passes the gift's dangdangPrice as the exchange price.
			builder.withCsFlag(PromotionTypeHelper.getPromotionType(promotion.promotionType));
			if ("201".equals(promotion.promotionType)) {
				builder.withCsFlag(2);
			}
			if (builder.getCsFlag() == 1) {
				builder.withExPrice(((GiftEntity)selectedItem).dangdangPrice);
			}
			// commitAllowingStateLoss lets the commit go through even after the activity has saved
			// its state.
			transaction.add(R.id.normal_extra_content_layout, ColorSizeFragment.newInstance(builder), "color_size_fragment").commitAllowingStateLoss();
			return;
		}

		if (selectedItem instanceof Product) {
			transaction.add(R.id.normal_extra_content_layout, ColorSizeFragment.newInstance(ColorSizeBuilder.create(entity).invisibleCount().withSerializable((Product)this.selectedItem).selectItem().apply(new com.dangdang.buy2.colorsize.ProductDetailBinder((Product)this.selectedItem))), "color_size_fragment").commitAllowingStateLoss();
		}
	}

    /**
     * 加购赠品
     * @param gift 赠品
     * @param isEbook 是否是电子书赠品
     */
    private void addGiftToCart(GiftEntity gift, boolean isEbook) {
        if (PatchProxy.proxy(new Object[]{gift, isEbook ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 3405, new Class[]{GiftEntity.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (promotion == null) {
            return;
        }
        // An SPU gift must have a chosen product from applyColorSize before it can be sent; its
        // SKU is then that product's itemid, otherwise the plain giftId.
        if (gift.isSpu && gift.product == null) {
            ToastManager.getInstance(this).showText("请先选择商品属性");
            return;
        }
        String promotion_id = gift.promotion_id;
        String skuId = gift.isSpu ? gift.product.itemid : gift.giftId;

        ExchangeGiftRequest exchangeGiftRequest = new ExchangeGiftRequest(this, promotion.productItemId, skuId, promotion_id);
        exchangeGiftRequest.setShowToast(false);
        exchangeGiftRequest.setShowLoading(true);
        // isEbook is handed to GiftsBuyCallback so the response can be tied to the ebook or main
        // slot.
        exchangeGiftRequest.asyncRequest(new GiftsBuyCallback(this, exchangeGiftRequest, isEbook));
    }

    /**
     * 删除已有赠品
     */
    private void deleteCartGift(String id, boolean isEbook) {
        if (PatchProxy.proxy(new Object[]{id, isEbook ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 3406, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The id is selectedGiftCartId or selectedEbookCartId, which is still "0" if
        // bindSelectedGifts never found a selected entry of that kind.
        RemoveGiftRequest removeGiftRequest = new RemoveGiftRequest(this, id);
        removeGiftRequest.setShowToast(false);
        removeGiftRequest.setShowLoading(true);
        removeGiftRequest.asyncRequest(new GiftsFinishCallback(this, removeGiftRequest, isEbook));
    }

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3408, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 3409, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
        if (v == addButton) {
            // With no promotion, or with type "30", the button only logs and closes.
            if (promotion == null || "30".equals(promotion.promotionType)) {
                DebugLog.logEventDetailed(GiftsActivity.this, getPageID(), 6851, "", "", 0, "");
				finish();
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			if (fromCart) {
                if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3407, new Class[0], Void.TYPE).isSupported) {
                    // Cart mode: adapter.visible marks an ebook change and adapter.enabled a main
                    // change, both set in applyColorSize; if neither is set, the screen just
                    // closes.
                    if (!adapter.visible && !adapter.enabled) {
                        finish();
                    } else {
                        clickCount++;
                        ebookGiftChecked = !adapter.visible;
                        // For each flagged kind, a filled slot is exchanged and an empty slot is
                        // removed by cart id; e.g. visible with no secondary gift removes
                        // selectedEbookCartId, and an unset enabled flag leaves the main gift
                        // alone.
                        if (adapter.visible) {
                            if (adapter.getSecondaryGift() != null) {
                                addGiftToCart(adapter.getSecondaryGift(), true);
                            } else {
                                deleteCartGift(selectedEbookCartId, true);
                            }
                        }

                        mainGiftChecked = !adapter.enabled;
                        if (adapter.enabled) {
                            if (adapter.getPrimaryGift() != null) {
                                addGiftToCart(adapter.getPrimaryGift(), false);
                            } else {
                                deleteCartGift(selectedGiftCartId, false);
                            }
                        }
                    }
                }
            } else {
                if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3410, new Class[0], Void.TYPE).isSupported) {
                    // Product-page mode: a product with items must have one chosen, at least one
                    // slot must be filled, and an SPU primary gift needs its chosen product.
                    if (product.productItems != null && product.productItems.size() > 0 && product.colorSizeItem == null) {
                        ToastManager.getInstance(this).showText("请先选择商品属性");
                    } else {
                        GiftEntity secondaryGift = adapter.getSecondaryGift();
                        GiftEntity giftEntity = adapter.getPrimaryGift();
                        if (secondaryGift == null && giftEntity == null) {
                            String str = null;
                            if (PromotionTypeHelper.getPromotionType(promotion.promotionType) == 1) {
                                str = "请选择换购品";
                            } else {
                                str = "请选择赠品";
                            }
                            ToastManager.getInstance(GiftsActivity.this).showText(str);
                        } else if (giftEntity != null && giftEntity.isSpu && giftEntity.product == null) {
                            ToastManager.getInstance(this).showText("请先选择商品属性");
                        } else {
                            // The product argument is "pid.1", where pid is the chosen item's id
                            // if the product has items, else the product id. Gifts are
                            // "promotion-sku-1" entries joined by commas with the ebook first,
                            // e.g. "P1-E1-1,P2-I9-1".
                            StringBuilder sb = new StringBuilder();
                            String pid = product.productItems != null && product.productItems.size() > 0 ? product.colorSizeItem.itemId : product.id;
                            sb.append(pid).append(".").append(1);
                            String gifts = null;
                            if (secondaryGift != null && giftEntity != null) {
                                String sku = giftEntity.isSpu ? giftEntity.product.itemid : giftEntity.giftId;
                                gifts = secondaryGift.promotion_id + "-" + secondaryGift.giftId + "-" + 1
                                        + "," + giftEntity.promotion_id + "-" + sku + "-" + 1;
                            } else if (secondaryGift != null) {
                                gifts = secondaryGift.promotion_id + "-" + secondaryGift.giftId + "-" + 1;
                            } else {
                                String sku = giftEntity.isSpu ? giftEntity.product.itemid : giftEntity.giftId;
                                gifts = giftEntity.promotion_id + "-" + sku + "-" + 1;
                            }
                            // The logged gift id prefers the primary gift and falls back to the
                            // secondary one.
                            String giftID = giftEntity == null ? secondaryGift.giftId : giftEntity.giftId;
                            DebugLog.logEventDetailed(GiftsActivity.this, getPageID(), 4031, "",
                                    "", 0, floorInfo + "#giftid=" + giftID);
                            AddCartRequest request = new AddCartRequest(this, sb.toString(), gifts);
                            request.setShowLoading(true);
                            request.asyncRequest(new GiftAddToCartCallback(this, request));
						}
					}
				}
			}
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public void finish() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3411, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.finish();
	}

    /**
     *  关闭颜色尺码底部弹窗
     */
    @Override
    public final void onClose() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3412, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Pops the back-stack entry added by showColorSizeFragment, removing the sheet at once.
		getSupportFragmentManager().popBackStackImmediate();
	}

	/**
     * 属性确认设置回调
     */
    @Override
    public final void onSelectDefault(ColorSizeEntity.CSProduct csProduct, Object target) {
        if (PatchProxy.proxy(new Object[]{csProduct, target}, this, patchRedirect, false, 3413, new Class[]{ColorSizeEntity.CSProduct.class, Object.class}, Void.TYPE).isSupported) {
			return;
		}
		// Both selection callbacks end in applyColorSize, so default and user choices are handled
		// the same way.
		applyColorSize(csProduct, target);
	}

	@Override
	public final void onSelect(ColorSizeEntity.CSProduct product, int delta, Object target) {
		if (PatchProxy.proxy(new Object[]{product, Integer.valueOf(delta), target}, this, patchRedirect, false, 3414, new Class[]{
			ColorSizeEntity.CSProduct.class, Integer.TYPE, Object.class
		}, Void.TYPE).isSupported) {
			return;
		}
		// The delta argument is not used; only the chosen product and target matter.
		applyColorSize(product, target);
	}

	private void applyColorSize(ColorSizeEntity.CSProduct product, Object target) {
		if (PatchProxy.proxy(new Object[]{product, target}, this, patchRedirect, false, 3415, new Class[] {
			ColorSizeEntity.CSProduct.class, Object.class
		}, Void.TYPE).isSupported) {
			return;
		}
		// For the main product, the productItems entry whose itemId matches is stored and the
		// header refreshed. No match leaves the earlier choice, and a null product clears it.
		if (target instanceof Product) {
			if (product != null) {
				for (ProductItem colorSizeItem : this.product.productItems) {
					if (colorSizeItem.itemId.equals(product.itemid)) {
						this.product.colorSizeItem = colorSizeItem;
						refreshHeaderView();
						return;
					}
				}
				return;
			}
            this.product.colorSizeItem = null;
            refreshHeaderView();
		} else if (target instanceof GiftEntity) {
			// In cart mode, choosing attributes flags the ebook or main kind so the next confirm
			// in onClick sends a request for it.
			if (fromCart) {
                if (((GiftEntity) target).isEBook) {
                    adapter.visible = true;
                } else {
                    adapter.enabled = true;
				}
			}
            ((GiftEntity) selectedItem).product = product;
            adapter.notifyDataSetChanged();
		}
	}

    /**
     * 加载网络获取赠品信息
     */
    private void loadCartGiftInfo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3416, new Class[0], Void.TYPE).isSupported) {
            return;
		}
		// Fetches the cart's gift list for the main product; GiftListCallback receives it and
		// shows no toast on failure.
		com.dangdang.buy2.cart.request.ExchangeGiftsRequest exchangeGiftsRequest = new com.dangdang.buy2.cart.request.ExchangeGiftsRequest(mContext, promotion.productItemId);
		exchangeGiftsRequest.setShowToast(false);
		exchangeGiftsRequest.asyncJsonRequest(new GiftListCallback(this, exchangeGiftsRequest));
	}

	/**
	 * Left empty, so this screen adds no title-bar operations.
	 */
	@Override
	public void setTitleOperate(TitleOperateSide titleOperateSide) {
	}

	@Override
	public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3417, new Class[0], Void.TYPE).isSupported) {
            return;
		}
		// After the base error handling, the gift list request is sent again.
		super.errorLayoutOnClick();
		loadCartGiftInfo();
	}


	@Override
	public boolean onKeyDown(int i, KeyEvent keyEvent) {
		// Reports the key press to the NBS agent, then defers to the default handling.
		NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
		return super.onKeyDown(i, keyEvent);
	}

	@Override
	protected void onRestart() {
		// The restart, start and stop hooks wrap the super calls so the NBS agent records each
		// lifecycle step.
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}

}
