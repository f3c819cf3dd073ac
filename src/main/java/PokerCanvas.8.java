import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Random;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.rms.RecordStore;

public final class PokerCanvas extends Canvas implements Runnable {

    private Player musicPlayer = null;
    public Poker poker;
    public boolean actionPending = false;
    public boolean finished2 = false;
    private boolean keysEnabled = true;
    private boolean busy = false;
    private int volumeLevel = 3;

    private int screenState = 0;
    private int animState = 0;
    private int nextState = 0;
    private int lastScreen = 0;
    private int alertTimer = 0;
    private int frameCount = 0;
    private int cursor2 = 0;
    private boolean actionPressed = false;

    public Image[] cardImages = new Image[5];
    public int cardCount;
    private String languageCode;
    public String[] strings;
    public String helpText;
    public int betAmount;
    public boolean headlineOverflows;
    public int bet3;
    public boolean finished;
    public boolean messageIsChoice;
    private String[][] menuItems2;

    private int menuCursor;
    private int dealCount;
    private int activeSeat;
    private int handCount;
    private int cursor;
    private boolean keyPending;
    private boolean cardsRevealed;
    private int bet;
    private int focusCol;
    private int focusDepth;
    private int betStepIndex;
    private int[] betSteps;
    private int activeSlot;
    private boolean insured;

    private int handsPlayed;
    private int roundPot;
    private int losses;
    private int dealerButton;
    private int activeSeat2;
    private int bigBlindSeat;
    private int bigBlind;
    private int busts;
    
    private static int[] payouts = { 5, 10, 20, 50, 100, 100 };
    private int callAmount;
    private int bestStreak;
    private int bet2;
    private int actionsTaken;
    private int peakPot;
    private boolean betPlaced;
    public int difficulty;

    public int betChoice;
    public int betSelection;

    // --- Players: 6 slots x 7 fields ---
    private int[][] players;

    private int[] betValues;

    private Image cardBackImage;
    private Image tableImage;
    private int[] cardValues;
    private int cardsDealt;
    private int[] bets;
    private int[][] playerCards;
    private int[] cardIds;
    private int[] heldIds;
    private int drawCount;
    private Image borderTile;
    private Image buttonImage;
    private Image logoImage;
    private Image backgroundImage;
    public Random random;
    private boolean[] seatFolded;
    private int focusSeat;

    /**
     * Linear scan of the seven held slots. After clearSlots every slot holds -1, so -1 always
     * reports as held.
     */
    private final boolean isHeldId(int id) {
        int i = 0;
        while (i < 7) {
            if (heldIds[i] == id) {
                return true;
            }
            int j = i;
            i = (j * 1) + 1;
        }
        return false;
    }

    /**
     * -1 marks an empty slot in both arrays.
     */
    private final void clearSlots() {
        int k = 0;
        while (k < 7) {
            cardIds[k] = -1;
            heldIds[k] = -1;
            int j = k + 1;
            k = j;
        }
    }

    // Suit in the high byte, rank in the low byte.
    private final int packCard(int suit, int rank) {
        // Suits run 1..4 and ranks 1..13, so no packed card is 0. For example, suit 2, rank 13
        // packs to 2*256+13 = 525, and suitOf(525) = 2.
        return suit * 256 + rank;
    }

    /**
     * 0 is the empty-slot marker and gets -1, which no real rank equals.
     */
    private final int rankOf(int card) {
        if (card != 0) {
            return card & 0xff;
        } else {
            return -1;
        }
    }

    private final int suitOf(int card) {
        return card >> 8;
    }

    /**
     * Decrements first, then reads one above. After rebuildDeck the first call returns
     * cardValues[length-1], and -1 comes back once cardsDealt drops below zero, so callers must
     * handle -1 as "deck empty".
     */
    private final int drawCard() {
        cardsDealt--;
        if (cardsDealt < 0) {
            return -1;
        } else {
            return cardValues[cardsDealt + 1];
        }
    }

    private final void rebuildDeck() {
        fillDeck();
        shuffleDeck();
        // Points cardsDealt at the last index so drawCard deals from the top down.
        cardsDealt = cardValues.length - 1;
    }

    private final void fillDeck() {
        int i = 0;
        int suit = 1;
        while (suit <= 4) {
            int rank = 1;
            while (true) {
                if (rank > 13) {
                    break;
                }

                cardValues[i] = packCard(suit, rank);
                i++;
                rank++;
            }
            suit++;
        }
    }

