import java.util.Random;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

/**
 * Hand scores from bestHand put a category from 0 to 9 above bit 16, and applyStrategy and
 * getLabel read that same index, so the C_ constants, the strategy switch and the strings table
 * must keep one order.
 */
public final class PokerCanvas extends Canvas implements Runnable {
    private static final int C_LINE = 0;
    /**
     * Each category is its index shifted left by 16; for example C_FLUSH is 5 << 16 = 327680.
     */
    private static final int C_PAIR = 65536;
    private static final int C_TWO_PAIR = 131072;
    private static final int C_HIGHEST_THREE = 196608;
    private static final int C_STRAITH_PAIR = 262144;
    private static final int C_FLUSH = 327680;
    private static final int C_TWO_PAIRS = 393216;
    private static final int C_THREE_OF_KIND = 458752;
    private static final int C_STRAIGHT = 524288;
    private static final int C_STRAITH_FLUSH = 589824;
    private static final int KILL = -1;
    private boolean backgroundChanged = false;
    public boolean finished2 = false;
    private int nextScreen = 0;
    private int cursor2 = 0;
    public Image[] cardImages = new Image[5];
    public byte[][] cardData = new byte[15][];
    public int cardCount;
    public String[] strings;
    public String helpText;
    public int bet3;
    private int handCount;
    private int focusCol;
    private int focusDepth;
    private int[] betSteps;
    private static int[] payouts = {5, 10, 20, 50, 100, 100};
    private int bet2;
    private int[] betValues;
    private Image tableImage;
    private int[] cardValues;
    private int cardsDealt;
    private int[] bets;
    private int[][] playerCards;
    private int[] cardIds;
    private int[] bestHand;
    private Image backImage;
    private Image logoImage;
    private Image backgroundImage;
    public Random random;
    private int timer;

    private final int packCard(int suit, int rank) {
        // The suit sits in the low 16 bits and the rank above them; suit 2 with rank 5 gives 2 +
        // (5 << 16) = 327682.
        return suit + (rank << 16);
    }

    // The hand category is kept in the upper 16 bits, its tie-break value in the lower ones.
    private final int bestHand(int[] board, int[] hand) {
        int value;
        // The first test that matches decides the category, so reordering these checks changes
        // which category a hand is given.
        if (hasStraightFlush(board, hand)) {
            // No tie-break is added here, so every hand that passes this test scores the same.
            return C_STRAITH_FLUSH;
        }
        if ((value = straightHighCard(board, hand)) != KILL) {
            return C_STRAIGHT + value;
        }
        if ((value = threeOfKindRank(board, hand)) != KILL) {
            return C_THREE_OF_KIND + value;
        }
        if ((value = twoPairRanks(board, hand)) != KILL) {
            return C_TWO_PAIRS + value;
        }
        if ((value = flushValue(board, hand)) != KILL) {
            return C_FLUSH + value;
        }
        if ((value = pairStraightHigh(board, hand)) != KILL) {
            return C_STRAITH_PAIR + value;
        }
        if ((value = highestThreeRank(board, hand)) != KILL) {
            return C_HIGHEST_THREE + value;
        }
        if ((value = bestTwoPairRanks(board, hand)) != KILL) {
            return C_TWO_PAIR + value;
        }
        if ((value = highestPairRank(board, hand)) != KILL) {
            return C_PAIR + value;
        }
        // When nothing else matches, the score is just the rank of the higher hand card.
        return C_LINE + rankOf(higherCard(board, hand));
    }

    private final void fillPairs(int player) {
        int y = 0, rank = 1;
        // y is tested only between ranks, so one rank can mark more than two cards before the loop
        // stops.
        while (y < 2 && rank <= 13) {
            // This always reads seven positions from the bets board and the player's cards.
            for (int z = 0; z < 7; z++) {
                int card = cardAt(z, bets, playerCards[player]);
                if (rankOf(card) == rank && !isHeldId(card)) {
                    markDiscard(card);
                    y++;
                }
            }
            rank++;
        }
    }

