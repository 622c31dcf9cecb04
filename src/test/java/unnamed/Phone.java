/*
 * Starts the MIDlet headless once and drives it as a user would: it releases keys or fires
 * commands, then waits on the display's serial queue until they have been handled. It reads
 * results back as painted pixels, private fields, stored records and translated texts. The tests
 * rely on each call returning only after the events it queued have run.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

import net.sourceforge.floggy.persistence.ObjectSet;
import net.sourceforge.floggy.persistence.Persistable;
import net.sourceforge.floggy.persistence.PersistableManager;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts PixelMidlet as the emulator does and drives it through its display. The MIDlet's classes
 * live in the emulator's MIDlet class loader, so their statics are reached by reflection.
 */
class Phone {
	/**
	 * Raw key codes passed to keyReleased; GameCore maps them with getGameAction.
	 */
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, SELECT = -5;

	static DisplayAccess display;

	static void start() throws Exception {
		// Keeps record stores in memory rather than on disk.
		Headless.main(new String[] {"--rms", "memory", "unnamed.PixelMidlet"});
		display = MIDletBridge.getMIDletAccess().getDisplayAccess();
		// Polls every 20 ms until the MIDlet has set its first screen.
		while (display.getCurrent() == null) {
			Thread.sleep(20);
		}
	}

	/** Releases the keys, then waits until the display has handled them. */
	static void keys(int... codes) throws InterruptedException {
		// Only releases are sent, and those are what GameCore acts on; keyPressed, which exits on
		// the right soft key, is never reached.
		for (int code : codes) {
			display.keyReleased(code);
		}
		handled();
	}

	static void command(int type) throws InterruptedException {
		// Only the command's type is given; the label is empty and the current screen is named as
		// its source.
		display.commandAction(new Command("", type, 0), display.getCurrent());
		handled();
	}

	/** Waits for the events queued so far, then for those their handling queued, as setCurrent. */
	private static void handled() throws InterruptedException {
		// The first round waits for events already queued. The second waits for those their
		// handling queued, such as a setCurrent.
		for (int round = 0; round < 2; round++) {
			final CountDownLatch done = new CountDownLatch(1);
			display.getDisplay().callSerially(new Runnable() {
				public void run() {
					done.countDown();
				}
			});
			// Waits with no timeout.
			done.await();
		}
	}

	/** The colour the game paints at x, y. */
	static int pixel(int x, int y) {
		// Paints into an off-screen image of the game's size, so the result does not depend on the
		// emulator's own window.
		Image image = Image.createImage(GameCore.WIDTH, GameCore.HEIGHT);
		display.paint(image.getGraphics());
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		// Drops the alpha byte so values compare with 0xRRGGBB constants.
		return rgb[0] & 0xFFFFFF;
	}

	static Object field(Object owner, String name) throws Exception {
		// Looks only at the object's own class, so inherited fields are not found; setAccessible
		// opens private ones.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	/** The last record of the class, read back from the record store. */
	static Persistable lastRecord(Class type) throws Exception {
		ObjectSet records = PersistableManager.getInstance().find(type, null, null);
		// Expects at least one stored record of the type.
		return records.get(records.size() - 1);
	}

	static String translated(int index) throws Exception {
		// Loads Translator through the current screen's loader, where the MIDlet's texts were
		// read.
		Class translator = display.getCurrent().getClass().getClassLoader().loadClass("unnamed.Translator");
		return (String) translator.getMethod("get", int.class).invoke(null, index);
	}
}
