/*
 * Stand-in of the XM order server, for the tests and the start: a small HTTP server on this
 * machine, at the address that the config names, that gives each order request a new order id.
 */
package com.torberio.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.concurrent.atomic.AtomicInteger;

public class XMOrderServerStandIn {
	private static final AtomicInteger lastOrder = new AtomicInteger();

	/**
	 * Serves /order/create at address, such as http://127.0.0.1:18765; stop it with stop(0).
	 */
	public static HttpServer start(String address) throws IOException {
		URI uri = URI.create(address);
		HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		server.createContext("/order/create", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = ("{\"order_id\":\"XM" + lastOrder.incrementAndGet() + "\"}").getBytes("UTF-8");
				exchange.getResponseHeaders().set("Content-Type", "application/json");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return server;
	}
}
