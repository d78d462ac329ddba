/*
 * Runs parameterized queries on a fresh connection from ConnectionUtil per call, binding every
 * parameter as a string. Because the connection outlives getResultSet, each ResultSet must reach
 * closeResultSet, which closes it, its statement and its connection; getProjectProperty shows the
 * pattern with a finally block.
 */
package com.gofrugal.raymedi.common.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Runs queries on connections from ConnectionUtil. A ResultSet from getResultSet keeps its
 * statement and connection open until closeResultSet is called.
 */
public class DatabaseUtil {

	public static ResultSet getResultSet(String sql, String... params) throws SQLException {
		Connection connection = ConnectionUtil.getConnection();
		try {
			PreparedStatement statement = connection.prepareStatement(sql);
			for (int i = 0; i < params.length; i++) {
				statement.setString(i + 1, params[i]);
			}
			return statement.executeQuery();
		} catch (SQLException e) {
			// When preparing or executing fails, no ResultSet reaches the caller, so only this
			// line can close the connection.
			connection.close();
			throw e;
		}
	}

	public static void closeResultSet(ResultSet rs) {
		try {
			Statement statement = rs.getStatement();
			Connection connection = statement.getConnection();
			rs.close();
			statement.close();
			connection.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static String getProjectProperty(String name) throws SQLException {
		ResultSet rs = getResultSet("select prop_value from project_properties where prop_name = ?", name);
		try {
			return rs.next() ? rs.getString("prop_value") : null;
		} finally {
			closeResultSet(rs);
		}
	}
}
