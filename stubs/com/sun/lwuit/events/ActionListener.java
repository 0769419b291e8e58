/* Stand-in for LWUIT's ActionListener. */
package com.sun.lwuit.events;

public interface ActionListener {
	void actionPerformed(ActionEvent evt);
}
