/* Stand-in for LWUIT's Transition: the app only passes transitions on; nothing is animated. */
package com.sun.lwuit.animations;

public abstract class Transition {
}
