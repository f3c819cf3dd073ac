/*
 * Plays the game through Game with key presses only, one test for each job the menus offer. Every
 * test starts at the start menu with in-memory record stores and advances by waiting for a screen
 * state or the messageShown flag after each key. Canvas fields are touched directly only to fix
 * the deal, to stage an outcome such as a bust, or to check results. The After hook exits the
 * MIDlet so that the next test's start sees a new instance.
 */
import static org.junit.Assert.*;

import java.util.Random;
import javax.microedition.lcdui.Alert;
import org.junit.After;
import org.junit.Test;

/** One test for each job the game offers, driven by keys through the host. */
public class JobsTest {
    /**
     * Stays null if toStartMenu throws, which is why the After hook checks it.
     */
    private Game game;

    @After
    public void exit() {
        if (game != null) {
            game.exit();
        }
    }

    /** From the start menu: a new game with a fixed deal, up to the player's first turn. */
    private void newGame(long seed) throws Exception {
        // Replacing the canvas's Random before FIRE means one seed always gives the same deal.
        game.set("random", new Random(seed));
        game.press(Game.FIRE);
        game.waitFor("the new-hand notice", () -> game.bool("messageShown"));
        game.press(Game.FIRE);
        game.waitState(10);
    }

    @Test
    public void musicTogglesAndVolumeChangesLevel() throws Exception {
        game = Game.toStartMenu();
        // DOWN moves from the New game entry to the next one, which opens screen 7.
        game.press(Game.DOWN, Game.FIRE);
        game.waitState(7);
        assertFalse(game.bool("musicEnabled"));
        game.press(Game.FIRE);
        // The player field is polled because it changes only after the key has been handled.
        game.waitFor("the title tune", () -> game.get("musicPlayer") != null);
        assertTrue(game.bool("musicEnabled"));
        game.press(Game.FIRE);
        game.waitFor("the music to stop", () -> game.get("musicPlayer") == null);
        assertFalse(game.bool("musicEnabled"));
        game.press(Game.DOWN);
        // The volume starts at 3; the trace 3, 1, 2, 3 shows that each LEFT or RIGHT changes it by
        // one and that 3 is the top, since two RIGHTs from 2 stop at 3.
        assertEquals(3, game.num("volumeLevel"));
        game.press(Game.LEFT, Game.LEFT);
        assertEquals(1, game.num("volumeLevel"));
        game.press(Game.RIGHT);
        assertEquals(2, game.num("volumeLevel"));
        game.press(Game.RIGHT, Game.RIGHT);
        assertEquals(3, game.num("volumeLevel"));
        assertEquals(7, game.state());
    }

    @Test
    public void newGameFromStartAndPauseMenuSeatsSixPlayersAndDeals() throws Exception {
        game = Game.toStartMenu();
        game.press(Game.FIRE);
        game.waitFor("the new-hand notice", () -> game.bool("messageShown"));
        assertEquals("New hand", game.get("messageText"));
        // Column 1 of each seat is its stack, already 1000 before the notice is dismissed.
        for (int[] seat : game.players()) {
            assertEquals(1000, seat[1]);
        }
        game.press(Game.FIRE);
        // Any state from 9 on is accepted, so the check holds even if the loop has already moved
        // further.
        game.waitFor("the blinds", () -> game.state() >= 9);
        assertEquals(5, game.num("smallBlind"));
        assertEquals(10, game.num("bigBlind"));
        int small = game.num("smallBlindSeat"), big = game.num("bigBlindSeat");
        // Column 2 is the seat's stake in this hand; the blind seats may have added more by now,
        // hence >=.
        assertTrue(game.players()[small][2] >= 5 && game.players()[big][2] >= 10);
        int[][] cards = (int[][]) game.get("playerCards");
        java.util.Set<Integer> dealt = new java.util.HashSet<Integer>();
        for (int[] hand : cards) {
            dealt.add(hand[0]);
            dealt.add(hand[1]);
        }
        // Twelve distinct values over six two-card hands mean no card was dealt twice, and no hand
        // holds 0, the empty value.
        assertEquals(12, dealt.size());
        assertFalse(dealt.contains(0));

        game.waitState(10);
        // Seat 3's stack is cut so the check at the new-hand notice shows a new game from the
        // pause menu resets it to 1000.
        game.players()[3][1] = 7;
        game.press(Game.RIGHT_SOFT);
        game.waitState(6);
        game.press(Game.DOWN, Game.FIRE);
        game.waitFor("the new-hand notice", () -> game.bool("messageShown"));
        assertEquals(1000, game.players()[3][1]);
        game.press(Game.FIRE);
        game.waitFor("the blinds", () -> game.state() >= 9);
        // The blinds alone put 5 + 10 = 15 in the round pot.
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
        // The pause menu opens at Continue, so two DOWNs reach the save entry; the message is read
        // as soon as the key is handled.
        game.press(Game.RIGHT_SOFT, Game.DOWN, Game.DOWN, Game.FIRE);
        assertEquals("Game saved", game.get("messageText"));
        assertEquals(Boolean.TRUE, game.call("hasSaveGame"));
        game.press(Game.RIGHT_SOFT);
        game.waitState(10);
        game.press(Game.RIGHT_SOFT);
        game.waitState(6);
        // UP from the first pause entry gives the quit prompt, and LEFT_SOFT declines it, leaving
        // screen 6.
        game.press(Game.UP, Game.FIRE);
        assertEquals("Really quit?", game.get("messageText"));
        game.press(Game.LEFT_SOFT);
        game.waitState(6);
        // Going back to the start menu now shows Continue, because a save exists.
        game.press(Game.UP, Game.FIRE);
        game.waitState(5);
        assertEquals("Continue", game.menu(0)[0]);
        game.press(Game.KEY_1);
        game.waitState(5);

        game.exit();
        // A second start from the start menu, where the quit entry is confirmed with RIGHT_SOFT in
        // the middle of a hand.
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
        // The first FIRE asks again, with the cursor still on quit, and the second confirms.
        game.press(Game.FIRE, Game.FIRE);
        game.waitFor("the exit", game::exited);
        // Exiting sets the same stopped flag that Game.stopLoop uses to halt the loop.
        assertTrue(game.canvas.stopped);
    }

