/*
 * Round-trips a parsed AdvertVo and OrdersVo through DatabaseFacade's named tables. Both fixtures
 * are JSON parsed with JsonUtils. The rows read back are compared by serialising them again, which
 * covers every field JsonUtils writes. Both tables are emptied before each test, so every test
 * starts from zero rows.
 */
package com.valsavel.chemistry.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.valsavel.chemistry.databases.DatabaseFacade;
import com.valsavel.chemistry.entry.AdvertVo;
import com.valsavel.chemistry.entry.Group;
import com.valsavel.chemistry.entry.OrdersVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home screen's cache: the server's adverts and recommended orders are stored in box.db
 * ("infomation", "recommend") and read back through DatabaseFacade, as the cache writers and
 * LoadDataRunnable do.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseFacadeTest {
	static final String ADVERT = "{\"titleImage\":\"http://api.service.example/v1/img/advert-1.png\","
			+ "\"articleLink\":\"http://api.service.example/v1/advert/article?id=1\"}";
	static final String ORDER = "{\"ordersId\":\"1009\",\"customerId\":\"1001\",\"type\":\"2\",\"subType\":1,"
			+ "\"currentStatus\":3,\"productType\":\"330101\",\"specifications\":\"99.9%\",\"orderAmount\":12.5,"
			+ "\"price\":\"2450\",\"cityId\":110100,\"contactPhone\":\"13800000000\",\"validDate\":1767139200000}";

	@Before
	public void emptyTables() {
		DatabaseFacade.clear("infomation");
		DatabaseFacade.clear("recommend");
	}

	@Test
	public void storedModelsReadBackWithEveryFieldFromTheirTable() {
		AdvertVo advert = JsonUtils.fromJson(ADVERT, AdvertVo.class);
		OrdersVo order = JsonUtils.fromJson(ORDER, OrdersVo.class);
		DatabaseFacade.insertInto(advert, "infomation");
		DatabaseFacade.insertInto(order, "recommend");

		Group<AdvertVo> adverts = DatabaseFacade.queryAll(AdvertVo.class, "infomation");
		Group<OrdersVo> orders = DatabaseFacade.queryAll(OrdersVo.class, "recommend");
		assertEquals(1, adverts.size());
		assertEquals(1, orders.size());
		// Insertion assigns _id, which the parsed originals lack, so it is cleared on both rows
		// before the JSON comparison.
		assertNotNull(orders.get(0).get_id());
		adverts.get(0).set_id(null);
		orders.get(0).set_id(null);
		assertEquals(JsonUtils.toJson(advert), JsonUtils.toJson(adverts.get(0)));
		assertEquals(JsonUtils.toJson(order), JsonUtils.toJson(orders.get(0)));
	}

	@Test
	public void clearEmptiesOnlyTheNamedTable() {
		DatabaseFacade.insertInto(JsonUtils.fromJson(ADVERT, AdvertVo.class), "infomation");
		// Two identical adverts give two rows, so inserting does not deduplicate.
		DatabaseFacade.insertInto(JsonUtils.fromJson(ADVERT, AdvertVo.class), "infomation");
		DatabaseFacade.insertInto(JsonUtils.fromJson(ORDER, OrdersVo.class), "recommend");
		assertEquals(2, DatabaseFacade.countRows(AdvertVo.class, "infomation"));

		// Clearing infomation must leave the single recommend row in place.
		DatabaseFacade.clear("infomation");
		assertEquals(0, DatabaseFacade.queryAll(AdvertVo.class, "infomation").size());
		assertEquals(1, DatabaseFacade.countRows(OrdersVo.class, "recommend"));
	}
}