    private final void shuffleDeck() {
        int n = 0;
        while (n < 200) {
            // r is 0..50. Even passes swap an index in 1..51 with slot 0, and odd passes swap an
            // index in 0..50 with slot 51, so cardValues needs at least 52 entries.
            int r = Math.abs(random.nextInt()) % 51;
            if ((n & 1) == 0) {
                int swap = cardValues[r + 1];
                cardValues[r + 1] = cardValues[0];
                cardValues[0] = swap;
            } else {
                int swap = cardValues[r];
                cardValues[r] = cardValues[51];
                cardValues[51] = swap;
            }
            n++;
        }
    }

    private final void drawInitialCards() {
        int seat = 0;
        while (seat < 6) {
            // Seats whose field 0 equals 4 are skipped and keep their previous cards.
            if (players[seat][0] != 4) {
                playerCards[seat][0] = drawCard();
                playerCards[seat][1] = drawCard();
            }
            seat++;
        }
    }

    private final void resetBets() {
        bets[0] = 0;
        bets[1] = 0;
        bets[2] = 0;
        bets[3] = 0;

        difficulty = 0;
    }

    /**
     * Counts cards up to the first 0, at most 7.
     */
    private final int countCards(int[] hand, int[] extra) {
        int n = 0;
        while (n < 7 && cardAt(n, hand, extra) != 0) {
            n++;
        }
        return n;
    }

    private final boolean containsValue(int value, int[] hand, int[] extra) {
        int k = 0;
        while (k < 7) {
            int card = cardAt(k, hand, extra);
            if (card == value) {
                return true;
            }
            k++;
        }
        return false;
    }

    /**
     * Positions 0-1 are hole cards, taken from extra when it is given, otherwise from hand.
     * Positions 2-6 map to hand[0..4]. A null hand and any position of 7 or more read as 0, which
     * the scanning loops treat as the end marker.
     */
    private final int cardAt(int index, int[] hand, int[] extra) {
        int unused = 0;
        if (index < 2) {
            if (extra == null) {
                if (hand == null) {
                    return 0;
                }
                return hand[index];
            } else {
                return extra[index];
            }
        } else {
            if (hand == null) {
                return 0;
            }
            if (index < 7) {
                return hand[index - 2];
            } else {
                return 0;
            }
        }
    }

    private final int countSuit(int suit, int[] hand, int[] extra, boolean requireHole) {
        int count = 0;
        int index = 0;
        int unusedIndex = 0;
        int holeHit = 0;
        int card;
        // The do-while also tests the terminating 0 card. suitOf(0) is 0 and matches no suit, and
        // cardAt returns 0 at position 7, so the scan always stops by then.
        do {
            card = cardAt(index, hand, extra);
            if (suitOf(card) == suit) {
                if (index < 2) {
                    holeHit = 1;
                }

                count++;
            }
            index++;
        } while (card != 0);
        // With requireHole set, the count only counts if a hole card (position 0 or 1) matched.
        // Otherwise this returns 0 even when the shared cards alone match.
        if (requireHole && holeHit != 0 || !requireHole) {
            return count;
        } else {
            return 0;
        }
    }

    private final int countRank(int rank, int[] hand, int[] extra, boolean requireHole) {
        int count = 0;
        int index = 0;
        int unusedIndex = 0;
        int holeHit = 0;
        int card;
        // rankOf(0) is -1, so the end marker never counts toward any rank.
        do {
            card = cardAt(index, hand, extra);
            if (rankOf(card) == rank) {
                if (index < 2) {
                    holeHit = 1;
                }
                count++;
            }
            index++;
        } while (card != 0);
        if (requireHole && holeHit != 0 || !requireHole) {
            return count;
        } else {
            return 0;
        }
    }

