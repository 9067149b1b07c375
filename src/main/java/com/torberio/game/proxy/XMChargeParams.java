package com.torberio.game.proxy;

/**
 * A charge that the game asks for: its amount in fen and the callback that hears how it ended.
 */
public class XMChargeParams {
	private int ammount;
	private XMPayCallBack payCallBack;

	public XMChargeParams(int ammount, XMPayCallBack payCallBack) {
		this.ammount = ammount;
		this.payCallBack = payCallBack;
	}

	public int getAmmount() {
		return ammount;
	}

	public XMPayCallBack getPayCallBack() {
		return payCallBack;
	}
}
