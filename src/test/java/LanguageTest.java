/*
 * Checks the first start and the language choice against file record stores, which keep their
 * content across two MIDlet starts within one test. user.home is moved under target before any
 * test runs, so the emulator's stores land in a folder the tests can empty, and each test clears
 * that folder first. Each test ends its first MIDlet through the quit prompt and then starts a
 * second one to read what was stored.
 */
import static org.junit.Assert.*;

import java.io.File;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** The first start and the language choice, kept in record stores on disk across two starts. */
public class LanguageTest {
    private Game game;

    @BeforeClass
    public static void home() throws Exception {
        File home = new File("target/language-test-home").getAbsoluteFile();
        // This must run before the first start, because the store folder that clearStores empties
        // is found under user.home.
        System.setProperty("user.home", home.getPath());
    }

    private static void clearStores() {
        // If the folder does not exist yet, listFiles returns null and nothing is deleted.
        File suite = new File(System.getProperty("user.home"), ".microemulator/suite-null");
        File[] files = suite.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
    }

    @After
    public void exit() {
        game.exit();
    }

    @Test
    public void firstStartGoesFromLanguageMenuToStartMenuAndSecondStartSkipsIt() throws Exception {
        clearStores();
        game = Game.start("file");
        game.waitState(1);
        assertEquals("Deutsch", game.menu(3)[1]);
        // Two DOWNs pick the third language, which the French prompt confirms.
        game.press(Game.DOWN, Game.DOWN, Game.FIRE);
        game.waitFor("the sound prompt", () -> game.bool("messageShown"));
        assertEquals("Son activé?", game.get("messageText"));
        // RIGHT_SOFT answers yes, which turns music on and moves to screen 3, where the timer
        // climbs to 255 before screen 4.
        game.press(Game.RIGHT_SOFT);
        assertTrue(game.bool("musicEnabled"));
        assertEquals(3, game.state());
        game.waitFor("the logo to fade in", () -> game.num("timer") >= 255);
        game.waitState(4);
        game.press(Game.KEY_2);
        game.waitState(5);
        assertEquals("Nouvelle partie", game.menu(0)[1]);
        // FIRE on the last entry reached asks to quit, and RIGHT_SOFT confirms.
        game.press(Game.DOWN, Game.DOWN, Game.DOWN, Game.DOWN, Game.FIRE, Game.RIGHT_SOFT);
        game.waitFor("the exit", game::exited);

        game = Game.start("file");
        // The second start opens on screen 0 with the prompt already in French, with no language
        // menu, because the choice was read from the store.
        assertEquals(0, game.state());
        assertEquals("Son activé?", game.get("messageText"));
        game.press(Game.LEFT_SOFT);
        assertFalse(game.bool("musicEnabled"));
        game.waitState(4);
    }

    @Test
    public void languageChangedInOptionsSwitchesTextsAndIsSavedOnExit() throws Exception {
        clearStores();
        game = Game.toStartMenu("file");
        game.press(Game.DOWN, Game.FIRE);
        game.waitState(7);
        game.press(Game.DOWN, Game.DOWN, Game.FIRE);
        game.waitFor("the language menu", () -> game.num("subMenu") == 3);
        game.press(Game.DOWN, Game.FIRE);
        // The wait ends once string 29 is German, and the start menu's labels change with it.
        game.waitFor("the German texts", () -> "Neues Spiel".equals(game.strings()[29]));
        assertEquals("Optionen", game.menu(0)[2]);
        assertEquals(7, game.state());
        game.press(Game.RIGHT_SOFT, Game.RIGHT_SOFT);
        game.waitState(5);
        assertEquals(1, game.num("menuCursor"));
        game.press(Game.DOWN, Game.DOWN, Game.DOWN, Game.FIRE);
        assertEquals("Wirklich beenden?", game.get("messageText"));
        game.press(Game.RIGHT_SOFT);
        game.waitFor("the exit", game::exited);

        game = Game.start("file");
        // The German prompt on the next start shows the language was written to the store on exit.
        assertEquals("Ton an?", game.get("messageText"));
    }
}
