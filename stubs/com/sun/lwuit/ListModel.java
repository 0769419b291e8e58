/* Stand-in for LWUIT's ListModel: items and the selected one. */
package com.sun.lwuit;

public interface ListModel {
	Object getItemAt(int index);

	int getSize();

	int getSelectedIndex();

	void setSelectedIndex(int index);

	void addItem(Object item);
}