    private final void applyStrategy(int player, int order) {
        // The category index picks the matching keep method; indexes above 9 leave the held slots
        // as they were.
        switch (order >> 16) {
            case 0:
                keepHigherCard(bets, playerCards[player]);
                return;
            case 1:
                keepHighestPair(bets, playerCards[player]);
                return;
            case 2:
                keepTwoPairs(bets, playerCards[player]);
                return;
            case 3:
                keepHighestThree(bets, playerCards[player]);
                return;
            case 4:
                keepStraightWithPair(bets, playerCards[player]);
                return;
            case 5:
                keepFlush(bets, playerCards[player]);
                return;
            case 6:
                keepTwoPair(bets, playerCards[player]);
                return;
            case 7:
                keepThreeOfKind(bets, playerCards[player]);
                return;
            case 8:
                keepStraight(bets, playerCards[player]);
                return;
            case 9:
                keepStraightFlush(bets, playerCards[player]);
                return;
        }
    }

    private final String getLabel(int code) {
        switch (code) {
            case 0:
                return strings[0];
            case 1:
                return strings[1];
            case 2:
                return strings[2];
            case 3:
                return strings[3];
            case 4:
                return strings[4];
            case 5:
                return strings[5];
            case 6:
                return strings[6];
            case 7:
                return strings[7];
            case 8:
                return strings[8];
            case 9:
                return strings[9];
        }
        // Codes outside 0 to 9 produce an empty label.
        return "";
    }

    private final boolean hasStraightFlush(int[] board, int[] hand) {
        int total = countCards(board, hand);
        int x, y;
        boolean found = false;
        for (x = 0; x < total; x++) {
            int card = cardAt(x, board, hand);
            // Only a run of ranks 9 to 13 in one suit counts, and the search starts from the
            // rank-13 card.
            if (rankOf(card) == 13) {
                int suit = suitOf(card);
                found = true;
                for (y = 9; found && y < 13; y++) {
                    if (!containsValue(cardOf(suit, y), board, hand)) {
                        found = false;
                    }
                }
                if (found) {
                    return true;
                }
            }
        }
        return false;
    }

    private final void keepStraightFlush(int[] board, int[] hand) {
        int total = countCards(board, hand);        
        int x, y;
        boolean found = false;
        clearSlots();
        for (x = 0; x < total; x++) {
            int card = cardAt(x, board, hand);
            if (rankOf(card) == 13) {
                holdCard(card);
                int suit = suitOf(card);
                found = true;
                for (y = 9; found && y < 13; y++) {
                    if (!containsValue(cardOf(suit, y), board, hand)) {
                        found = false;
                        // A break in the run clears the slots, including the rank-13 card held
                        // just above.
                        clearSlots();
                    } else {
                        holdCard(cardOf(suit, y));
                    }
                }
                if (found) {
                    return;
                }
            }
        }
    }

    private final int straightHighCard(int[] board, int[] hand) {
        int x, y, rank, value, win = KILL;
        boolean straight, playable = false;
        int total = countCards(board, hand);
        for (x = 0; x < total; x++) {
            int card = cardAt(x, board, hand);
            // The start card counts toward playability when it is at position 0 or 1; any run card
            // equal to hand[0] or hand[1] also counts.
            playable = ((x < 2));
            // rank % 13 turns rank 13 into 0, so it can start the lowest run, which then looks for
            // ranks 1 to 4.
            if ((rank = (rankOf(card) % 13)) < 10) {
                int suit = suitOf(card);
                straight = true;
                for (y = rank + 1; y < rank + 5; y++) {
                    // cardOf uses the start card's suit, so every card of the run must share that
                    // suit.
                    if (!containsValue(value = cardOf(suit, y), board, hand)) {
                        straight = false;
                    } else {
                        if (value == hand[0] || value == hand[1]) {
                            playable = true;
                        }
                    }
                }
                // The result is the top rank of the highest playable run; a run starting at 5
                // returns 9.
                if (straight && playable && (rank + 4 > win)) {
                    win = rank + 4;
                }
            }
        }
        return win;
    }

