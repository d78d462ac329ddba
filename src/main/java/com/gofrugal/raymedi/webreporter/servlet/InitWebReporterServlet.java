package com.gofrugal.raymedi.webreporter.servlet;

import java.io.File;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import com.gofrugal.raymedi.common.util.ConnectionUtil;
import com.gofrugal.raymedi.common.util.SetupConfig;

/**
 * Loaded on start-up: copies its init-params from web.xml into the statics that the pages read.
 */
public class InitWebReporterServlet extends HttpServlet {

	public static String base_product;
	public static boolean is_weborder;
	public static boolean smartReportsEnabled;
	public static int NO_OF_MENU_PERLINE;
	/** The web application's real path, ending in a separator. */
	public static String web_home;

	public void init() throws ServletException {
		base_product = getInitParameter("base_product");
		ConnectionUtil.baseProduct = base_product;
		is_weborder = Boolean.parseBoolean(getInitParameter("is_weborder"));
		smartReportsEnabled = Boolean.parseBoolean(getInitParameter("smartReportsEnabled"));
		NO_OF_MENU_PERLINE = Integer.parseInt(getInitParameter("NO_OF_MENU_PERLINE"));
		web_home = new File(getServletContext().getRealPath("/")).getPath() + File.separator;
		SetupConfig.res_main_title = getInitParameter("main_title");
	}
}
