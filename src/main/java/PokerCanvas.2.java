import java.util.Random;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PokerCanvas extends Canvas implements Runnable {
    private boolean musicEnabled = true;
    private boolean musicPlaying = false;
    public boolean stopped = false;
    public boolean exitRequested = false;
    private boolean repaintEnabled = true;
    private boolean backgroundChanged = false;
    private int backgroundColor = 16777215;
    private int musicMode = 3;
    private int screenState = 0;
    private int girlPhase = 0;
    private int nextState = 0;
    private int lastScreen = 0;
    private int alertTimer = 0;
    private int cursor2 = 0;
    private int delayTicks = 0;
    private boolean actionPressed = false;
    public Image[] cardImages = new Image[5];
    public byte[][][] cardImageData = new byte[5][][];
    public byte[][] dataBlocks = new byte[15][];
    public int option;
    public String[] strings;
    public String currentText;
    public String pendingText;
    public int gameIndex;
    public boolean finished;
    private String[][] menuItems2;
    private int menuCursor;
    private int dealCount;
    private int lastWinner;
    private int activeSeat;
    private int pendingKey;
    private int pendingRelease;
    private boolean keyPending;
    private boolean releasePending;
    private int bet;
    private int amount;
    private int betStepIndex;
    private int[] roundValues;
    private int currentSeat;
    private int handsPlayed;
    private int dealerButton;
    private int activeSeat2;
    private int bigBlindSeat;
    private static int[] betSteps = {5, 10, 20, 50, 100, 100};
    private int bet2;
    private int dealStep;
    private int peakPot;
    private boolean betPlaced;
    public int difficulty;
    public int chosenAction;
    public int betSelection;
    private int[][] players;
    private String[] menuItems;
    private String headline;
    public int highlightIndex;
    private int[] betValues;
    private int[] buttonWidth;
    private int[] buttonY;
    private int[] buttonHeight;
    private Image extraImage;
    private int[] cardPool;
    private int poolIndex;
    private int[] dealtCards;
    private int[][] playerCards;
    private int[] scores;
    private int drawCount;
    private int pauseTicks;
    private int offsetX;
    private Image overlayImage;
    private Image backgroundImage;
    private Image centerImage;
    private Image iconImage;
    private Image logoImage;
    private Image girlImage;
    public int menuIndex;
    public Random random;
    private int timer;
    private boolean[] girlsSeen;
    private int storedValue;

    /**
     * lastScreen records the screen being left, because overlay states 5, 6 and 7 draw it
     * underneath their menu.
     */
    private final void queueState(int newState) {
        nextState = newState;
        lastScreen = screenState;
        menuCursor = 0;
    }

    /**
     * Saves the cursor of the menu being left, in lastWinner for sub-menu 3 and in dealCount
     * otherwise, so exitSubState can restore it. cursor2 = 7 keeps the sub-menu open after a
     * selection.
     */
    private final void enterSubState(int mode) {
        if (mode == 3)
            lastWinner = menuCursor;
        else
            dealCount = menuCursor;
        cursor2 = 7;
        screenState = 7;
        activeSeat = mode;
        menuCursor = 0;
    }

    /**
     * Undoes enterSubState. Sub-menu 3 returns to sub-menu 2 with its saved cursor. Sub-menus 2
     * and 4 return to menu 5 when the underlying screen was the title (4), and to menu 6
     * otherwise.
     */
    private final void exitSubState() {
        if (activeSeat == 3) {
            activeSeat = 2;
            menuCursor = lastWinner;
        } else {
            if (activeSeat == 2) {
                menuCursor = dealCount;
                if (lastScreen == 4) {
                    screenState = 5;
                } else {
                    screenState = 6;
                }
            } else {
                if (activeSeat == 4) {
                    menuCursor = dealCount;
                    if (lastScreen == 4) {
                        screenState = 5;
                    } else {
                        screenState = 6;
                    }
                }
            }
        }
    }

    public final void run() {
        stopped = false;
        exitRequested = false;
        try {
            while (!stopped) {
                long startTime = System.currentTimeMillis();
                // Key events are only recorded by the event thread and handled here, so game state
                // is changed on this thread alone.
                if (keyPending) {
                    handleKey(pendingKey);
                    keyPending = false;
                }
                if (releasePending) {
                    handleKeyRelease(pendingRelease);
                    releasePending = false;
                }
                // A positive delayTicks freezes the whole state machine, but repaints continue.
                // When the delay runs out, the menu highlight is cleared. While finished is set,
                // neither the delay nor the state machine advances.
                if (delayTicks > 0) {
                    if (!finished) {
                        delayTicks--;
                        if (delayTicks == 0) {
                            menuIndex = -1;
                        }
                    }
                } else if (!finished) {
                    // States queued through nextState take effect one frame later, so the screen
                    // drawn this frame still matches the old state.
                    if (nextState != 0) {
                        screenState = nextState;
                        nextState = 0;
                    }
                    switch (screenState) {
                        case 1:
                            if (actionPressed) {
                                actionPressed = false;
                                applyMenuSelection();
                                screenState = 0;
                                setBackgroundColor(0);
                                showPrompt(strings[85], 1, 2, false);
                            }
                            break;
                        case 3:
                            updateSplash();
                            break;
                        case 4:
                            // Cycles 0..59 and wraps, so the counter stays bounded for the title
                            // animation.
                            timer = (timer + 1) % 60;
                            break;
                        case 5:
                        case 6:
                        case 7:
                            if (actionPressed) {
                                actionPressed = false;
                                applyMenuSelection();
                                nextState = cursor2;
                            }
                            break;
                        case 8:
                            updateDeal();
                            break;
                        case 9:
                            if (countPlayableHands() < 2) {
                                nextState = 12;
                                handsPlayed = -1;
                                break;
                            }
                            // A round where at most one hand can still act ends only once every
                            // active seat has matched the highest bet.
                            if (countLiveHands() < 2 && allBetsMatched()) {
                                nextState = 12;
                                handsPlayed = -1;
                                break;
                            }
                            // Seats with status 4, 5 or 1 take no turn this round. Status 5 is
                            // what action 2 sets below.
                            if (players[currentSeat][0] != 4 && players[currentSeat][0] != 5 && players[currentSeat][0] != 1) {
                                handsPlayed = currentSeat;
                                if (currentSeat != 0) {
                                    // the low 16 bits of the move hold the chosen action
                                    int move = chooseAiMove(currentSeat);
                                    // The high bits of the move are left for applyAiMove, which
                                    // receives the whole value.
                                    int action = move & 0xffff;
                                    players[currentSeat][4] = action;
                                    players[currentSeat][5] = peakPot;
                                    if (action == 2) {
                                        players[currentSeat][0] = 5;
                                    } else {
                                        applyAiMove(currentSeat, move);
                                        // A raise clears every other seat's raise flag and marks
                                        // this seat. The round then runs until the turn comes back
                                        // to it (state 18).
                                        if (action == 3) {
                                            clearRaiseFlags();
                                            players[currentSeat][6] = 1;
                                            betPlaced = true;
                                        }
                                    }
                                    nextState = 17;
                                    break;
                                }
                                nextState = 10;
                                betSelection = 1;
                                break;
                            }
                            nextState = 18;
                            break;
                        case 10:
                            if (actionPressed) {
                                actionPressed = false;
                                applyAction(chosenAction);
                                players[0][4] = chosenAction;
                                players[0][5] = peakPot;
                                players[0][4] = chosenAction;
                                if (chosenAction == 2) {
                                    players[0][0] = 5;
                                }
                                nextState = 18;
                            }
                            break;
                        case 11:
                            if (actionPressed) {
                                actionPressed = false;
                                betPlaced = true;
                                clearRaiseFlags();
                                players[0][6] = 1;
                                players[0][4] = 3;
                                players[0][5] = peakPot;
                                addBet(0, bet);
                                nextState = 18;
                            }
                            break;
                        case 12:
                            // Counts betting rounds; each seat records the round number of its
                            // last action in players[seat][5].
                            peakPot++;
                            betPlaced = false;
                            // Once the river has been dealt (difficulty 3), or when fewer than two
                            // hands can still play, the showdown follows after 8 frames instead of
                            // another deal.
                            if (difficulty != 3 && countPlayableHands() > 1) {
                                nextState = 13;
                                dealStep = 0;
                                break;
                            }
                            nextState = 16;
                            delayTicks = 8;
                            break;
                        case 13:
                            // Here difficulty is the street counter: 0 deals three cards, then 1
                            // and 2 deal one each, and 3 means the board is complete. The start x
                            // sits left of the visible row, and the three-card flop starts 20 px
                            // further out.
                            drawCount = -16 - offsetX;
                            pauseTicks = 0;
                            if (difficulty == 0) {
                                drawCount = -36 - offsetX;
                                dealtCards[0] = dealCard();
                                dealtCards[1] = dealCard();
                                dealtCards[2] = dealCard();
                                nextState = 14;
                                difficulty = 1;
                                delayTicks = 15;
                                break;
                            }
                            if (difficulty == 1) {
                                dealtCards[3] = dealCard();
                                nextState = 14;
                                difficulty = 2;
                                delayTicks = 15;
                                break;
                            }
                            if (difficulty == 2) {
                                dealtCards[4] = dealCard();
                                nextState = 14;
                                difficulty = 3;
                                delayTicks = 15;
                            }
                            break;
                        case 14:
                            moveDealtCards();
                            break;
                        case 15:
                            pauseTicks++;
                            if (pauseTicks > 10) {
                                // Set directly rather than through nextState, so the next turn
                                // starts on the very next frame after the 11-frame pause.
                                screenState = 9;
                            }
                            break;
                        case 16:
                            awardPot();
                            showMessageBox(headline, true);
                            nextState = 23;
                            break;
                        case 17:
                            // Holds the table for 25 frames so the opponent's move can be seen
                            // before play moves on.
                            delayTicks = 25;
                            nextState = 18;
                            break;
                        case 18:
                            handsPlayed = -1;
                            highlightIndex = -1;
                            // Reaching the seat that made the last raise means everyone has
                            // answered it, so the betting round closes.
                            currentSeat = nextSeat(currentSeat);
                            if (players[currentSeat][6] == 1) {
                                nextState = 12;
                                handsPlayed = -1;
                                break;
                            }
                            nextState = 9;
                            break;
                        case 20:
                        case 25:
                            nextState = 4;
                            break;
                        case 21:
                        case 22:
                            updateGirl();
                            break;
                        case 23:
                            updateShowdown();
                            break;
                        default:
                            break;
                    }
                }
                if (repaintEnabled) {
                    repaint();
                    serviceRepaints();
                }
                // keep each frame at least 35 ms long
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed < 35L) {
                    try {
                        Thread.sleep(35L - elapsed);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Slides the newest community cards 8 px per frame until they reach their slot. The slot
     * matches drawCards, where x = 109 - 18 * (number of cards shown): 55 after the flop (109 -
     * 3*18), 37 after the turn and 19 after the river. It is only called after state 13 has
     * already raised difficulty, so the 109 start value is never the target here.
     */
    private final void moveDealtCards() {
        int target = 109;
        if (difficulty >= 1) {
            target = 55;
        }
        if (difficulty >= 2) {
            target -= 18;
        }
        if (difficulty >= 3) {
            target -= 18;
        }
        drawCount += 8;
        if (drawCount >= target) {
            drawCount = target;
            nextState = 15;
        }
    }

    /**
     * girl is 1-based, since girlsSeen is indexed girl - 1. drawCount 128 places the image just
     * past the right edge of the 128 px screen, so it slides in from there.
     */
    private final void showGirl(int girl, boolean keepShown) {
        girlsSeen[girl - 1] = true;
        girlImage = loadImage(new StringBuffer().append("/girl").append(Integer.toString(girl)).append(".png").toString());
        if (musicEnabled) {
            playMusic("/win.mid", musicMode, false);
            musicPlaying = false;
        }
        drawCount = 128;
        // State 22 stops with the picture shown and a message. State 21 hides it again after a
        // short pause.
        if (keepShown) {
            screenState = 22;
        } else {
            screenState = 21;
        }
        girlPhase = 1;
    }

    private final void drawGirl(Graphics g) {
        g.setClip(0, 0, 128, 160);
        g.drawImage(girlImage, drawCount, 0, 20);
        if (girlPhase == 4) {
            drawMessage(strings[56], 1, g);
        }
    }

    /**
     * Phase 1 slides left 5 px per frame, about 26 frames from 128 to 0. Phase 2 waits 20 frames.
     * Phase 3 slides out until x < -128 and then returns to the screen saved in alertTimer.
     */
    private final void updateGirl() {
        switch (girlPhase) {
            case 1:
                drawCount -= 5;
                if (drawCount < 0) {
                    drawCount = 0;
                    if (screenState == 22) {
                        girlPhase = 4;
                        return;
                    }
                    girlPhase = 2;
                    timer = 20;
                    return;
                }
                break;
            case 2:
                timer--;
                if (timer <= 0) {
                    girlPhase = 3;
                    return;
                }
                break;
            case 3:
                drawCount -= 5;
                if (drawCount < -128) {
                    girlImage = null;
                    screenState = alertTimer;
                }
                break;
            default:
                break;
        }
    }

    private final void clearRaiseFlags() {
        for (int i = 0; i < 6; i++) {
            players[i][6] = 0;
        }
    }

    private final boolean allBetsMatched() {
        for (int i = 0; i < 6; i++) {
            // Status 4, 5 and 1 seats are exempt. Any other seat whose stake is below bet2 still
            // has to call.
            if (players[i][0] != 4 && players[i][0] != 5 && players[i][0] != 1 && bet2 > players[i][2]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Handles all rendering for the game.
     *
     * @param g the Graphics object to render to
     */
    public final void paint(Graphics g) {
        g.setClip(0, 0, 128, 160);
        // The background is filled only once after a colour change; later frames paint over what
        // is already there.
        if (backgroundChanged) {
            g.setColor(backgroundColor);
            g.fillRect(0, 0, 128, 160);
            backgroundChanged = false;
        }
        drawState(screenState, g);

        if (finished) {
            drawMessage(g);
        } else if (screenState >= 9 && screenState < 24 && screenState != 21
                && screenState != 22 && screenState != 11 && screenState != 19) {
            drawPotBox(118, 150, 8, 0, false, 0xFFFFFF, g);
        }
    }

    private final void drawState(int state, Graphics g) {
        switch (state) {
            case 1:
                drawMenu(menuCursor, menuItems2[3], g, 0);
                break;
            case 3:
                drawBlackScreen(g);
                break;
            case 4:
                drawTitle(g);
                break;
            case 5:
                drawState(lastScreen, g);
                drawMenu(menuCursor, menuItems2[0], g, 0);
                break;
            case 6:
                drawState(lastScreen, g);
                drawMenu(menuCursor, menuItems2[1], g, 0);
                break;
            case 7:
                drawState(lastScreen, g);
                drawMenu(menuCursor, menuItems2[activeSeat], g, 0);
                break;
            case 24:
                drawTable2(g);
                break;
            case 19:
                drawHeadline(g);
                break;
            case 21:
                //Draw the girl over the previous screen
                drawState(alertTimer, g);
                drawGirl(g);
                return;
            case 22:
                //Draw the girl over the previous screen
                drawState(alertTimer, g);
                drawGirl(g);
                break;

            case 8:
            case 9:
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 20:
            case 23:
            case 25:
                drawTable(g);
                break;
            case 11:
                drawTable(g);
                drawBetBox(g);
                break;
        }
    }

    private final void drawBlackScreen(Graphics g) {
        g.setClip(0, 0, 128, 160);
        // timer is used as the grey level for all three channels, so this screen's brightness
        // follows it.
        g.setColor(timer, timer, timer);
        g.fillRect(0, 0, 128, 160);
        g.drawImage(logoImage, 64, 80, 3);
    }

    private final void drawBetBox(Graphics g) {
        drawPanelFrame(24, 60, 80, 40, 0, g);
        g.setClip(0, 0, 128, 160);
        g.setColor(0xFFFFFF);
        g.fillRect(34, 70, 60, 11);
        g.setColor(0x808080);
        g.drawRect(34, 70, 60, 11);
        drawNumberMarked(bet, 93, 70, cardImages[3], cardImageData[3], 1, true, 4, betStepIndex, g);
        // Warns when the chosen bet would lift the player's stake above the current highest bet
        // bet2.
        if (bet + players[0][2] > bet2) {
            drawMessage(strings[56], 1, g);
        }
        drawMessage(strings[58], 0, g);
    }

    private final void drawTable(Graphics g) {
        // Draw the game and UI
        drawScene(g);
        drawCards(g);
        // handsPlayed holds the seat whose turn it is. Seat 0 is the player and has no panel
        // marker, and seats 1 to 5 use index seat - 1.
        if (handsPlayed > 0) {
            if (handsPlayed > 3) {
                drawChip(buttonY[handsPlayed - 1], buttonHeight[handsPlayed - 1], 10, false, g);
            } else {
                drawChip(buttonY[handsPlayed - 1], buttonHeight[handsPlayed - 1], 9, false, g);
            }
        }
        int x = 5;
        if (screenState != 8) {
            for (int i = 0; i < playerCards[0].length; i++) {
                drawCardFace(x, 138, playerCards[0][i], screenState == 16 && isHeld(playerCards[0][i]), screenState == 16 && isHeldId(playerCards[0][i]), g);
                x += 10;
            }
        }
    }

    private final void drawCards(Graphics g) {
        // Draw the community cards
        int maxIdx = -1;
        switch (difficulty) {
            case 0:
                maxIdx = -1;
                break;
            case 1:
                // While the newest cards are still moving (states 13 to 15), they are left out of
                // the row and drawn at drawCount below instead.
                maxIdx = (screenState == 14
                        || screenState == 13
                        || screenState == 15
                        ? -1 : 2);
                break;
            case 2:
                maxIdx = (screenState == 14
                        || screenState == 13
                        || screenState == 15
                        ? 2 : 3);
                break;
            case 3:
                maxIdx = (screenState == 14
                        || screenState == 13
                        || screenState == 15
                        ? 3 : 4);
                break;
        }
        // Cards are laid out right to left, ending at x 109. The highest index is drawn leftmost:
        // with five cards, dealtCards[4] sits at 19 and dealtCards[0] at 91.
        int xCard = 109 - 18 * (maxIdx + 1);
        for (int i = maxIdx; i >= 0; i--) {
            drawCardFace(xCard + offsetX, 103, dealtCards[i], screenState == 16 && isHeld(dealtCards[i]), screenState == 16 && isHeldId(dealtCards[i]), g);
            xCard += 18;
        }
        int newX = drawCount;
        if (screenState == 14) {
            switch (difficulty) {
                case 1:
                    drawCardFace(newX + offsetX, 103, 0, false, false, g);
                    newX += 18;
                    drawCardFace(newX + offsetX, 103, 0, false, false, g);
                    newX += 18;
                    drawCardFace(newX + offsetX, 103, 0, false, false, g);
                    break;
                case 2:
                case 3:
                    drawCardFace(newX + offsetX, 103, 0, false, false, g);
                    break;
                default:
                    break;
            }
        } else if (screenState == 15) {
            switch (difficulty) {
                case 1:
                    drawDealerButton(newX + offsetX, 103, g);
                    newX += 18;
                    drawDealerButton(newX + offsetX, 103, g);
                    newX += 18;
                    drawDealerButton(newX + offsetX, 103, g);
                    break;
                case 2:
                case 3:
                    drawDealerButton(newX + offsetX, 103, g);
                    break;
                default:
                    break;
            }
        }
    }

    private final void drawScene(Graphics g) {//Draw the table background
        g.setClip(0, 0, 128, 160);
        g.drawImage(backgroundImage, 0, 0, 20);
        drawTableHeader(g);
        for (int i = 0; i < 5; i++) {
            if (handsPlayed != i + 1) {
                drawPlayerPanel(betValues[i],
                        buttonWidth[i],
                        menuItems[i + 1],
                        players[i + 1][1],
                        players[i + 1][2],
                        false, i + 1, g);
            }
        }

        // The acting seat's panel is drawn last, highlighted, so it lies on top of its neighbours.
        if (handsPlayed > 0) {
            drawPlayerPanel(betValues[handsPlayed - 1],
                    buttonWidth[handsPlayed - 1],
                    menuItems[handsPlayed],
                    players[handsPlayed][1],
                    players[handsPlayed][2],
                    true, handsPlayed, g);
        }

        g.setClip(50, 60, 27, 30);
        g.drawImage(centerImage, 50, 60, 20);
        drawMenu(g);
        drawButtons(g);
    }

    private final void drawButtons(Graphics g) {
        // Draw the current stakes and the player's chips
        if (handsPlayed == 0) {
            drawPanelFrame(45, 140, 50, 20, 1, g);
        } else {
            drawPanelFrame(45, 140, 50, 20, 0, g);
        }
        drawWrappedText(strings[70], 48, 142, 0, cardImages[1], cardImageData[1], g, true, 0, 0);
        drawNumber(players[0][1], 92, 142, cardImages[1], cardImageData[1], 1, true, g);
        if (players[0][0] == 5) {
            drawWrappedText(strings[67], 48, 150, 0, cardImages[1], cardImageData[1], g, true, 0, 0);
        } else if (players[0][0] == 1) {
            drawWrappedText(strings[68], 48, 150, 0, cardImages[1], cardImageData[1], g, true, 0, 0);
        } else {
            drawWrappedText(strings[69], 48, 150, 0, cardImages[1], cardImageData[1], g, true, 0, 0);
            drawNumber(players[0][2], 92, 150, cardImages[1], cardImageData[1], 1, true, g);
        }
        int xMark = 30;
        if (dealerButton == 0) {
            drawChip(xMark, 151, 2, false, g);
            // When the dealer marker is shown, the blind marker moves 10 px left so the two do not
            // overlap.
            xMark = xMark - 10;
        }
        if (activeSeat2 == 0) {
            drawChip(xMark, 151, 1, false, g);//Draw little blind marker
        } else if (bigBlindSeat == 0) {
            drawChip(xMark, 151, 0, false, g);//Draw big blind marker
        }
    }

    private final void drawMenu(Graphics g) {
        // Draw the menu buttons
        int x = 0;
        int y = 0;
        String text3 = strings[74];
        String text4 = strings[76];
        int offset = 12;
        // Centres text vertically in a 12 px chip, using cardImageData[1][0][0] as the text
        // height; a height of 8 gives (12 - 8) / 2 + 1 = 3.
        int h = (12 - cardImageData[1][0][0]) / 2 + 1;
        y = 126;
        // Before any raise this round the second and third buttons get other labels, and the
        // second label also depends on whether community cards are out.
        if (!betPlaced) {
            text4 = strings[75];
            if (difficulty > 0) {
                text3 = strings[73];
            }
        }
        if (menuIndex == 0) {
            drawChip(x, y, 6,
                    screenState == 10 && betSelection == 0, g);
            drawChip(x + offset, y, 4,
                    screenState == 10 && betSelection == 0, g);
        } else {
            drawChip(x, y, 5,
                    screenState == 10 && betSelection == 0, g);
            drawChip(x + offset, y, 3,
                    screenState == 10 && betSelection == 0, g);
        }
        drawAlignedText("1", x, y + h, 12,
                cardImages[1], cardImageData[1], 2, g);
        drawAlignedText(strings[72], x + offset, y + h, 28,
                cardImages[1], cardImageData[1], 2, g);

        // The three buttons are 44 px apart. menuIndex selects the highlighted one, and the glow
        // appears only while the player is choosing (state 10).
        x = x + 44;
        if (menuIndex == 1) {
            drawChip(x, y, 6,
                    screenState == 10 && betSelection == 1, g);
            drawChip(x + offset, y, 4,
                    screenState == 10 && betSelection == 1, g);
        } else {
            drawChip(x, y, 5,
                    screenState == 10 && betSelection == 1, g);
            drawChip(x + offset, y, 3,
                    screenState == 10 && betSelection == 1, g);
        }
        drawAlignedText("2", x, y + h, 12,
                cardImages[1], cardImageData[1], 2, g);
        drawAlignedText(text3, x + offset, y + h, 28,
                cardImages[1], cardImageData[1], 2, g);

        x = x + 44;
        if (menuIndex == 2) {
            drawChip(x, y, 6,
                    screenState == 10 && betSelection == 2, g);
            drawChip(x + offset, y, 4,
                    screenState == 10 && betSelection == 2, g);
        } else {
            drawChip(x, y, 5,
                    screenState == 10 && betSelection == 2, g);
            drawChip(x + offset, y, 3,
                    screenState == 10 && betSelection == 2, g);
        }
        drawAlignedText("3", x, y + h, 12,
                cardImages[1], cardImageData[1], 2, g);
        drawAlignedText(text4, x + offset, y + h, 28,
                cardImages[1], cardImageData[1], 2, g);
    }

}
