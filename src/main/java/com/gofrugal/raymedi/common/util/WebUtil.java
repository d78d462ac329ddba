package com.gofrugal.raymedi.common.util;

public class WebUtil {

	/** Shown in the company box while the session holds no company. */
	public static final String DEFAULT_COMPANY_NAME = "Select Company";
}
