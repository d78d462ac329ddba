/*
 * Signs users in on the embedded app and checks the main page that follows: the menu script built
 * from report_menu rows, the header for each kind of user, the footer and the error page. Menus
 * and properties are deleted after each test, so each test inserts only the rows it needs.
 */
package com.gofrugal.raymedi.webreporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpClient;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.gofrugal.raymedi.common.util.ConnectionUtil;
import com.gofrugal.raymedi.webreporter.servlet.InitWebReporterServlet;

public class MainPageTest {

	@BeforeClass
	public static void start() throws Exception {
		WebApp.start();
		// The users differ in type and in the last two columns: rita carries R7, which her page
		// shows as roleid, and erin carries CU5 and gets the earnsmart element under DE while dave
		// does not.
		WebApp.sql("insert into users values ('21', 'dave', 'pw', 'USER', null, null)",
				"insert into users values ('22', 'admin', 'pw', 'ADMIN', null, null)",
				"insert into users values ('23', 'rita', 'pw', 'ROLE', 'R7', null)",
				"insert into users values ('24', 'erin', 'pw', 'USER', null, 'CU5')");
	}

	@After
	public void reset() throws Exception {
		WebApp.resetSettings();
		WebApp.sql("delete from report_menu", "delete from project_properties");
	}

	private static String mainPage(String user) throws Exception {
		return WebApp.signIn(WebApp.client(), user, "pw").body();
	}

	private static String menu(int id, Integer parent, String name, String url, int order) {
		// A null parent concatenates to the text null, an SQL NULL; menu(2, 1, "Daily Sales",
		// "dailySales.do", 1) gives values (2, 1, 'Daily Sales', 'dailySales.do', null, 1).
		return "insert into report_menu values (" + id + ", " + parent + ", '" + name + "', "
				+ (url == null ? "null" : "'" + url + "'") + ", null, " + order + ")";
	}

	/** Top-level leaves 150 px wide, seven to a row. */
	private static String[] wideMenus(int size) {
		String[] rows = new String[size];
		for (int i = 1; i <= size; i++) {
			// Names run to 21 characters for 1 to 9; at seven to a row, 8 menus need two rows and
			// 24 need four.
			rows[i - 1] = menu(i, null, "Twenty One Char Menu" + i, "r" + i + ".do", i);
		}
		return rows;
	}

	private static int count(String text, String part) {
		// The limit -1 keeps trailing empty pieces so a match at the very end still counts, and
		// quote makes part literal; "abab" split on "ab" gives three pieces, hence 2.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	public void menuComesFromReportMenuRows() throws Exception {
		WebApp.sql(menu(1, null, "Sales", null, 1), menu(2, 1, "Daily Sales", "dailySales.do", 1),
				menu(3, null, "Stock", "stock.do", 2));
		String page = mainPage("dave");
		assertTrue(page.contains("var MENU_ITEMS1 = [{pos:[5,80]"));
		// A row with a null URL becomes a parent with url "#" and a sub list holding its children.
		assertTrue(page.contains("{code:\"Sales\",url:\"#\", \"format\":{\"itemoff\":[0,60], \"size\":[25,60] },sub:[ {itemoff:[21,0], leveloff:[21,0], style:Level2STYLE, size:[25,260]},\n{code:\"Daily Sales\",url:\"javascript:showpage('dailySales.do')\"}]}"));
		assertTrue(page.contains("{code:\"Stock\",url:\"javascript:showpage('stock.do')\""));
		assertTrue(page.contains("var m1 = new COOLjsMenu(\"menu1\",MENU_ITEMS1);"));
		// Two top-level menus fit one row, so no second menu variable appears.
		assertFalse(page.contains("MENU_ITEMS2"));
		InitWebReporterServlet.smartReportsEnabled = true;
		// With smartReportsEnabled the same leaf opens through openNewWindow instead of showpage.
		assertTrue(mainPage("dave").contains("{code:\"Stock\",url:\"javascript:openNewWindow('stock.do')\""));
	}

	@Test
	public void wideMenuOpensASecondRow() throws Exception {
		WebApp.sql(wideMenus(8));
		String page = mainPage("dave");
		// Each menu row sits 20 px lower than the one before it: row 1 at 80, row 2 at 100.
		assertTrue(page.contains("]; \n var MENU_ITEMS2 = [{pos:[5,100]"));
		assertTrue(page.contains("var m2 = new COOLjsMenu(\"menu2\",MENU_ITEMS2);"));
		assertEquals(1, count(page, "  \n   <br>\n"));
	}

	@Test
	public void pagesLoadedAtOnceKeepTheirMenuRows() throws Exception {
		WebApp.sql(wideMenus(24));
		ExecutorService pool = Executors.newFixedThreadPool(8);
		List<Future<String>> pages = new ArrayList<>();
		for (int c = 0; c < 8; c++) {
			HttpClient client = WebApp.client();
			// Each client signs in once before its 20 loads, so those loads share one session and
			// run eight at a time.
			WebApp.signIn(client, "dave", "pw");
			for (int n = 0; n < 20; n++) {
				pages.add(pool.submit(() -> WebApp.get(client, "/WebReporter/pages/MainIndex.jsp").body()));
			}
		}
		for (Future<String> page : pages) {
			String body = page.get();
			assertEquals(4, count(body, "new COOLjsMenu("));
			for (int i = 1; i <= 4; i++) {
				// With 24 menus at seven to a row, every page must show rows 1 to 4 at 80, 100,
				// 120 and 140, however many other pages are built at the same moment.
				assertTrue(body.contains("var MENU_ITEMS" + i + " = [{pos:[5," + (60 + i * 20) + "]"));
			}
		}
		pool.shutdown();
	}