    private final void keepStraight(int[] board, int[] hand) {
        int x, y, rank, min, value;
        boolean straight, playable = false;
        int total = countCards(board, hand);
        // Runs that start below the best one are skipped; with no run, min becomes -5 and nothing
        // limits the start.
        min = straightHighCard(board, hand) - 4;
        for (x = 0; x < total; x++) {
            // Slots are cleared for each start card, so only the run that ends the method stays
            // held.
            clearSlots();
            playable = ((x < 2));
            int card = cardAt(x, board, hand);
            if ((rank = (rankOf(card) % 13)) < 10 && rank >= min) {
                int suit = suitOf(card);
                holdCard(card);
                straight = true;
                for (y = rank + 1; y < rank + 5; y++) {
                    if (!containsValue(value = cardOf(suit, y), board, hand)) {
                        straight = false;
                        clearSlots();
                    } else {
                        if (value == hand[0] || value == hand[1]) {
                            playable = true;
                        }
                        holdCard(cardOf(suit, y));
                    }
                }
                if (straight && playable) {
                    return;
                }
            }
        }
    }

    private final int threeOfKindRank(int[] board, int[] hand) {
        int x, rank;
        int total = countCards(board, hand);
        // Four cards of one rank always have one before position total - 3, so the shorter loop
        // still finds them.
        for (x = 0; x < total - 3; x++) {
            rank = rankOf(cardAt(x, board, hand));
            // More than three cards are needed, which means all four of the rank.
            if (countRank(rank, board, hand, true) > 3) {
                return aceAsHigh(rank);
            }
        }
        return KILL;
    }

    private final void keepThreeOfKind(int[] board, int[] hand) {
        int x, y, rank;
        int total = countCards(board, hand);
        clearSlots();
        for (x = 0; x < total - 3; x++) {
            rank = rankOf(cardAt(x, board, hand));
            if (countRank(rank, board, hand, true) > 3) {
                // Suits run from 1 to 4, so this holds every card of the rank.
                for (y = 1; y <= 4; y++) {
                    holdCard(cardOf(y, rank));
                }
            }
        }
    }

    private final int twoPairRanks(int[] board, int[] hand) {
        int x, rank, lowRank, extra, lowThreeRank, highThreeRank,
                lowPairRank, highPairRank;
        int total = countCards(board, hand);
        lowThreeRank = highThreeRank = lowPairRank = highPairRank = 0;
        lowRank = extra = 0;
        // A rank with at least two cards always has one before the last position.
        for (x = 0; x < total - 1; x++) {
            rank = rankOf(cardAt(x, board, hand));
            // Exactly two cards is recorded as a pair and more than two as a triple; rank 0 stands
            // for none found.
            if ((extra = countRank(rank, board, hand, false)) == 2) {
                if (lowPairRank == 0) {
                    lowPairRank = rank;
                } else {
                    if (rank != lowPairRank) {
                        highPairRank = rank;
                    }
                }
            } else {
                if (extra > 2) {
                    if (lowThreeRank == 0) {
                        lowThreeRank = rank;
                    } else {
                        if (rank != lowThreeRank) {
                            highThreeRank = rank;
                        }
                    }
                }
            }
        }
        if (lowThreeRank == 0) {
            return KILL;
        }
        // A triple is required, along with either a second triple or a pair.
        if (highThreeRank == 0 && lowPairRank == 0) {
            return KILL;
        }
        if (highThreeRank > 0) {
            if (lowThreeRank > highThreeRank) {
                rank = lowThreeRank;
                lowRank = highThreeRank;
            } else {
                rank = highThreeRank;
                lowRank = lowThreeRank;
            }
        } else {
            rank = lowThreeRank;
            // hand[C_PAIR >> 16] is hand[1]. When the triple uses no hand card, the lower part
            // must come from a pair that does.
            if (lowThreeRank != rankOf(hand[0]) && rank != rankOf(hand[C_PAIR >> 16])) {
                if (lowPairRank == rankOf(hand[0]) || lowPairRank == rankOf(hand[C_PAIR >> 16])) {
                    lowRank = lowPairRank;
                }
                if (highPairRank > lowRank
                        && (highPairRank == rankOf(hand[0]) || highPairRank == rankOf(hand[C_PAIR >> 16]))) {
                    lowRank = highPairRank;
                }
            } else {
                if (highPairRank > lowPairRank) {
                    lowRank = highPairRank;
                } else {
                    lowRank = lowPairRank;
                }
            }
        }
        // The result is refused unless a hand card shares one of its two ranks.
        if (lowRank != rankOf(hand[0]) && lowRank != rankOf(hand[C_PAIR >> 16])
                && rank != rankOf(hand[0]) && rank != rankOf(hand[C_PAIR >> 16])) {
            return KILL;
        }
        // The triple rank goes above bit 8 and the other rank below it; a triple of 7 with a pair
        // of 4 gives 4 + (7 << 8) = 1796.
        return lowRank + (rank << 8);
    }

