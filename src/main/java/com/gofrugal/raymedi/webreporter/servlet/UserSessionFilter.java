/*
 * Loads the signed-in user's users row into the session on the first filtered request, matching
 * user_name to the container's remote user, then always continues the chain. USER_NAME marks that
 * the load happened, so later requests skip the query.
 */
package com.gofrugal.raymedi.webreporter.servlet;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import com.gofrugal.raymedi.common.util.DatabaseUtil;

/** On index.do and the pages: puts the signed-in user's row into the session once. */
public class UserSessionFilter implements Filter {

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		HttpSession session = ((HttpServletRequest) request).getSession();
		// When no row matches, nothing is stored, so the query runs again on each request until a
		// row is found.
		if (session.getAttribute("USER_NAME") == null) {
			try {
				ResultSet rs = DatabaseUtil.getResultSet(
						"select user_id, user_name, user_type, role_id, cust_code from users where user_name = ?",
						((HttpServletRequest) request).getRemoteUser());
				try {
					if (rs.next()) {
						session.setAttribute("USER_ID", rs.getString("user_id"));
						session.setAttribute("USER_NAME", rs.getString("user_name"));
						session.setAttribute("USER_TYPE", rs.getString("user_type"));
						session.setAttribute("ROLE_ID", rs.getString("role_id"));
						// Only CUST_CODE is guarded by a null check; the other four keys are set
						// from the row as read.
						if (rs.getString("cust_code") != null) {
							session.setAttribute("CUST_CODE", rs.getString("cust_code"));
						}
					}
				} finally {
					DatabaseUtil.closeResultSet(rs);
				}
			} catch (SQLException e) {
				throw new ServletException(e);
			}
		}
		chain.doFilter(request, response);
	}
}
