package com.torberio.game.proxy;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the XM server, at the address in the config, for a new order, off the main thread.
 */
public class XMOrderCreator {

	public static class XMOrder {
		private String xmOrderId;

		XMOrder(String xmOrderId) {
			this.xmOrderId = xmOrderId;
		}

		public String getXMOrderId() {
			return xmOrderId;
		}
	}

	private Context context;

	public XMOrderCreator(Context context) {
		this.context = context;
	}

	/**
	 * Calls afterSuccess with the new order, or afterFailed when the server can't be reached or
	 * answers badly; either on the main thread.
	 */
	public void fetchDataAndDo(final XMOrderCreateParams params, final DoAfter<XMOrder> doAfter) {
		final String server = XMUtils.getXMConfig(context, "XM_SERVER_URL");
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... none) {
				try {
					URL url = new URL(server + "/order/create?amount=" + params.chargeParams.getAmmount()
							+ "&attached=" + params.attachedFen);
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setConnectTimeout(5000);
					conn.setReadTimeout(5000);
					if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
						throw new Exception("XM server answered " + conn.getResponseCode());
					}
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					byte[] buf = new byte[1024];
					int n;
					while ((n = in.read(buf)) > 0) {
						body.write(buf, 0, n);
					}
					in.close();
					return new XMOrder(new JSONObject(body.toString("UTF-8")).getString("order_id"));
				} catch (Exception e) {
					return e;
				}
			}

			@Override
			protected void onPostExecute(Object result) {
				if (result instanceof XMOrder) {
					doAfter.afterSuccess((XMOrder) result);
				} else {
					doAfter.afterFailed("create XM order failed", (Exception) result);
				}
			}
		}.execute();
	}
}
