// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): a bank logo in the card list: a touch shows the bank's name in a tip beside it.
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.brilavia.ui.BrilaviaBindCardsActivity;

public class CardImageTouchListener implements View.OnTouchListener {
	private final BrilaviaBindCardsActivity activity;
	private final String bankCode;

	public CardImageTouchListener(BrilaviaBindCardsActivity activity, ImageView logo, String bankCode) {
		this.activity = activity;
		this.bankCode = bankCode;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			BrilaviaBindCardsActivity.showTip(activity, v, BrilaviaBindCardsActivity.getBankName(activity, bankCode),
					BrilaviaBindCardsActivity.getBankIcon(activity, bankCode), 40);
		}
		return true;
	}
}
