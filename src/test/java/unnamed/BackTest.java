/*
 * Clears level 1 with no nick set, leaves the nickname form by Back, and checks that no score was
 * sent and that a new GameCore resumes at level 2. The tests run in name order and share the
 * emulator started once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Command;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** Level 1 cleared, the nick form left by Back, then the game started anew. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BackTest {

	@BeforeClass
	public static void clearLevelOne() throws Exception {
		Phone.start();
		// The first SELECT picks the first language row, the second starts level 1, and five UPs
		// clear it.
		Phone.keys(Phone.SELECT, Phone.SELECT, Phone.UP, Phone.UP, Phone.UP, Phone.UP, Phone.UP);
	}

	@Test
	public void test1BackReturnsToTheGameAndSendsNoScore() throws Exception {
		assertEquals("unnamed.FormName", Phone.display.getCurrent().getClass().getName());
		Phone.command(Command.EXIT);
		assertEquals("unnamed.GameCore", Phone.display.getCurrent().getClass().getName());
		// Rank stays 0 because sendScore never ran.
		assertEquals(0, ((DataGame) Phone.lastRecord(DataGame.class)).rank);
	}

	@Test
	public void test2StartFindingTheSavedCollectionBeginsAtTheUnlockedLevel() throws Exception {
		Object midlet = MIDletBridge.getCurrentMIDlet();
		// The game's classes live in the MIDlet's loader, so ResourceManager is reached through
		// that loader, not through the test's own copy.
		ClassLoader loader = midlet.getClass().getClassLoader();
		Field level = loader.loadClass("unnamed.ResourceManager").getField("level");
		level.set(null, 1);
		loader.loadClass("unnamed.GameCore").getConstructors()[0].newInstance(midlet, null);
		// The saved collection has flag 1 set, so the constructor raises level 1 to 2.
		assertEquals(2, level.get(null));
	}
}
