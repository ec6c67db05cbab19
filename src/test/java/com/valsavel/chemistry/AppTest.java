package com.valsavel.chemistry;

import static org.junit.Assert.fail;

import android.view.MotionEvent;
import android.widget.TextView;

import com.valsavel.chemistry.activity.HomeMainActivity;
import com.valsavel.chemistry.activity.UserMainActivity;
import com.valsavel.chemistry.databases.DatabaseFacade;
import com.valsavel.chemistry.entry.CompanyVo;
import com.valsavel.chemistry.entry.OrdersSubVo;
import com.valsavel.chemistry.entry.OrdersVo;
import com.valsavel.chemistry.entry.req.ReqAddEditCompany;
import com.valsavel.chemistry.entry.req.ReqCaptcha;
import com.valsavel.chemistry.entry.req.ReqOrderList;
import com.valsavel.chemistry.entry.req.ReqRegister;
import com.valsavel.chemistry.entry.req.ReqReleaseOrder;
import com.valsavel.chemistry.entry.req.ReqReleaseOrderSub;
import com.valsavel.chemistry.entry.resp.BaseResp;
import com.valsavel.chemistry.entry.resp.RespCompanyInfo;
import com.valsavel.chemistry.entry.resp.RespLogin;
import com.valsavel.chemistry.entry.resp.RespOrderList;
import com.valsavel.chemistry.framework.ApiUrls;
import com.valsavel.chemistry.framework.AppPreferences;
import com.valsavel.chemistry.framework.HttpClient;
import com.valsavel.chemistry.framework.JsonUtils;
import com.valsavel.chemistry.framework.TabFragmentManager;
import com.valsavel.chemistry.framework.TimerManager;
import com.valsavel.chemistry.framework.UserManager;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiServer;

