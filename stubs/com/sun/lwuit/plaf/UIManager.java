/* Stand-in for LWUIT's UIManager: keeps the theme's properties; themes draw nothing more. */
package com.sun.lwuit.plaf;

import java.util.Hashtable;

public class UIManager {

	private static UIManager instance = new UIManager();
	private Hashtable themeProps = new Hashtable();

	public static UIManager getInstance() {
		return instance;
	}

	public void setThemeProps(Hashtable themeProps) {
		this.themeProps = themeProps;
	}
}