	@Test
	public void parentWithThirtySixChildrenAppearsOnce() throws Exception {
		String[] rows = new String[37];
		rows[0] = menu(1, null, "Big", null, 1);
		for (int i = 1; i <= 36; i++) {
			rows[i] = menu(100 + i, 1, "Report" + i, "r" + i + ".do", i);
		}
		WebApp.sql(rows);
		// One parent with 36 children; both the parent and the last child must appear exactly
		// once.
		String page = mainPage("dave");
		assertEquals(1, count(page, "{code:\"Big\""));
		assertEquals(1, count(page, "{code:\"Report36\""));
	}

	@Test
	public void headerFollowsTheUser() throws Exception {
		String dave = mainPage("dave");
		assertTrue(dave.contains("[dave]</span>"));
		assertTrue(dave.contains(">Change Password</a>"));
		assertTrue(dave.contains("id=\"report_list_query_id\" name=\"report_list_query_id\" value=\"goto_report_list\""));
		assertTrue(dave.contains("/WebReporter/commonAjaxServlet.view?ajaxid={report_list_query_id}"));
		assertTrue(dave.contains("id={user}"));
		assertTrue(dave.contains("href=\"/WebReporter/css/ajax.css\""));
		assertTrue(dave.contains("src=\"/WebReporter/js/prototype.js\""));
		assertFalse(dave.contains("id=\"cmpName\""));
		assertFalse(mainPage("admin").contains(">Change Password</a>"));
		String rita = mainPage("rita");
		// A ROLE user's report list goes by role, with the role id taken from her row.
		assertTrue(rita.contains("value=\"goto_report_list_role\""));
		assertTrue(rita.contains("id={roleid}"));
		assertTrue(rita.contains("id=\"roleid\" name=\"roleid\" value=\"R7\""));
	}

	@Test
	public void signInFromSessionExpiredPageFindsTheUser() throws Exception {
		HttpClient client = WebApp.client();
		assertTrue(WebApp.get(client, "/WebReporter/pages/MainIndex.jsp").body().contains("Session Expired"));
		// Signing in straight from the session-expired page, without visiting index.do first, must
		// still reach dave's main page.
		String page = WebApp.send(client, "POST", "/WebReporter/j_security_check", "j_username=dave&j_password=pw").body();
		assertTrue(page.contains("[dave]</span>"));
	}

	@Test
	public void deHeaderHasCompanyBoxAndOtpForCustomers() throws Exception {
		InitWebReporterServlet.base_product = "DE";
		ConnectionUtil.baseProduct = "DE";
		String erin = mainPage("erin");
		assertTrue(erin.contains("value=\"DE_goto_report_list\""));
		assertTrue(erin.contains("id=\"cmpName\" name=\"cmpName\" value=\"Select Company\""));
		assertTrue(erin.contains("/WebReporter/commonAjaxServlet.view?ajaxid=get_company"));
		assertTrue(erin.contains("id=\"earnsmart\""));
		assertFalse(mainPage("dave").contains("id=\"earnsmart\""));
		assertTrue(mainPage("rita").contains("value=\"DE_goto_report_list_role\""));
	}

	@Test
	public void aboutFooterAndTitle() throws Exception {
		WebApp.property("LOGIN_MESSAGE", "Closing at six");
		String page = mainPage("dave");
		assertTrue(page.contains("Version &nbsp;:</td><td width=\"3%\"></td><td align=\"left\" width=\"25%\">1.0.0</td>"));
		// The build date is matched by shape only, yyyy-MM-dd HH:mm, since it changes with each
		// build.
		assertTrue(page.matches("(?s).*Build Date &nbsp;:</td><td width=\"3%\"></td><td align=\"left\" width=\"25%\">\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d</td>.*"));
		assertTrue(page.contains("Closing at six"));
		assertTrue(page.contains("Web Reports</title>"));
	}

	@Test
	public void badMenuRowShowsTheErrorPage() throws Exception {
		// A null menu_name must send the page to its error page rather than to a partial menu.
		WebApp.sql(menu(1, null, "Sales", "s.do", 1), "update report_menu set menu_name = null");
		assertTrue(mainPage("dave").contains("The page could not be shown."));
	}

	@Test
	public void logoutReturnsToTheSignInPage() throws Exception {
		HttpClient client = WebApp.client();
		assertTrue(WebApp.signIn(client, "dave", "pw").body().contains("[dave]"));
		HttpResponse<String> out = WebApp.get(client, "/WebReporter/logout.do");
		// After logout.do the sign-in form comes back with status 401, and index.do shows it again
		// because the session is gone.
		assertEquals(401, out.statusCode());
		assertTrue(out.body().contains("name=\"loginform\""));
		assertTrue(WebApp.get(client, "/WebReporter/index.do").body().contains("name=\"loginform\""));
	}

	@Test
	public void refusesOtherMethods() throws Exception {
		HttpClient client = WebApp.client();
		WebApp.signIn(client, "dave", "pw");
		assertEquals(405, WebApp.send(client, "DELETE", "/WebReporter/pages/MainIndex.jsp", null).statusCode());
	}
}
