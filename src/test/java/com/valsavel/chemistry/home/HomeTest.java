package com.valsavel.chemistry.home;

import android.view.MotionEvent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valsavel.chemistry.AppTest;
import com.valsavel.chemistry.R;
import com.valsavel.chemistry.activity.HomeMainActivity;
import com.valsavel.chemistry.activity.UserMainActivity;
import com.valsavel.chemistry.framework.UserManager;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the home screen; other traders act on the API stand-in over HTTP, the app's own user logs
 * in through its login screen. The session is process-wide (UserManager): it is dropped after each
 * test.
 */
public abstract class HomeTest extends AppTest {
	static final String PASSWORD = "secret1";

	/**
	 * The home screen with a finger resting on the banner: a page turn of its timer would never end
	 * here, since the gallery's fling waits on a clock that idling the looper does not move.
	 */
	static ActivityController<HomeMainActivity> startHome() {
		ActivityController<HomeMainActivity> controller = Robolectric.buildActivity(HomeMainActivity.class).setup();
		controller.get().findViewById(R.id.view_pager)
				.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		return controller;
	}

	/** Runs the steps with the API server out of reach. */
	static void offline(Callable<?> steps) throws Exception {
		String port = System.getProperty("http.proxyPort");
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		try {
			steps.call();
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	/** Registers mobile and certifies its company; returns the customerId/token request fields. */
	static JsonObject trader(String mobile) throws Exception {
		post("customer/getCaptcha", "{mobile:'" + mobile + "'}");
		JsonObject session = post("customer/register", "{mobile:'" + mobile + "',password:'"
				+ PASSWORD + "',captcha:'" + server.lastCaptcha(mobile) + "'}");
		JsonObject me = JsonParser.parseString("{customerId:'" + session.getAsJsonObject("customer")
				.get("customerId").getAsString() + "',token:'" + session.get("token").getAsString() + "'}").getAsJsonObject();
		post("company/save", with(me, "company", "{name:'化工贸易',type:'3301',mainVariety:'甲醇',address:'一路1号',cityId:110100}"));
		return me;
	}

	/** A published order of type 1 (purchase) or 2 (supply), 10 t of methanol; returns its ordersId. */
	static String publish(JsonObject trader, int type) throws Exception {
		post("member/publishOrders", with(trader, "orders", "{type:'" + type
				+ "',productType:10101,orderAmount:10,price:'2500',priceType:'1'}"));
		return post("member/queryOrders", with(trader, "type", "'" + type + "'"))
				.getAsJsonArray("ordersList").get(0).getAsJsonObject().get("ordersId").getAsString();
	}

	static JsonObject post(String path, String json) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/v1/" + path)
				.openConnection(java.net.Proxy.NO_PROXY);
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(JsonParser.parseString(json).toString().getBytes(StandardCharsets.UTF_8));
		}
		JsonObject resp = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
				.getAsJsonObject();
		if (!"success".equals(resp.get("returnCode").getAsString())) {
			throw new IllegalStateException(path + ": " + resp);
		}
		return resp;
	}

	/** The request fields of a trader with one more field. */
	static String with(JsonObject me, String key, String value) {
		return me.toString().replaceFirst("}$", "," + key + ":" + value + "}");
	}

	/** As the settings' log-out does. */
	@After
	public void logOut() {
		UserManager users = UserManager.getInstance(RuntimeEnvironment.getApplication());
		users.setCustomerId(null);
		users.setToken(null);
		users.setUserInfo(null);
	}

	/** Logs a registered mobile in through the app's login screen (LoginTask). */
	static void logIn(String mobile) throws Exception {
		ActivityController<UserMainActivity> login = Robolectric.buildActivity(UserMainActivity.class).setup();
		((EditText) login.get().findViewById(R.id.login_username)).setText(mobile);
		((EditText) login.get().findViewById(R.id.login_password)).setText(PASSWORD);
		login.get().findViewById(R.id.login).performClick();
		waitFor(() -> UserManager.getInstance(RuntimeEnvironment.getApplication()).getUserInfo() != null);
		login.pause().stop().destroy();
	}
}
