/*
 * Exercises login.jsp, index.do and the container's form sign-in on the embedded app that WebApp
 * starts, checking which template, company name, message and session flags the page gives. The
 * data inserted in start stays for the whole class, while reset after each test restores the
 * statics a test changed and deletes every property except DEFAULT_COMPANY_CODE. Each test makes
 * its own clients, so sessions do not carry over between tests.
 */
package com.gofrugal.raymedi.webreporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpClient;
import java.net.http.HttpResponse;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.gofrugal.raymedi.common.util.ConnectionUtil;
import com.gofrugal.raymedi.webreporter.servlet.InitWebReporterServlet;

public class LoginPageTest {

	private static final String CHROME = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36";
	/**
	 * Neither CHROME nor MSIE holds any word UAgentInfo looks for, so both count as desktop;
	 * templateFollowsProductAndBrowser still expects a different template for this one.
	 */
	private static final String MSIE = "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 6.1; Trident/4.0)";
	/**
	 * Holds both android and mobile and no tablet word, so UAgentInfo marks it a phone.
	 */
	private static final String PHONE = "Mozilla/5.0 (Linux; Android 13; Pixel 7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Mobile Safari/537.36";
	/**
	 * Holds ipad, so UAgentInfo marks it a tablet and, since the phone test requires not being a
	 * tablet, not a phone despite its Mobile token.
	 */
	private static final String TABLET = "Mozilla/5.0 (iPad; CPU OS 16_0 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/16.0 Mobile/15E148 Safari/604.1";

	@BeforeClass
	public static void start() throws Exception {
		WebApp.start();
		// Both company tables hold C01 under different names, so the name shown tells which one
		// the page read: Main Store normally, Outlet Store when the product is DE.
		WebApp.sql("insert into Companymast values ('C01', 'Main Store')",
				"insert into WR_Companymast values ('C01', 'Outlet Store', 'R9')",
				"insert into users values ('11', 'carol', 'secret', 'USER', null, null)");
		WebApp.property("DEFAULT_COMPANY_CODE", "C01");
	}

	@After
	public void reset() throws Exception {
		WebApp.resetSettings();
		WebApp.sql("delete from project_properties where prop_name <> 'DEFAULT_COMPANY_CODE'");
	}

	private static HttpResponse<String> page(String query, String userAgent) throws Exception {
		return WebApp.get(WebApp.client(), "/WebReporter/login.jsp" + query, "User-Agent", userAgent);
	}

	@Test
	public void showsTheSignInFormWithTheDefaultCompany() throws Exception {
		HttpResponse<String> response = page("", CHROME);
		// Without skip_status_401 the page is sent with status 401, though its body still carries
		// the form.
		assertEquals(401, response.statusCode());
		assertTrue(response.body().contains("<!-- newLogin.html -->"));
		assertTrue(response.body().contains("Main Store [C01]"));
		assertTrue(response.body().contains("<form name=\"loginform\" method=\"post\" action=\"j_security_check\">"));
		assertEquals(200, page("?skip_status_401=1", CHROME).statusCode());
	}

	@Test
	public void templateFollowsProductAndBrowser() throws Exception {
		assertTrue(page("", MSIE).body().contains("<!-- login_template.html -->"));
		// The statics are set directly because the servlet copied web.xml into them only once at
		// start; the weborder template is expected only while the product is not DE, as the next
		// checks show.
		InitWebReporterServlet.is_weborder = true;
		assertTrue(page("", CHROME).body().contains("<!-- login_weborder_template.html -->"));
		InitWebReporterServlet.base_product = "DE";
		ConnectionUtil.baseProduct = "DE";
		HttpResponse<String> de = page("", CHROME);
		assertTrue(de.body().contains("<!-- login_template.html -->"));
		assertTrue(de.body().contains("Outlet Store [C01]"));
		assertTrue(page("", PHONE).body().contains("<!-- newLogin.html -->"));
		assertTrue(page("", TABLET).body().contains("<!-- login_template.html -->"));
	}

	@Test
	public void dukanPosSignsInThroughTwoFactorAuthentication() throws Exception {
		WebApp.property("IS_DUKAN_POS", "TRUE");
		String body = page("", CHROME).body();
		assertTrue(body.contains("<!-- redirect_to_tfa.html -->"));
		assertFalse(body.contains("name=\"loginform\""));
	}

