package com.valsavel.chemistry;

import static org.junit.Assert.fail;

import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import apistub.ApiServer;

/**
 * Runs a test class under Robolectric with the app's own application class, against a fresh API
 * stand-in that AppHelper's proxy setting points the app at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected static ApiServer server;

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
}
