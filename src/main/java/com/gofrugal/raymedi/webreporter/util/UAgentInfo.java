package com.gofrugal.raymedi.webreporter.util;

/**
 * Tells phones and tablets apart from desktop browsers by the User-Agent header. A missing header
 * counts as a desktop browser.
 */
public class UAgentInfo {

	public boolean isTierIphone;
	public boolean isTierTablet;

	public UAgentInfo(String userAgent, String httpAccept) {
		String agent = userAgent == null ? "" : userAgent.toLowerCase();
		boolean android = agent.contains("android");
		boolean mobile = agent.contains("mobile");
		isTierTablet = agent.contains("ipad") || agent.contains("kindle") || agent.contains("silk")
				|| agent.contains("playbook") || (android && !mobile);
		isTierIphone = !isTierTablet && (agent.contains("iphone") || agent.contains("ipod") || (android && mobile)
				|| agent.contains("windows phone") || agent.contains("blackberry") || agent.contains("bb10")
				|| agent.contains("opera mini") || agent.contains("symbian"));
	}
}
