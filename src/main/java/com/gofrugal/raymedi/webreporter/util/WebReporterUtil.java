/*
 * Page helpers that read project_properties and report_menu through DatabaseUtil and fill a
 * sign-in template from a file. Every call queries anew, and getMenu leaves its result in the
 * session instead of returning it.
 */
package com.gofrugal.raymedi.webreporter.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import com.gofrugal.raymedi.common.util.DatabaseUtil;
import com.gofrugal.raymedi.common.util.Menu;

public class WebReporterUtil {

	public static boolean isDukanPOS() throws SQLException {
		// A missing row gives null, and equalsIgnoreCase lets both TRUE and true count, so only a
		// matching value turns it on.
		return "true".equalsIgnoreCase(DatabaseUtil.getProjectProperty("IS_DUKAN_POS"));
	}

	/** The template file's text with each value in its {placeholder}; null values become empty. */
	public static StringBuilder getLoginPageTemplate(String path, String baseProduct, String rptHome,
			String companyName, String companyCode, String hint, String footer, String message) throws IOException {
		String[][] values = { { "{baseProduct}", baseProduct }, { "{rptHome}", rptHome },
				{ "{companyName}", companyName }, { "{companyCode}", companyCode }, { "{hint}", hint },
				{ "{footer}", footer }, { "{message}", message } };
		String template = new String(Files.readAllBytes(Paths.get(path)), "UTF-8");
		for (String[] value : values) {
			// Replacement runs in array order, so a value holding a later placeholder, such as a
			// hint containing {footer}, gets that placeholder filled too.
			template = template.replace(value[0], value[1] == null ? "" : value[1]);
		}
		return new StringBuilder(template);
	}

	/**
	 * Builds the report menu from report_menu and stores it in the session as reportMenus: the
	 * top-level rows keyed 1..n in menu_order, each with its children keyed the same way.
	 */
	public static void getMenu(HttpServletRequest request) throws SQLException {
		Map<Integer, Menu> menus = new LinkedHashMap<>();
		Map<Integer, Integer> parentIds = new HashMap<>();
		ResultSet rs = DatabaseUtil.getResultSet(
				"select menu_id, parent_id, menu_name, menu_url, menu_target from report_menu order by menu_order");
		try {
			while (rs.next()) {
				int menuId = rs.getInt("menu_id");
				menus.put(menuId, new Menu(rs.getString("menu_name"), rs.getString("menu_url"), rs.getString("menu_target")));
				// getObject keeps a null parent_id as null where getInt would give 0; null marks a
				// top-level row below.
				parentIds.put(menuId, (Integer) rs.getObject("parent_id"));
			}
		} finally {
			DatabaseUtil.closeResultSet(rs);
		}
		LinkedHashMap<Integer, Menu> reportMenus = new LinkedHashMap<>();
		// Linking waits until every row is read so that a child may come before its parent; menus
		// keeps menu_order, so siblings are added in that order. Rows read as 1 (top), 3 (top), 2
		// (parent 1) give keys {1: row 1, 2: row 3}, with row 2 as child 1 of row 1.
		for (Map.Entry<Integer, Menu> entry : menus.entrySet()) {
			Integer parentId = parentIds.get(entry.getKey());
			if (parentId == null) {
				reportMenus.put(reportMenus.size() + 1, entry.getValue());
			} else {
				menus.get(parentId).addChildMenu(entry.getValue());
			}
		}
		request.getSession().setAttribute("reportMenus", reportMenus);
	}

	public static String getLoginMessage(HttpServletRequest request) throws SQLException {
		return DatabaseUtil.getProjectProperty("LOGIN_MESSAGE");
	}
}
