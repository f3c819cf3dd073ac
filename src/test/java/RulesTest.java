/*
 * Calls the canvas's rule methods directly through Game.call on one MIDlet, started once for the
 * class, whose loop stopLoop has halted so that no thread changes fields between calls. Before
 * each test every seat is reset, column 6 and the pots cleared and Random fixed. Helpers then
 * write board cards, hole cards and stakes straight into the canvas's own arrays. A card packs its
 * suit above its rank. bestHand's result keeps the hand category from bit 16 up, so hands compare
 * as plain integers. The one test that needs the loop runs it on a new thread and stops it again.
 */
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Random;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the jobs rest on, called on the canvas of a started MIDlet whose loop is stopped. */
public class RulesTest {
    private static Game game;
    /**
     * This is the canvas's own array, so writes here change the table the rules read.
     */
    private int[][] players;

    @BeforeClass
    public static void startGame() throws Exception {
        game = Game.start();
        game.waitState(1);
        game.stopLoop();
    }

    @AfterClass
    public static void exit() {
        game.exit();
    }

    /** Six seats in play with 1000 chips, nothing staked, no board. */
    @Before
    public void freshTable() {
        game.call("resetPlayers");
        players = game.players();
        for (int[] seat : players) {
            // Column 6 is cleared on every seat; tests set it to 1 to mark the seat where
            // nextSeatAfter and the loop stop.
            seat[6] = 0;
        }
        game.set("roundPot", 0);
        game.set("pot", 0);
        game.set("highestBet", 0);
        // A fixed seed keeps anything drawn from random the same on every run.
        game.set("random", new Random(1));
    }

    /** Rank 1 is a deuce, 13 an ace; suits run 1 to 4. */
    private static int card(int suit, int rank) {
        // For example card(2, 13) is 2 * 256 + 13 = 525, so the rank sits in the low byte.
        return suit * 256 + rank;
    }

    private void deal(int[] board, int[]... holes) {
        // Copies into the array the canvas already holds, overwriting all five slots, while each
        // hole pair replaces one row of playerCards.
        System.arraycopy(board, 0, (int[]) game.get("boardCards"), 0, 5);
        for (int i = 0; i < holes.length; i++) {
            ((int[][]) game.get("playerCards"))[i] = holes[i];
        }
    }

    private int value(int[] board, int... hole) {
        return (Integer) game.call("bestHand", board, hole);
    }

    private void stake(int seat, int status, int amount) {
        players[seat][0] = status;
        players[seat][2] = amount;
        // The stake is also added to pot, but the stack in column 1 is left as it is.
        game.set("pot", (Integer) game.get("pot") + amount);
    }

    @Test
    public void handCategoriesComeInTheirOrder() {
        // Built so the hands give categories 0 to 9 in order: no pair, pair, two pair, three 8s,
        // the ace-low straight 1 to 4 plus 13, five suit-1 cards, three 8s with two 10s, four 8s,
        // suit-2 ranks 4 to 8, and suit-2 ranks 9 to 13.
        int[] junk = {card(1, 1), card(2, 4), card(3, 8), card(4, 10), card(1, 12)};
        int[] wheel = {card(1, 1), card(2, 4), card(3, 8), card(4, 10), card(1, 13)};
        int[] spades = {card(1, 1), card(1, 4), card(1, 8), card(1, 10), card(3, 12)};
        int[] nines = {card(3, 8), card(4, 10), card(3, 10), card(1, 1), card(2, 4)};
        int[] hearts = {card(2, 11), card(2, 10), card(2, 9), card(1, 1), card(3, 4)};
        int[] values = {
            value(junk, card(2, 2), card(3, 6)),
            value(junk, card(3, 6), card(4, 6)),
            value(junk, card(4, 8), card(3, 10)),
            value(junk, card(4, 8), card(2, 8)),
            value(wheel, card(2, 2), card(3, 3)),
            value(spades, card(1, 6), card(2, 2)),
            value(nines, card(4, 8), card(2, 8)),
            value(new int[] {card(3, 8), card(1, 8), card(4, 10), card(1, 1), card(2, 4)}, card(4, 8), card(2, 8)),
            value(new int[] {card(2, 6), card(2, 7), card(2, 8), card(1, 1), card(3, 12)}, card(2, 4), card(2, 5)),
            value(hearts, card(2, 13), card(2, 12)),
        };
        for (int category = 0; category < 10; category++) {
            // Shifting right by 16 gives the category, and the strict rise between neighbours
            // shows that higher categories always get larger values.
            assertEquals("category of hand " + category, category, values[category] >> 16);
            assertEquals(game.strings()[category], game.call("getLabel", category));
            if (category > 0) {
                assertTrue(values[category] > values[category - 1]);
            }
        }
    }

