package com.gofrugal.raymedi.common.util;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Hands out connections from the container's DataSource jdbc/Raymedi and holds the base product
 * that InitWebReporterServlet reads from its settings.
 */
public class ConnectionUtil {

	public static String baseProduct;

	public static Connection getConnection() throws SQLException {
		try {
			DataSource dataSource = (DataSource) new InitialContext().lookup("java:comp/env/jdbc/Raymedi");
			return dataSource.getConnection();
		} catch (NamingException e) {
			throw new SQLException(e);
		}
	}
}
