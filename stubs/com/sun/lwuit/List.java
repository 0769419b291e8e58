/* Stand-in for LWUIT's List: items in a model; the app uses it to build combo boxes. */
package com.sun.lwuit;

import java.util.Vector;

public class List extends Component {

	private ListModel model;

	public List() {
		this(new Items());
	}

	public List(ListModel model) {
		this.model = model;
	}

	public void addItem(Object item) {
		model.addItem(item);
	}

	public ListModel getModel() {
		return model;
	}

	public int getSelectedIndex() {
		return model.getSelectedIndex();
	}

	public void setSelectedIndex(int index) {
		model.setSelectedIndex(index);
		repaint();
	}

	public Object getSelectedItem() {
		return model.getSize() == 0 ? null : model.getItemAt(model.getSelectedIndex());
	}

	private static class Items implements ListModel {
		private Vector items = new Vector();
		private int selected = 0;

		public Object getItemAt(int index) {
			return items.elementAt(index);
		}

		public int getSize() {
			return items.size();
		}

		public int getSelectedIndex() {
			return selected;
		}

		/**
		 * Stores the index and notifies nobody, unlike LWUIT's DefaultListModel, which fires its
		 * selection listeners.
		 */
		public void setSelectedIndex(int index) {
			selected = index;
		}

		public void addItem(Object item) {
			items.addElement(item);
		}
	}
}
