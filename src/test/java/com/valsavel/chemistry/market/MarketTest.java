package com.valsavel.chemistry.market;

import com.valsavel.chemistry.AppTest;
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
import com.valsavel.chemistry.framework.HttpClient;
import com.valsavel.chemistry.framework.JsonUtils;
import com.valsavel.chemistry.framework.TabFragmentManager;
import com.valsavel.chemistry.framework.UserManager;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Users and orders the market jobs start from, made with the app's requests against the API
 * stand-in; each test starts logged out with fresh tab fragments.
 */
public abstract class MarketTest extends AppTest {

	static final String API = "http://api.example/v1/";

	@Before
	public void loggedOut() {
		signIn(null);
		TabFragmentManager.getInstance().releaseInstance();
	}

	static <T> T post(String path, Class<? extends BaseResp> type, Object req) {
		@SuppressWarnings("unchecked")
		T resp = (T) HttpClient.postForObject(API + path, type, JsonUtils.toJson2(req).getBytes());
		return resp;
	}

	/** Registers the mobile with the captcha the server "sent"; certified users also save a full company. */
	static RespLogin register(String mobile, boolean certified) {
		ReqCaptcha captcha = new ReqCaptcha();
		captcha.setMobile(mobile);
		post("customer/getCaptcha", BaseResp.class, captcha);
		ReqRegister req = new ReqRegister();
		req.setMobile(mobile);
		req.setPassword("abc123");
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

	/** Logs the user in (null: out) the way LoginTask stores a login. */
	static void signIn(RespLogin user) {
		UserManager users = UserManager.getInstance(RuntimeEnvironment.getApplication());
		users.setUserInfo(user == null ? null : user.getCustomer());
		users.setCustomerId(user == null ? null : user.getCustomer().getCustomerId());
		users.setToken(user == null ? null : user.getToken());
	}

	/** Publishes an order of the user's through member/publishOrders. */
	static void publish(RespLogin user, int type, String productType, double amount, String price) {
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
		BaseResp resp = post("member/publishOrders", BaseResp.class, req);
		if (!"success".equals(resp.getReturnCode())) {
			throw new IllegalStateException(resp.toString());
		}
	}

	/** The newest open order of a type and product on the market, as the lists hand it on. */
	static OrdersVo newest(int type, long productType) {
		ReqOrderList req = new ReqOrderList();
		req.setType(type);
		req.setProductType(productType);
		req.setCurrentPage(1);
		return MarketTest.<RespOrderList>post("orders/query", RespOrderList.class, req).getOrdersList().get(0);
	}

	/** Places a sub-order of the user's on an order through member/publishOrdersSub. */
	static void respond(RespLogin user, OrdersVo order, int tradeType, double amount) {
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