    @Test
    public void tiedHandsSplitThePotAndTheFirstTakesTheRemainder() {
        // The board alone is ranks 9 to 13 in suit 2 and no hole card is in suit 2, so every seat
        // plays the board and all hands tie.
        int[] royal = {card(2, 13), card(2, 12), card(2, 11), card(2, 10), card(2, 9)};
        deal(royal, new int[] {card(1, 1), card(1, 2)}, new int[] {card(1, 2), card(3, 1)},
                new int[] {card(3, 2), card(4, 1)}, new int[] {card(4, 2), card(4, 1)},
                new int[] {card(3, 3), card(4, 3)}, new int[] {card(1, 4), card(3, 5)});
        for (int seat = 0; seat < 6; seat++) {
            // Seats 1 and 3 stay in at status 0 with 40 each, and the other four are at status 5
            // with 7 each.
            stake(seat, seat == 1 || seat == 3 ? 0 : 5, seat == 1 || seat == 3 ? 40 : 7);
        }
        // Set after staking, so the pot is 101, not 108; split between seats 1 and 3 that gives 51
        // to seat 1, the first, and 50 to seat 3.
        game.set("pot", 101);
        game.call("awardPot");
        assertEquals(1051, players[1][1]);
        assertEquals(1050, players[3][1]);
        assertEquals(1000, players[0][1]);
        assertEquals(game.strings()[82], game.get("resultText"));
    }

    @Test
    public void allInWinnerTakesItsShareAndTheRestIsRefunded() {
        int[] board = {card(1, 1), card(3, 4), card(4, 8), card(2, 10), card(2, 12)};
        deal(board, new int[] {card(1, 13), card(3, 13)}, new int[] {card(4, 2), card(3, 6)},
                new int[] {card(4, 3), card(3, 7)});
        for (int seat = 0; seat < 6; seat++) {
            players[seat][0] = 4;
        }
        players[0][1] = 0;
        // Seat 0, all in for 50 with pocket 13s, beats seats 1 and 2; the 300 staked is paid out
        // in full as 101 + 133 + 66.
        stake(0, 1, 50);
        stake(1, 0, 150);
        stake(2, 0, 100);
        game.call("awardPot");
        assertEquals(101, players[0][1]);
        assertEquals(1133, players[1][1]);
        assertEquals(1066, players[2][1]);
        assertEquals(game.strings()[81], game.get("resultText"));

        // Called by hand to start the second case from a clean table within the same test.
        freshTable();
        for (int seat = 2; seat < 6; seat++) {
            players[seat][0] = 4;
        }
        players[0][1] = 0;
        stake(0, 1, 50);
        stake(1, 5, 120);
        // Seat 0 takes 50 of seat 1's 120, which with its own 50 makes 100, and the other 70 goes
        // back to seat 1, giving 1070.
        game.call("awardPot");
        assertEquals(100, players[0][1]);
        assertEquals(1070, players[1][1]);
    }

