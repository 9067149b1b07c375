package com.torberio.game.proxy;

/**
 * An amount of money in fen.
 */
public class XMMoney {
	private int fen;

	public XMMoney(int fen) {
		this.fen = fen;
	}
}
