/* Stand-in for LWUIT's ActionEvent: the source, which is the command when one was chosen. */
package com.sun.lwuit.events;

import com.sun.lwuit.Command;

public class ActionEvent {

	private Object source;

	public ActionEvent(Object source) {
		this.source = source;
	}

	public Command getCommand() {
		return source instanceof Command ? (Command) source : null;
	}
}
