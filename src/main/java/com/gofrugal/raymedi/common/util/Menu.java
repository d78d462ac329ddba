package com.gofrugal.raymedi.common.util;

import java.util.LinkedHashMap;

/** One entry of the report menu; its level is its depth below the top level. */
public class Menu {

	private final String menuName;
	private final String menuURL;
	private final String menuTarget;
	private Menu parent;
	private LinkedHashMap<Integer, Menu> childMenu;

	public Menu(String menuName, String menuURL, String menuTarget) {
		this.menuName = menuName;
		this.menuURL = menuURL;
		this.menuTarget = menuTarget;
	}

	public String getMenuName() {
		return menuName;
	}

	public String getMenuURL() {
		return menuURL;
	}

	public String getMenuTarget() {
		return menuTarget;
	}

	public int getMenuLevel() {
		return parent == null ? 0 : parent.getMenuLevel() + 1;
	}

	/** The children keyed 1..n in the order they were added, or null when there are none. */
	public LinkedHashMap<Integer, Menu> getChildMenu() {
		return childMenu;
	}

	public void addChildMenu(Menu menu) {
		if (childMenu == null) {
			childMenu = new LinkedHashMap<>();
		}
		menu.parent = this;
		childMenu.put(childMenu.size() + 1, menu);
	}
}
