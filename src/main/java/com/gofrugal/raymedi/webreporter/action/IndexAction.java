package com.gofrugal.raymedi.webreporter.action;

import java.sql.ResultSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import com.gofrugal.raymedi.common.util.DatabaseUtil;

/** index.do: puts the signed-in user's row into the session once, then shows the main page. */
public class IndexAction extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		HttpSession session = request.getSession();
		if (session.getAttribute("USER_NAME") == null) {
			ResultSet rs = DatabaseUtil.getResultSet(
					"select user_id, user_name, user_type, role_id, cust_code from users where user_name = ?",
					request.getRemoteUser());
			try {
				if (rs.next()) {
					session.setAttribute("USER_ID", rs.getString("user_id"));
					session.setAttribute("USER_NAME", rs.getString("user_name"));
					session.setAttribute("USER_TYPE", rs.getString("user_type"));
					session.setAttribute("ROLE_ID", rs.getString("role_id"));
					if (rs.getString("cust_code") != null) {
						session.setAttribute("CUST_CODE", rs.getString("cust_code"));
					}
				}
			} finally {
				DatabaseUtil.closeResultSet(rs);
			}
		}
		return mapping.findForward("main");
	}
}
