/*
 * Takes payment in two steps: an order is created through XMOrderCreator, and only once that
 * succeeds are the amount, a ware id read from config and the new order id passed to
 * YYHSDKAPI.pay. The SDK's result then goes to the charge params' callback.
 */
package com.torberio.game.proxy;

import android.os.Bundle;
import android.util.Log;

import com.telmevia.sdk.PayCallback;
import com.telmevia.sdk.PayParam;
import com.telmevia.sdk.YYHSDKAPI;

public class XinMeiPayActivity extends BasePayActivity {

	@Override
	void doOnCreate(Bundle savedInstanceState) {
	}

	@Override
	void onPay(final XMChargeParams params, final int buyNum, final XMMoney attachedYBFen) {

		XMOrderCreator orderCreator=new XMOrderCreator(this);
		
		orderCreator.fetchDataAndDo(new XMOrderCreateParams(params, 0),
				new DoAfter<XMOrderCreator.XMOrder>() {

					@Override
					public void afterSuccess(XMOrderCreator.XMOrder order) {
						PayParam payParam = new PayParam();
						String waresidStr= XMUtils.getXMConfig(XinMeiPayActivity.this,"SELROVAN_PAY_WARES_ID");
				        // Throws NumberFormatException if the configured value is not an integer.
				        int wareid=Integer.parseInt(waresidStr);
						payParam.setParams(params.getAmmount(), wareid, order.getXMOrderId());
				        YYHSDKAPI.pay(XinMeiPayActivity.this, new PayCallback() {
							@Override
							public void onPayResult(int resultCode, String signValue,
									String resultInfo) {
								// Only result code 2001 is reported as success; any other code
								// goes to onFail.
								if (resultCode==2001) {
									Log.i("XM", "支付流程成功");
									params.getPayCallBack().onSuccess("charge success!");
								}else {
									Log.i("XM", "支付流程失败");
									params.getPayCallBack().onFail("charge failed");
								}

                            }
						},payParam);
					}
					@Override
					public void afterFailed(String msg, Exception e) {
						// The callback gets a fixed message; msg and e are not passed on.
						params.getPayCallBack().onFail("charge 创建订单失败");
					}
				});

	}
}
