package Cbz;

import com.sun.lwuit.ComboBox;
import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.TabbedPane;
import com.sun.lwuit.TextArea;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import feeds.FeedServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * The phone as the tests use it: the feed stand-in on a copy of the test feeds, the MIDlet in
 * MicroEmulator's headless mode with the README's arguments, and the keys a user presses.
 */
public class Phone {

	public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, MENU = -6, BACK = -7;
	public static final String HOME = "Live Matches and News";
	private static final String PLATFORM_REQUEST = "MIDlet requests that the device handle the following URL: ";

	/** The folder the feed stand-in serves; a test may change it before or while the app runs. */
	public static final File feeds = copyFeeds();
	/** Every URL the app asked the feed stand-in for. */
	public static final List<String> requests = new CopyOnWriteArrayList<String>();
	/** Every URL the app handed to the phone with platformRequest. */
	public static final List<String> platformRequests = new CopyOnWriteArrayList<String>();

	private static File copyFeeds() {
		try {
			final Path from = Paths.get("src/test/resources/feeds");
			final Path to = Files.createTempDirectory("feeds");
			try (Stream<Path> files = Files.walk(from)) {
				for (Path file : (Iterable<Path>) files::iterator) {
					Path target = to.resolve(from.relativize(file).toString());
					if (Files.isDirectory(file)) {
						Files.createDirectories(target);
					} else {
						Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
					}
				}
			}
			return to.toFile();
		} catch (IOException ex) {
			throw new RuntimeException(ex);
		}
	}

	public static void write(String path, String content) throws IOException {
		Files.write(new File(feeds, path).toPath(), content.getBytes("UTF-8"));
	}

	/** Starts the feed stand-in and the MIDlet. */
	public static void start() throws Exception {
		final FeedServer feedServer = new FeedServer(feeds);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				requests.add(exchange.getRequestURI().toString());
				feedServer.handle(exchange);
			}
		});
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String text, Throwable throwable) {
				if (text != null && text.startsWith(PLATFORM_REQUEST)) {
					platformRequests.add(text.substring(PLATFORM_REQUEST.length()));
				}
			}
		});
		Headless.main(new String[] { "--appclassloader", "system", "--propertiesjad", "scorewire.jad",
				"--resizableDevice", "320", "480", "Cbz.Cricbuzz" });
	}

	/** Starts the app and waits for the home screen. */
	public static Form startHome() throws Exception {
		start();
		return waitFor(HOME);
	}

	public static Form current() {
		return Display.getInstance() == null ? null : Display.getInstance().getCurrent();
	}

	/** Waits for a form (not a dialog) other than the one given whose title ends with title. */
	public static Form waitFor(String title, Form previous) throws InterruptedException {
		for (int i = 0; i < 400; i++) {
			Form form = current();
			if (form != null && form != previous && !(form instanceof Dialog) && form.getTitle().endsWith(title)) {
				return form;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("No form \"" + title + "\"; showing " + describe(current()));
	}

	public static Form waitFor(String title) throws InterruptedException {
		return waitFor(title, null);
	}

	public static Dialog waitForDialog() throws InterruptedException {
		for (int i = 0; i < 400; i++) {
			if (current() instanceof Dialog) {
				return (Dialog) current();
			}
			Thread.sleep(50);
		}
		throw new AssertionError("No dialog; showing " + describe(current()));
	}

	/** Waits until the condition holds. */
	public static void waitUntil(String what, java.util.concurrent.Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 400; i++) {
			if (condition.call()) {
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("Never: " + what);
	}

	/** The texts a form shows, top to bottom: title, labels, text areas, selections, tabs. */
	public static List<String> texts(Component cmp) {
		List<String> texts = new ArrayList<String>();
		if (cmp instanceof Form) {
			texts.add(((Form) cmp).getTitle());
		}
		if (cmp instanceof Label) {
			texts.add(((Label) cmp).getText());
		} else if (cmp instanceof TextArea) {
			texts.add(((TextArea) cmp).getText());
		} else if (cmp instanceof ComboBox) {
			texts.add(String.valueOf(((ComboBox) cmp).getSelectedItem()));
		}
		if (cmp instanceof TabbedPane) {
			TabbedPane tabs = (TabbedPane) cmp;
			for (int i = 0; i < tabs.getTabCount(); i++) {
				texts.addAll(texts(tabs.getTabComponentAt(i)));
			}
			texts.addAll(texts(tabs.getComponentAt(1)));
		} else if (cmp instanceof Container) {
			for (int i = 0; i < ((Container) cmp).getComponentCount(); i++) {
				texts.addAll(texts(((Container) cmp).getComponentAt(i)));
			}
		}
		return texts;
	}

	public static String shown() {
		return String.join("\n", texts(current()));
	}

	private static String describe(Form form) {
		return form == null ? "nothing" : String.join(" | ", texts(form));
	}

	public static void key(int keyCode) {
		Form form = current();
		form.keyPressed(keyCode);
		form.keyReleased(keyCode);
	}

	private static String focusedText() {
		List<String> texts = texts(current().getFocused());
		return texts.isEmpty() ? "" : texts.get(0);
	}

	/** Moves the focus with UP, then DOWN, to the component that shows text (the nth such, from 0). */
	public static void focus(String text, int nth) {
		Component top = null;
		while (current().getFocused() != top) {
			top = current().getFocused();
			key(UP);
		}
		Component last = null;
		int found = -1;
		while (!(focusedText().equals(text) && ++found == nth)) {
			if (current().getFocused() == last) {
				throw new AssertionError("Nothing to focus shows \"" + text + "\" in " + describe(current()));
			}
			last = current().getFocused();
			key(DOWN);
		}
	}

	public static void focus(String text) {
		focus(text, 0);
	}

	/** Focuses the button (or text) and presses FIRE. */
	public static void press(String text, int nth) {
		focus(text, nth);
		key(FIRE);
	}

	public static void press(String text) {
		press(text, 0);
	}

	/** Chooses the command: on a form from the menu of the left soft key, in a dialog by LEFT and RIGHT. */
	public static void command(String name) {
		Form form = current();
		int index = commandNames(form).indexOf(name);
		if (index < 0) {
			throw new AssertionError("No command " + name + " on " + describe(form));
		}
		if (form instanceof Dialog) {
			for (int i = 0; i < form.getCommandCount(); i++) {
				key(LEFT);
			}
		} else {
			key(MENU);
		}
		for (int i = 0; i < index; i++) {
			key(form instanceof Dialog ? RIGHT : DOWN);
		}
		key(FIRE);
	}

	public static List<String> commandNames(Form form) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < form.getCommandCount(); i++) {
			names.add(form.getCommand(i).getCommandName());
		}
		return names;
	}
}
