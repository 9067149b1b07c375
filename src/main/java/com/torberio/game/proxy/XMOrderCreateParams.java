package com.torberio.game.proxy;

/**
 * What the XM server needs for a new order: the charge and the money attached to it, in fen.
 */
public class XMOrderCreateParams {
	XMChargeParams chargeParams;
	int attachedFen;

	public XMOrderCreateParams(XMChargeParams chargeParams, int attachedFen) {
		this.chargeParams = chargeParams;
		this.attachedFen = attachedFen;
	}
}