	@Test
	public void sessionKnowsTheKindOfScreen() throws Exception {
		// Each row gives the agent, then the expected IS_MOBILE, IS_TAB and IS_SCREEN, which the
		// page stores as the strings true and false.
		String[][] cases = { { CHROME, "false", "false", "true" }, { PHONE, "true", "false", "false" },
				{ TABLET, "false", "true", "false" } };
		for (String[] expected : cases) {
			// A new client per case means a new session, so flags from one agent cannot carry into
			// the next.
			HttpClient client = WebApp.client();
			String body = WebApp.get(client, "/WebReporter/login.jsp", "User-Agent", expected[0]).body();
			assertEquals(expected[1], WebApp.sessionAttribute(client, "IS_MOBILE"));
			assertEquals(expected[2], WebApp.sessionAttribute(client, "IS_TAB"));
			assertEquals(expected[3], WebApp.sessionAttribute(client, "IS_SCREEN"));
			assertEquals("true".equals(expected[3]), body.contains("if(getBrowserVersion())"));
		}
	}

	@Test
	public void messageDependsOnWhereTheContainerForwardedFrom() throws Exception {
		// %3Cb%3E decodes to <b>, and the error text is expected back HTML-escaped.
		String fromIndex = WebApp.get(WebApp.client(), "/WebReporter/index.do?error=%3Cb%3Eoops%3C/b%3E").body();
		assertTrue(fromIndex.contains("<p class=\"message\">&lt;b&gt;oops&lt;/b&gt;</p>"));
		// From a protected page the error parameter is ignored in favour of the session-expired
		// text.
		String fromPage = WebApp.get(WebApp.client(), "/WebReporter/pages/MainIndex.jsp?error=oops").body();
		assertTrue(fromPage.contains("<p class=\"message\">Session Expired. Please login again.</p>"));
		String fromMarkup = WebApp.get(WebApp.client(), "/WebReporter/pages/%3Cb%3Enew%3C/b%3E.jsp").body();
		assertTrue(fromMarkup.contains("<!--forward_servlet_path=/pages/&lt;b&gt;new&lt;/b&gt;.jsp -->"));
	}

	@Test
	public void autoSubmitWritesTheFormOnlyWhenAllowed() throws Exception {
		String query = "?autosubmit=true&j_user=carol&j_pass=secret";
		// Without IS_LOGIN_AUTOSUBMIT_ALLOWED the credentials are not written and the normal
		// template is left out, while the submit script is still present.
		String refused = page(query, CHROME).body();
		assertFalse(refused.contains("name=\"uname\" value=\"carol\""));
		assertFalse(refused.contains("<!-- newLogin.html -->"));
		assertTrue(refused.contains("window.onload=doSubmit;"));
		WebApp.property("IS_LOGIN_AUTOSUBMIT_ALLOWED", "true");
		HttpClient client = WebApp.client();
		// The same client is kept for the POST below so the container finds the session that
		// index.do began.
		String allowed = WebApp.get(client, "/WebReporter/index.do" + query).body();
		assertTrue(allowed.contains("name=\"uname\" value=\"carol\""));
		assertTrue(allowed.contains("name=\"j_password\" value=\"secret\""));
		assertTrue(allowed.contains("window.onload=doSubmit;"));
		// doSubmit posts the hidden form with uname copied into j_username
		String form = "j_username=carol&uname=carol&j_password=secret&j_security_check=login";
		assertTrue(WebApp.send(client, "POST", "/WebReporter/j_security_check", form).body().contains("[carol]"));
	}

	@Test
	public void signsInWithAUsersRow() throws Exception {
		HttpResponse<String> wrong = WebApp.signIn(WebApp.client(), "carol", "wrong");
		assertTrue(wrong.body().contains("<p class=\"message\">Invalid user name or password</p>"));
		HttpResponse<String> right = WebApp.signIn(WebApp.client(), "carol", "secret");
		assertEquals(200, right.statusCode());
		assertTrue(right.body().contains("[carol]"));
		// Tomcat takes a first sign-in from a page it did not forward to as an expired one: the
		// landing page then leads to the sign-in page once more, and from there to the main page.
		HttpClient direct = WebApp.client();
		WebApp.get(direct, "/WebReporter/login.jsp");
		String form = "j_username=carol&j_password=secret";
		HttpResponse<String> again = WebApp.send(direct, "POST", "/WebReporter/j_security_check", form);
		assertTrue(again.body().contains("<!--forward_servlet_path=/index.do -->"));
		assertTrue(WebApp.send(direct, "POST", "/WebReporter/j_security_check", form).body().contains("[carol]"));
	}

	@Test
	public void refusesOtherMethods() throws Exception {
		assertEquals(405, WebApp.send(WebApp.client(), "DELETE", "/WebReporter/login.jsp", null).statusCode());
	}
}