    @Test
    public void blindsFollowTheButtonHeadsUpAndRiseAsSeatsBust() {
        // A board is placed first so the test can show that startNewHand clears it.
        deal(new int[] {card(1, 5), card(2, 6), card(3, 7), card(4, 8), card(1, 9)});
        game.set("dealerButton", 2);
        // The button moves from 2 to 3, the blinds go to seats 4 and 5 for 5 and 10, and the first
        // to act is seat 0.
        game.call("startNewHand");
        assertArrayEquals("the last board is cleared", new int[5], (int[]) game.get("boardCards"));
        assertEquals(3, game.num("dealerButton"));
        assertEquals(4, game.num("smallBlindSeat"));
        assertEquals(5, game.num("bigBlindSeat"));
        assertEquals(0, game.num("currentSeat"));
        assertEquals(5, players[4][2]);
        assertEquals(10, players[5][2]);
        assertEquals(10, game.num("highestBet"));

        // resetRoundState clears what the first hand left; with seats 1, 2, 4 and 5 at status 4,
        // only 0 and 3 remain.
        game.call("resetRoundState");
        for (int seat : new int[] {1, 2, 4, 5}) {
            players[seat][0] = 4;
        }
        game.set("dealerButton", 0);
        game.call("startNewHand");
        assertEquals(3, game.num("dealerButton"));
        assertEquals("heads-up the dealer posts the small blind", 3, game.num("smallBlindSeat"));
        assertEquals(0, game.num("bigBlindSeat"));
        // With four seats out the blinds are 100 and 200, and the small blind, seat 3, acts first.
        assertEquals(100, players[3][2]);
        assertEquals(200, players[0][2]);
        assertEquals(3, game.num("currentSeat"));
    }

    @Test
    public void stakeIsCappedAtTheStackAndMakesTheSeatAllIn() {
        players[2][1] = 30;
        // A bet of 40 against a stack of 30 puts in only 30, empties the stack and sets status 1,
        // the all-in status used in the other tests.
        game.call("addBet", 2, 40);
        assertEquals(0, players[2][1]);
        assertEquals(30, players[2][2]);
        assertEquals(1, players[2][0]);
        assertEquals(30, game.num("pot"));
        assertEquals(30, game.num("highestBet"));
        // Seat 3's 20 is below highestBet and leaves its status at 0.
        game.call("addBet", 3, 20);
        assertEquals(0, players[3][0]);
        assertEquals(30, game.num("highestBet"));
    }

    @Test
    public void seatOrderSkipsFoldedAllInAndBustedSeatsButStopsAtTheRaiser() {
        players[1][0] = 5;
        players[2][0] = 1;
        players[3][0] = 4;
        // Seat 1 has folded (5), seat 2 is all in (1) and seat 3 is out (4), so after 0 comes 4,
        // and after 5 the search wraps to 0.
        assertEquals(4, game.call("nextSeatAfter", 0));
        assertEquals(0, game.call("nextSeatAfter", 5));
        players[2][6] = 1;
        // With column 6 set, seat 2 is returned even though it is all in.
        assertEquals(2, game.call("nextSeatAfter", 0));
    }

    @Test
    public void bettingRoundClosesWhenTheTurnReachesTheRaiser() throws Exception {
        game.set("bettingRound", 0);
        game.set("street", 0);
        game.set("nextState", 0);
        game.set("currentSeat", 0);
        game.set("screenState", 18);
        // Seat 3 is marked, and screen 18 makes the restarted loop hand on the turn.
        players[3][6] = 1;
        new Thread(game.canvas).start();
        // From seat 0 the turn moves to seat 1 and the round does not close.
        game.waitFor("the next seat's turn", () -> game.num("actingSeat") == 1);
        assertEquals(0, game.num("bettingRound"));
        game.stopLoop();

        game.set("nextState", 0);
        // From seat 2 the next seat is the marked seat 3, so the round closes and street 1 is
        // dealt.
        game.set("currentSeat", 2);
        game.set("screenState", 18);
        new Thread(game.canvas).start();
        game.waitFor("the round to close", () -> game.num("bettingRound") == 1);
        game.waitFor("the flop", () -> game.num("street") == 1);
        game.stopLoop();
    }