    private final void keepTwoPair(int[] board, int[] hand) {
        int x, y, rank, lowRank, extra, val, lowThreeRank,
                highThreeRank, lowPairRank, highPairRank, lowCt, highCt;
        int total = countCards(board, hand);
        lowThreeRank = highThreeRank = lowPairRank = highPairRank = 0;
        lowRank = extra = 0;
        for (x = 0; x < total - 1; x++) {
            rank = rankOf(cardAt(x, board, hand));
            if ((extra = countRank(rank, board, hand, false)) == 2) {
                if (lowPairRank == 0) {
                    lowPairRank = rank;
                } else {
                    if (rank != lowPairRank) {
                        highPairRank = rank;
                    }
                }
            } else {
                if (extra > 2) {
                    if (lowThreeRank == 0) {
                        lowThreeRank = rank;
                    } else {
                        if (rank != lowThreeRank) {
                            highThreeRank = rank;
                        }
                    }
                }
            }
        }
        if (highThreeRank > 0) {
            if (lowThreeRank > highThreeRank) {
                rank = lowThreeRank;
                lowRank = highThreeRank;
            } else {
                rank = highThreeRank;
                lowRank = lowThreeRank;
            }
        } else {
            rank = lowThreeRank;
            if (lowThreeRank != rankOf(hand[0]) && rank != rankOf(hand[C_PAIR >> 16])) {
                if (lowPairRank == rankOf(hand[0]) || lowPairRank == rankOf(hand[C_PAIR >> 16])) {
                    lowRank = lowPairRank;
                }
                if (highPairRank > lowRank
                        && (highPairRank == rankOf(hand[0]) || highPairRank == rankOf(hand[C_PAIR >> 16]))) {
                    lowRank = highPairRank;
                }
            } else {
                if (highPairRank > lowPairRank) {
                    lowRank = highPairRank;
                } else {
                    lowRank = lowPairRank;
                }
            }
        }
        clearSlots();
        lowCt = highCt = 0;
        for (y = 0; y < total; y++) {
            int card = cardAt(y, board, hand);
            // At most two cards of the lower rank and three of the upper rank are held.
            if ((val = rankOf(card)) == lowRank && lowCt < 2) {
                holdCard(card);
                lowCt++;
            } else if (val == rank && highCt < 3) {
                holdCard(card);
                highCt++;
            }
        }
    }