/**
 * Runs a test class under Robolectric with the app's own application class, against a fresh API
 * stand-in that AppHelper's proxy setting points the app at. Each test starts and ends as a new
 * install of the app would: the app's singletons let go, no countdown running, nobody logged in, no
 * home screen left open. Users and orders are made with the app's own requests (HttpClient).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/** The password signUp gives its users. */
	protected static final String PASSWORD = "abc123";

	protected static ApiServer server;

	private final List<ActivityController<HomeMainActivity>> homes = new ArrayList<ActivityController<HomeMainActivity>>();

	@BeforeClass
	public static void startServer() throws Exception {
		server = ApiServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/**
	 * The home screen's cache is emptied too: box.db's helper is process-wide, so its rows would
	 * outlive the test that wrote them, unlike the test's own preferences and files.
	 */
	@Before
	public void freshApp() throws Exception {
		newProcess();
		logOut();
		DatabaseFacade.clear("infomation");
		DatabaseFacade.clear("focus");
		DatabaseFacade.clear("recommend");
	}

	@After
	public void leaveApp() throws Exception {
		for (ActivityController<HomeMainActivity> home : homes) {
			if (!home.get().isDestroyed()) {
				home.pause().stop().destroy();
			}
		}
		freshApp();
	}

	/**
	 * As a restart of the app: its singletons let go and no countdown running; what it stored
	 * (preferences, files) stays.
	 */
	protected static void newProcess() throws Exception {
		Field instance = UserManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		AppPreferences.getInstance(RuntimeEnvironment.getApplication()).clearInstance();
		TabFragmentManager.getInstance().releaseInstance();
		TimerManager.getInstance().cancelAll();
	}

	/** As the settings' log-out does. */
	protected static void logOut() {
		UserManager users = users();
		users.setCustomerId(null);
		users.setToken(null);
		users.setUserInfo(null);
	}

	protected static UserManager users() {
		return UserManager.getInstance(RuntimeEnvironment.getApplication());
	}

	/** Runs the main looper, and waits for background work, until the condition holds (10 s at most). */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 500; i++) {
			ShadowLooper.idleMainLooper();
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("condition not reached");
	}

	/** Runs the steps with the API server out of reach; returns what they return. */
	protected static <T> T offline(Callable<T> steps) throws Exception {
		String port = System.getProperty("http.proxyPort");
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		try {
			return steps.call();
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	/**
	 * Starts the home screen (which restores a stored session) with a finger resting on its banner:
	 * a page turn of its timer would never end here, since the gallery's fling waits on a clock that
	 * idling the looper does not move. The screen is closed after the test.
	 */
	protected ActivityController<HomeMainActivity> startHome() {
		ActivityController<HomeMainActivity> home = Robolectric.buildActivity(HomeMainActivity.class).setup();
		home.get().findViewById(R.id.view_pager).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		homes.add(home);
		return home;
	}

	/** Logs in on the app's login screen (LoginTask), then leaves it; true when it closed itself on the answer (success). */
	protected static boolean logIn(String mobile, String password) throws Exception {
		ActivityController<UserMainActivity> controller = Robolectric.buildActivity(UserMainActivity.class).setup();
		UserMainActivity login = controller.get();
		((TextView) login.findViewById(R.id.login_username)).setText(mobile);
		((TextView) login.findViewById(R.id.login_password)).setText(password);
		ShadowToast.reset();
		login.findViewById(R.id.login).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		boolean closed = login.isFinishing();
		controller.pause().stop().destroy();
		return closed;
	}

	/** Reads a page as the app's HTTP fetches do, through the proxy setting; an answer other than 200 fails. */
	protected static String page(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try (InputStream in = conn.getInputStream()) {
			if (conn.getResponseCode() != 200) {
				fail(url + ": " + conn.getResponseCode());
			}
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} finally {
			conn.disconnect();
		}
	}

	/** Posts a request of the app's to the API stand-in; an answer other than success fails. */
	protected static <T extends BaseResp> T post(String path, Class<T> type, Object req) {
		T resp = HttpClient.postForObject(ApiUrls.apiV1Url + "/" + path, type, JsonUtils.toJson(req).getBytes());
		if (resp == null || !"success".equals(resp.getReturnCode())) {
			throw new IllegalStateException(path + ": " + resp);
		}
		return resp;
	}

	/**
	 * Signs the mobile up with the captcha the server "sent" and PASSWORD; certified users also save
	 * a full company. Logs nobody in on the app.
	 */
	protected static RespLogin signUp(String mobile, boolean certified) {
		ReqCaptcha captcha = new ReqCaptcha();
		captcha.setMobile(mobile);
		post("customer/getCaptcha", BaseResp.class, captcha);
		ReqRegister req = new ReqRegister();
		req.setMobile(mobile);
		req.setPassword(PASSWORD);
		req.setCaptcha(server.lastCaptcha(mobile));
		RespLogin user = post("customer/register", RespLogin.class, req);
		if (certified) {
			CompanyVo company = new CompanyVo();
			company.setName("测试化工");
			company.setType("3302");
			company.setMainVariety("甲醇");
			company.setAddress("一号路");
			company.setProvinceId(110000);
			company.setCityId(110100);
			ReqAddEditCompany save = new ReqAddEditCompany();
			save.setCustomerId(user.getCustomer().getCustomerId());
			save.setToken(user.getToken());
			save.setCompany(company);
			save.setNickname("张三");
			RespCompanyInfo info = post("company/save", RespCompanyInfo.class, save);
			user.getCustomer().setCompanyVo(info.getCompany());
			user.getCustomer().setNickname(info.getNickname());
		}
		return user;
	}

	/** Publishes an order of the user's through member/publishOrders. */
	protected static void publish(RespLogin user, int type, String productType, double amount, String price) {
		OrdersVo order = new OrdersVo();
		order.setType(String.valueOf(type));
		order.setProductType(productType);
		order.setOrderAmount(amount);
		order.setPrice(price);
		order.setPriceType("1");
		order.setSpecifications("优等品");
		order.setContactPerson("李四");
		order.setContactPhone(user.getCustomer().getMobile());
		ReqReleaseOrder req = new ReqReleaseOrder();
		req.setCustomerId(user.getCustomer().getCustomerId());
		req.setToken(user.getToken());
		req.setOperateType("add");
		req.setOrders(order);
		post("member/publishOrders", BaseResp.class, req);
	}

	/** The newest open order of a type and product on the market, as the lists hand it on. */
	protected static OrdersVo newest(int type, long productType) {
		ReqOrderList req = new ReqOrderList();
		req.setType(type);
		req.setProductType(productType);
		req.setCurrentPage(1);
		return post("orders/query", RespOrderList.class, req).getOrdersList().get(0);
	}

	/** Places a sub-order of the user's on an order through member/publishOrdersSub. */
	protected static void respond(RespLogin user, OrdersVo order, int tradeType, double amount) {
		OrdersSubVo sub = new OrdersSubVo();
		sub.setOrderId(order.getOrdersId());
		sub.setContactPerson("王五");
		sub.setContactPhone(user.getCustomer().getMobile());
		sub.setTradeType(tradeType);
		sub.setTradeAmount(amount);
		sub.setProductType(order.getProductType());
		sub.setFinalPrice(Double.valueOf(order.getPrice()));
		ReqReleaseOrderSub req = new ReqReleaseOrderSub();
		req.setCustomerId(user.getCustomer().getCustomerId());
		req.setToken(user.getToken());
		req.setOperateType("add");
		req.setOrdersSub(sub);
		post("member/publishOrdersSub", BaseResp.class, req);
	}
}
