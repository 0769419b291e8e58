/* Stand-in for LWUIT's Command: a name, an id and an icon; actionPerformed runs when chosen. */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;

public class Command {

	private String name;
	private int id;
	private Image icon;

	public Command(String name) {
		this.name = name;
	}

	public Command(String name, int id) {
		this.name = name;
		this.id = id;
	}

	public Command(String name, Image icon) {
		this.name = name;
		this.icon = icon;
	}

	public String getCommandName() {
		return name;
	}

	public int getId() {
		return id;
	}

	public Image getIcon() {
		return icon;
	}

	public void actionPerformed(ActionEvent evt) {
	}

	public String toString() {
		return name;
	}
}