    private final int flushValue(int[] board, int[] hand) {
        int x, rank, suit = 0, count, win, lowCard;
        for (x = 1; x <= 4; x++) {
            // A suit needs five or more cards. Suits are numbered 1 to 4, and if several qualify
            // the last one wins.
            if (countSuit(x, board, hand, true) > 4) {
                suit = x;
            }
        }
        if (suit == 0) {
            return KILL;
        }
        rank = 13;
        lowCard = -1;
        win = count = 0;
        // Only the higher hand card of the flush suit is counted; the other cards come from the
        // highest ranks of that suit.
        if (suitOf(hand[0]) == suit) {
            lowCard = hand[0];
        }
        if (suitOf(hand[C_PAIR >> 16]) == suit) {
            if (rankOf(hand[C_PAIR >> 16]) > rankOf(lowCard)) {
                lowCard = hand[C_PAIR >> 16];
            }
        }
        if (lowCard != -1) {
            win = rankOf(lowCard);
            count++;
        }
        while (count < 5 && rank > 0) {
            int value;
            if ((value = cardOf(suit, rank)) != lowCard && containsValue(value, board, hand)) {
                // The value is the sum of up to five ranks; hand rank 11 with 13, 9, 6 and 3 gives
                // 42.
                win += rank;
                count++;
            }
            --rank;
        }
        return win;
    }

    private final void keepFlush(int[] board, int[] hand) {
        int x, rank, suit = 0, value, count, lowCard;
        for (x = 1; x <= 4; x++) {
            if (countSuit(x, board, hand, true) > 4) {
                suit = x;
            }
        }
        clearSlots();
        rank = 13;
        lowCard = -1;
        count = 0;
        if (suitOf(hand[0]) == suit) {
            lowCard = hand[0];
        }
        if (suitOf(hand[C_PAIR >> 16]) == suit) {
            if (rankOf(hand[C_PAIR >> 16]) > rankOf(lowCard)) {
                lowCard = hand[C_PAIR >> 16];
            }
        }
        if (lowCard != -1) {
            holdCard(lowCard);
            count++;
        }
        while (count < 5 && rank > 0) {
            if ((value = cardOf(suit, rank)) != lowCard && containsValue(value, board, hand)) {
                holdCard(value);
                count++;
            }
            --rank;
        }
    }

    private final int pairStraightHigh(int[] board, int[] hand) {
        int x, y, rank, card, win = KILL;
        boolean straight, playable;
        int total = countCards(board, hand);
        for (x = 0; x < total; x++) {
            // Suits are ignored here: hasRank only checks that a rank is present.
            playable = ((card = cardAt(x, board, hand)) == hand[0] || card == hand[C_PAIR >> 16]);
            if ((rank = (rankOf(card) % 13)) < 10) {
                straight = true;
                for (y = rank + 1; y < rank + 5; y++) {
                    if (!hasRank(y, board, hand)) {
                        straight = false;
                    } else {
                        // A null board makes this check look at the hand cards only.
                        if (hasRank(y, null, hand)) {
                            playable = true;
                        }
                    }
                }
                if (straight && playable && (rank + 4 > win)) {
                    win = rank + 4;
                }
            }
        }
        return win;
    }

    private final void keepStraightWithPair(int[] board, int[] hand) {
        int x, y, rank, high = -1, card;
        boolean straight, playable = false;
        int total = countCards(board, hand);
        for (x = 0; x < total; x++) {
            playable = ((card = cardAt(x, board, hand)) == hand[0] || card == hand[C_PAIR >> 16]);
            if ((rank = (rankOf(card) % 13)) < 10) {
                straight = true;
                for (y = rank + 1; y < rank + 5; y++) {
                    if (!hasRank(y, board, hand)) {
                        straight = false;
                    } else {
                        if (hasRank(y, null, hand)) {
                            playable = true;
                        }
                    }
                }
                // This keeps the start rank, where pairStraightHigh returns the top rank.
                if (straight && playable && (rank > high)) {
                    high = rank;
                }
            }
        }
        if (high > -1) {
            clearSlots();
            for (y = high; y < high + 5; y++) {
                boolean done = false;
                // One card is held per rank, preferring hand[0], then hand[1], then the first
                // matching card among board[0] to board[4].
                if (rankOf(hand[0]) % 13 == y % 13) {
                    holdCard(hand[0]);
                } else {
                    if (rankOf(hand[C_PAIR >> 16]) % 13 == y % 13) {
                        holdCard(hand[C_PAIR >> 16]);
                    } else {
                        for (x = 0; x < 5 && !done; x++) {
                            if (rankOf(board[x]) % 13 == y % 13) {
                                holdCard(board[x]);
                                done = true;
                            }
                        }
                    }
                }
            }
        }
    }

