/*
 * Starts the web app once per JVM on embedded Tomcat and gives tests plain HTTP and database
 * access to it. start must run before any other method, since sql, send and sessionAttribute read
 * the static server and context it sets; each client keeps its own cookies, so one client stands
 * for one browser session.
 */
package com.gofrugal.raymedi.webreporter;

import java.io.File;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.scan.StandardJarScanner;

import com.gofrugal.raymedi.common.util.ConnectionUtil;
import com.gofrugal.raymedi.webreporter.servlet.InitWebReporterServlet;

/** The web app on embedded Tomcat with the real web.xml and context.xml, on a fresh database. */
class WebApp {

	private static Tomcat tomcat;
	private static Context context;

	static synchronized void start() throws Exception {
		// Later calls, such as from the second test class, reuse the running server.
		if (tomcat != null) {
			return;
		}
		tomcat = new Tomcat();
		tomcat.setBaseDir(Files.createTempDirectory("webreporter").toString());
		// Port 0 lets the system choose a free port; send reads it back from the connector.
		tomcat.setPort(0);
		// Naming lets the app's java:comp/env/jdbc/Raymedi lookup find the context.xml resource.
		tomcat.enableNaming();
		// Creates the default connector, without which the embedded server would not listen.
		tomcat.getConnector();
		context = tomcat.addWebapp("/WebReporter", new File("src/main/webapp").getAbsolutePath());
		StandardJarScanner jarScanner = new StandardJarScanner();
		// With manifest scanning off, Tomcat does not follow Class-Path entries in jar manifests.
		jarScanner.setScanManifest(false);
		context.setJarScanner(jarScanner);
		tomcat.start();
	}

	/** Puts back the settings of web.xml that a test changed. */
	static void resetSettings() {
		InitWebReporterServlet.base_product = "RPOS6";
		ConnectionUtil.baseProduct = "RPOS6";
		InitWebReporterServlet.is_weborder = false;
		InitWebReporterServlet.smartReportsEnabled = false;
	}

	static void sql(String... statements) throws Exception {
		// The URL comes from the app's own resource, so tests write to the same database the pages
		// read, through a separate connection as sa.
		String url = (String) context.getNamingResources().findResource("jdbc/Raymedi").getProperty("url");
		try (Connection connection = DriverManager.getConnection(url, "sa", "");
				Statement statement = connection.createStatement()) {
			for (String sql : statements) {
				statement.execute(sql);
			}
		}
	}

	static void property(String name, String value) throws Exception {
		// Delete then insert makes this set or replace a single property.
		sql("delete from project_properties where prop_name = '" + name + "'",
				"insert into project_properties values ('" + name + "', '" + value + "')");
	}

	static HttpClient client() {
		return HttpClient.newBuilder().cookieHandler(new CookieManager())
				.followRedirects(HttpClient.Redirect.NORMAL).build();
	}

	static HttpResponse<String> send(HttpClient client, String method, String path, String form, String... headers)
			throws Exception {
		HttpRequest.Builder request = HttpRequest
				.newBuilder(URI.create("http://localhost:" + tomcat.getConnector().getLocalPort() + path));
		// headers are name and value pairs in turn, such as "User-Agent", agent.
		if (headers.length > 0) {
			request.headers(headers);
		}
		if (form != null) {
			request.header("Content-Type", "application/x-www-form-urlencoded");
		}
		// A null form sends no body, as the GET and DELETE calls do.
		request.method(method, form == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(form));
		return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
	}

	static HttpResponse<String> get(HttpClient client, String path, String... headers) throws Exception {
		return send(client, "GET", path, null, headers);
	}

	/** Signs in through the page's own form the way the browser does after it asked for index.do. */
	static HttpResponse<String> signIn(HttpClient client, String user, String password) throws Exception {
		get(client, "/WebReporter/index.do");
		return send(client, "POST", "/WebReporter/j_security_check", "j_username=" + user + "&j_password=" + password);
	}

	static Object sessionAttribute(HttpClient client, String name) throws Exception {
		for (HttpCookie cookie : ((CookieManager) client.cookieHandler().get()).getCookieStore().getCookies()) {
			if ("JSESSIONID".equals(cookie.getName())) {
				// Reads the attribute straight from Tomcat's session manager by the client's
				// JSESSIONID; a client without one gets null.
				return context.getManager().findSession(cookie.getValue()).getSession().getAttribute(name);
			}
		}
		return null;
	}
}
