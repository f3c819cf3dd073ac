import static org.junit.Assert.*;

import java.util.Random;
import javax.microedition.lcdui.Alert;
import org.junit.After;
import org.junit.Test;

/** One test for each job the game offers, driven by keys through the host. */
public class JobsTest {
    private Game game;

    @After
    public void exit() {
        if (game != null) {
            game.exit();
        }
    }

    private String[] menu(int index) {
        return ((String[][]) game.get("menuItems2"))[index];
    }

    /** From the start menu: a new game with a fixed deal, up to the player's first turn. */
    private void newGame(long seed) throws Exception {
        game.set("random", new Random(seed));
        game.press(Game.FIRE);
        game.waitFor("the new-hand notice", () -> game.bool("finished"));
        game.press(Game.FIRE);
        game.waitState(10);
    }

    @Test
    public void musicTogglesAndVolumeChangesLevel() throws Exception {
        game = Game.toStartMenu();
        game.press(Game.DOWN, Game.FIRE);
        game.waitState(7);
        assertFalse(game.bool("musicEnabled"));
        game.press(Game.FIRE);
        game.waitFor("the title tune", () -> game.get("musicPlayer") != null);
        assertTrue(game.bool("musicEnabled"));
        game.press(Game.FIRE);
        game.waitFor("the music to stop", () -> game.get("musicPlayer") == null);
        assertFalse(game.bool("musicEnabled"));
        game.press(Game.DOWN);
        assertEquals(3, game.num("cursorFrame"));
        game.press(Game.LEFT, Game.LEFT);
        assertEquals(1, game.num("cursorFrame"));
        game.press(Game.RIGHT);
        assertEquals(2, game.num("cursorFrame"));
        game.press(Game.RIGHT, Game.RIGHT);
        assertEquals(3, game.num("cursorFrame"));
        assertEquals(7, game.state());
    }

    @Test
    public void newGameFromStartAndPauseMenuSeatsSixPlayersAndDeals() throws Exception {
        game = Game.toStartMenu();
        game.press(Game.FIRE);
        game.waitFor("the new-hand notice", () -> game.bool("finished"));
        assertEquals("New hand", game.get("messageText"));
        for (int[] seat : game.players()) {
            assertEquals(1000, seat[1]);
        }
        game.press(Game.FIRE);
        game.waitFor("the blinds", () -> game.state() >= 9);
        assertEquals(5, game.num("busts"));
        assertEquals(10, game.num("bigBlind"));
        int small = game.num("activeSeat2"), big = game.num("bigBlindSeat");
        assertTrue(game.players()[small][2] >= 5 && game.players()[big][2] >= 10);
        int[][] cards = (int[][]) game.get("playerCards");
        java.util.Set<Integer> dealt = new java.util.HashSet<Integer>();
        for (int[] hand : cards) {
            dealt.add(hand[0]);
            dealt.add(hand[1]);
        }
        assertEquals(12, dealt.size());
        assertFalse(dealt.contains(0));

        game.waitState(10);
        game.players()[3][1] = 7;
        game.press(Game.RIGHT_SOFT);
        game.waitState(6);
        game.press(Game.DOWN, Game.FIRE);
        game.waitFor("the new-hand notice", () -> game.bool("finished"));
        assertEquals(1000, game.players()[3][1]);
        game.press(Game.FIRE);
        game.waitFor("the blinds", () -> game.state() >= 9);
        assertTrue(game.num("roundPot") >= 15);
    }

    @Test
    public void pauseMenuContinuesSavesReturnsAndExits() throws Exception {
        game = Game.toStartMenu();
        newGame(3);
        game.press(Game.RIGHT_SOFT);
        game.waitState(6);
        game.press(Game.FIRE);
        game.waitState(10);
        game.press(Game.RIGHT_SOFT, Game.DOWN, Game.DOWN, Game.FIRE);
        assertEquals("Game saved", game.get("messageText"));
        assertEquals(Boolean.TRUE, game.call("hasSaveGame"));
        game.press(Game.RIGHT_SOFT);
        game.waitState(10);
        game.press(Game.RIGHT_SOFT);
        game.waitState(6);
        game.press(Game.UP, Game.FIRE);
        assertEquals("Really quit?", game.get("messageText"));
        game.press(Game.LEFT_SOFT);
        game.waitState(6);
        game.press(Game.UP, Game.FIRE);
        game.waitState(5);
        assertEquals("Continue", menu(0)[0]);
        game.press(Game.KEY_1);
        game.waitState(5);

        game.exit();
        game = Game.toStartMenu();
        newGame(3);
        game.press(Game.RIGHT_SOFT, Game.UP, Game.FIRE, Game.RIGHT_SOFT);
        game.waitFor("the exit", game::exited);
    }

    @Test
    public void exitFromStartMenuEndsTheMidletAfterConfirming() throws Exception {
        game = Game.toStartMenu();
        game.press(Game.UP, Game.FIRE);
        assertEquals("Really quit?", game.get("messageText"));
        game.press(Game.LEFT_SOFT);
        assertFalse(game.exited());
        assertEquals(5, game.state());
        game.press(Game.FIRE, Game.FIRE);
        game.waitFor("the exit", game::exited);
        assertTrue(game.canvas.actionPending);
    }
}
