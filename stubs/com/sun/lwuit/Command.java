/* Stand-in for LWUIT's Command: a name; actionPerformed runs when it is chosen. */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;

public class Command {

	private String name;

	public Command(String name) {
		this.name = name;
	}

	public Command(String name, int id) {
		this.name = name;
	}

	/** The icon is not drawn: the menu shows command names. */
	public Command(String name, Image icon) {
		this.name = name;
	}

	public String getCommandName() {
		return name;
	}

	public void actionPerformed(ActionEvent evt) {
	}
}
