/*
 * Plays level 1 to its clear, submits the nickname form, then plays level 2, with each test
 * starting where the last one left off. A last test checks Player's walk alone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Level 1 played to its clear, the nickname, then level 2, in the order a player meets them. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LevelTest {

	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
		// Picks English and leaves the tutorial showing.
		Phone.keys(Phone.DOWN, Phone.SELECT);
	}

	@Test
	public void test1ClearingLevelOneKeepsItsResultsAndUnlocksLevelTwo() throws Exception {
		// FIRE starts the level; five moves up take both pixels to their doors, the left one over
		// its gem.
		Phone.keys(Phone.SELECT, Phone.UP, Phone.UP, Phone.UP, Phone.UP, Phone.UP);
		// After one clear, the last record is that clear's result.
		DataGame result = (DataGame) Phone.lastRecord(DataGame.class);
		assertEquals("1", result.level);
		assertEquals("5", result.bestmove);
		assertEquals(1, result.gem);
		// 100 base, 50 for one gem, 1 for each of 5 moves: 145.
		assertEquals(100 + 50 - 5, result.totalScore);
		assertTrue(result.nextLevel);
		// Flag 1 is level 2.
		assertTrue(((DataCollection) Phone.lastRecord(DataCollection.class)).unlockLevels[1]);
	}

	@Test
	public void test2NickFormWantsANickThenSendsTheScore() throws Exception {
		Form form = (Form) Phone.display.getCurrent();
		assertEquals("unnamed.FormName", form.getClass().getName());
		Phone.command(Command.OK);
		// With an empty nick, OK keeps the same form showing its error.
		assertEquals(form, Phone.display.getCurrent());
		assertEquals("Nick Name text Can't Be Empty", ((StringItem) form.get(0)).getText());

		((TextField) form.get(1)).setString("Ana");
		Phone.command(Command.OK);
		assertEquals("unnamed.GameCore", Phone.display.getCurrent().getClass().getName());
		// Rank 1, because this is the first score the in-memory service has had this run.
		assertEquals(1, ((DataGame) Phone.lastRecord(DataGame.class)).rank);
	}

	@Test
	public void test3PixelAtTheEdgeOfItsHalfStaysWhileTheOtherMoves() throws Exception {
		// Level 2 starts the left pixel in column 4 and the right one in column 7; column 5 is the
		// last of the left half.
		Phone.keys(Phone.SELECT, Phone.RIGHT, Phone.RIGHT);
		Object game = Phone.display.getCurrent();
		assertEquals(5, Phone.field(Phone.field(game, "left"), "tileX"));
		assertEquals(9, Phone.field(Phone.field(game, "right"), "tileX"));
	}

	@Test
	public void test4WalkEndsWhenTheLastStepsRoundToNothing() {
		Player player = new Player(Image.createImage(20, 20), 20, 20);
		player.TweenTo(100, 0, 4);
		// At most 100 updates, so a walk that never ends fails the test rather than hanging it.
		for (int i = 0; i < 100 && !player.isDoneMove; i++) {
			player.update();
		}
		assertTrue(player.isDoneMove);
		assertTrue(Math.abs(100 - player.getX()) <= 1);
	}
}
