/*
 * Shows up to 30 also-bought products from the launching intent in a grid and opens a product page
 * on tap. onCreate registers productListener with DDApplication, then loadAlsoBuy binds a
 * RecommendAdapter and click listener from the "ALSOBUY" extra. onNewIntent swaps in the new
 * intent and reloads.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;

import com.dangdang.adapter.RecommendAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.callback.DoneCallback;
import com.dangdang.helper.AdvHelper;
import com.dangdang.helper.DDApplication;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.Product;
import com.dangdang.buy2.im.ui.util.UrlRouter;

import java.util.List;

/**
 * 购买了此商品的用户还购买了      
 *
 */
public class AlsoBuyActivity extends NormalActivity{

	private GridView alsoBuyGrid;
	private String pid;
	
	private RecommendAdapter adapter;

    // 注册到Application的回调
    private DoneCallback productListener = new AlsoBuyFinishCallback(this);

	@Override
	public void setTitleOperate(TitleOperateSide titleSide) {
		
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_product_also_buy);
        ((DDApplication)getApplication()).putRequest(AlsoBuyActivity.class.getName(), productListener);
        alsoBuyGrid=(GridView) findViewById(R.id.alsobuy_list);
        
        Intent itend = getIntent();
        loadAlsoBuy();
        setTitleInfo(getString(R.string.reco_title));
        this.setPageId(1019);
    }
    //加载相关推荐数据
    private void loadAlsoBuy(){
    	
    	pid = getIntent().getStringExtra("pid");
    	// Without an ALSOBUY extra nothing is bound and the grid stays as it was.
    	if(getIntent()!=null&&getIntent().getExtras().get("ALSOBUY")!=null){
            Product.AlsoBuy alsoBuy = (Product.AlsoBuy) getIntent().getExtras().get("ALSOBUY");
        	List alsoBuys = alsoBuy.getAlso_buys();
        	// A list of 45 is cut to its first 30 entries; subList returns a view over the
        	// original list.
        	if(alsoBuys.size()>30){
        		alsoBuys = alsoBuys.subList(0, 30);
        	}
        	adapter = new RecommendAdapter(alsoBuys,this);
            alsoBuyGrid.setAdapter(adapter);
            // The listener gets the same trimmed list, so clicked positions match the entries the
            // adapter shows.
            alsoBuyGrid.setOnItemClickListener(new AlsoBuyItemClickListener(this, alsoBuys));
    	}
    }

    // 打开商品详情并上报广告点击
    static void openProduct(AlsoBuyActivity activity, BaseProductInfo info) {
        UrlRouter.route(activity, generateProductAction(info.id));
        AdvHelper.trackClick(info.adv_url, info.adv_id);
    }

    @Override
	protected void onDestroy() {
		
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// 更新Intent后重新加载
		setIntent(intent);
		// setIntent must come first because loadAlsoBuy reads getIntent(); otherwise the old
		// extras would be reloaded.
		loadAlsoBuy();
	}
	
}