    @Test
    public void handPlayedWithKeysGoesThroughBetBoxStreetsAndShowdown() throws Exception {
        game = Game.toStartMenu();
        // Long.getLong reads the system property seed, defaulting to 1, so the same run can be
        // replayed with another deal.
        newGame(Long.getLong("seed", 1));
        game.press(Game.KEY_3);
        game.waitState(11);
        // The bet box opens with the amount the player owes to match highestBet, highestBet minus
        // the player's stake.
        int stake = game.players()[0][2];
        int owed = game.num("highestBet") - stake;
        assertEquals(owed, game.num("bet"));
        game.press(Game.RIGHT_SOFT);
        assertEquals("a total that only matches the highest stake is refused", 11, game.state());
        // The two UPs around LEFT add 11 together, and the mirrored DOWN, RIGHT, DOWN removes the
        // same 11, so LEFT and RIGHT move between digit places.
        game.press(Game.UP, Game.LEFT, Game.UP);
        assertEquals(owed + 11, game.num("bet"));
        game.press(Game.DOWN, Game.RIGHT, Game.DOWN);
        assertEquals(owed, game.num("bet"));
        // LEFT_SOFT closes the box without betting.
        game.press(Game.LEFT_SOFT);
        game.waitState(10);
        // Here the single UP after LEFT adds 10 on top of the call, so the confirmed raise leaves
        // the stake at stake + owed + 10, and column 4 becomes 3.
        game.press(Game.KEY_3, Game.LEFT, Game.UP, Game.RIGHT_SOFT);
        game.waitFor("the raise", () -> game.players()[0][4] == 3);
        assertEquals(stake + owed + 10, game.players()[0][2]);

        // The player calls with KEY_2 at each turn until the hand reaches screen 16 or 23, while
        // the loop plays the opponents in between.
        while (game.state() != 16 && game.state() != 23) {
            if (game.state() == 10) {
                game.press(Game.KEY_2);
                game.waitFor("the call", () -> game.state() != 10);
                assertEquals(game.num("highestBet"), game.players()[0][2]);
            }
            Thread.sleep(20);
        }
        game.waitFor("the showdown message", () -> game.bool("messageShown"));
        // Street 3 with all five board cards non-zero means the hand went to the last street.
        assertEquals(3, game.num("street"));
        int[] board = (int[]) game.get("boardCards");
        for (int card : board) {
            assertTrue(card > 0);
        }
        int opponentsActed = 0;
        for (int i = 1; i < 6; i++) {
            opponentsActed += game.players()[i][4] != 0 ? 1 : 0;
        }
        assertTrue(opponentsActed > 0);
        // The first ten strings are the labels that RulesTest pairs with the ten hand categories.
        assertTrue(java.util.Arrays.asList(game.strings()).subList(0, 10).contains(game.get("handDescription")));
        assertEquals(game.get("resultText"), game.get("messageText"));
        int chips = 0;
        for (int[] seat : game.players()) {
            chips += seat[1];
        }
        // Six seats of 1000 chips: the payout neither creates nor loses chips.
        assertEquals(6000, chips);

        game.press(Game.FIRE);
        game.waitFor("the next hand's notice", () -> game.bool("messageShown"));
        game.press(Game.FIRE);
        game.waitState(10);
        game.press(Game.KEY_1);
        // A fold on the next hand sets the player's status column to 5.
        game.waitFor("the fold", () -> game.players()[0][0] == 5);
    }

