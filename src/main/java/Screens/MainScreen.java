/*
 * A titled LWUIT form that keeps the Cricbuzz midlet so that exitApp can delegate to it.
 */
package Screens;

import Cbz.Cricbuzz;

import com.sun.lwuit.Form;

public class MainScreen extends Form {

    private Cricbuzz parent;

    public MainScreen(Cricbuzz parent, String title) {
        super(title);
        this.parent = parent;
    }

    public void exitApp() {
        parent.exitApp();
    }
}
