package com.gofrugal.raymedi.common.util;

/** Settings shown by the pages; InitWebReporterServlet fills them at start. */
public class SetupConfig {

	public static String res_main_title;
}