    /** At the player's turn the loop waits for a key, so the hand's end can be staged there. */
    private void endHand() {
        // The loop's next step becomes 23, the end of the hand, so seats changed beforehand are
        // judged by that step.
        game.set("nextState", 23);
    }

    /** The start menu reached from the pause menu keeps that menu's cursor. */
    private void toTopOfMenu() throws Exception {
        // Each press waits for the key to be handled, so menuCursor is read fresh on every pass.
        while (game.num("menuCursor") > 0) {
            game.press(Game.UP);
        }
    }

    @Test
    public void bustsAreAnnouncedUnlockedAndEndTheGameOrTournament() throws Exception {
        game = Game.toStartMenu();
        newGame(5);
        // A zero stack on seat 2 makes the end of the hand announce the seat out, set its status
        // to 4 and set girlsSeen[1].
        game.players()[2][1] = 0;
        endHand();
        game.waitFor("the announcement", () -> game.bool("messageShown"));
        assertEquals(game.strings()[100] + " is out!", game.get("messageText"));
        assertEquals(4, game.players()[2][0]);
        assertTrue(((boolean[]) game.get("girlsSeen"))[1]);
        assertEquals(21, game.state());
        game.press(Game.FIRE);
        game.waitFor("the next hand's notice", () -> game.state() == 8 && game.bool("messageShown"));
        game.press(Game.FIRE);
        game.waitState(10);
        // With one seat out the small blind has gone from 5 to 10.
        assertEquals("the blinds rise with a seat out", 10, game.num("smallBlind"));

        for (int i = 1; i < 6; i++) {
            // With all five opponents at status 4 only the player is left, which ends the
            // tournament.
            game.players()[i][0] = 4;
        }
        endHand();
        game.waitFor("the tournament's end", () -> game.bool("messageShown"));
        assertEquals("You won the tournament!", game.get("messageText"));
        game.press(Game.FIRE);
        game.waitState(4);

        game.press(Game.KEY_1);
        game.waitState(5);
        newGame(5);
        // The player's own stack at zero ends the game instead, also returning to screen 4.
        game.players()[0][1] = 0;
        endHand();
        game.waitFor("the game over", () -> game.bool("messageShown"));
        assertEquals("Game over", game.get("messageText"));
        game.press(Game.FIRE);
        game.waitState(4);
    }

    @Test
    public void continueRestoresTheSavedGameAndIsMissingWithoutSave() throws Exception {
        game = Game.toStartMenu();
        // menu(0)[0] is null while no save exists, so there is no Continue entry.
        assertNull(game.menu(0)[0]);
        newGame(7);
        int[][] saved = new int[6][];
        for (int i = 0; i < 6; i++) {
            // Copies are needed because the live rows are changed in place before Continue is
            // chosen.
            saved[i] = game.players()[i].clone();
        }
        int[] hole = ((int[][]) game.get("playerCards"))[0].clone();
        // UP, UP, FIRE in the pause menu goes back to the start menu, and the Continue entry that
        // appears shows the game was saved on the way.
        game.press(Game.RIGHT_SOFT, Game.UP, Game.UP, Game.FIRE);
        game.waitState(5);
        assertEquals("Continue", game.menu(0)[0]);
        // Spoiling the live table after the save makes the comparison below prove that Continue
        // reloads the saved data.
        game.players()[0][1] = 1;
        ((int[][]) game.get("playerCards"))[0][0] = 0;
        toTopOfMenu();
        game.press(Game.FIRE);
        game.waitState(10);
        for (int i = 0; i < 6; i++) {
            assertArrayEquals(saved[i], game.players()[i]);
        }
        assertArrayEquals(hole, ((int[][]) game.get("playerCards"))[0]);
    }

