package com.valsavel.chemistry.framework;

import android.content.Context;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.LayeredConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.DefaultRoutePlanner;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.protocol.HttpContext;

/**
 * Holds the one Apache HTTP client the app shares. Requests are retried by RetryHandler and time
 * out after AppConstants.TIMEOUT_SECONDS.
 * <p>
 * When the JVM properties http.proxyHost/http.proxyPort are set, every request, http or https,
 * goes to that proxy as plain HTTP with its absolute URL (no CONNECT, no TLS), so a stand-in
 * server on this machine can answer it.
 */
public class AppHelper {

	private final org.apache.http.client.HttpClient httpClient;

	public AppHelper(Context context) {
		// HttpClient timeouts are in milliseconds, so 20 seconds would give 20000.
		int timeout = AppConstants.TIMEOUT_SECONDS * 1000;
		// One value covers connecting, waiting between reads, and waiting for a pooled connection.
		RequestConfig config = RequestConfig.custom().setConnectTimeout(timeout)
				.setSocketTimeout(timeout).setConnectionRequestTimeout(timeout).build();
		// The scheme names registered here must match the route's target scheme. A route rewritten
		// to http always uses the plain factory.
		httpClient = HttpClients.custom()
				.setConnectionManager(new PoolingHttpClientConnectionManager(RegistryBuilder
						.<ConnectionSocketFactory> create()
						.register("http", PlainConnectionSocketFactory.getSocketFactory())
						.register("https", new TlsSocketFactory()).build()))
				.setDefaultRequestConfig(config).setRetryHandler(new RetryHandler())
				.setRoutePlanner(new ProxyRoutePlanner()).build();
	}

	/**
	 * One client per AppHelper, shared by every request made through it.
	 */
	public org.apache.http.client.HttpClient getHttpClient() {
		return httpClient;
	}

	/**
	 * TLS over the platform's default SSLSocketFactory, checking the host name. (httpclient's
	 * SSLConnectionSocketFactory can't be used: Android carries older classes of the same names.)
	 */
	private static class TlsSocketFactory extends PlainConnectionSocketFactory implements
			LayeredConnectionSocketFactory {
		@Override
		public Socket connectSocket(int connectTimeout, Socket socket, HttpHost host,
				InetSocketAddress remoteAddress, InetSocketAddress localAddress,
				HttpContext context) throws IOException {
			// Open the TCP connection plainly, then wrap it in TLS. The name comes from the host
			// so certificate checks match the URL.
			return createLayeredSocket(super.connectSocket(connectTimeout, socket, host,
					remoteAddress, localAddress, context), host.getHostName(),
					remoteAddress.getPort(), context);
		}

		@Override
		public Socket createLayeredSocket(Socket socket, String target, int port,
				HttpContext context) throws IOException {
			// autoClose is true, so closing the TLS socket also closes the TCP socket beneath it.
			SSLSocket ssl = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault())
					.createSocket(socket, target, port, true);
			SSLParameters params = ssl.getSSLParameters();
			// A plain SSLSocket checks only the certificate chain. This setting also makes the
			// handshake reject a certificate for another host name.
			params.setEndpointIdentificationAlgorithm("HTTPS");
			ssl.setSSLParameters(params);
			// Handshaking here makes TLS failures surface during connect rather than at the first
			// write.
			ssl.startHandshake();
			return ssl;
		}
	}

	/**
	 * Direct routes unless http.proxyHost is set; then a plain, non-tunnelled route through it.
	 */
	private static class ProxyRoutePlanner extends DefaultRoutePlanner {
		ProxyRoutePlanner() {
			// Null makes DefaultRoutePlanner fall back to its default scheme port resolver.
			super(null);
		}

		@Override
		public HttpRoute determineRoute(HttpHost target, HttpRequest request, HttpContext context)
				throws HttpException {
			// Read on every request, so setting or clearing the property takes effect without
			// rebuilding the client.
			String proxyHost = System.getProperty("http.proxyHost");
			if (proxyHost == null || proxyHost.length() == 0) {
				return super.determineRoute(target, request, context);
			}
			// A missing port means 80. A non-numeric port throws NumberFormatException from this
			// call.
			HttpHost proxy = new HttpHost(proxyHost, Integer.parseInt(System.getProperty(
					"http.proxyPort", "80")));
			// The http scheme keeps this route untunnelled. With https kept, HttpClient would send
			// CONNECT through the proxy and layer TLS.
			return new HttpRoute(new HttpHost(target.getHostName(), target.getPort(), "http"),
					proxy);
		}
	}
}