    @Test
    public void opponentsRaiseFoldOrCheckByTheOddsTable() {
        for (int seat = 2; seat < 6; seat++) {
            // Seats 2 to 5 are all in, so seat 1 is the only opponent still choosing.
            players[seat][0] = 1;
        }
        players[1][3] = 1;
        game.set("actingSeat", 1);
        game.set("dealerButton", 0);
        game.set("street", 3);
        game.set("smallBlind", 5);
        game.set("actionsTaken", 0);
        game.set("bettingRound", 1);
        game.set("betPlaced", false);
        game.set("highestBet", 10);
        int[] board = {card(3, 8), card(1, 8), card(1, 1), card(2, 4), card(4, 11)};
        deal(board, new int[] {card(1, 3), card(2, 6)}, new int[] {card(4, 8), card(2, 8)});
        int move = (Integer) game.call("chooseAction", 1);
        // The result packs the action in the low 16 bits and the amount above them; with four 8s
        // that is action 3 with 35.
        assertEquals("four nines raise", 3, move & 0xffff);
        assertEquals(35, move >> 16);
        assertTrue(game.bool("betPlaced"));

        deal(board, new int[] {card(1, 3), card(2, 6)}, new int[] {card(4, 6), card(2, 2)});
        // Action 2 comes back while 10 is owed, and with nothing owed the result is a bare 1 with
        // no amount.
        assertEquals("a weak hand owing chips folds", 2, (Integer) game.call("chooseAction", 1) & 0xffff);
        game.set("highestBet", 0);
        assertEquals("a weak hand owing nothing checks", 1, game.call("chooseAction", 1));
    }

    @Test
    public void saveAndLoadGiveBackTheSameTable() {
        game.call("deleteRecordStore", "SaveGame");
        // With the SaveGame store deleted, loadGame fails and does not create a store.
        assertEquals(Boolean.FALSE, game.call("loadGame"));
        assertEquals("loading no save creates none", Boolean.FALSE, game.call("hasSaveGame"));
        game.call("rebuildDeck");
        game.call("drawInitialCards");
        deal(new int[] {card(1, 5), card(2, 6), card(3, 7), 0, 0});
        stake(4, 1, 300);
        game.set("lastScreen", 10);
        game.set("dealerButton", 4);
        game.set("highestBet", 300);
        game.set("street", 1);
        int[][] seats = new int[6][];
        for (int i = 0; i < 6; i++) {
            seats[i] = players[i].clone();
        }
        // clone copies only the outer array, so holes shares its row arrays with the canvas as
        // they are now.
        int[][] holes = ((int[][]) game.get("playerCards")).clone();
        int[] deck = ((int[]) game.get("deck")).clone();
        int[] board = ((int[]) game.get("boardCards")).clone();
        assertEquals(Boolean.TRUE, game.call("saveGame"));

        // resetGame, a new deck and a changed button and highest bet make every restored field
        // differ from what was saved.
        game.call("resetGame");
        game.call("rebuildDeck");
        game.set("dealerButton", 1);
        game.set("highestBet", 0);
        assertEquals(Boolean.TRUE, game.call("loadGame"));
        // Loading also returns to the screen stored in lastScreen.
        assertEquals(10, game.state());
        for (int i = 0; i < 6; i++) {
            assertArrayEquals(seats[i], players[i]);
            assertEquals(holes[i][0], ((int[][]) game.get("playerCards"))[i][0]);
        }
        assertArrayEquals(deck, (int[]) game.get("deck"));
        assertArrayEquals(board, (int[]) game.get("boardCards"));
        assertEquals(4, game.num("dealerButton"));
        assertEquals(300, game.num("highestBet"));
        assertEquals(1, game.num("street"));
    }