    private final boolean hasRank(int rank, int[] hand, int[] extra) {
        if (countRank(rank, hand, extra, false) > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Maps rank 0 to 13 and leaves every other value as is.
     */
    private final int aceAsHigh(int rank) {
        if (rank == 0) {
            rank = 13;
        }
        return rank;
    }

    /**
     * Keys are dropped entirely while keysEnabled is false. Otherwise only the latest key is kept
     * until it is consumed.
     */
    public final void keyPressed(int key) {
        if (!keysEnabled) {
            return;
        }
        handCount = key;
        keyPending = true;
    }

    public final void keyReleased(int key) {
        cursor = key;
        cardsRevealed = true;
    }

    /**
     * finished2 is set by showError, so after a fatal alert any key exits.
     */
    public final void handleKey(int key) {
        if (finished2) {
            poker.exit();
        }
        if (screenState == 4) {
            queueState(5);
            return;
        }
        // The result is discarded here; each sub-handler maps the key again.
        getGameAction2(key);
        if (finished) {
            handleMessageKey(key);
            return;
        }
        switch (screenState) {
            case 1:
            case 5:
            case 6:
            case 7: {
                handleMenuKey(key);
                break;
            }
            case 10: {
                handleBetKey(key);
                break;
            }
            case 11: {
                handleBetAdjustKey(key);
                break;
            }
            case 19: {
                handleScrollKey(key);
                break;
            }
            case 22: {
                handleExitKey(key);
                break;
            }
            case 24: {
                handleSettingsKey(key);
                break;
            }
            case 2:
            case 3:
            case 4:
            case 8:
            case 9:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 20:
            case 21:
            case 23:
            default: {
                break;
            }
        }
        // Key -7 on any in-game screen from 9 to 18 (except 11) queues screen 6. Screens 8 and 11
        // ignore it here.
        if (key == -7) {
            switch (screenState) {
                case 9:
                case 10:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18: {
                    queueState(6);
                    break;
                }
                case 8:
                case 11: {
                    break;
                }
            }
        }
    }

    private final void handleBetKey(int key) {
        int action;
        switch (key) {
            case 49: // '1'
                betChoice = 2;
                betSelection = 0;
                setMenuIndex(0);
                actionPressed = true;
                break;

            case 50: // '2'
                betChoice = 1;
                betSelection = 1;
                setMenuIndex(1);
                actionPressed = true;
                break;

            case 51: // '3'
                betChoice = 3;
                setMenuIndex(2);
                betSelection = 2;
                // The raise needed is the current bet (bet2) minus what seat 0 has already put in.
                // It is forced to 0 when nothing has been bet yet and difficulty is 0.
                int raise = bet2 - players[0][2];
                if (!betPlaced && difficulty == 0) {
                    raise = 0;
                }
                int amount;
                // The adjust screen opens only if seat 0 has chips and can cover the raise.
                // Otherwise the key has no effect.
                if ((amount = players[0][1]) > 0 && amount >= raise) {
                    setFocus(raise, amount, 0);
                    nextState = 11;
                }
                return;

            default:
                switch (action = getGameAction2(key)) {
                    case 2:
                        if (betSelection > 0) {
                            betSelection--;
                            return;
                        } else {
                            betSelection = 2;
                            return;
                        }
                    case 5:
                        if (betSelection < 2) {
                            betSelection++;
                            return;
                        } else {
                            betSelection = 0;
                            return;
                        }
                    // FIRE replays the digit key for the highlighted option, so both paths share
                    // one code path.
                    case 8:
                        if (betSelection == 0) {
                            handleBetKey(49);
                        } else if (betSelection == 1) {
                            handleBetKey(50);
                        } else if (betSelection == 2) {
                            handleBetKey(51);
                        }
                        break;
                }
                return;
        }
    }

    private final void handleBetAdjustKey(int key) {
        int next;
        int action;
        switch (action = getGameAction2(key)) {
            case 1:
                // UP adds the current step only while the bet stays at or below focusCol. DOWN
                // below stops at focusDepth.
                if ((next = bet + betSteps[betStepIndex]) <= focusCol) {
                    bet = next;
                }
                break;

            case 2:
                // The step index stays in 0..3, so betSteps needs at least four entries.
                if (betStepIndex < 3) {
                    betStepIndex++;
                    return;
                } else {
                    break;
                }
            case 5:
                if (betStepIndex > 0) {
                    betStepIndex--;
                    return;
                } else {
                    break;
                }
            case 6:
                if ((next = bet - betSteps[betStepIndex]) >= focusDepth) {
                    bet = next;
                }
                break;

            default:
                if (key == -7 || action == 8) {
                    // Confirming is accepted only when the total would exceed the current bet
                    // (bet2), not merely match it.
                    if (bet + players[0][2] > bet2) {
                        actionPressed = true;
                    }
                } else if (key == -6) {
                    nextState = 10;
                }
                break;
        }
    }

    private final void handleMenuKey(int key) {
        int action = getGameAction2(key);
        // Menu row by screen: 5 uses row 0, 7 uses activeSeat, 1 uses row 3, and all others use
        // row 1.
        int menu = 1;
        if (screenState == 5) {
            menu = 0;
        } else if (screenState == 7) {
            menu = activeSeat;
        } else if (screenState == 1) {
            menu = 3;
        }
        switch (action) {
            case 1:
                if (menuCursor > 0) {
                    menuCursor--;
                } else {
                    menuCursor = countEntries(menuItems2[menu]) - 1;
                }
                break;

            case 6:
                if (menuCursor < countEntries(menuItems2[menu]) - 1) {
                    menuCursor++;
                } else {
                    menuCursor = 0;
                }
                break;

            default:
                if (key == -6 || action == 8) {
                    actionPressed = true;
                } else if (key == -7 && screenState != 1) {
                    if (screenState == 7) {
                        exitSubState();
                    } else {
                        nextState = lastScreen;
                    }
                }
                break;
        }
        if (screenState == 7 && activeSeat == 2) {
            int selected = findNthEntry(menuItems2[activeSeat], menuCursor);
            // Only the entry labelled strings[40] reacts to LEFT/RIGHT. volumeLevel stays in 0..3,
            // and the player gets (volumeLevel+1)*25; for example, level 2 sets 75.
            if (strings[40].equals(menuItems2[activeSeat][selected])) {
                switch (action) {
                    case 2:
                        if (volumeLevel > 0) {
                            volumeLevel--;

                            setVolume(volumeLevel + 1);

                            return;
                        } else {
                            break;
                        }
                    case 5:
                        if (volumeLevel < 3) {
                            volumeLevel++;
                            setVolume(volumeLevel + 1);
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    }

    private final void handleScrollKey(int key) {
        int action;
        switch (action = getGameAction2(key)) {
            case 1:
                if (betAmount > 0) {
                    betAmount--;
                    return;
                } else {
                    break;
                }
            case 6:
                // Scrolling down is allowed only while headlineOverflows is false. Up stops at 0.
                if (!headlineOverflows) {
                    betAmount++;
                    return;
                } else {
                    break;
                }
            default:
                if (key == -7 || action == 8) {
                    nextState = 7;
                    break;
                }
                break;
        }
    }

    private final void handleExitKey(int key) {
        int action = getGameAction2(key);
        if (key == -7 || action == 8) {
            animState = 3;
        }
    }

    private final void handleSettingsKey(int key) {
        int action;
        switch (action = getGameAction2(key)) {
            case 5:
            case 6:
                // focusSeat wraps over 0..4, so showGirl receives 1..5.
                if (focusSeat < 4) {
                    focusSeat++;
                } else {
                    focusSeat = 0;
                }
                break;

            case 1:
            case 2:
                if (focusSeat > 0) {
                    focusSeat--;
                } else {
                    focusSeat = 4;
                }
                break;

            default:
                if (key == -6 || action == 8) {
                    // Only entries whose seatFolded flag is set can be opened.
                    if (seatFolded[focusSeat]) {
                        alertTimer = 24;
                        showGirl(focusSeat + 1, true);
                    }
                } else if (key == -7) {
                    nextState = 5;
                }
                break;
        }
    }

    /**
     * Soft-key codes -6 and -7 map to 0 so they never look like a game action. getGameAction can
     * throw for codes it does not recognise, which also yields 0.
     */
    private final int getGameAction2(int key) {
        try {
            if (key == -6 || key == -7) {
                return 0;
            } else {
                return getGameAction(key);
            }
        } catch (Exception e) {
            return 0;
        }
    }

    public final void pollGameAction(int key) {
        getGameAction2(key);
    }

    /**
     * Stores six flags, one byte each, as record 1 of "Gallery".
     */
    private final boolean saveAchievements() {
        Object unused = null;
        Object unusedB = null;
        byte[] bytes;
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(buffer);
            int i = 0;
            while (true) {
                if (i >= 6) {
                    break;
                }
                out.writeBoolean(seatFolded[i]);
                i++;
            }
            bytes = buffer.toByteArray();
            out.close();
        } catch (Exception e) {
            return false;
        }
        if (bytes == null) {
            return false;
        }
        try {
            RecordStore store;
            (store = recreateRecordStore("Gallery")).addRecord(bytes, 0, bytes.length);
            store.closeRecordStore();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private final boolean loadAchievements() {
        Object unused = null;
        Object unusedB = null;
        int unusedCount = 0;
        try {
            RecordStore store;
            byte[] record = (store = RecordStore.openRecordStore("Gallery", false)).getRecord(1);
            ByteArrayInputStream buffer = new ByteArrayInputStream(record);
            DataInputStream input = new DataInputStream(buffer);
            int i = 0;
            while (true) {
                if (i >= 6) {
                    break;
                }
                // Any failure, including a missing store, falls to the catch, which clears all six
                // flags.
                seatFolded[i] = input.readBoolean();
                i++;
            }
            store.closeRecordStore();
            return true;
        } catch (Exception e) {
            int i = 0;
            while (i < 6) {
                seatFolded[i] = false;
                i++;
            }
            return false;
        }
    }

    private final boolean saveLanguage() {
        Object unused = null;
        Object unusedB = null;
        byte[] bytes;
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            DataOutputStream out;
            (out = new DataOutputStream(buffer)).writeInt(cardCount);
            bytes = buffer.toByteArray();
            out.close();
        } catch (Exception e) {
            return false;
        }
        if (bytes == null) {
            return false;
        }
        try {
            RecordStore store;
            (store = recreateRecordStore("language")).addRecord(bytes, 0, bytes.length);
            store.closeRecordStore();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private final boolean loadLanguage() {
        Object unused = null;
        Object unusedB = null;
        int unusedCount = 0;
        try {
            RecordStore store;
            byte[] record = (store = RecordStore.openRecordStore("language", false)).getRecord(1);
            ByteArrayInputStream buffer = new ByteArrayInputStream(record);
            DataInputStream input;
            setLanguage((input = new DataInputStream(buffer)).readInt());
            store.closeRecordStore();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private final boolean hasSaveGame() {
        return recordStoreExists("SaveGame");
    }

    /**
     * Writes bets, the 6x2 hole cards, the deck, the 6x7 player fields, then the scalars and two
     * booleans. loadGame reads this same sequence, so any change must be made in both.
     */
    private final boolean saveGame() {
        Object unused = null;
        Object unusedB = null;
        byte[] bytes;
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(buffer);
            int i;
            for (i = 0; i < bets.length; i++) {
                out.writeInt(bets[i]);
            }
            for (i = 0; i < 6; i++) {
                for (int j = 0; j < 2; j++) {
                    out.writeInt(playerCards[i][j]);
                }
            }
            for (i = 0; i < cardValues.length; i++) {
                out.writeInt(cardValues[i]);
            }
            for (i = 0; i < 6; i++) {
                for (int j = 0; j < 7; j++) {
                    out.writeInt(players[i][j]);
                }
            }
            out.writeInt(cardsDealt);
            // lastScreen is what loadGame restores into screenState.
            out.writeInt(lastScreen);
            out.writeInt(activeSlot);
            out.writeInt(handsPlayed);
            out.writeInt(roundPot);
            out.writeInt(losses);
            out.writeInt(difficulty);
            out.writeInt(dealerButton);
            out.writeInt(activeSeat2);
            out.writeInt(bigBlindSeat);
            out.writeInt(bigBlind);
            out.writeInt(busts);
            out.writeInt(callAmount);
            out.writeInt(bestStreak);
            out.writeInt(bet2);
            out.writeInt(actionsTaken);
            out.writeInt(peakPot);
            out.writeBoolean(insured);
            out.writeBoolean(betPlaced);
            bytes = buffer.toByteArray();
            out.close();
        } catch (Exception e) {
            return false;
        }
        if (bytes == null) {
            return false;
        }
        try {
            RecordStore store;
            (store = recreateRecordStore("SaveGame")).addRecord(bytes, 0, bytes.length);
            store.closeRecordStore();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Opening with create=false throws when the store is absent, and any exception counts as
     * absent.
     */
    private final boolean recordStoreExists(String name) {
        Object unused = null;
        try {
            RecordStore store;
            (store = RecordStore.openRecordStore(name, false)).closeRecordStore();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Field order must mirror saveGame exactly. Arrays are filled as they are read, so a read that
     * fails partway returns false with earlier fields already replaced. Only screenState waits for
     * a complete read.
     */
    private final boolean loadGame() {
        Object unused = null;
        Object unusedB = null;
        int unusedCount = 0;
        int savedScreen;
        try {
            RecordStore store;
            // Opening with create=true makes a missing store empty, so getRecord(1) throws and the
            // method returns false.
            byte[] record = (store = RecordStore.openRecordStore("SaveGame", true)).getRecord(1);
            ByteArrayInputStream buffer = new ByteArrayInputStream(record);
            DataInputStream input = new DataInputStream(buffer);
            int i;
            for (i = 0; i < bets.length; i++) {
                bets[i] = input.readInt();
            }
            for (i = 0; i < 6; i++) {
                for (int j = 0; j < 2; j++) {
                    playerCards[i][j] = input.readInt();
                }
            }
            for (i = 0; i < cardValues.length; i++) {
                cardValues[i] = input.readInt();
            }
            for (i = 0; i < 6; i++) {
                for (int j = 0; j < 7; j++) {
                    players[i][j] = input.readInt();
                }
            }
            cardsDealt = input.readInt();
            savedScreen = input.readInt();
            activeSlot = input.readInt();
            handsPlayed = input.readInt();
            roundPot = input.readInt();
            losses = input.readInt();
            difficulty = input.readInt();
            dealerButton = input.readInt();
            activeSeat2 = input.readInt();
            bigBlindSeat = input.readInt();
            bigBlind = input.readInt();
            busts = input.readInt();
            callAmount = input.readInt();
            bestStreak = input.readInt();
            bet2 = input.readInt();
            actionsTaken = input.readInt();
            peakPot = input.readInt();
            insured = input.readBoolean();
            betPlaced = input.readBoolean();
            store.closeRecordStore();
        } catch (Exception e) {
            return false;
        }
        screenState = savedScreen;
        return true;
    }

    /**
     * Deleting first leaves each store with a single record. A new store gives its first record ID
     * 1, which the loaders read. A null return makes the caller's addRecord throw inside its try,
     * so the save reports false.
     */
    private final RecordStore recreateRecordStore(String name) {
        Object unused = null;
        try {
            if (recordStoreExists(name)) {
                RecordStore.deleteRecordStore(name);
            }
            RecordStore store;
            return store = RecordStore.openRecordStore(name, true);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The "language" store is kept. Only the save and the gallery flags are cleared.
     */
    private final void resetRecords() {
        deleteRecordStore("SaveGame");
        deleteRecordStore("Gallery");
        int k = 0;
        while (k < 6) {
            seatFolded[k] = false;
            int j = k + 1;
            k = j;
        }
    }

    private final void deleteRecordStore(String name) {
        Object unused = null;
        try {
            if (recordStoreExists(name)) {
                RecordStore.deleteRecordStore(name);
            }
            return;
        } catch (Exception e) {
            return;
        }
    }

    private final void clearMatrix(int[][] matrix, int rows, int cols) {
        int r = 0;
        while (r < rows) {
            int c = 0;
            while (c < cols) {
                matrix[r][c] = 0;
                c++;
            }
            r++;
        }
    }

    /**
     * Any previous player is released first. A loop count of -1 repeats forever. volume is scaled
     * by 25 onto the 0..100 level scale.
     */
    private final void playMusic(String resource, int volume, boolean loop) {
        stopMusic();
        try {
            musicPlayer = Manager.createPlayer(getClass().getResourceAsStream(resource), "audio/midi");
            musicPlayer.setLoopCount(loop ? -1 : 1);
            // realize comes before getControl, since controls are available only once the player
            // is realized.
            musicPlayer.realize();
            try {
                VolumeControl control;
                if ((control = (VolumeControl) ((Controllable) musicPlayer).getControl("VolumeControl")) != null) {
                    control.setLevel(volume * 25);
                }
            } catch (Exception e) {

            }
            musicPlayer.prefetch();
            musicPlayer.start();
        } catch (Exception e) {
            // Any other failure ends in the fatal alert.
            showError("error starting music");
        }
    }

    private final void stopMusic() {
        if (musicPlayer != null) {
            try {
                musicPlayer.stop();
                musicPlayer.deallocate();
                musicPlayer.close();
            } catch (Exception e) {
                showError("error stopping music");
            }
            // Cleared even when closing failed, so a later call never touches the old player.
            musicPlayer = null;
        }
    }

    private final void setVolume(int level) {
        try {
            VolumeControl control;
            // With no player, the cast yields null and getControl throws inside the try, so this
            // does nothing.
            if ((control = (VolumeControl) ((Controllable) musicPlayer).getControl("VolumeControl")) != null) {
                control.setLevel(level * 25);
            }
        } catch (Exception e) {
        }
    }

    private final void showError(String message) {
        // These flags make the next key press exit via handleKey.
        finished2 = true;
        actionPending = true;
        Alert alert;
        (alert = new Alert("Exception", message + "\nPress any key to terminate.", null, AlertType.ERROR)).setTimeout(-2);
        poker.display.setCurrent(alert, this);
        try {
            Thread.sleep(50L);
        } catch (Exception e) {
        }
    }
}