    private final int highestThreeRank(int[] board, int[] hand) {
        int x, y, val, win = KILL;
        int total = countCards(board, hand);
        // Three cards of one rank always have one before position total - 2.
        for (x = 0; x < total - 2; x++) {
            if (countRank(y = rankOf(cardAt(x, board, hand)), board, hand, true) > 2) {
                val = aceAsHigh(y);
                if (win == 0) {
                    win = val;
                } else {
                    if (val > win) {
                        win = val;
                    }
                }
            }
        }
        return win;
    }

    private final void keepHighestThree(int[] board, int[] hand) {
        int x, y, val, hi = -1, count;
        int total = countCards(board, hand);
        for (x = 0; x < total - 2; x++) {
            if (countRank(y = rankOf(cardAt(x, board, hand)), board, hand, true) > 2) {
                val = aceAsHigh(y);
                if (hi == 0) {
                    hi = val;
                } else {
                    if (val > hi) {
                        hi = val;
                    }
                }
            }
        }
        clearSlots();
        count = 0;
        // C_THREE_OF_KIND / C_TWO_PAIR is 458752 / 131072, which integer division makes 3, so at
        // most three cards are held.
        for (x = 0; x < total && count < C_THREE_OF_KIND / C_TWO_PAIR; x++) {
            int card = cardAt(x, board, hand);
            if (rankOf(card) == hi) {
                holdCard(card);
                count++;
            }
        }
    }

    private final int bestTwoPairRanks(int[] board, int[] hand) {
        int x, rank, lowPairRank, highPairRank, extra;
        int total = countCards(board, hand);
        lowPairRank = highPairRank = -1;
        for (x = 0; x < total; x++) {
            rank = rankOf(cardAt(x, board, hand));
            // Ranks with two or more cards count as pairs, so a triple counts too.
            if ((extra = countRank(rank, board, hand, false)) >= 2) {
                rank = aceAsHigh(rank);
                if (rank > lowPairRank) {
                    // A higher rank replaces the current top pair only when it or the current top
                    // rank belongs to a hand card. That keeps a hand card in one of the two pairs.
                    if (rank == rankOf(hand[0]) || rank == rankOf(hand[C_PAIR >> 16])
                            || lowPairRank == rankOf(hand[0]) || lowPairRank == rankOf(hand[C_PAIR >> 16])) {
                        highPairRank = lowPairRank;
                        lowPairRank = rank;
                    } else {
                        if (highPairRank == rankOf(hand[0]) || highPairRank == rankOf(hand[C_PAIR >> 16])) {
                            lowPairRank = rank;
                        }
                    }
                } else {
                    if (rank > highPairRank && rank < lowPairRank) {
                        if (rank == rankOf(hand[0]) || rank == rankOf(hand[C_PAIR >> 16])
                                || lowPairRank == rankOf(hand[0]) || lowPairRank == rankOf(hand[C_PAIR >> 16])) {
                            highPairRank = rank;
                        }
                    }
                }
            }
        }
        if (highPairRank == -1 || lowPairRank == -1) {
            return KILL;
        }
        // The top pair rank, held in lowPairRank, goes above bit 8; pairs of 12 and 5 give 5 + (12
        // << 8) = 3077.
        return highPairRank + (lowPairRank << 8);
    }

