/*
 * Starts the MIDlet under MicroEmulator's Headless runner and feeds it key, pointer and command
 * events through the display's access object. Every input call ends in sync, which waits on the
 * MIDlet's own event thread so a test sees the state those events left. texts paints the current
 * screen into a Graphics that only records strings, and requests gathers emulator messages for
 * later checks.
 */
package MelnoVio;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/* Runs the MIDlet in MicroEmulator without a window and uses it as the skin does: through the event thread. */
class Phone {

	/**
	 * Filled by the message listener that each start adds; nothing ever clears it.
	 */
	static final List<String> requests = new ArrayList<String>();

	/** Starts the MIDlet with the JAD, or with a copy of it whose IOF is the one given. */
	static void start(String iof, String... options) throws Exception {
		String jad = "MelnoVio.jad";
		// When an IOF is given, the JAD is copied to a temp file with "IOF: Yes" replaced, so the
		// MIDlet reads the given value; null keeps the JAD as it is.
		if (iof != null) {
			File copy = File.createTempFile("MelnoVio", ".jad");
			Files.write(copy.toPath(), new String(Files.readAllBytes(new File(jad).toPath())).replace("IOF: Yes", "IOF: " + iof).getBytes());
			jad = copy.getPath();
		}
		org.microemu.app.ui.Message.addListener((level, title, text, e) -> requests.add(text));
		List<String> args = new ArrayList<String>();
		for (String option : options) {
			args.add(option);
		}
		// Caller options come first, then an in-memory record store, the system class loader, the
		// MIDlet class and the JAD.
		for (String arg : new String[] {"--rms", "memory", "--appclassloader", "system", "MelnoVio.ApplicationMidlet", "--propertiesjad", jad}) {
			args.add(arg);
		}
		Headless.main(args.toArray(new String[0]));
		// Returns only once the events queued by the start have been handled.
		sync();
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(ApplicationMidlet.midlet).getDisplayAccess();
	}

	static Displayable current() {
		return ApplicationMidlet.display.getCurrent();
	}

	/** Waits until the events already queued, and the paints that they ask for, have been handled. */
	static void sync() throws Exception {
		// Two rounds: callSerially runs after the events queued before it, and the first round's
		// serviceRepaints can queue more, which the second round waits out.
		for (int i = 0; i < 2; i++) {
			final CountDownLatch done = new CountDownLatch(1);
			ApplicationMidlet.display.callSerially(() -> done.countDown());
			// Polls in 50 ms steps for up to five seconds; an ended MIDlet may never run the
			// callback, so ending also stops the wait.
			waitUntil(5000, () -> done.await(50, TimeUnit.MILLISECONDS) || ended());
			// Pending repaints are flushed only when the MIDlet still runs and its current screen
			// is a Canvas.
			if (i == 0 && !ended() && current() instanceof Canvas) {
				((Canvas) current()).serviceRepaints();
			}
		}
	}

	static void press(int keyCode) throws Exception {
		display().keyPressed(keyCode);
		sync();
	}

	static void release(int keyCode) throws Exception {
		// A press can end the MIDlet, as Exit does, and then no release is sent.
		if (!ended()) {
			display().keyReleased(keyCode);
			sync();
		}
	}

	/**
	 * Each code is pressed and then released, with a sync after each step, before the next code.
	 */
	static void key(int... keyCodes) throws Exception {
		for (int keyCode : keyCodes) {
			press(keyCode);
			release(keyCode);
		}
	}

	static void touch(int x, int y) throws Exception {
		display().pointerPressed(x, y);
		sync();
	}

	static void lift(int x, int y) throws Exception {
		display().pointerReleased(x, y);
		sync();
	}

	static void tap(int x, int y) throws Exception {
		touch(x, y);
		lift(x, y);
	}

	static void command(String label) throws Exception {
		Displayable d = current();
		// getCommands isn't public, so reflection lists the commands on the current screen; every
		// command with the label is fired, then events are synced.
		java.lang.reflect.Method commands = Displayable.class.getDeclaredMethod("getCommands");
		commands.setAccessible(true);
		for (Object c : (java.util.Vector) commands.invoke(d)) {
			if (((Command) c).getLabel().equals(label)) {
				display().commandAction((Command) c, d);
			}
		}
		sync();
	}

	static boolean ended() {
		// The MIDlet counts as ended once the bridge's current MIDlet is no longer this one.
		return MIDletBridge.getCurrentMIDlet() != ApplicationMidlet.midlet;
	}

	interface Condition {
		boolean holds() throws Exception;
	}

	/**
	 * Checks the condition every 50 ms and throws AssertionError once more than millis have passed
	 * with it still false.
	 */
	static void waitUntil(long millis, Condition condition) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (!condition.holds()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("not within " + millis + " ms");
			}
			Thread.sleep(50);
		}
	}

	/** The strings that the current screen draws when it is painted. */
	static List<String> texts() throws Exception {
		final List<String> texts = new ArrayList<String>();
		// Only drawString records anything. Every other call does nothing, except translate, which
		// keeps the offset so the getTranslate methods agree with it.
		final Graphics g = new Graphics() {
			int x, y;
			public void drawString(String s, int x, int y, int anchor) { texts.add(s); }
			public void drawImage(Image image, int x, int y, int anchor) { }
			public void fillRect(int x, int y, int width, int height) { }
			public void setColor(int rgb) { }
			public void setColor(int r, int g, int b) { }
			public void setFont(Font font) { }
			public void setClip(int x, int y, int width, int height) { }
			public void translate(int dx, int dy) { x += dx; y += dy; }
			public int getTranslateX() { return x; }
			public int getTranslateY() { return y; }
		};
		// The paint runs on the event thread like a real one, and sync waits for it before the
		// list is returned.
		ApplicationMidlet.display.callSerially(() -> display().paint(g));
		sync();
		return texts;
	}
}
