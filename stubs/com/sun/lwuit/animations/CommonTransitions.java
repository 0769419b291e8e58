/* Stand-in for LWUIT's CommonTransitions: a slide is accepted and draws nothing more. */
package com.sun.lwuit.animations;

public class CommonTransitions extends Transition {

	public static final int SLIDE_VERTICAL = 1;

	public static CommonTransitions createSlide(int type, boolean forward, int speed) {
		return new CommonTransitions();
	}
}