    private final void keepTwoPairs(int[] board, int[] hand) {
        int x, rank, lowPairRank, highPairRank, extra;
        int total = countCards(board, hand);
        lowPairRank = highPairRank = -1;
        clearSlots();
        for (x = 0; x < total; x++) {
            rank = rankOf(cardAt(x, board, hand));
            if ((extra = countRank(rank, board, hand, false)) >= 2) {
                rank = aceAsHigh(rank);
                if (rank > lowPairRank) {
                    if (rank == rankOf(hand[0]) || rank == rankOf(hand[C_PAIR >> 16])
                            || lowPairRank == rankOf(hand[0]) || lowPairRank == rankOf(hand[C_PAIR >> 16])) {
                        highPairRank = lowPairRank;
                        lowPairRank = rank;
                    } else {
                        if (highPairRank == rankOf(hand[0]) || highPairRank == rankOf(hand[C_PAIR >> 16])) {
                            lowPairRank = rank;
                        }
                    }
                } else {
                    if (rank > highPairRank && rank < lowPairRank) {
                        if (rank == rankOf(hand[0]) || rank == rankOf(hand[C_PAIR >> 16])
                                || lowPairRank == rankOf(hand[0]) || lowPairRank == rankOf(hand[C_PAIR >> 16])) {
                            highPairRank = rank;
                        }
                    }
                }
            }
        }
        x = 0;
        int lowCt = 0;
        int highCt = 0;
        // The loop ends only after two cards of each rank are held, so both ranks must exist among
        // the cards.
        do {
            int x3 = cardAt(x, board, hand);
            if ((extra = rankOf(x3)) == highPairRank && lowCt < 2) {
                holdCard(x3);
                lowCt++;
            }
            if (extra == lowPairRank && highCt < 2) {
                holdCard(x3);
                highCt++;
            }
            x++;
        } while (lowCt < 2 || highCt < 2);
    }

    private final int highestPairRank(int[] board, int[] hand) {
        int x, y, val, win = KILL;
        int total = countCards(board, hand);
        // A pair always has one card before the last position.
        for (x = 0; x < total - 1; x++) {
            if (countRank(y = rankOf(cardAt(x, board, hand)), board, hand, true) >= 2
                    && (val = aceAsHigh(y)) > win) {
                win = val;
            }
        }
        return win;
    }

    private final void keepHighestPair(int[] board, int[] hand) {
        int x, y, val, hi = -1, count;
        int total = countCards(board, hand);
        for (x = 0; x < total - 1; x++) {
            if (countRank(y = rankOf(cardAt(x, board, hand)), board, hand, true) >= 2
                    && (val = aceAsHigh(y)) > hi) {
                hi = val;
            }
        }
        clearSlots();
        count = 0;
        // This always scans seven positions, so board and hand must give seven cards.
        for (x = 0; x < 7 && count < 2; x++) {
            int card = cardAt(x, board, hand);
            if (rankOf(card) == hi) {
                holdCard(card);
                count++;
            }
        }
    }

    private final int higherCard(int[] board, int[] hand) {
        // On equal ranks hand[1] is chosen.
        return rankOf(hand[0]) > rankOf(hand[C_PAIR >> 16]) ? hand[0] : hand[C_PAIR >> 16];
    }

    private final void keepHigherCard(int[] board, int[] hand) {
        clearSlots();
        holdCard(rankOf(hand[0]) > rankOf(hand[C_PAIR >> 16]) ? hand[0] : hand[C_PAIR >> 16]);
    }

    // Seven slots; -1 marks a free one.
    private final boolean holdCard(int cardId) {
        // A card already held is not stored again, and the call still returns true.
        if (!isHeldId(cardId)) {
            int x = 0;
            while (x < 7 && cardIds[x] != -1) {
                x++;
            }
            if (x >= 7) {
                // false means all seven slots are full and the card was not stored.
                return false;
            } else {
                cardIds[x] = cardId;
            }
        }
        return true;
    }

    private final boolean isHeldId(int id) {
        for (int x = 0; x < 7; x++) {
            if (cardIds[x] == id) {
                return true;
            }
        }
        return false;
    }

    private final boolean markDiscard(int cardId) {
        if (!isHeld(cardId)) {
            int x = 0;
            // The card goes into the first free (-1) slot of bestHand; false means all seven slots
            // are full.
            while (x < 7 && bestHand[x] != -1) {
                x++;
            }
            if (x >= 7) {
                return false;
            } else {
                bestHand[x] = cardId;
            }
        }
        return true;
    }
}