    @Test
    public void messageBoxTakesYesAndNoFromItsKeys() {
        // LEFT_SOFT (-6) closes this choice box with music left off, and RIGHT_SOFT (-7) turns
        // music on and goes to screen 3.
        game.call("showChoiceActions", "?", 1, 2, false);
        game.call("handleMessageKey", -6);
        assertFalse(game.bool("messageShown"));
        assertFalse(game.bool("musicEnabled"));
        game.call("showChoiceActions", "?", 1, 2, false);
        game.call("handleMessageKey", -7);
        assertTrue(game.bool("musicEnabled"));
        assertEquals(3, game.state());

        game.call("showMessageBox", "!", false);
        game.call("handleMessageKey", -6);
        assertTrue("a plain message ignores the left soft key", game.bool("messageShown"));
        // FIRE (-5) closes a plain message.
        game.call("handleMessageKey", -5);
        assertFalse(game.bool("messageShown"));
    }

    @Test
    public void textIsMeasuredGlyphByGlyphAndMenusAndOneLineMessagesStayInTheirBox() {
        byte[][] font = ((byte[][][]) game.get("fontGlyphs"))[2];
        javax.microedition.lcdui.Image sheet = ((javax.microedition.lcdui.Image[]) game.get("fontImages"))[2];
        // Each glyph's entry at index 2 plus one pixel is added per character, so "Ai" measures
        // the two entries plus 2.
        assertEquals(font[66][2] + 1 + font[106][2] + 1, game.call("measureText", "Ai", font));
        assertEquals(game.call("drawWrappedText", "Reset data", 0, 0, 0, sheet, font, null, false, 0, 0),
                game.call("measureText", "Reset data", font));

        javax.microedition.lcdui.Image screen = javax.microedition.lcdui.Image.createImage(128, 160);
        game.call("showNotice", "New hand");
        game.call("drawMessage", screen.getGraphics());
        int height = ((byte[][][]) game.get("fontGlyphs"))[3][0][0];
        // The box bottom is 12 + (160 - (h + 13)) / 2 + h + 13 for font height h; for h = 10 that
        // is 12 + 68 + 23 = 103, and the 12 rows below it must be white.
        int boxBottom = 12 + (160 - (height + 13)) / 2 + height + 13;
        int[] below = new int[128 * 12];
        screen.getRGB(below, 0, 128, 0, boxBottom, 128, 12);
        for (int pixel : below) {
            assertEquals("nothing is drawn below the box", 0xffffff, pixel & 0xffffff);
        }
        // Cleared by hand, since the stopped loop gets no key to close the message.
        game.set("messageShown", false);

        javax.microedition.lcdui.Image menu = javax.microedition.lcdui.Image.createImage(128, 160);
        game.call("drawMenu", 0, new String[] {null, "Help", null, "Reset all data"}, menu.getGraphics(), 0);
        int[] pixels = new int[128 * 140];
        menu.getRGB(pixels, 0, 128, 0, 0, 128, 140);
        int left = 128, right = -1;
        for (int i = 0; i < pixels.length; i++) {
            // The leftmost and rightmost columns holding colour 0x909090 give the width drawn for
            // the menu, which must cover the longest label.
            if ((pixels[i] & 0xffffff) == 0x909090) {
                left = Math.min(left, i % 128);
                right = Math.max(right, i % 128);
            }
        }
        assertTrue("the menu is as wide as its last entry", right - left + 1 >= (Integer) game.call("measureText", "Reset all data", font));
    }

    @Test
    public void wrappedTextMeasuresTheNextWordOnlyUpToALineBreak() {
        byte[][] font = ((byte[][][]) game.get("fontGlyphs"))[2];
        javax.microedition.lcdui.Image sheet = ((javax.microedition.lcdui.Image[]) game.get("fontImages"))[2];
        // Each # starts a new line, giving four breaks here; at width 118 the word after a # is
        // measured only up to the next #, so "Full house" is not split.
        assertEquals("\"Full house\" stays one line: four breaks", 4,
                game.call("drawWrappedText", "Hands:#Full house#Flush#Straight#Three", 0, 0, 118, sheet, font, null, false, 0, 0));
    }
}