    @Test
    public void galleryMovesBetweenPortraitsAndOpensOnlyUnlockedOnes() throws Exception {
        game = Game.toStartMenu();
        game.press(Game.DOWN, Game.DOWN, Game.FIRE);
        game.waitState(24);
        // LEFT from portrait 0 gives 4, and two RIGHTs from 4 give 0 then 1, so the cursor wraps
        // over five portraits.
        game.press(Game.LEFT);
        assertEquals(4, game.num("galleryCursor"));
        game.press(Game.RIGHT, Game.RIGHT);
        assertEquals(1, game.num("galleryCursor"));
        game.press(Game.FIRE);
        assertEquals("a locked portrait stays shut", 24, game.state());
        ((boolean[]) game.get("girlsSeen"))[1] = true;
        // girlsSeen[1] is set by hand just above, so this FIRE opens portrait 1 on screen 22; the
        // check waits for animState 4 before testing the image.
        game.press(Game.FIRE);
        game.waitState(22);
        game.waitFor("the portrait", () -> game.num("animState") == 4);
        assertNotNull(game.get("girlImage"));
        game.press(Game.FIRE);
        game.waitState(24);
        game.press(Game.RIGHT_SOFT);
        game.waitState(5);
    }

    @Test
    public void helpOpensEachTopicAndScrolls() throws Exception {
        game = Game.toStartMenu();
        game.press(Game.DOWN, Game.DOWN, Game.DOWN, Game.FIRE);
        game.waitFor("the help menu", () -> game.state() == 7 && game.num("subMenu") == 4);
        // Each pair is the strings index of one topic's headline and of its text, in menu order.
        int[][] pages = {{61, 96}, {62, 95}, {63, 94}, {66, 93}, {64, 98}, {65, 97}};
        for (int topic = 0; topic < 6; topic++) {
            assertEquals(topic, game.num("menuCursor"));
            game.press(Game.FIRE);
            game.waitState(19);
            assertEquals(game.strings()[pages[topic][0]], game.get("headline"));
            assertEquals(game.strings()[pages[topic][1]], game.get("helpText"));
            if (topic == 1) {
                // Topic 1 is scrolled only after helpAtEnd is false; two DOWNs then one UP leave
                // helpScroll at 2 and then 1.
                game.waitFor("the page to be drawn", () -> !game.bool("helpAtEnd"));
                game.press(Game.DOWN, Game.DOWN);
                assertEquals(2, game.num("helpScroll"));
                game.press(Game.UP);
                assertEquals(1, game.num("helpScroll"));
            }
            game.press(Game.RIGHT_SOFT);
            game.waitState(7);
            // DOWN on the help menu selects the next topic, which the menuCursor check at the top
            // of the loop confirms.
            game.press(Game.DOWN);
        }
    }

    @Test
    public void resetDataRemovesSaveAndGalleryAfterConfirming() throws Exception {
        game = Game.toStartMenu();
        newGame(9);
        ((boolean[]) game.get("girlsSeen"))[3] = true;
        // Setting girlsSeen[3] and then returning to the start menu writes both the Gallery store
        // and the save, the two things a reset must remove.
        game.press(Game.RIGHT_SOFT, Game.UP, Game.UP, Game.FIRE);
        game.waitState(5);
        assertEquals(Boolean.TRUE, game.call("recordStoreExists", "Gallery"));
        assertEquals("Continue", game.menu(0)[0]);
        toTopOfMenu();
        // From the top entry, two DOWNs reach screen 7, and UP from its first entry reaches the
        // reset prompt.
        game.press(Game.DOWN, Game.DOWN, Game.FIRE);
        game.waitState(7);
        game.press(Game.UP, Game.FIRE);
        assertEquals("Delete all data?", game.get("messageText"));
        // RIGHT_SOFT confirms, and the removal is finished by the time the key is handled, so the
        // checks need no wait.
        game.press(Game.RIGHT_SOFT);
        assertEquals(Boolean.FALSE, game.call("hasSaveGame"));
        assertEquals(Boolean.FALSE, game.call("recordStoreExists", "Gallery"));
        assertFalse(((boolean[]) game.get("girlsSeen"))[3]);
        assertNull(game.menu(0)[0]);
    }

    @Test
    public void missingResourceRaisesFatalAlertAndAKeyExits() throws Exception {
        game = Game.toStartMenu();
        // The missing image produces an Alert instead of an exception.
        game.call("loadImage", "/girl6.png");
        assertTrue(game.current() instanceof Alert);
        Alert alert = (Alert) game.current();
        assertTrue(alert.getString().startsWith("Error loading /girl6.png"));
        // Dismissing goes through the display's command listener; the canvas then comes back, and
        // any key ends the MIDlet.
        game.display().commandAction(Alert.DISMISS_COMMAND, alert);
        game.waitFor("the canvas", () -> game.current() == game.canvas);
        game.press(Game.KEY_2);
        game.waitFor("the exit", game::exited);
    }
}
