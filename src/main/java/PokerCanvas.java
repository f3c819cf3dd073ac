import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.util.Random;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.rms.RecordStore;

/**
 * Das GUI der Spiel-MIDlet.
 */
public final class PokerCanvas extends Canvas implements Runnable {

    // AUDIO
    private Player musicPlayer = null;
    /**
     * Sound switch. runAction 1 sets it and runAction 2 clears it (the two answers of the start
     * prompt), the options entry strings[38] flips it, and hideNotify clears it. Every place that
     * starts a tune tests it first, so clearing it is enough to keep the game silent.
     */
    private boolean musicEnabled = true;
    /**
     * True only while the looping in-game tune is known to be running. It is cleared when music
     * stops or when the one-shot tune in showGirl replaces it, which lets action 5 (dismissing the
     * new-hand notice) restart the in-game tune only when it is not already playing.
     */
    private boolean musicPlaying = false;

    /** Referenz auf die Hauptklasse. */
    public Poker poker; 

    /**
     * Loop flag of run, checked once per frame; setting it ends the loop after the frame in
     * progress. run resets it to false on entry, so it only has an effect when set after run has
     * started.
     */
    public boolean stopped = false; 

    /**
     * Set by showError. While it is true, handleKey calls poker.exit() on the next key press and
     * then still goes on to process that key.
     */
    public boolean exitRequested = false; 

    /**
     * Mirrors showNotify and hideNotify. While false, run skips repaint and keyPressed drops keys,
     * but keyReleased still records releases.
     */
    private boolean visible = true; 

    /**
     * One-shot request for a full-screen fill. paint fills the 128 by 160 area with
     * backgroundColor once and clears the flag, so later frames draw over whatever is already
     * there.
     */
    private boolean backgroundChanged = false;

    /**
     * Colour of the next one-shot fill in paint, set through setBackgroundColor: 0 (black) at
     * start and after the language choice, white through resetBackground for text pages.
     */
    private int backgroundColor = 0xffffff; 

    /**
     * Music volume step, 0 to 3, changed with LEFT and RIGHT on the volume row of the options
     * menu. playMusic turns it into a level of volume * 25 (0 to 75), while the live change in
     * handleMenuKey passes volumeLevel + 1 to setVolume; so step 2 gives level 50 when a tune
     * starts but 75 when it is changed while playing.
     */
    private int volumeLevel = 3; 
    /**
     * Current screen of the state machine, read by run, paint and handleKey. Values used here: 1
     * language menu, 3 logo fade, 4 title, 5 start menu, 6 pause menu, 7 sub-menu, 8 new hand, 9
     * pick mover, 10 player chooses, 11 bet box, 12 end of betting round, 13 deal, 14 slide, 15
     * flip, 16 showdown, 17 pause after a computer move, 18 next seat, 19 text page, 20 and 25
     * game over, 21 and 22 sliding image, 23 round end check, 24 gallery. State 0 draws and
     * advances nothing.
     */
    private int screenState = 0; 
    /**
     * Phase counter shared by two animations: the logo fade uses 1 (brighten) and 2 (darken), the
     * sliding image uses 1 (slide in), 2 (hold), 3 (slide out) and 4 (wait for a key). Both start
     * it at 1.
     */
    private int animState = 0; 
    /**
     * Screen queued for the next frame. run copies it into screenState at the start of a frame
     * that is neither delayed nor blocked by a message, then resets it to 0; 0 means nothing is
     * queued, so state 0 itself can never be reached this way.
     */
    private int nextState = 0; 
    /**
     * Screen under a menu: drawState paints it beneath the menu panel, and backing out returns to
     * it; queueState records it. The value 4 (title) tells exitSubState and the music toggle that
     * the menus were opened from the title rather than from a game.
     */
    private int lastScreen = 0; 
    /**
     * Screen drawn under the sliding image and restored once the image has left: 23 when an
     * eliminated opponent is shown, so the round end check runs again, and 24 when an image is
     * opened from the gallery.
     */
    private int returnScreen = 0; 
    /**
     * Result of a menu selection. handleMenuSelect writes it and run then queues it as nextState
     * for states 5 to 7, so every branch of handleMenuSelect must leave it at the screen that
     * should follow.
     */
    private int nextScreen = 0; 
    /**
     * Frame count during which run freezes the state machine while still repainting. It only
     * counts down while no message is shown, and reaching 0 clears pressedButton, which ends the
     * button flash started by setSelectedOption.
     */
    private int delayTicks = 0; 
    /**
     * Hand-off from key handlers to run: handlers set it, and run consumes it in states 1, 5, 6,
     * 7, 10 and 11, so a selection takes effect inside the frame loop rather than in the key
     * callback.
     */
    private boolean actionPressed = false; 

    /**
     * Five bitmap fonts, indices 0 to 4 loaded from 7.cuf, 10.cuf, 11.cuf, 12.cuf and 15.cuf. Each
     * image pairs with the glyph table at the same index in fontGlyphs, and every text call passes
     * the two together.
     */
    public Image[] fontImages = new Image[5]; 
    /**
     * Glyph tables: row 0 column 0 holds the font height, and row c + 1 holds x, y and width of
     * character c inside the font image, so a character code must stay below the table length
     * minus one.
     */
    public byte[][][] fontGlyphs = new byte[5][][]; 
    /**
     * Scratch rows used by drawNumber and drawNumberMarked while they collect digits least
     * significant first. Fifteen entries cover any int (at most ten digits) and the four-digit
     * padding of the bet box.
     */
    public byte[][] digitGlyphs = new byte[15][]; 
    /**
     * Language in setLanguage order, 0 to 6, which is also the entry order of menus[3].
     * saveLanguage stores it and loadLanguage feeds it back through setLanguage.
     */
    public int languageIndex = 1;
    /** Ländercode der verwendeten Sprache. */
    private String languageCode = "DE"; 
    /** Liste aller Texte. */
    public String[] strings = null; 
    /**
     * Body of the text page (state 19). Both '\n' and '#' end a line in drawWrappedText.
     */
    public String helpText = null; 
    /**
     * Title bar of the text page; null drops the bar and gives the body the full height.
     */
    public String headline = null; 
    /**
     * Number of leading lines skipped when the body is drawn; handleScrollKey moves it by one per
     * key and never below 0.
     */
    public int helpScroll = 0; 
    /**
     * Recomputed on every draw of the text page from drawWrappedText's result; while true,
     * handleScrollKey refuses to scroll further down.
     */
    public boolean helpAtEnd = false; 
    /**
     * Font index of the text page; setHeadline always sets 2.
     */
    public int helpFont; 
    /**
     * Text of the message box drawn over any screen while messageShown is true.
     */
    public String messageText; 
    /**
     * True makes drawMessage wrap the text in a 110 pixel column; false keeps it on one line and
     * sizes the box to the text.
     */
    public boolean messageWraps; 
    /**
     * Font of the message box; setMessage always sets 3.
     */
    public int messageFontIndex; 
    /**
     * While true, run neither counts delayTicks down nor advances screenState, and keys go only to
     * handleMessageKey, so a message acts as a modal pause of the whole game.
     */
    public boolean messageShown = false; 
    /**
     * True gives the box two soft key labels and lets key -6 run cancelAction; false accepts only
     * the confirm keys.
     */
    public boolean messageIsChoice; 
    /**
     * runAction code run by the confirm keys (key -7 or FIRE); -1 runs nothing.
     */
    public int defaultAction = -1; 
    /**
     * runAction code run by key -6, honoured only when the message is a choice; -1 runs nothing.
     */
    public int cancelAction = -1; 
    /**
     * Five menus: 0 start, 1 pause, 2 options, 3 language and 4 text pages. A null entry is
     * hidden, since drawing, counting and cursor mapping all skip nulls, so menuCursor counts
     * visible entries only.
     */
    private String[][] menus = new String[5][];
    /** Aktuelle Position innerhalb des Menüs. */
    private int menuCursor = 0; 
    /**
     * Cursor of the start or pause menu saved by enterSubState when the options or text sub-menu
     * opens, and put back by exitSubState.
     */
    private int savedMenuCursor = -1; 
    /**
     * Cursor of the options sub-menu saved when the language sub-menu opens from it, and put back
     * when that sub-menu closes.
     */
    private int savedSubMenuCursor = -1; 
    /**
     * Which menu state 7 shows: 2 options, 3 language, 4 text pages; -1 until a sub-menu is first
     * opened.
     */
    private int subMenu = -1; 
    /**
     * Latest key code from keyPressed. Only one is kept, so a press that arrives before run
     * consumes the previous one replaces it.
     */
    private int pendingKey; 
    /**
     * Latest key from keyReleased; run hands it to pollGameAction.
     */
    private int pendingRelease; 
    private boolean keyPending = false; 
    private boolean releasePending = false; 
    /**
     * Amount in the bet box, the extra chips seat 0 will add. It starts at what is needed to match
     * highestBet and stays between betMin and betMax.
     */
    private int bet = 0; 
    /**
     * Upper bound of bet, set to seat 0's whole stack when the box opens.
     */
    private int betMax = 0; 
    /**
     * Lower bound of bet; handleBetKey always passes 0.
     */
    private int betMin = 0; 
    /**
     * Index into betSteps used by UP and DOWN in the bet box, and the digit marked there.
     * handleBetAdjustKey keeps it between 0 and 3, so only the steps 1, 10, 100 and 1000 are ever
     * used.
     */
    private int betStepIndex = 0; 
    private int[] betSteps = {1,10,100,1000,10000,100000,1000000,10000000};
    /**
     * Seat whose turn the state machine has reached; postBlinds sets it for a new hand and state
     * 18 moves it with nextSeatAfter.
     */
    private int currentSeat = -1; 
    private boolean insured = false; 
	

    // LOGIK

    private int actingSeat = -1;
	
    /** Pot of current hand. */
    private int roundPot = 0; 
    /** Pot, der an die Gewinner verteilt wird. */
    private int pot = 0; 
    /** Current Dealer Seat. */
    private int dealerButton = -1; 
    /** Seat of the Small Blind. */
    private int smallBlindSeat = -1; 
    /** Seat of the Big Blind. */
    private int bigBlindSeat = -1;
    /** Current Big Blind. */
    private int bigBlind; 
    /** Current Small Blind. */
    private int smallBlind;

    /** Small Blind je nach Anzahl ausgeschiedener Spieler. */
    private static int[] smallBlinds = {5, 10, 20, 50, 100, 100}; // increasing blind
    private int callAmount; 
    private int largestBet; 
    /** Höchster Gesamteinsatz eines Spielers in dieser Hand. */
    private int highestBet; 
    private int actionsTaken; 
    /**
     * Count of finished betting rounds in the hand, raised in state 12 and reset by startNewHand.
     * Each seat's players[i][5] stores the value when that seat last acted, so chooseAction can
     * tell whether its own raise happened in the current round.
     */
    private int bettingRound;
    /**
     * True once a bet stands in the current betting round: postBlinds sets it, state 12 clears it
     * for each new round, and a raise sets it again. drawMenu picks the action button labels from
     * it, and chooseAction uses it to label its moves.
     */
    private boolean betPlaced; 

    /**
     * Deal counter: 0 before any shared card, 1 after the first three, 2 after the fourth, 3 after
     * the fifth. It also selects the first index of oddsTable and the slide target in
     * moveDealtCards; resetBets returns it to 0.
     */
    public int street = 0; 
    /**
     * Seat 0's pending choice from handleBetKey: 2 fold, 1 call, 3 raise. State 10 records it in
     * players[0][4].
     */
    public int betChoice = -1; 
    /**
     * Highlighted action button, 0 to 2 from left to right. LEFT and RIGHT wrap around, and FIRE
     * replays the digit key of the highlighted button.
     */
    public int betSelection = 1; 

    // SPIELER

    /** [0] Status ; [1] Guthaben ; [2] Einsatz ; [3] Spielweise ; [6] Big Blind */ 
    private int[][] players = new int[6][7];
    /** Spielernamen. */
    private String[] playerNames = new String[6]; 
    /** Gewinname. */
    private String resultText = null; 
    /** Gewinnkarte. */
    private String handDescription = null; 

    /**
     * Decision table read by lookupOdds as oddsTable[street][hand class][style]: street 0 to 3,
     * hand class 0 to 56 from classifyHand, style 0 to 7 from players[seat][3]. Each entry packs a
     * base in the low 16 bits and a random range above it.
     */
    private int[][][] oddsTable = new int[4][57][8];
    /**
     * Row of the btext strip drawn on the acting opponent's turn marker, -1 for none. addBet sets
     * 1 when a seat runs out of chips, chooseAction sets 0, 2, 3, 4 or 5 with its move, and state
     * 18 clears it.
     */
    public int actionLabel = -1; 
    /**
     * Top left corners of the five opponent panels, indexed seat - 1 and filled by initSeatLayout.
     */
    private int[] panelX = new int[5]; 
    private int[] panelY = new int[5];
    /**
     * Position of the turn marker beside the acting opponent, also indexed seat - 1.
     */
    private int[] markerX = new int[5];
    private int[] markerY = new int[5];

    // IMAGES

    private Image cardsImage = null; 
    /**
     * Rank glyph strip for suits 1 and 2, 8 pixels per rank.
     */
    private Image cardValuesImage = null; 
    /**
     * Rank glyph strip for suits 3 and 4, same layout.
     */
    private Image redCardValuesImage = null; 
    /**
     * Flip animation strip of 18 pixel frames, indexed by flipFrame / 2.
     */
    private Image flipImage = null; 
    /**
     * Packed cards (suit * 256 + rank), filled in suit order by fillDeck and then shuffled.
     */
    private int[] deck = new int[52]; 
    /**
     * Read position of drawCard, which lowers it before each deal; rebuildDeck sets it to 51.
     */
    private int deckIndex; 
    /**
     * Shared cards in deal order. 0 means not dealt yet, which also ends the card scans in
     * countCards, countRank and countSuit.
     */
    private int[] boardCards = new int[5]; 

    /**
     * Two hidden cards per seat, [seat][0] and [seat][1]. Eliminated seats are skipped when
     * dealing and keep their old values.
     */
    private int[][] playerCards = new int[6][2]; 
    /**
     * Seven slots filled at showdown by the keep methods with the cards that make the winning
     * hand; -1 marks a free slot, and drawCardSuit draws one overlay on cards found here.
     */
    private int[] cardIds = new int[7]; 
    /**
     * Seven more slots filled by fillPairs through markDiscard and drawn with a different overlay;
     * -1 marks a free slot.
     */
    private int[] bestHand = new int[7]; 
    /**
     * Shared x position: the newly dealt shared cards slide along it, and showGirl reuses it for
     * the sliding image.
     */
    private int slideX = 0; 
    /**
     * Frame counter of the flip in state 15, counted from 0 until it passes 10.
     */
    private int flipFrame = 0; 
    private int offsetX = 0; 

    private Image framesImage = null; 
    private Image tableImage = null; 
    private Image dealerImage = null; 
    private Image buttonsImage = null; 
    private Image playerFramesImage = null; 
    private Image potImage = null; 
    private Image titleImage = null; 
    private Image portraitsImage = null; 
    private Image greyPortraitsImage = null; 
    /** Das Logo. */
    private Image logoImage = null; 
    private Image girlImage = null; 
    private Image miscImage = null; 
    private Image buttonTextImage = null; 
    /**
     * Action button drawn pressed, -1 for none. setSelectedOption sets it together with a
     * two-frame delay, and run clears it when that delay ends.
     */
    public int pressedButton = -1; 

    /** Zufallszahlenerzeugung. */
    public Random random = null; 

    /** Helligkeit beim Ein- und Ausblenden des Logos. */
    private int timer = 0; 
    /**
     * One flag per image, set by showGirl and saved in the "Gallery" record store. Opponent seat i
     * sets entry i - 1, and the gallery shows and opens only entries that are set.
     */
    private boolean[] girlsSeen = new boolean[6]; 
    /**
     * Gallery selection, 0 to 4; handleGalleryKey wraps it and drawGallery highlights it.
     */
    private int galleryCursor = 0;
	
    
    /**
     * Loads everything the other methods assume and chooses the first screen. poker is kept for
     * exit() and for the display that showError uses, and the Random is seeded from the clock, so
     * each start deals differently.
     */
    public PokerCanvas(Poker poker) {
		final String[] str = { "_uk.txt", "_de.txt", "_fr.txt", "_it.txt",
				"_es.txt", "_pt.txt", "_cz.txt" };

		// Re-assigns the same start values as the field declarations, allocating the arrays a
		// second time; the loading below starts from these values.
		languageIndex = 1;
		languageCode = "DE";
		strings = null;
		helpText = null;
		headline = null;

		helpScroll = 0;
		helpAtEnd = false;
		messageShown = false;

		defaultAction = -1;
		cancelAction = -1;

		menus = new String[5][];
		menuCursor = 0;
		savedMenuCursor = -1;
		savedSubMenuCursor = -1;
		subMenu = -1;
		keyPending = false;

		releasePending = false;
		bet = 0;
		betMax = 0;
		betMin = 0;
		betStepIndex = 0;
		betSteps = new int[] { 1, 10, 100, 1000, 10000, 100000, 1000000, 10000000 };
		currentSeat = -1;
		insured = false;

		actingSeat = -1;
		
		roundPot = 0;
		pot = 0;
		dealerButton = -1;
		smallBlindSeat = -1;
		bigBlindSeat = -1;

		actionsTaken = 0;
		bettingRound = 0;

		betPlaced = false;

		street = 0;

		betChoice = -1;
		betSelection = 1;
		players = new int[6][7];
		playerNames = new String[6];
		resultText = null;
		handDescription = null;

		oddsTable = new int[4][57][8];

		actionLabel = -1;
		panelX = new int[5];
		panelY = new int[5];
		markerX = new int[5];
		markerY = new int[5];

		cardsImage = null;
		cardValuesImage = null;
		redCardValuesImage = null;
		flipImage = null;

		deck = new int[52];
		boardCards = new int[5];
		playerCards = new int[6][2];
		cardIds = new int[7];
		bestHand = new int[7];

		slideX = 0;
		flipFrame = 0;
		offsetX = 0;

		framesImage = null;
		tableImage = null;
		dealerImage = null;
		buttonsImage = null;
		playerFramesImage = null;
		potImage = null;
		titleImage = null;
		portraitsImage = null;
		greyPortraitsImage = null;
		logoImage = null;
		girlImage = null;
		miscImage = null;
		buttonTextImage = null;

		pressedButton = -1;
		random = null;
		timer = 0;
		girlsSeen = new boolean[6];
		galleryCursor = 0;

		// Full-screen mode gives the canvas the whole display; all drawing below assumes a 128 by
		// 160 area starting at 0, 0.
		setFullScreenMode(true);
		this.poker = poker;
		this.random = new Random(System.currentTimeMillis());

		// Fonts and images load before reloadStrings, because reloadStrings repaints at once and
		// paint may already reach them.
		loadFontResources();
		loadCardImages();
		loadTableImages();

		framesImage = loadImage("/frames.png");

		buttonsImage = loadImage("/buttons.png");

		logoImage = loadImage("/fdglogo.png");

		miscImage = loadImage("/misc.png");
		
		// reloadStrings reads the file for languageCode ("DE" here) and already rebuilds the
		// menus, so the following initMenuOptions builds them a second time from the same strings.
		reloadStrings();
		initMenuOptions();
		rebuildDeck();
		initSeatLayout();
		// Must run before any computer seat decides, because chooseAction reads the table through
		// lookupOdds.
		initOddsTable();
		
		// Requests one black fill on the first paint.
		setBackgroundColor(0);

		// Restores the gallery flags; if the store is missing they all become false.
		loadAchievements();

		// A stored language means the language choice was already made: it is applied and the
		// sound question strings[85] appears at once, with action 1 (music on) on the confirm keys
		// and action 2 (music off) on key -6. Without it, state 1 shows the language menu first
		// and run asks the same question after a choice.
		if (recordStoreExists("language")) {
			loadLanguage();

			showChoiceActions(strings[85], 1, 2, false);
			// State 0 draws and advances nothing; only the answer to the question moves on, to the
			// logo fade in state 3.
			this.screenState = 0;
		} else {
			this.screenState = 1;
		}
	}	

	// ************************************************************
	// ************************* LOADERS **************************
	// ************************************************************
	
	/**
	 * Laedt die fuer Tische dargestellten Bilder.
	 */
	private final void loadTableImages() {
		tableImage = loadImage("/table.png");
		dealerImage = loadImage("/dealer.png");
		potImage = loadImage("/pot.png");
		buttonTextImage = loadImage("/btext.png");
		loadPlayerImages();
	}

	/**
	 * Laedt die fuer Spieler dargestellten Bilder.
	 */
	private final void loadPlayerImages() {
		playerFramesImage = loadImage("/pframes.png");
		portraitsImage = loadImage("/portraits.png");
		greyPortraitsImage = loadImage("/portraits_sw.png");
	}
	
	//******************************************************
	//*********************** FADE *************************
	//******************************************************
	
	private final void updateFade() {
		// Called once per frame in state 3. timer is both the fade progress and the grey level
		// that drawBlackScreen paints behind the logo.
		switch (this.animState) {
		case 1:
			// Steps of 5 from 0 reach 255 after 51 frames, then phase 2 steps back to 0 in another
			// 51, about 102 frames or 3.6 seconds at the 35 millisecond frame minimum.
			this.timer += 5;

			if (this.timer >= 255) {
				this.animState = 2;
			}
			break;

		case 2:
			this.timer -= 5;

			// On reaching black the title tune starts (if sound is on), the title screen takes
			// over and the logo is released, so this phase runs only once.
			if (this.timer <= 0) {
				if (musicEnabled) {
					playMusic("/title.mid", volumeLevel, true);
				}
				this.screenState = 4;
				// Dropping the reference lets the logo image be reclaimed; drawBlackScreen is not
				// reached again afterwards.
				logoImage = null;
				this.timer = 0;
			}
			break;
		}
	}

	//******************************************************
	//********************* HAND LOGIC *********************
	//******************************************************
		
	/**
	 * Prueft nach einer Hand, ob der Spieler pleite ist, ein Gegner
	 * ausscheidet oder nur noch ein Spieler uebrig ist. Sonst wird die
	 * naechste Hand vorbereitet.
	 */
	private final void checkRoundEnd() {
		// Seat 0 running out is checked first, so the game ends before any opponent is retired.
		// nextState 20 only takes effect after the message is dismissed, and state 20 then returns
		// to the title.
		if (this.players[0][1] <= 0) {
			this.nextState = 20;

			// Saves the gallery flags at game end, since opponents retired in this game have set
			// theirs.
			saveAchievements();

			if (musicEnabled) {
				playMusic("/lost.mid", volumeLevel, false);
			}
			showMessageBox(strings[79], true);
			return;
		}

		// Only the first newly broke opponent is retired per call. After its image slides out,
		// returnScreen 23 brings run back here and the next broke opponent is handled in that
		// pass, one image at a time.
		boolean aiIsOut = false;
		for (int i = 1; i < 6 && !aiIsOut; i++) {
			if (this.players[i][1] <= 0 && this.players[i][0] != 4) {
				// Marking the seat out first keeps the next pass from showing it again, because
				// the test above needs a status other than 4.
				this.players[i][0] = 4;

				this.returnScreen = 23;
				// Seat i shows image i and unlocks gallery entry i - 1; false lets the image slide
				// out by itself.
				showGirl(i, false);
				showMessageBox(this.playerNames[i]
						+ strings[78], true);

				aiIsOut = true;
			}
		}
		if (aiIsOut) {
			return;
		}

		// A single seat not out has won; state 25 returns to the title after the message.
		if (countActivePlayers() == 1) {
			this.nextState = 25;
			showMessageBox(strings[90], true);
			saveAchievements();
			return;
		}

		// Clears the stakes and last actions and returns every seat not out to status 0 before the
		// next hand.
		resetRoundState();

		this.pot = 0;
		// Action 5 on dismissal restarts the in-game tune if the win tune replaced it.
		showNoticeAction(strings[77], 5);
		// Set directly rather than queued; run still waits for the notice to be dismissed before
		// startNewHand runs.
		this.screenState = 8;
	}

	/**
	 * Bereitet eine neue Hand vor.
	 */
	private final void startNewHand() {
		// Resets all per-hand betting totals. highestBet must start at 0 because addBet and
		// allBetsMatched measure stakes against it.
		this.roundPot = 0;
		this.pot = 0;
		this.actionsTaken = 0;
		this.bettingRound = 0;
		this.callAmount = 0;

		this.largestBet = 0;
		this.highestBet = 0;
		this.betPlaced = false;

		// This counts seats with status 4, from 0 to 5, which matches the six entries of smallBlinds.
		// Example: two seats out gives blinds 20 and 40.
		int seatsOut = 6 - countActivePlayers();

		// The first hand starts the button at a random seat; later hands move it with
		// nextSeatAfter.
		this.dealerButton = pickStartSeat(this.dealerButton);

		// Flags are cleared before postBlinds so only the big blind carries the closing flag.
		clearRaiseFlags();
		resetBets();
		// A fresh shuffled deck every hand; drawInitialCards then deals from it.
		rebuildDeck();
		drawInitialCards();

		this.smallBlind = smallBlinds[seatsOut];
		// Blinds rise as seats drop out: no seat out gives 5 and 10, three out give 50 and 100.
		this.bigBlind = this.smallBlind * 2;

		this.callAmount = this.bigBlind;

		// postBlinds needs smallBlind and bigBlind, so it must follow the lines above; it returns
		// the first seat to act.
		this.currentSeat = postBlinds();
		this.actingSeat = this.currentSeat;

		this.screenState = 9;
	}

	// ************************************************************
	// ************************* METHODS **************************
	// ************************************************************

	private final void initSeatNames() {
		// Seat 0 is always "Me" and the opponent names come from the loaded language file, so this
		// must run after strings are loaded; loadGame's caller runs it again because names are not
		// saved.
		this.playerNames[0] = "Me";
		this.playerNames[1] = strings[99];
		this.playerNames[2] = strings[100];
		this.playerNames[3] = strings[101];
		this.playerNames[4] = strings[102];
		this.playerNames[5] = strings[103];
	}

	private final void resetGame() {
		// Drops the title image; drawTitle loads it again if the title is shown later.
		this.titleImage = null;

		this.currentSeat = -1;
		this.actingSeat = -1;
		this.dealerButton = -1;

		this.actionsTaken = 0;
		this.bettingRound = 0;

		this.insured = false;
		this.street = 0;

		initSeatNames();
		// Gives every seat 1000 chips and status 0 and picks new opponent styles.
		resetPlayers();
	}
	
	//******************************************************
	//***************** MENUS AND BUTTONS ******************
	//******************************************************
	
	/**
	 * Initialisiert die Menueeintraege.
	 * 
	 * 0 = Startmenue 1 = Pause waehrend des Spiels 2 = Optionen 3 = Sprachauswahl
	 */
	private final void initMenuOptions() {
		// The start menu's first entry (strings[28]) exists only when a saved game is present, and
		// entry 5 is always null and thus hidden. handleMenuSelect matches selections by text, so
		// entries in one menu must have different texts.
		menus[0] = new String[7];
		if (hasSaveGame()) {
			menus[0][0] = strings[28];
		} else {
			menus[0][0] = null;
		}
		menus[0][1] = strings[29];
		menus[0][2] = strings[31];
		menus[0][3] = strings[30];
		menus[0][4] = strings[32];
		menus[0][5] = null;
		menus[0][6] = strings[34];

		// Pause menu, always seven entries: resume, new game, save, options, text pages, quit to
		// title and exit, in the order handleMenuSelect acts on them.
		menus[1] = new String[7];
		menus[1][0] = strings[28];
		menus[1][1] = strings[35];
		menus[1][2] = strings[36];
		menus[1][3] = strings[31];
		menus[1][4] = strings[32];
		menus[1][5] = strings[37];
		menus[1][6] = strings[34];

		// Options: strings[38] toggles music, [40] is the volume row changed with LEFT and RIGHT,
		// [41] opens the language sub-menu and [42] asks before deleting the saved records.
		menus[2] = new String[4];
		menus[2][0] = strings[38];
		menus[2][1] = strings[40];
		menus[2][2] = strings[41];
		menus[2][3] = strings[42];

		// Language entries in setLanguage's index order, which is also the order of the 15 pixel
		// flag icons drawLanguageIcon cuts from miscImage.
		menus[3] = new String[7];
		menus[3][0] = strings[43];
		menus[3][1] = strings[44];
		menus[3][2] = strings[45];
		menus[3][3] = strings[46];
		menus[3][4] = strings[47];
		menus[3][5] = strings[48];
		menus[3][6] = strings[49];

		// Six entries, each opening a text page with its own headline and body.
		menus[4] = new String[6];
		menus[4][0] = strings[50];
		menus[4][1] = strings[51];
		menus[4][2] = strings[52];
		menus[4][3] = strings[53];
		menus[4][4] = strings[54];
		menus[4][5] = strings[55];
	}

	private final void initSeatLayout() {
		// Index i describes seat i + 1: seats 1 and 5 sit at the left and right at y 65, seats 2
		// to 4 along the top at y 18. Seat 0 has no panel here; drawButtons draws it at the
		// bottom.
		this.panelX[0] = 5;
		this.panelY[0] = 65;
		this.markerX[0] = 20;
		this.markerY[0] = 65;

		this.panelX[1] = 5;
		this.panelY[1] = 18;
		this.markerX[1] = 20;
		this.markerY[1] = 20;

		this.panelX[2] = 48;
		this.panelY[2] = 18;
		this.markerX[2] = 63;
		this.markerY[2] = 20;

		this.panelX[3] = 90;
		this.panelY[3] = 18;
		this.markerX[3] = 68;
		this.markerY[3] = 20;

		this.panelX[4] = 90;
		this.panelY[4] = 65;
		this.markerX[4] = 70;
		this.markerY[4] = 65;
	}

	//******************************************************
	//********************** UTILITIES *********************
	//******************************************************

	private final int countActivePlayers() {
		// Counts every seat not eliminated (status 4); folded and all-in seats still count, which
		// is what the blind level and the game end test need.
		int count = 0;
		for (int i = 0; i < 6; i++) {
			if (this.players[i][0] != 4) {
				count++;
			}
		}
		return count;
	}

	private final int pickStartSeat(int lastSeat) {
		// -1 means no hand has been played yet, so the button starts at a random seat.
		if (lastSeat == -1) {
			return Math.abs(this.random.nextInt()) % 6;
		} else {
			return nextSeatAfter(lastSeat);
		}
 	}

	private final int nextSeatAfter(int seat) {
		// Walks around the six seats from the one after seat, skipping eliminated (4), folded (5)
		// and all-in (1) seats. A skipped seat that carries the closing flag in column 6 is
		// returned anyway, so play still reaches the point where the betting round ends. It needs
		// at least one seat that is active or flagged, or the loop never ends.
		int i = (seat + 1) % 6;

		while ((this.players[i][0] == 4 || this.players[i][0] == 5)
				|| this.players[i][0] == 1) {
			if (this.players[i][6] == 1) {
				return i; 
			}
			i = (i + 1) % 6;
		}
		return i;
	}
	
	/** Setzt die Blinds und liefert den ersten Spieler am Zug. */
	private final int postBlinds() {
		this.smallBlindSeat = -1;
		this.bigBlindSeat = -1;

		// With three or more seats in play the blinds sit after the button; heads-up the button
		// seat posts the small blind and the other seat the big blind.
		if (countActivePlayers() > 2) {
			this.smallBlindSeat = nextSeatAfter(this.dealerButton);
			this.bigBlindSeat = nextSeatAfter(this.smallBlindSeat);
		} else {
			this.smallBlindSeat = this.dealerButton;
			this.bigBlindSeat = nextSeatAfter(this.smallBlindSeat);
		}

		addBet(this.smallBlindSeat, this.smallBlind);
		addBet(this.bigBlindSeat, this.bigBlind);

		// The big blind gets the closing flag: when play comes round to it again in state 18, the
		// betting round ends there.
		this.players[this.bigBlindSeat][6] = 1;

		// The blinds count as the opening bet of the first round.
		this.betPlaced = true;

		// The first to act is the seat after the big blind.
		return nextSeatAfter(this.bigBlindSeat);
	}

	private final void addBet(int sIndex, int amount) {
		// Pays at most the seat's stack. Example: a stack of 30 asked for 50 pays 30, the stack
		// reaches 0, and the seat becomes all-in (status 1) with label 1 on its marker.
		int paid = amount;

		if (amount > this.players[sIndex][1]) {
			paid = this.players[sIndex][1];
		}

		if (paid > this.largestBet) {
			this.largestBet = paid;
		}

		this.players[sIndex][1] -= paid;
		this.players[sIndex][2] += paid;

		if (this.players[sIndex][1] <= 0) {
			this.players[sIndex][0] = 1;
			this.actionLabel = 1;
		}

		// roundPot and pot grow by the same amount; startNewHand and checkRoundEnd reset them, and
		// awardPot shares out pot.
		this.roundPot += paid;
		this.pot += paid;

		// highestBet holds the highest total any seat has put in this hand, which is what matchPot tops
		// up to.
		if (this.players[sIndex][2] > this.highestBet) {
			this.highestBet = this.players[sIndex][2];
		}
	}

	private final void matchPot(int sIndex) {
		if (sIndex == 1) {
			// Only a call with 1 acts. Seat 0 then pays the gap to highestBet, capped at its stack by
			// addBet. Example: highestBet 100 with 60 in pays 40.
			int toPay = this.highestBet - this.players[0][2];
			if (toPay > 0) {
				addBet(0, toPay);
			}
		}
	}

	/**
	 * Verteilt den Pot an den oder die Gewinner; bei einem All-in des
	 * Gewinners wird der Pot anteilig aufgeteilt.
	 */
	private final void awardPot() {
		// Clears both highlight lists first, so applyStrategy and fillPairs below fill them for
		// this showdown only.
		this.handDescription = null;
		clearSlots();

		// When every other seat has folded, no hands are compared.
		if (isOnlyOneLeft()) {
			awardPotToLastPlayer();
			return;
		}

		// Sorted best first: pList[k][0] is the hand value and pList[k][1] the seat.
		int[][] pList = rankPlayers();
		int winner = pList[0][1];
		int maxRank = pList[0][0];

		int wCount = 1;
		int wInd = 0;

		// The high 16 bits of a hand value are its category, which getLabel turns into the hand's
		// name.
		this.handDescription = getLabel(maxRank >> 16);
		applyStrategy(winner, maxRank);
		fillPairs(winner);

		// Ties are exactly equal values, kicker included, and sit together at the top of the
		// sorted list, so counting stops at the first lower value.
		for (int i = 1; i < 6 && pList[i][0] == maxRank; i++) {
			wCount++;
		}
		if (wCount == 1) {
			if (winner == 0) {
				this.resultText = strings[81];
			} else {
				this.resultText = this.playerNames[winner] + strings[80];
			}

			// A winner who was not all-in takes the whole pot.
			if (this.players[winner][0] != 1) {
				this.players[winner][1] += this.pot;
			} else {
				// For an all-in winner this finds the largest stake among seats still in the hand
				// (not folded, not out); minBet ends as that stake and minInd as its seat.
				int minBet = 0;
				int minInd = -1;
				for (int k = 0; k < 6; k++) {
					if (this.players[k][0] != 5
							&& this.players[k][0] != 4
							&& this.players[k][2] > minBet) {
						minInd = k;
						minBet = this.players[k][2];
					}
				}
				// If the winner has the largest stake, no other seat put in more than it could
				// win, so it takes everything.
				if (winner == minInd) {
					this.players[winner][1] += this.pot;
					return;
				}

				// The winner's share scales with its stake. Example: pot 300, winner stake 50,
				// largest stake 100 gives 300 * 50 / 100 = 150.
				int initialPot = (this.pot * this.players[winner][2]) / minBet;
				this.pot -= initialPot;
				this.players[winner][1] += initialPot;

				// side adds up how far each other seat's stake exceeds the winner's; folded seats
				// count too, only eliminated ones are skipped.
				int side = 0;
				for (int k = 0; k < 6; k++) {
					if (this.players[k][0] == 4 || winner == k) {
						continue;
					}
					if (this.players[k][2] > this.players[winner][2]) {
						side += this.players[k][2] - this.players[winner][2];
					}
				}

				// The rest is shared out in proportion to those excesses, each share capped by
				// what remains. Example: 150 left with excesses 50 and 25 gives side 75 and shares
				// of 100 and 50.
				int disPot = this.pot;
				for (int k = 0; k < 6; k++) {
					if (this.players[k][0] == 4 || winner == k) {
						continue;
					}
					if (this.players[k][2] > this.players[winner][2]) {
						int fair = (disPot * (this.players[k][2] - this.players[winner][2]))
								/ side;
						if (this.pot < fair) {
							fair = this.pot;
						}
						this.players[k][1] += fair;
						this.pot -= fair;
					}
				}
				// Chips left over by integer division go to the winner.
				if (this.pot <= 0) {
					return;
				}
				this.players[winner][1] += this.pot;
			}
		}
 		else {
			// Equal split between tied winners, the remainder going to the first in the sorted
			// list. Example: pot 100 with three winners gives 33 each and 1 extra to the first.
			int share = this.pot / wCount;
			int remainder = this.pot % wCount;

			for (int j = 0; j < wCount; j++) {
				int k = pList[j][1];
				this.players[k][1] += share;
			}
			this.players[pList[0][1]][1] += remainder;

			this.resultText = strings[82];
		}
	}

	private final void awardPotToLastPlayer() {
		// The first seat that is neither folded nor out is the one left.
		int winner = -1;
		for (int i = 0; i < 6 && winner == -1; i++) {
			if (this.players[i][0] != 5 && this.players[i][0] != 4) {
				winner = i;
			}
		}
		// An all-in survivor can only collect up to its own stake from each seat, and any excess
		// goes back to the seat that paid it. Example: survivor stake 40, other stakes 100 and 30:
		// it collects 40 + 40 + 30 = 110 and the first seat gets 60 back.
		if (this.players[winner][0] == 1) {
			int total = 0;
 			int minBet = this.players[winner][2];

			for (int j = 0; j < 6; j++) {
				if (this.players[j][0] == 4) {
					continue;
				}
				if (this.players[j][2] > minBet) {
					total += minBet;
					this.players[j][1] += this.players[j][2] - minBet;
 				}
				else {
					total += this.players[j][2];
				}
 			}
 			this.players[winner][1] += total;
		}
 		else {
			// Otherwise the survivor takes the whole pot.
			this.players[winner][1] += this.pot;
		}

		if (winner == 0) {
			this.resultText = strings[81];
		} else {
			this.resultText = this.playerNames[winner] + strings[80];
		}
	}

	private final void resetRoundState() {
		// Between hands: clears stakes and the last-action columns, and every seat not out returns
		// to status 0, so folds and all-ins end with the hand.
		for (int i = 0; i < 6; i++) {
			this.players[i][2] = 0;
			this.players[i][4] = 0;
			this.players[i][5] = 0;

			if (this.players[i][0] != 4) {
				this.players[i][0] = 0;
			}
		}
	}

	private final void resetPlayers() {
		// Full reset for a new game: every seat active with 1000 chips.
		for (int i = 0; i < 6; i++) {
			this.players[i][2] = 0;
			this.players[i][4] = 0;
			this.players[i][0] = 0;
			this.players[i][5] = 0;
			this.players[i][1] = 1000;
		}
		randomizeAiStyles();
	}
 
	private final void randomizeAiStyles() {
		// Each opponent picks one of two styles by the sign of a random int, roughly even odds.
		// Seat 0's style is never set here, and chooseAction runs only for seats 1 to 5.
		if (this.random.nextInt() < 0) {
			this.players[1][3] = 2;
		} else {
			this.players[1][3] = 3;
		}
		if (this.random.nextInt() < 0) {
			this.players[2][3] = 5;
		} else {
			this.players[2][3] = 6;
		}
		if (this.random.nextInt() < 0) {
			this.players[3][3] = 0;
		} else {
			this.players[3][3] = 4;
		}
		if (this.random.nextInt() < 0) {
			this.players[4][3] = 5;
		} else {
			this.players[4][3] = 7;
		}
		if (this.random.nextInt() < 0) {
			this.players[5][3] = 1;
		} else {
			this.players[5][3] = 0;
		}
	}

	/**
	 * Liefert die Spieler absteigend nach Handwert sortiert:
	 * [Rang][0] Handwert, [Rang][1] Spielernummer.
	 */
	private final int[][] rankPlayers() {
		// ranks[i] holds {value, seat}. Eliminated and folded seats get -1, below any real hand,
		// so they sort last.
		int[][] ranks = new int[6][2];
		int maxVal = 0;
		int maxCnt = 0;
		int share = 0; 
		
		for (int i = 0; i < 6; i++) {
			if (this.players[i][0] == 4 || this.players[i][0] == 5) {
				ranks[i][0] = -1; 
			}
			else {
				// bestHand puts the category in the high 16 bits and the tie-break below, so a
				// plain int comparison ranks two hands.
				int val = bestHand(this.boardCards, this.playerCards[i]);
				ranks[i][0] = val;

				if (val > maxVal) {
					maxVal = val;
					maxCnt = 1;
				}
				else if (val == maxVal) {
					maxCnt++;
				}
			}
			ranks[i][1] = i;
		}

		// When the best value is shared, each tied seat adds its higher hole card rank. Example:
		// two seats with the same pair value 65545 and top hole cards 12 and 10 become 65557 and
		// 65555.
		if (maxCnt > 1) {
			for (int i = 0; i < 6; i++) {
				if (ranks[i][0] == maxVal) {
					int pRank = bestOfTwoHands(this.playerCards[i]);
					ranks[i][0] += pRank;
				}
			}
		}
		// Bubble sort, descending; six passes over the five neighbour pairs are enough for six
		// entries.
		for (int i = 0; i < 6; i++) {
			for (int j = 1; j < 6; j++) {
				if (ranks[j-1][0] < ranks[j][0]) {
					int[] temp = ranks[j];
					ranks[j] = ranks[j-1];
					ranks[j-1] = temp;
				}
			}
		}
		return ranks;
	}

	private final int bestOfTwoHands(int[] hand) {
		// The higher rank of the two hole cards, the kicker used by rankPlayers.
		int v1 = rankOf(hand[0]);
		int v2 = rankOf(hand[1]);
		return v1 > v2 ? v1 : v2;
	}

	private final void setBetRange(int amount, int max, int min) {
		// amount is the start value; max and min are the bounds that handleBetAdjustKey enforces.
		this.bet = amount;
		this.betMax = max;
		this.betMin = min;
	}
	
	private final void handleMenuSelect() {
		// Screen 5 uses the start menu, screen 1 the language menu and screen 7 the menu in
		// subMenu. Any other screen uses the pause menu.
		int menuId = 1;
		if (this.screenState == 5) {
			menuId = 0;
		}
		else if (this.screenState == 7) {
			menuId = this.subMenu;
		}
		else if (this.screenState == 1) {
			menuId = 3;
		}

		// menuCursor counts visible entries; findNthEntry maps it to the array index past the
		// hidden nulls.
		String sel = this.menus[menuId][findNthEntry(this.menus[menuId], this.menuCursor)];

		if (menuId == 0) {
			// New game: the hand state is set at once and queued again through nextScreen; the
			// notice below pauses run until it is dismissed, so the first hand starts after that.
			if (sel.equals(strings[29])) {
				resetGame();
				this.nextScreen = 8;
				this.screenState = 8;

				if (musicEnabled) {
					playMusic("/ingame.mid", volumeLevel, true);
					this.musicPlaying = true;
				}
				showNotice(strings[77]);
			} else if (sel.equals(strings[28])) {
				// Continuing a saved game is refused unless loadGame passes.
				if (loadGame()) {
					// Names are not saved, so they are rebuilt from the current strings. loadGame
					// has already set screenState to the saved screen, which nextScreen then
					// queues again.
					initSeatNames();
					this.nextScreen = this.screenState;
					
					if (musicEnabled) {
						playMusic("/ingame.mid", volumeLevel, true);
						this.musicPlaying = true;
					}
				} else {
					// Shown when no saved game could be read.
					showMessageBox(strings[88], true);
				}
			} else if (sel.equals(strings[31])) {
				enterSubState(2);
			} else if (sel.equals(strings[30])) {
				// Opens the gallery.
				this.nextScreen = 24;
			} else if (sel.equals(strings[32])) {
				enterSubState(4);
			} else if (sel.equals(strings[34])) {
				// Asks before exiting; confirming runs action 4 (save language and gallery, then
				// exit), and the start menu stays queued for a refusal.
				showChoice(strings[84], 4);
				this.nextScreen = 5;
			}
		}
 		else if (menuId == 1) {
			if (sel.equals(strings[28])) {
				// Resumes the screen the pause menu was opened from.
				this.nextScreen = this.lastScreen;
 			}
 			else if (sel.equals(strings[35])) {
 				resetGame();
				this.nextScreen = 8;
				this.screenState = 8;
 
				if (musicEnabled) {
 					playMusic("/ingame.mid", volumeLevel, true);
					this.musicPlaying = true;
				}
				showNotice(strings[77]);
 			}
 			else if (sel.equals(strings[36])) {
				// On success the menus are rebuilt so the start menu gains its continue entry.
				if (saveGame()) {
					initMenuOptions();

					showMessageBox(strings[86], true);
 				}
 				else {
 					showMessageBox(strings[87], true);
				}
				this.nextScreen = this.lastScreen;
			} else if (sel.equals(strings[31])) {
				enterSubState(2);
			} else if (sel.equals(strings[32])) {
				enterSubState(4);
			} else if (sel.equals(strings[37])) {
				// Quit to title: saves the game and the gallery, switches to the title tune, and
				// sets lastScreen 4 so the start menu draws over the title and its sub-menus know
				// they came from there.
				if (saveGame()) {
					initMenuOptions();
				}
				saveAchievements();

				if (musicEnabled) {
					playMusic("/title.mid", volumeLevel, true);
				}
				this.nextScreen = 5;
				this.lastScreen = 4;
			} else if (sel.equals(strings[34])) {
				// Confirming runs action 3, which saves the game before falling into the exit path
				// of action 4.
				showChoice(strings[84], 3);
				this.nextScreen = 6;
			}		
		}
 		else if (menuId == 2) {
			if (sel.equals(strings[38])) {
				// When switched on, the tune matches where the menus were opened from: the title
				// tune from the title, the in-game tune otherwise.
				this.musicEnabled = !this.musicEnabled;

				if (this.musicEnabled) {
					if (this.lastScreen == 4) {
						playMusic("/title.mid", volumeLevel, true);
					}
					else {
						playMusic("/ingame.mid", volumeLevel, true);
						this.musicPlaying = true;
					}
				}
				else {
					stopMusic();
					this.musicPlaying = false;
				}
				this.nextScreen = 7;
			} else if (sel.equals(strings[40])) {
				// Selecting the volume row changes nothing; its value moves with LEFT and RIGHT in
				// handleMenuKey.
				this.nextScreen = 7;
			} else if (sel.equals(strings[41])) {
				enterSubState(3);
			} else if (sel.equals(strings[42])) {
				// Confirming runs action 6, which deletes the saved game and the gallery.
				showChoice(strings[89], 6);
				this.nextScreen = 7;
 			}	 
		}
 		else if (menuId == 3) {
			// Each language entry passes its index to setLanguage, which reloads the strings and
			// keeps the sub-menu open.
			if (sel.equals(strings[43])) {
				setLanguage(0);
			}
 			else if (sel.equals(strings[44])) {
 				setLanguage(1);
			}
 			else if (sel.equals(strings[45])) {
 				setLanguage(2);
			}
 			else if (sel.equals(strings[46])) {
 				setLanguage(3);
			}
 			else if (sel.equals(strings[47])) {
 				setLanguage(4);
			}
 			else if (sel.equals(strings[48])) {
 				setLanguage(5);
			}
 			else if (sel.equals(strings[49])) {
 				setLanguage(6);
			}
 		}
 		else if (menuId == 4) {
			// Entries pair a body text (strings[93] to [98]) with a headline (strings[61] to [66])
			// and open the text page through nextScreen 19.
			if (sel.equals(strings[50])) {
				showHeadlineScreen(strings[96],
						strings[61]);
 			}
 			else if (sel.equals(strings[51])) {
 				showHeadlineScreen(strings[95],
						strings[62]);
			}
			else if (sel.equals(strings[52])) {
				showHeadlineScreen(strings[94],
						strings[63]);
			}
			else if (sel.equals(strings[53])) {
				showHeadlineScreen(strings[93],
						strings[66]);
			}
			else if (sel.equals(strings[54])) {
				showHeadlineScreen(strings[98],
						strings[64]);
			}
			else if (sel.equals(strings[55])) {
				showHeadlineScreen(strings[97],
						strings[65]);
			}
		}
	}

    /**
     * Opens a menu over the current screen: the screen is saved in lastScreen for drawing under
     * the menu and for returning, and the cursor starts at the top. Because it goes through
     * nextState, the switch happens on the next unpaused frame.
     */
    private final void queueState(int newState) {
        nextState = newState;
        lastScreen = screenState;
        menuCursor = 0;
    }

    /**
     * Saves the cursor of the menu being left, in savedSubMenuCursor for sub-menu 3 and in
     * savedMenuCursor otherwise, so exitSubState can restore it. nextScreen = 7 keeps the sub-menu
     * open after a selection.
     */
    private final void enterSubState(int mode) {
        if (mode == 3)
            savedSubMenuCursor = menuCursor;
        else
            savedMenuCursor = menuCursor;
        nextScreen = 7;
        screenState = 7;
        subMenu = mode;
        menuCursor = 0;
    }

    private final void exitSubState() {
        // The language sub-menu backs out to the options sub-menu with its old cursor, staying in
        // state 7; options and text pages back out to the start menu when lastScreen is the title,
        // else to the pause menu. Other subMenu values leave the screen unchanged.
        if (subMenu == 3) {
            subMenu = 2;
            menuCursor = savedSubMenuCursor;
        } else {
            if (subMenu == 2) {
                menuCursor = savedMenuCursor;
                if (lastScreen == 4) {
                    screenState = 5;
                } else {
                    screenState = 6;
                }
            } else {
                if (subMenu == 4) {
                    menuCursor = savedMenuCursor;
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
        // Flags are reset on entry, so a new thread running run starts clean even after an earlier
        // stop.
        stopped = false;
        exitRequested = false;
        try {
            while (!stopped) {
                long startTime = System.currentTimeMillis();
                // Keys are handled here rather than in keyPressed, so a handler never runs at the
                // same time as a game step.
                if (keyPending) {
                    handleKey(pendingKey);
                    keyPending = false;
                }
                if (releasePending) {
                    // The release key is converted, but the result is discarded.
                    pollGameAction(pendingRelease);
                    releasePending = false;
                }
                // A positive delayTicks freezes the whole state machine, but repaints continue.
                // When the delay runs out, the menu highlight is cleared. While messageShown is set,
                // neither the delay nor the state machine advances.
                if (delayTicks > 0) {
                    if (!messageShown) {
                        delayTicks--;
                        if (delayTicks == 0) {
                            pressedButton = -1;
                        }
                    }
                } else if (!messageShown) {
                    if (nextState != 0) {
                        screenState = nextState;
                        nextState = 0;
                    }
                    switch (screenState) {
                        case 1:
                            // After the first-start language choice, the sound question appears on
                            // a black screen; the state 0 set here waits for its answer.
                            if (actionPressed) {
                                actionPressed = false;
                                handleMenuSelect();
                                screenState = 0;
                                setBackgroundColor(0);
                                showChoiceActions(strings[85], 1, 2, false);
                            }
                            break;
                        case 3:
                            updateFade();
                            break;
                        case 4:
                            // timer cycles 0 to 59 and drawTitle shows its prompt while timer is
                            // at most 30, so the prompt blinks about every 2.1 seconds at 35
                            // milliseconds a frame.
                            timer = (timer + 1) % 60;
                            break;
                        case 5:
                        case 6:
                        case 7:
                            // Menu screens: the selection is acted on here, then the nextScreen
                            // chosen by handleMenuSelect is queued.
                            if (actionPressed) {
                                actionPressed = false;
                                handleMenuSelect();
                                nextState = nextScreen;
                            }
                            break;
                        case 8:
                            // startNewHand switches to state 9 itself.
                            startNewHand();
                            break;
                        case 9:
                            // Fewer than two seats still holding cards ends the betting round;
                            // state 12 then goes straight to the showdown.
                            if (countLiveHands() < 2) {
                                nextState = 12;
                                actingSeat = -1;
                                break;
                            }
                            // When fewer than two seats can still bet and every stake is matched,
                            // the remaining shared cards are dealt one street at a time without
                            // betting.
                            if (countPlayableHands() < 2 && allBetsMatched()) {
                                nextState = 12;
                                actingSeat = -1;
                                break;
                            }
                            // Only a seat that is in the hand and not all-in acts; any other seat
                            // is passed over through state 18.
                            if (players[currentSeat][0] != 4 && players[currentSeat][0] != 5 && players[currentSeat][0] != 1) {
                                actingSeat = currentSeat;
                                if (currentSeat != 0) {
                                    // the low 16 bits of the move hold the chosen action
                                    int move = chooseAction(currentSeat);
                                    int action = move & 0xffff;
                                    // Column 4 keeps the seat's last action and column 5 the
                                    // betting round it happened in; chooseAction and the opponent
                                    // counters read both.
                                    players[currentSeat][4] = action;
                                    players[currentSeat][5] = bettingRound;
                                    // A fold only changes the status; nothing is paid.
                                    if (action == 2) {
                                        players[currentSeat][0] = 5;
                                    } else {
                                        applyAiMove(currentSeat, move);
                                        // A raise moves the closing flag to the raiser, so betting
                                        // continues round the table until play comes back to it.
                                        if (action == 3) {
                                            clearRaiseFlags();
                                            players[currentSeat][6] = 1;
                                            betPlaced = true;
                                        }
                                    }
                                    // State 17 adds a 25-frame pause so the move can be seen
                                    // before the next seat.
                                    nextState = 17;
                                    break;
                                }
                                // Seat 0 waits in state 10 with the middle button highlighted.
                                nextState = 10;
                                betSelection = 1;
                                break;
                            }
                            nextState = 18;
                            break;
                        case 10:
                            if (actionPressed) {
                                actionPressed = false;
                                // Chips move only for a call; a fold only changes status below.
                                matchPot(betChoice);
                                players[0][4] = betChoice;
                                players[0][5] = bettingRound;
                                players[0][4] = betChoice;
                                if (betChoice == 2) {
                                    players[0][0] = 5;
                                }
                                nextState = 18;
                            }
                            break;
                        case 11:
                            if (actionPressed) {
                                actionPressed = false;
                                // A confirmed raise from the bet box: seat 0 takes the closing
                                // flag and pays bet, the extra amount chosen in the box.
                                betPlaced = true;
                                clearRaiseFlags();
                                players[0][6] = 1;
                                players[0][4] = 3;
                                players[0][5] = bettingRound;
                                addBet(0, bet);
                                nextState = 18;
                            }
                            break;
                        case 12:
                            // Each pass through here ends one betting round.
                            bettingRound++;
                            betPlaced = false;
                            // Once the river has been dealt (street 3), or when fewer than two
                            // hands can still play, the showdown follows after 8 frames instead of
                            // another deal.
                            if (street != 3 && countLiveHands() > 1) {
                                nextState = 13;
                                actionsTaken = 0;
                                break;
                            }
                            nextState = 16;
                            // Eight frames pass before the showdown.
                            delayTicks = 8;
                            break;
                        case 13:
                            // street counts the deals: 0 deals three cards, then 1
                            // and 2 deal one each, and 3 means the board is complete. The start x
                            // sits left of the visible row, and the three-card flop starts 20 px
                            // further out.
                            slideX = -16 - offsetX;
                            flipFrame = 0;
                            if (street == 0) {
                                slideX = -36 - offsetX;
                                boardCards[0] = drawCard();
                                boardCards[1] = drawCard();
                                boardCards[2] = drawCard();
                                nextState = 14;
                                street = 1;
                                // During the 15-frame delay screenState stays 13, so drawCards
                                // leaves the new cards out; the slide starts once state 14 is
                                // applied.
                                delayTicks = 15;
                                break;
                            }
                            if (street == 1) {
                                boardCards[3] = drawCard();
                                nextState = 14;
                                street = 2;
                                delayTicks = 15;
                                break;
                            }
                            if (street == 2) {
                                boardCards[4] = drawCard();
                                nextState = 14;
                                street = 3;
                                delayTicks = 15;
                            }
                            break;
                        case 14:
                            // moveDealtCards queues state 15 when the cards reach their slot.
                            moveDealtCards();
                            break;
                        case 15:
                            flipFrame++;
                            if (flipFrame > 10) {
                                // After flipFrame passes 10 betting resumes in state 9, starting
                                // from the unchanged currentSeat.
                                screenState = 9;
                            }
                            break;
                        case 16:
                            // The pot is shared out first so resultText is ready for the message;
                            // state 23 runs once it is dismissed.
                            awardPot();
                            showMessageBox(resultText, true);
                            nextState = 23;
                            break;
                        case 17:
                            delayTicks = 25;
                            nextState = 18;
                            break;
                        case 18:
                            actingSeat = -1;
                            actionLabel = -1;
                            // Moves to the next seat that can act, or to the flagged seat;
                            // reaching the flagged seat closes the round.
                            currentSeat = nextSeatAfter(currentSeat);
                            if (players[currentSeat][6] == 1) {
                                nextState = 12;
                                actingSeat = -1;
                                break;
                            }
                            nextState = 9;
                            break;
                        case 20:
                        case 25:
                            // Game over either way: back to the title.
                            nextState = 4;
                            break;
                        case 21:
                        case 22:
                            updateGirl();
                            break;
                        case 23:
                            // May show a message or an image and return; it runs again when the
                            // image finishes.
                            checkRoundEnd();
                            break;
                        default:
                            break;
                    }
                }
                // A hidden canvas skips drawing, but the game still advances.
                if (visible) {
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
            // Any Throwable from a frame ends the loop after its stack trace is printed.
            e.printStackTrace();
        }
    }

    /**
     * Slides the newest community cards 8 px per frame until they reach their slot. The slot
     * matches drawCards, where x = 109 - 18 * (number of cards shown): 55 after the flop (109 -
     * 3*18), 37 after the turn and 19 after the river. It is only called after state 13 has
     * already raised street, so the 109 start value is never the target here.
     */
    private final void moveDealtCards() {
        int target = 109;
        if (street >= 1) {
            target = 55;
        }
        if (street >= 2) {
            target -= 18;
        }
        if (street >= 3) {
            target -= 18;
        }
        // Example: the flop starts at -36 and needs 12 frames to pass 55; the turn starts at -16
        // and needs 7 frames to reach 37, the river 5 frames to reach 19.
        slideX += 8;
        if (slideX >= target) {
            slideX = target;
            nextState = 15;
        }
    }

    /**
     * girl is 1-based, since girlsSeen is indexed girl - 1. slideX 128 places the image just
     * past the right edge of the 128 px screen, so it slides in from there.
     */
    private final void showGirl(int girl, boolean keepShown) {
        girlsSeen[girl - 1] = true;
        // The image is loaded each time it is shown and released when it slides out.
        girlImage = loadImage("/girl" + girl + ".png");
        if (musicEnabled) {
            playMusic("/win.mid", volumeLevel, false);
            // The one-shot win tune replaces the in-game tune, and clearing musicPlaying lets
            // action 5 restart the in-game tune later.
            musicPlaying = false;
        }
        slideX = 128;
        // State 22 waits for a key once the image is in place (used from the gallery); state 21
        // slides it out by itself.
        if (keepShown) {
            screenState = 22;
        } else {
            screenState = 21;
        }
        animState = 1;
    }

    private final void drawGirl(Graphics g) {
        g.setClip(0, 0, 128, 160);
        g.drawImage(girlImage, slideX, 0, 20);
        // Only while waiting for a key (phase 4) is the soft key label drawn.
        if (animState == 4) {
            drawSoftKey(strings[56], 1, g);
        }
    }

    /**
     * Phase 1 slides left 5 px per frame, about 26 frames from 128 to 0. Phase 2 waits 20 frames.
     * Phase 3 slides out until x < -128 and then returns to the screen saved in returnScreen.
     */
    private final void updateGirl() {
        switch (animState) {
            case 1:
                slideX -= 5;
                // The image stops at x 0; from the gallery (state 22) it waits in phase 4 until
                // handleGirlKey sets phase 3.
                if (slideX < 0) {
                    slideX = 0;
                    if (screenState == 22) {
                        animState = 4;
                        return;
                    }
                    animState = 2;
                    timer = 20;
                    return;
                }
                break;
            case 2:
                // The hold phase uses timer as a 20-frame countdown.
                timer--;
                if (timer <= 0) {
                    animState = 3;
                    return;
                }
                break;
            case 3:
                slideX -= 5;
                // Past -128 the image is fully off screen, and the saved screen is restored
                // directly, not through nextState.
                if (slideX < -128) {
                    girlImage = null;
                    screenState = returnScreen;
                }
                break;
            default:
                break;
        }
    }

    private final void clearRaiseFlags() {
        // Column 6 marks the seat where the betting round closes; only one seat carries it at a
        // time.
        for (int i = 0; i < 6; i++) {
            players[i][6] = 0;
        }
    }

    private final boolean allBetsMatched() {
        for (int i = 0; i < 6; i++) {
            // Status 4, 5 and 1 seats are exempt. Any other seat whose stake is below highestBet still
            // has to call.
            if (players[i][0] != 4 && players[i][0] != 5 && players[i][0] != 1 && highestBet > players[i][2]) {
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
        // Starts from the full 128 by 160 clip; the sprite helpers narrow it as they draw.
        g.setClip(0, 0, 128, 160);
        if (backgroundChanged) {
            g.setColor(backgroundColor);
            g.fillRect(0, 0, 128, 160);
            backgroundChanged = false;
        }
        drawState(screenState, g);

        // The message box is drawn last, over whatever screen is underneath.
        if (messageShown) {
            drawMessage(g);
        } else if (screenState >= 9 && screenState < 24 && screenState != 21
                && screenState != 22 && screenState != 11 && screenState != 19) {
            // On table screens without a message, a small white down-pointing triangle appears at
            // the lower right; states 11, 19, 21 and 22 leave it out.
            drawTriangle(118, 150, 8, 0, false, 0xFFFFFF, g);
        }
    }

    private final void drawState(int state, Graphics g) {
        // Menu states draw their background screen first through a recursive call with lastScreen,
        // then the menu panel; the image states do the same with returnScreen.
        switch (state) {
            case 1:
                drawMenu(menuCursor, menus[3], g, 0);
                break;
            case 3:
                drawBlackScreen(g);
                break;
            case 4:
                drawTitle(g);
                break;
            case 5:
                drawState(lastScreen, g);
                drawMenu(menuCursor, menus[0], g, 0);
                break;
            case 6:
                drawState(lastScreen, g);
                drawMenu(menuCursor, menus[1], g, 0);
                break;
            case 7:
                drawState(lastScreen, g);
                drawMenu(menuCursor, menus[subMenu], g, 0);
                break;
            case 24:
                drawGallery(g);
                break;
            case 19:
                drawHeadline(g);
                break;
            case 21:
                //Draw the girl over the previous screen
                drawState(returnScreen, g);
                drawGirl(g);
                return;
            case 22:
                //Draw the girl over the previous screen
                drawState(returnScreen, g);
                drawGirl(g);
                break;

            // All table states share one drawing; they differ only through the state checks inside
            // drawTable and its helpers.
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
        // timer feeds all three colour components, giving a grey from black (0) to white (255).
        g.setColor(timer, timer, timer);
        g.fillRect(0, 0, 128, 160);
        // Anchor 3 (HCENTER | VCENTER) centres the logo on 64, 80, the middle of the screen.
        g.drawImage(logoImage, 64, 80, 3);
    }

    private final void drawBetBox(Graphics g) {
        // An 80 by 40 panel at 24, 60 with a white field for the amount.
        drawPanelFrame(24, 60, 80, 40, 0, g);
        g.setClip(0, 0, 128, 160);
        g.setColor(0xFFFFFF);
        g.fillRect(34, 70, 60, 11);
        g.setColor(0x808080);
        g.drawRect(34, 70, 60, 11);
        // The amount is right-aligned to x 93 and padded to at least four digits; the marked digit
        // is betStepIndex counted from the units. Example: betStepIndex 2 marks the hundreds
        // digit, and UP then adds 100.
        drawNumberMarked(bet, 93, 70, fontImages[3], fontGlyphs[3], 1, true, 4, betStepIndex, g);
        // Warns when the chosen bet would lift the player's stake above the current highest bet
        // highestBet.
        if (bet + players[0][2] > highestBet) {
            drawSoftKey(strings[56], 1, g);
        }
        drawSoftKey(strings[58], 0, g);
    }

    private final void drawTable(Graphics g) {
        // Draw the game and UI
        drawScene(g);
        // Shared cards are drawn after the scene so they sit on top of the table image.
        drawCards(g);
        // actingSeat holds the seat whose turn it is. Seat 0 is the player and has no panel
        // marker, and seats 1 to 5 use index seat - 1.
        if (actingSeat > 0) {
            if (actingSeat > 3) {
                drawSprite(markerX[actingSeat - 1], markerY[actingSeat - 1], 10, false, g);
            } else {
                drawSprite(markerX[actingSeat - 1], markerY[actingSeat - 1], 9, false, g);
            }
        }
        // Seat 0's two cards sit at the bottom left, 10 pixels apart so they overlap; they are
        // hidden in state 8, before the deal, and get the showdown overlays in state 16.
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
        switch (street) {
            case 0:
                maxIdx = -1;
                break;
            case 1:
                // While the newest cards are still moving (states 13 to 15), they are left out of
                // the row and drawn at slideX below instead.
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
        // with five cards, boardCards[4] sits at 19 and boardCards[0] at 91.
        int xCard = 109 - 18 * (maxIdx + 1);
        for (int i = maxIdx; i >= 0; i--) {
            drawCardFace(xCard + offsetX, 103, boardCards[i], screenState == 16 && isHeld(boardCards[i]), screenState == 16 && isHeldId(boardCards[i]), g);
            xCard += 18;
        }
        // Cards on the move are drawn as card value 0, whose suit 0 selects the first frame of
        // cardsImage, the face-down frame, with no rank glyph.
        int newX = slideX;
        if (screenState == 14) {
            switch (street) {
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
            switch (street) {
                case 1:
                    // While flipping, the same positions use drawCardFlip instead of the face-down
                    // frame.
                    drawCardFlip(newX + offsetX, 103, g);
                    newX += 18;
                    drawCardFlip(newX + offsetX, 103, g);
                    newX += 18;
                    drawCardFlip(newX + offsetX, 103, g);
                    break;
                case 2:
                case 3:
                    drawCardFlip(newX + offsetX, 103, g);
                    break;
                default:
                    break;
            }
        }
    }

    private final void drawScene(Graphics g) {//Draw the table background
        // Drawing order: table, pot header, opponent panels, pot image, action buttons and the
        // bottom bar.
        g.setClip(0, 0, 128, 160);
        g.drawImage(tableImage, 0, 0, 20);
        drawTableHeader(g);
        // The acting opponent is skipped here and drawn last, highlighted, so its panel sits above
        // its neighbours.
        for (int i = 0; i < 5; i++) {
            if (actingSeat != i + 1) {
                drawPlayerPanel(panelX[i],
                        panelY[i],
                        playerNames[i + 1],
                        players[i + 1][1],
                        players[i + 1][2],
                        false, i + 1, g);
            }
        }

        if (actingSeat > 0) {
            drawPlayerPanel(panelX[actingSeat - 1],
                    panelY[actingSeat - 1],
                    playerNames[actingSeat],
                    players[actingSeat][1],
                    players[actingSeat][2],
                    true, actingSeat, g);
        }

        // potImage is clipped to its left 27 by 30 pixels; drawPortrait uses the part right of x
        // 27 for the eliminated overlay.
        g.setClip(50, 60, 27, 30);
        g.drawImage(potImage, 50, 60, 20);
        // This overload, with only a Graphics argument, draws the three action buttons, not a
        // menu.
        drawMenu(g);
        drawButtons(g);
    }

    private final void drawButtons(Graphics g) {
        // Draw the current stakes and the player's chips
        if (actingSeat == 0) {
            drawPanelFrame(45, 140, 50, 20, 1, g);
        } else {
            drawPanelFrame(45, 140, 50, 20, 0, g);
        }
        drawWrappedText(strings[70], 48, 142, 0, fontImages[1], fontGlyphs[1], g, true, 0, 0);
        drawNumber(players[0][1], 92, 142, fontImages[1], fontGlyphs[1], 1, true, g);
        // Folded and all-in seats show a status text instead of the stake.
        if (players[0][0] == 5) {
            drawWrappedText(strings[67], 48, 150, 0, fontImages[1], fontGlyphs[1], g, true, 0, 0);
        } else if (players[0][0] == 1) {
            drawWrappedText(strings[68], 48, 150, 0, fontImages[1], fontGlyphs[1], g, true, 0, 0);
        } else {
            drawWrappedText(strings[69], 48, 150, 0, fontImages[1], fontGlyphs[1], g, true, 0, 0);
            drawNumber(players[0][2], 92, 150, fontImages[1], fontGlyphs[1], 1, true, g);
        }
        // Dealer chip at x 30; when seat 0 holds the button, the blind marker moves 10 pixels left
        // to sit beside it.
        int xMark = 30;
        if (dealerButton == 0) {
            drawSprite(xMark, 151, 2, false, g);
            xMark = xMark - 10;
        }
        if (smallBlindSeat == 0) {
            drawSprite(xMark, 151, 1, false, g);//Draw little blind marker
        } else if (bigBlindSeat == 0) {
            drawSprite(xMark, 151, 0, false, g);//Draw big blind marker
        }
    }

    private final void drawMenu(Graphics g) {
        // Draw the menu buttons
        int x = 0;
        int y = 0;
        // Defaults strings[74] and [76] apply while a bet stands. With no bet in the round the
        // third button shows strings[75] and, once street is above 0, the second shows
        // strings[73].
        String text3 = strings[74];
        String text4 = strings[76];
        int offset = 12;
        // Centres text vertically in a 12 px button, using fontGlyphs[1][0][0] as the text
        // height; a height of 8 gives (12 - 8) / 2 + 1 = 3.
        int h = (12 - fontGlyphs[1][0][0]) / 2 + 1;
        y = 126;
        if (!betPlaced) {
            text4 = strings[75];
            if (street > 0) {
                text3 = strings[73];
            }
        }
        // A button is a 12 pixel cap (sprite 5, or 6 when pressed) followed by a 28 pixel body (3,
        // or 4 when pressed); the last argument draws the highlighted row for the selected button
        // while in state 10.
        if (pressedButton == 0) {
            drawSprite(x, y, 6,
                    screenState == 10 && betSelection == 0, g);
            drawSprite(x + offset, y, 4,
                    screenState == 10 && betSelection == 0, g);
        } else {
            drawSprite(x, y, 5,
                    screenState == 10 && betSelection == 0, g);
            drawSprite(x + offset, y, 3,
                    screenState == 10 && betSelection == 0, g);
        }
        // The caps show the digits 1 to 3, the keys handleBetKey accepts.
        drawAlignedText("1", x, y + h, 12,
                fontImages[1], fontGlyphs[1], 2, g);
        drawAlignedText(strings[72], x + offset, y + h, 28,
                fontImages[1], fontGlyphs[1], 2, g);

        // The three buttons are 44 px apart. pressedButton selects the highlighted one, and the glow
        // appears only while the player is choosing (state 10).
        x = x + 44;
        if (pressedButton == 1) {
            drawSprite(x, y, 6,
                    screenState == 10 && betSelection == 1, g);
            drawSprite(x + offset, y, 4,
                    screenState == 10 && betSelection == 1, g);
        } else {
            drawSprite(x, y, 5,
                    screenState == 10 && betSelection == 1, g);
            drawSprite(x + offset, y, 3,
                    screenState == 10 && betSelection == 1, g);
        }
        drawAlignedText("2", x, y + h, 12,
                fontImages[1], fontGlyphs[1], 2, g);
        drawAlignedText(text3, x + offset, y + h, 28,
                fontImages[1], fontGlyphs[1], 2, g);

        x = x + 44;
        if (pressedButton == 2) {
            drawSprite(x, y, 6,
                    screenState == 10 && betSelection == 2, g);
            drawSprite(x + offset, y, 4,
                    screenState == 10 && betSelection == 2, g);
        } else {
            drawSprite(x, y, 5,
                    screenState == 10 && betSelection == 2, g);
            drawSprite(x + offset, y, 3,
                    screenState == 10 && betSelection == 2, g);
        }
        drawAlignedText("3", x, y + h, 12,
                fontImages[1], fontGlyphs[1], 2, g);
        drawAlignedText(text4, x + offset, y + h, 28,
                fontImages[1], fontGlyphs[1], 2, g);
    }

    private final boolean isLanguageMenu()
    {
	// Screen 1, or screen 7 with subMenu 3.
	if ( screenState == 1 || (screenState == 7 && subMenu == 3) ) return true;
	else return false;
    }
    private final boolean isOptionsMenu()
    {
	// Screen 7 with subMenu 2; checked before the language menu by drawMenu.
	if ( screenState == 7 && subMenu == 2 ) return true;
	else return false;
    }
    private final void drawPlayerPanel(int x, int y, String name, int cash, int bet, boolean highlighted, int seat, Graphics g)
    {
        // offset stays 0 whenever the two card backs are skipped.
        int offset = 0;
        int frameIndex = 7;
        int frameType = 0;
ui:{
        // Two stacked cards, unless the seat is out or the hands are shown
        if ( screenState == 8 || screenState == 16 || players[seat][0] == 5 || players[seat][0] == 4 )
	    break ui;
        // Two face-down cards at the panel's right, 4 pixels apart horizontally and 3 vertically.
        drawCardFace(x + 33 - 5, y + offset, 0, false, false, g);
	offset += 3;
        drawCardFace(x + 33 - 4 - 5, y + offset, 0, false, false, g);
	// offset returns to 0, so the frame below is drawn at y.
	offset -= 3;
}
        if (highlighted)  {
            frameIndex = 8;
            frameType = 1;
        }
        // Frame sprite 7, or 8 when highlighted; frameType picks the matching style for the cash
        // box below.
        drawSprite(x, y + offset, frameIndex, false, g);
        // The portrait sits 3 pixels left of and 10 above the panel; seat - 1 picks its frame.
        drawPortrait(x - 3, y - 10, seat - 1, players[seat][0], g);
        drawPanelFrame(x + 16 - 21, y + 33 - 16, 42, 20, frameType, g);
        // Draw 'Cash:' and the player's cash
        drawWrappedText("Cash:", x + 16 - 21 + 3, y + 33 - 16 + 3 - 1, 0, fontImages[1], fontGlyphs[1], g, true, 0, 0);
	drawNumber(cash, x + 16 + 22 - 3, y + 33 - 16 + 3 - 1, fontImages[1], fontGlyphs[1], 1, true, g);
	// Status 5 and 1 show a text centred in a 36 pixel field instead of the stake.
	if ( players[seat][0] == 5 ) {
            drawAlignedText(strings[67], x + 16 - 21 + 3, y + 33 - 9 + 3 - 1, 36, fontImages[1], fontGlyphs[1], 2, g);
        } else if ( players[seat][0] == 1 ) {
            drawAlignedText(strings[68], x + 16 - 21 + 3, y + 33 - 9 + 3 - 1, 36, fontImages[1], fontGlyphs[1], 2, g);
        } else {
            // Draw player's bet amount
            drawWrappedText(strings[69], x + 16 - 21 + 3, y + 33 - 9 + 3 - 1, 0, fontImages[1], fontGlyphs[1], g, true, 0, 0);
	    drawNumber(bet, x + 16 + 22 - 3, y + 33 - 9 + 3 - 1, fontImages[1], fontGlyphs[1], 1, true, g);
        }
        int dx = x;
	if ( dealerButton == seat ) {
            drawSprite(dx, y - 10, 2, false, g);
            // Moves the blind marker 12 pixels right so it sits beside the dealer chip.
            // smallBlindSeat takes precedence over bigBlindSeat.
            dx += 28 - 16;
        }
        if ( smallBlindSeat == seat ) {
            drawSprite(dx, y - 10, 1, false, g);
	} else if ( bigBlindSeat == seat ) {
            drawSprite(dx, y - 10, 0, false, g);
	}

        // Draw cards 
        if (screenState != 16 || players[seat][0] == 5 || players[seat][0] == 4) return;
        // At showdown (state 16) the seat's two cards are shown inside the panel, 10 pixels apart,
        // with the showdown overlays.
        for (int i=0;i<playerCards[seat].length;i++,x+=10)
            drawCardFace(x + 11, y + 7, playerCards[seat][i], screenState == 16 && isHeld(playerCards[seat][i]), screenState == 16 && isHeldId(playerCards[seat][i]), g);
    }
    private final void drawPortrait( int x, int y, int off, int type, Graphics g )
    {
        // The 39 by 39 clip cuts frame off out of a horizontal portrait strip; type is the seat
        // status.
        int height = 39;
        int width = 39;

        g.setClip( x, y, width, height );
	if ( type == 4 || type == 5 ) {
            // off picks a 39 pixel wide frame from the sheet, so a seat index selects its own
            // portrait.
            g.drawImage( greyPortraitsImage, x - off * width, y, 0x14 );
	} else {
            g.drawImage( portraitsImage, x - off * width, y, 0x14 );
	    return;
	}
	// Only type 4 (out) gets the 27 by 24 center overlay; type 5 (folded) shows the plain grey portrait.
	if ( type != 4 ) return;
	x += 6;
        y += 7;
        g.setClip( x, y, 27, 24 );
        g.drawImage( potImage, x - 27, y, 0x14 );
    }

    private final void drawCardFlip( int x, int y, Graphics g )
    {
	// The 18 by 30 flip frame is placed 1 pixel left and 4 up of the card position, since it is
	// larger than the 16 by 22 card it covers.
	x += -1;
	y += -4;
        g.setClip( x, y, 18, 30 );
        // Frames are 18 pixels wide and each one shows for two values of flipFrame. Example:
        // flipFrame 5 uses frame 2, at 36 pixels.
        g.drawImage( flipImage, x - 18 * ( flipFrame / 2 ), y, 0x14 );
    }
    private final void drawPanelFrame( int x, int y, int w, int h, int type, Graphics g )
    {
        // Builds a resizable panel from small tiles of framesImage: 3 by 6 corners, 3 pixel edges
        // and a filler strip. Type 1 takes the highlighted tiles 18 pixels further right and a
        // different row for the top and bottom edges.
        int srcX = 0;
        int edgeY = 6;
        if ( type == 1 ) {
            srcX = 18;
            edgeY = 15;
        }
        // Side edges, tiled in 3 pixel steps
        int bottom = y + h - 3;
        // Rows are tiled every 3 pixels between the corners. Example: h 20 draws rows at y + 3, 6,
        // 9, 12 and 15; the corners and edges drawn afterwards cover the ends.
        for ( int row = y + 3 ; row < bottom ; row += 3 ) {
            g.setClip( x, row, 3, 3 );
            g.drawImage( framesImage, x - srcX - 12, row, 0x14 );
            g.setClip( x + w - 3, row, 3, 3 );
            g.drawImage( framesImage, x - srcX + w - 18, row, 0x14 );
            if ( w > 6 ) {
                g.setClip( x + 3, row, w - 6, 3 );
                g.drawImage( framesImage, x, row - 12, 0x14 );
            }
        }
        // Corners
        g.setClip( x, y, 3, 6 );
        g.drawImage( framesImage, x - srcX, y, 0x14 );
        g.setClip( x + w - 3, y, 3, 6 );
        g.drawImage( framesImage, x + w - srcX - 6, y, 0x14 );
        g.setClip( x, y + h - 6, 3, 6 );
        g.drawImage( framesImage, x - srcX - 6, y + h - 6, 0x14 );
        g.setClip( x + w - 3, y + h - 6, 3, 6 );
        g.drawImage( framesImage, x + w - srcX - 12, y + h - 6, 0x14 );
        // Top and bottom edges
        if ( w - 6 > 0 ) {
            g.setClip( x + 3, y, w - 6, 3 );
            g.drawImage( framesImage, x + 3, y - edgeY, 0x14 );
            g.setClip( x + 3, y + h - 3, w - 6, 3 );
            g.drawImage( framesImage, x + 3, y + h - edgeY - 6, 0x14 );
        }
    }
    private final void drawSprite(int x, int y, int type, boolean up, Graphics g)
    {
        // Each type is cut from a sheet by clipping and offsetting: 0 to 2 are the blind and
        // dealer chips (11 by 9, stacked vertically), 3 to 6 button parts, 7 and 8 panel frames, 9
        // and 10 turn markers.
        switch (type) {
        case 0:
            g.setClip(x, y, 11, 9);
            g.drawImage(dealerImage, x, y, 0x14);
            break;
        case 1:
            g.setClip(x, y, 11, 9);
            g.drawImage(dealerImage, x, y - 9, 0x14);
            break;
        case 2:
            g.setClip(x, y, 11, 9);
            g.drawImage(dealerImage, x, y - 18, 0x14);
            break;
        // For button parts, up selects the second row of the sheet, the highlighted look.
        case 3:
            g.setClip(x, y, 28, 12);
	    if ( up ) g.drawImage( buttonsImage, x, y - 12, 0x14 );
	    else g.drawImage(buttonsImage, x, y, 0x14);
            break;
        case 4:
            g.setClip(x, y, 28, 12);
	    if ( up ) g.drawImage( buttonsImage, x - 28, y - 12, 0x14 );
	    else g.drawImage(buttonsImage, x - 28, y, 0x14);
            break;
        case 5:
            g.setClip(x, y, 12, 12);
	    if ( up ) g.drawImage( buttonsImage, x - 56, y - 12, 0x14 );
	    else g.drawImage(buttonsImage, x - 56, y, 0x14);
            break;
        case 6:
            g.setClip(x, y, 12, 12);
	    if ( up ) g.drawImage( buttonsImage, x - 56 - 12, y - 12, 0x14 );
	    else g.drawImage(buttonsImage, x - 56 - 12, y, 0x14);
            break;
        case 7:
            g.setClip(x, y, 33, 33);
            g.drawImage(playerFramesImage, x, y, 0x14);
            break;
        case 8:
            g.setClip(x, y, 33, 33);
            g.drawImage(playerFramesImage, x - 33, y, 0x14);
            break;
        // The marker comes from the right end of buttonsImage, whatever its width; with a label it
        // adds one 5 pixel row of btext.png.
        case 9:
            g.setClip(x, y, 32, 15);
            g.drawImage(buttonsImage, x - buttonsImage.getWidth() + 32, y, 0x14);
	    // -1 shows the button without a bar; otherwise actionLabel picks a 5 pixel row of
	    // the bar sheet.
	    if ( actionLabel == -1 ) return;
	    g.setClip( x + 5, y + 2, buttonTextImage.getWidth(), 5 );
	    g.drawImage( buttonTextImage, x + 5, y + 2 - 5 * actionLabel, 0x14 );
            break;
        // A second marker shape built from two slices of the same area, 9 and 6 pixels tall.
        case 10:
            g.setClip(x, y, 32, 9);
            g.drawImage(buttonsImage, x - buttonsImage.getWidth() + 32, y, 0x14);
            g.setClip(x, y + 9, 32, 6);
            g.drawImage(buttonsImage, x - buttonsImage.getWidth() + 32, y - 6, 0x14);
	    if ( actionLabel == -1 ) break;
	    g.setClip( x + 5, y + 2, buttonTextImage.getWidth(), 5 );
	    g.drawImage( buttonTextImage, x + 5, y + 2 - 5 * actionLabel, 0x14 );
	    break;
        default:
            break;
        }
    }

    private final void setSelectedOption(int selectedOption)
    {
        this.pressedButton = selectedOption;
        // Choosing an option always sets delayTicks to 2.
        delayTicks = 2;
    }

    /**
     * Card faces are 16 by 22. rankOf % 13 picks the glyph column, so rank 13 uses column 0 and
     * ranks 1 to 12 columns 1 to 12.
     */
    private final void drawCardFace(int x, int y, int cardnum, boolean h, boolean rh, Graphics g)
    { drawCardSuit( x, y, suitOf(cardnum), rankOf(cardnum) % 13, h, rh, g ); }
    private final void drawCardSuit(int x, int y, int s, int n, boolean h, boolean d, Graphics g)
    {
        int x1 = x + 2;
        int y1 = y + 2;
        int w = 16;
        int h1 = 22;
        g.setClip(x, y, w, h1);
        // The suit picks a 16 pixel frame of cardsImage; suit 0 (no card) gives frame 0.
        g.drawImage(cardsImage, x - s * 16, y, 0x14);
        g.setClip(x1, y1, 8, 8);
        // Suits 1 and 2 use one rank strip, 3 and 4 the other; suit 0 draws no rank.
        switch (s) {
        case 1:
        case 2:
            g.drawImage(cardValuesImage, x1 - n * 8, y1, 0x14);
            break;
        case 3:
        case 4:
            g.drawImage(redCardValuesImage, x1 - n * 8, y1, 0x14);
            break;
        default:
            break;
        }
	// h draws the frame at 96 over bestHand members, d the frame at 80 over cardIds members.
	if ( h ) {
	    g.setClip(x, y, w, h1);
	    g.drawImage(cardsImage, x - 96, y, 0x14);
	}
	if ( d ) {
	    g.setClip(x, y, w, h1);
	    g.drawImage(cardsImage, x - 80, y, 0x14);
	}
    }
    private final void drawTableHeader( Graphics g )
    {
        // The header is a 10 pixel strip tiled from an 8 pixel slice of buttonsImage across the
        // width.
        int x = 0, y = 0;
        int i;
        int height = fontGlyphs[0][0][0];
	for ( i = 0 ; i < 128 ; i += 8 ) {
	    g.setClip( i, 0, 8, 10 );
	    g.drawImage( buttonsImage, i - 28 - 28 - 12 - 12, 0, 20 );
	}

	// At showdown and round end the strip names the winning hand; in the gallery it shows
	// strings[83]; otherwise the pot.
	if ( screenState == 16 || screenState == 23 )
	    drawAlignedText(handDescription, x, y + (10 - height) / 2, 128, fontImages[0], fontGlyphs[0], 2, g);
	else if ( screenState == 24 ) {
	    drawAlignedText(strings[83], x, y + (10 - height) / 2, 128, fontImages[0], fontGlyphs[0], 2, g);
	} else {
	    // Measure first, then draw label and number centered
	    int front = drawNumber(pot, x, y + (10 - height) / 2, fontImages[0], fontGlyphs[0], 0, false, g );
	    // The first two calls only measure (draw false): front is the number width and back the
	    // label width plus an 8 pixel gap. Example: front 20 and back 38 start the pair at (128 -
	    // 58) / 2 = 35.
	    int back = 8 + drawWrappedText(strings[71], x, y + (10 - height) / 2, 0, fontImages[0], fontGlyphs[0], g, false, 0, 0);
	    int mw = (128 - front - back) / 2;
	    x = mw;
	    drawWrappedText(strings[71], x, y + (10 - height) / 2, 0, fontImages[0], fontGlyphs[0], g, true, 0, 0);
	    drawNumber(pot, x + back, y + (10 - height) / 2, fontImages[0], fontGlyphs[0], 0, true, g);
	}
    }
    private final void drawGallery( Graphics g )
    {
        // Five fixed frames, two on top, one in the middle and two below; entry i uses portrait
        // frame i and girlsSeen[i].
        int x = 0, y = 0;
        int i, j;

	drawBackground(g);
	drawTableHeader(g);
	for ( i = 0 ; i < 5 ; i++ ) {
	    switch ( i ) {
	    case 0: x = 10; y = 20; break;
	    case 1: x = 128 - 1 - 33 - 15; y = 20; break;
	    case 2: x = 44; y = 47; break;
	    case 3: x = 10; y = 74; break;
	    case 4: x = 128 - 1 - 33 - 15; y = 74; break;
	    }

	    if ( i == galleryCursor ) drawSprite(x, y, 8, false, g);
	    else drawSprite(x, y, 7, false, g);
	    j = 5;
	    // A girl already seen uses type 0 (her portrait); any other uses type 5 (the grey
	    // portrait).
	    if (girlsSeen[i]) j = 0;
	    drawPortrait(x - 3, y - 10, i, j, g);
	}
	// The left key opens (key -6 or FIRE), the right key goes back to the start menu.
	drawSoftKey(strings[56], 0, g);
	drawSoftKey(strings[58], 1, g);
    }
    private final void drawBackground( Graphics g )
    {
        int i;

        // Uses the bottom 10 pixel strip of framesImage, repeated every 10 pixels and centred with
        // anchor 0x11 (TOP | HCENTER).
        int height = framesImage.getHeight() - 10;
	for ( i = 0 ; i < 160 ; i += 10 ) {
	    g.setClip( 0, i, 128, 10 ); 
	    g.drawImage( framesImage, 128 / 2, i - height, 0x11 );
	}
    }
    // Draws a filled triangle pointing in the given direction, optionally outlined
    private final void drawTriangle( int x, int y, int size, int type, boolean bold, int color, Graphics g )
    {
        // type sets the direction: 0 points down and 1 up (horizontal lines, widest at the top for
        // 0 and at the bottom for 1), 2 points right and 3 left (vertical lines).
        int i;
        // Each line is 2 pixels shorter than the one before. Example: size 9 gives 5 lines of
        // length 9, 7, 5, 3 and 1.
        int numLines = (1 + size) / 2;
        int pos;
        g.setClip(0,0,128,160);
        g.setColor(color);
        // The start moves back by numLines so the shape lies roughly centred on the given
        // coordinate.
        if (type == 3 || type == 2) { y -= numLines; pos = y; }
	else { x -= numLines; pos = x; }
        int length = size, vi;
        for (i=0;i<numLines;i++,pos++,length-=2) {
            if ( type == 1 || type == 3 ) vi = numLines - i;
            else vi = i;
	    if ( type == 3 || type == 2 ) g.drawLine( x+vi, pos, x+vi, pos + length );
            else g.drawLine( pos, y+vi, pos + length, y+vi );
        }
	if ( type == 1 || type == 3 ) vi = numLines - i;
	else vi = i;
        // bold adds an outline after the fill.
        if (bold) {
            // The outline is always gray, whatever color is.
            g.setColor( 0x808080 );
            if ( type == 3 || type == 2 ) {
		g.drawLine( x + numLines-vi, y, x + numLines-vi, y + size );
                g.drawLine( x + numLines-vi, y, x + vi, y + numLines );
                g.drawLine( x + vi, y + numLines, x + numLines-vi, y + size );
            } else {
		g.drawLine( x, y+numLines-vi, x + size, y+numLines-vi );
                g.drawLine( x, y+numLines-vi, x + numLines, y+vi );
                g.drawLine( x + numLines, y+vi, x + size, y+numLines-vi );
            }
        }
    }
    private final void drawSoftKey(String message, int index, Graphics g)
    {
        // index 1 puts the label on the right (x 98), anything else on the left (x 2), both on the
        // bottom row at y 148.
        int x = 2, y = 148;
        if (index == 1) x = 98;

        // Shorten the text until it fits the 28 pixel button
        int w = drawWrappedText(message, 0, 0, 0, fontImages[1],fontGlyphs[1],g,false,0,0) + 2;
        // Two characters are dropped per pass until the text plus 2 pixels fits the 28 pixel
        // button.
        while (w>28) {
            message = message.substring(0,message.length()-2);
            w = drawWrappedText(message, 0, 0, 0, fontImages[1],fontGlyphs[1],g,false,0,0) + 2;
        }
	drawSprite(x, y, 3, false, g);
        drawAlignedText(message, x, y + (12 - fontGlyphs[1][0][0]) / 2, 28, fontImages[1],fontGlyphs[1],2,g);
    }
    private final void drawMenu(int s, String[] items, Graphics graphics, int maxItems)
    {
        // s is the cursor, counted in visible entries.
        int i, j, k;
        int ofs = 0;

	int lineHeight = 0;
	int menuHeight = 0;
	int menuWidth = 0;
	int menuLeft = 0;
	int menuTop = 0;
	Image fontImage = fontImages[2];
	byte fontData[][] = fontGlyphs[2];

	lineHeight = fontData[0][0];
        int nItems = countEntries( items );
	graphics.setClip(0, 0, 128, 160);
	// maxItems 0 means show every entry; it is then set to 255 as the scrolling limit.
	if ( maxItems == 0 ) {
	    menuHeight = nItems * (lineHeight + 1);
	    maxItems = 255;
	} else {
	    menuHeight = maxItems * (lineHeight + 1);
	}
	// When the cursor passes the last shown row, ofs scrolls so the cursor row is the last shown.
	// Example: maxItems 4 and cursor 5 give ofs 2, rows 2 to 5.
	ofs = 0;
	if ( s >= maxItems )
	    ofs = s - maxItems + 1;

	/* Find the size of menuWidth, with room for the item icons */
	j = 0;
	// Extra width for the row icons: 11 pixel icon plus 2 gap in the options menu, 15 pixel icon
	// plus 2 in the language menu.
	if ( isOptionsMenu() ) j = 13;
	else if ( isLanguageMenu() ) j = 11 + 5 + 1;
        for (i = 0; i < nItems; i++) {
	    if ( (k = measureText( items[findNthEntry(items, i)], fontData )) <= menuWidth ) continue;
	    menuWidth = k;
	}
	// 10 pixels of margin each side plus the icon room; the panel is then centred on the screen.
	menuWidth += 20 + j;
	menuHeight += 6;
	menuLeft = (128 - menuWidth) / 2;
	menuTop = (160 - menuHeight) / 2;
	drawPanelFrame( menuLeft, menuTop, menuWidth, menuHeight, 0, graphics );
	// The cursor row gets a grey bar under its text.
	for ( i = 0 ; i < nItems && i < maxItems ; i++ ) {
	    if ( i + ofs == s ) {
		graphics.setColor(0x909090);
		graphics.setClip(0, 0, 128, 160);
		graphics.fillRect(menuLeft + 3, menuTop + 3 + i * (lineHeight + 1), (menuWidth - 6), lineHeight);
	    }
	    String s2 = items[findNthEntry(items, i + ofs)];
	    // Options rows get a check box (music) or a volume bar, language rows a flag; other menus
	    // show centred text.
	    if ( s2 != null && isOptionsMenu() ) {
		if ( s2.equals(strings[38]) ) drawCursor(menuLeft + 3, menuTop + 3 + (lineHeight - 9) / 2 + 1 + i * (lineHeight + 1), musicEnabled, graphics);
		else if ( s2.equals(strings[40]) ) drawCounter(menuLeft + 3, menuTop + 3 + (lineHeight - 9) / 2 + i * (lineHeight + 1), volumeLevel, graphics);
		drawAlignedText(s2, menuLeft + 3 + 11 + 2, menuTop + 3 + i * (lineHeight + 1), 0, fontImage, fontData, 0, graphics);
	    } else if ( s2 != null && isLanguageMenu() ) {
		drawLanguageIcon(menuLeft + 3, menuTop + 3 + (lineHeight - 10) / 2 + i * (lineHeight + 1), i + ofs, graphics);
		drawAlignedText(s2, menuLeft + 3 + 15 + 2, menuTop + 3 + i * (lineHeight + 1), menuWidth - 6, fontImage, fontData, 0, graphics);
	    } else if ( s2 != null ) {
		drawAlignedText(s2, menuLeft + 3, menuTop + 3 + i * (lineHeight + 1), menuWidth - 6, fontImage, fontData, 2, graphics);
	    }
        }
	// While a message is shown, no soft key labels are drawn.
	if ( messageShown ) return;
	// Right key label: strings[58] in sub-menus, strings[57] elsewhere; the first-start language
	// menu (state 1) gets none, matching handleMenuKey, which ignores backing out there.
	if ( screenState != 1 ) {
	    if ( screenState == 7 ) { drawSoftKey(strings[58], 1, graphics); }
	    else drawSoftKey(strings[57], 1, graphics);
	}
	drawSoftKey(strings[56], 0, graphics);
    }
    private final void drawCursor( int x, int y, boolean enabled, Graphics g )
    {
	// Check box: a 9 by 9 cut from miscImage at 105, or 8 pixels further for the on state.
	int tmp = 0;

	if ( enabled ) tmp = 8;
	g.setClip( x, y, 9, 9 );
	g.drawImage( miscImage, x - 35 * 3 - tmp, y, 0x14 );
    }
    private final void drawLanguageIcon(int x, int y, int n, Graphics g)
    {
        // Flag n of the language list, 15 by 10, from miscImage.
        int offset = 15 * n;

        g.setClip( x, y, 15, 10 );
	g.drawImage( miscImage, x - offset, y, 0x14 );
    }
    private final void drawCounter(int x, int y, int n, Graphics g)
    {
	int hsize;

	// n is capped at 3 and (n + 1) * 3 pixels of the bar are shown. Example: volume 2 shows 9
	// pixels.
	if ( n > 3 ) n = 3;
	hsize = n + 1;
        g.setClip( x, y, 3 * hsize, 10 );
	g.drawImage( miscImage, x - 41 * 3, y, 0x14 );
    }
    private final int findNthEntry(String s[], int index)
    {
        // Maps the index-th visible entry to its array index. Example: {null, "a", "b"} with index
        // 1 returns 2. An index past the last visible entry returns the number of visible entries
        // minus one.
        int count = -1;
        for (int i=0;i<s.length;i++) {
            if (s[i]==null) continue;
            count++;
            if (count==index) return i;
        }
        return count;
    }
    private final int countEntries(String s[])
    {
        // Counts visible (non-null) entries, the range menuCursor moves in.
        int count = 0;
        for (int i=0;i<s.length;i++) {
            if (s[i]==null) continue;
            count++;
        }
        return count;
    }

	private final void drawTitle(Graphics graphics)
	{
		int startY = 0;
		int index = 0;
		// A failed load leaves titleImage null, so the load is retried on every paint.
		if(titleImage == null) {
			titleImage = loadImage("/title.png");
			if(titleImage == null)
				return;
		}
		graphics.setClip(0, 0, 128, 160);
		graphics.setColor(0);
		graphics.fillRect(0, 0, 128, 160);
		graphics.drawImage(titleImage, 64, 80, 3);
		// Shown only in state 4, so the title drawn under a menu lacks the prompt.
		if(timer <= 30 && screenState == 4)
		{
			int width = drawWrappedText(strings[27], 0, 0, 0, fontImages[3], fontGlyphs[3], graphics, false, 0, 0);
			int textY = 138;
			startY = 0;
			int boxWidth = (width + 4) + 6;
			int x = (128 - boxWidth) / 2;
			index = 0;
			drawPanelFrame(x, textY, boxWidth, 20, 0, graphics);
			drawWrappedText(strings[27], x + 3 + 2, textY + 3, 0, fontImages[3], fontGlyphs[3], graphics, true, 0, 0);
		}
	}

	public final void resetBackground()
	{
		// White, the colour used under text pages.
		setBackgroundColor(0xffffff);
	}

	public final void setBackgroundColor(int n)
	{
		// Only requests the fill; paint does it on the next frame.
		backgroundChanged = true;
		backgroundColor = n;
	}

	public final void hideNotify()
	{
		if(!visible)
			return;
		// visible makes repeated hide calls do nothing. Music is switched off and musicEnabled
		// cleared, and showNotify does not turn it back on.
		visible = false;
		if(musicEnabled)
		{
			musicEnabled = false;
			stopMusic();
			musicPlaying = false;
		}
	}

	public final void showNotify()
	{
		// Only re-enables drawing and key input.
		visible = true;
	}

	private final void loadFontResources()
	{
		// Each font file is opened twice, once for its glyph table and once for the image data
		// behind it.
		fontGlyphs[1] = readGlyphs("/10.cuf");
		fontGlyphs[2] = readGlyphs("/11.cuf");
		fontGlyphs[3] = readGlyphs("/12.cuf");
		fontGlyphs[4] = readGlyphs("/15.cuf");
		fontImages[1] = loadImageResource("/10.cuf");
		fontImages[2] = loadImageResource("/11.cuf");
		fontImages[3] = loadImageResource("/12.cuf");
		fontImages[4] = loadImageResource("/15.cuf");
		// Font 0 is the one the table header uses.
		fontGlyphs[0] = readGlyphs("/7.cuf");
		fontImages[0] = loadImageResource("/7.cuf");
	}

	private final void loadCardImages()
	{
		// cards.png holds one 16 pixel frame per suit value and the two overlay frames at 80 and
		// 96.
		cardsImage = loadImage("/cards.png");
		cardValuesImage = loadImage("/cardvalues.png");
		redCardValuesImage = loadImage("/cardvalues_red.png");
		flipImage = loadImage("/flip.png");
	}

	// Reads the glyph table of a font file: row 0 holds the font height, each further row x, y and width of one glyph.
	private final byte[][] readGlyphs(String s)
	{
		byte[][] charWidths = null;
		InputStream inputStream = null;
		DataInputStream datainputstream = null;
		try
		{
			inputStream = getClass().getResourceAsStream(s);
			datainputstream = new DataInputStream(inputStream);
		}
		catch(Exception exception) { }
		try
		{
			// Layout: one byte of height, a short giving the table size in bytes, then three bytes
			// per glyph. Example: a size of 384 gives 128 glyph rows plus row 0.
			byte fontHeight = datainputstream.readByte();
			short length = datainputstream.readShort();
			charWidths = new byte[length / 3 + 1][3];
			charWidths[0][0] = fontHeight;
			for(int sourceY = 1; sourceY < length / 3 + 1; sourceY++)
			{
				for(int targetX = 0; targetX < 3; targetX++)
					charWidths[sourceY][targetX] = datainputstream.readByte();

			}

			inputStream.close();
		}
		catch(Exception exception1) { }
		// Read errors are swallowed; the result is then null or an array whose later rows stay
		// zero.
		return charWidths;
	}

	// Skips the glyph table of a font file and builds an image from the data behind it.
	private final Image loadImageResource(String s)
	{
		byte[] data = null;
		InputStream inputStream = null;
		DataInputStream dataInStream = null;
		int dataLength = 0;
		int tableLength = 0;
		int header = 0;
		try
		{
			inputStream = getClass().getResourceAsStream(s);
			dataInStream = new DataInputStream(inputStream);
			// Reads the same header as readGlyphs, skips the table, then reads an int length and
			// that many image bytes.
			header = dataInStream.readByte();
			tableLength = dataInStream.readShort();
			long skipped;
			// skip may pass fewer bytes than asked, so it is repeated until the whole table is
			// passed.
			for(skipped = 0L; skipped < tableLength; skipped += dataInStream.skip(tableLength - skipped)) { }
		}
		catch(Exception exception) { }
		try
		{
			dataLength = dataInStream.readInt();
			data = new byte[dataLength];
			dataInStream.readFully(data);
			inputStream.close();
		}
		catch(Exception exception1) { }

		// null when nothing could be read; otherwise Image.createImage decodes the bytes.
		if (data != null)
			return Image.createImage(data, 0, dataLength);
		else
			return null;
	}

	private final Image loadImage(String s)
	{
		// Any failure opens the error alert through showError and returns null.
		Image retImage = null;
		try
		{
			retImage = Image.createImage(s);
		}
		catch(Exception exception)
		{
			showError("Error loading " + s);
		}

		return retImage;
	}

	private final void showHeadlineScreen(String helpString, String headlineString)
	{
		// Sets up the page now; nextScreen 19 is what run queues after the menu selection.
		setHeadline(helpString, headlineString);
		nextScreen = 19;
	}

	private final void setHeadline(String helpString, String headlineString)
	{
		// The first argument becomes the scrollable body and the second the title. A null title
		// drops the bar. helpFont selects font 2, and helpScroll resets scrolling to the top.
		helpText = helpString;
		headline = headlineString;
		helpScroll = 0;
		helpAtEnd = false;
		helpFont = 2;
		screenState = 19;
		resetBackground();
	}

	private final void drawHeadline(Graphics graphics)
	{
		int endY = 0;
		int index = 0;
		// Height of the chosen font, from row 0 of its glyph table.
		byte itemHeight = fontGlyphs[helpFont][0][0];
		if(headline != null)
		{
			// Title box height: font height plus 10 pixels of frame and padding.
			int boxHeight = 6 + itemHeight + 4;
			drawPanelFrame(0, 0, 128, boxHeight, 0, graphics);
			drawAlignedText(headline, 3, 5, 122, fontImages[helpFont], fontGlyphs[helpFont], 2, graphics);
			endY = boxHeight + 1;
		}
		// The body panel ends at y 145, keeping the soft key row free.
		int height = 145 - endY;
		drawPanelFrame(0, endY, 128, height, 0, graphics);
		// helpAtEnd is true when the whole remaining text fitted, that is when
		// drawWrappedText returned -1.
		helpAtEnd = drawWrappedText(helpText, 3, endY + 3 + 2, 118, fontImages[helpFont], fontGlyphs[helpFont], graphics, true, helpScroll, height - 6 - 4) == -1;
		drawSoftKey(strings[56], 1, graphics);
		// The up and down arrows are black when scrolling that way is possible and white
		// otherwise.
		if(helpScroll > 0)
		{
			drawTriangle(59, 144, 10, 1, true, 0, graphics);
		} else
		{
			drawTriangle(59, 144, 10, 1, true, 0xffffff, graphics);
		}
		if(!helpAtEnd)
		{
			drawTriangle(59, 152, 10, 0, true, 0, graphics);
		} else
		{
			drawTriangle(59, 152, 10, 0, true, 0xffffff, graphics);
		}
	}

	private final void showChoiceActions(String s, int action, int cancel, boolean wrap)
	{
		// Choice box with both actions given.
		setMessage(s, true, action, cancel, wrap);
	}

	private final void showChoice(String s, int action)
	{
		// Choice box whose cancel key runs nothing; the text wraps.
		setMessage(s, true, action, -1, true);
	}

	private final void showNotice(String s)
	{
		// One-line notice with no action.
		setMessage(s, false, -1, -1, false);
	}

	private final void showNoticeAction(String s, int action)
	{
		// Notice that runs action on dismissal; cancelAction is only read for choice boxes.
		setMessage(s, false, action, action, false);
	}

	private final void showMessageBox(String s, boolean wrap)
	{
		// Plain message; wrap chooses between wrapped and single-line layout.
		setMessage(s, false, -1, -1, wrap);
	}

	private final void setMessage(String s, boolean isChoice, int action, int cancel, boolean wrap)
	{
		// All message helpers end here; run pauses from its next frame and paint shows the box on
		// the next repaint.
		messageText = s;
		messageWraps = wrap;
		messageFontIndex = 3;
		messageIsChoice = isChoice;
		defaultAction = action;
		cancelAction = cancel;
		messageShown = true;
	}

	private final void handleMessageKey(int key)
	{
		// Key -6 is honoured only for choices; all other keys are ignored until a confirm key
		// arrives.
		int gameAction = toGameAction(key);
		if(messageIsChoice && key == -6)
		{
			// messageShown is cleared before the cancel action, so a message that action opens stays
			// up. On the default path it is cleared afterwards, which closes any message the
			// action sets. Keep this order in mind when reordering.
			messageShown = false;
			runAction(cancelAction);
			return;
		}
		if(key == -7 || gameAction == 8)
		{
			runAction(defaultAction);
			messageShown = false;
		}
	}

	private final void runAction(int action)
	{
		// -1 means no action.
		if(action == -1)
			return;
		switch(action)
		{
			// Actions 1 and 2 both start the logo fade from black and differ only in the sound
			// setting; the sound question leads here.
			case 1:
				musicEnabled = true;
				screenState = 3;
				animState = 1;
				timer = 0;
				break;

			case 2:
				musicEnabled = false;
				screenState = 3;
				animState = 1;
				timer = 0;
				break;

			// No break: action 3 saves the game and then continues into action 4.
			case 3:
				saveGame();
			case 4:
				saveLanguage();
				saveAchievements();
				poker.exit();
				break;

			// After a notice: restarts the in-game tune if sound is on and it is not already
			// playing.
			case 5:
				if(musicEnabled && !musicPlaying)
				{
					playMusic("/ingame.mid", volumeLevel, true);
					musicPlaying = true;
				}
				break;

			// Rebuilding the menus removes the start menu's continue entry now that the save is
			// gone.
			case 6:
				resetRecords();
				initMenuOptions();
				break;
		}
	}

	private final void drawMessage(Graphics graphics)
	{
		int curX = 0;
		int curY = 0;
		byte messageHeight = fontGlyphs[messageFontIndex][0][0];
		int numLines = 0;
		// Wrapped layout: the text area is 110 pixels wide and the measuring call returns the
		// number of line breaks, so lines = breaks + 1. Example: two breaks give three lines and a
		// text height of 3 * (font height + 3).
		if(messageWraps)
		{
			curX = 128 - 9 - 9;
			numLines = drawWrappedText(messageText, 0, 0, curX, fontImages[messageFontIndex], fontGlyphs[messageFontIndex], graphics, false, 0, 0) + 1;
			curY = numLines * (messageHeight + 3);
		} else
		{
			// Single-line layout: the box is as wide as the measured text.
			curX = 0;
			curY = messageHeight + 3;
			curX = drawWrappedText(messageText, 0, 0, curX, fontImages[messageFontIndex], fontGlyphs[messageFontIndex], graphics, false, 0, 0);
		}

		// 10 pixels of frame and padding each way; the box is centred and then moved 12 pixels
		// down.
		int boxWidth = curX + 6 + 4;
		int boxHeight = curY + 6 + 4;
		int boxX = (128 - boxWidth) / 2;
		int boxY = (160 - boxHeight) / 2;
		drawPanelFrame(boxX, 12 + boxY, boxWidth, boxHeight, 0, graphics);
		drawWrappedText(messageText, boxX + 3 + 2, 12 + boxY + 3 + 2, messageWraps ? curX : 0, fontImages[messageFontIndex], fontGlyphs[messageFontIndex], graphics, true, 0, 0);
		// Choice boxes label both soft keys (strings[59] right, strings[60] left); plain messages
		// only the right one.
		if(messageIsChoice)
		{
			drawSoftKey(strings[59], 1, graphics);
			drawSoftKey(strings[60], 0, graphics);
		} else
		{
			drawSoftKey(strings[56], 1, graphics);
		}
	}

	private final void drawAlignedText(String text, int x, int y, int maxWidth, Image image, byte[][] charWidths, int alignment, Graphics graphics)
	{
		// alignment 0 draws from x, 1 right-aligns and 2 centres within maxWidth, after a
		// measuring pass. Example: centring a 20 pixel text in 28 pixels starts at x + 4.
		int startX = x;
		switch(alignment)
		{
			case 1:
				startX = x + maxWidth - drawWrappedText(text, 0, 0, 0, image, charWidths, graphics, false, 0, 0);
				break;

			case 2:
				startX = x + (maxWidth - drawWrappedText(text, 0, 0, 0, image, charWidths, graphics, false, 0, 0)) / 2;
				break;
		}
		drawWrappedText(text, startX, y, 0, image, charWidths, graphics, true, 0, 0);
	}

	// Measures or draws text; the first skipLines lines are skipped. Returns the width of the last line when
	// wrapWidth is 0, -1 when all text fitted into availableHeight, else the number of lines past skipLines.
	private final int drawWrappedText(String text, int textX, int textY, int wrapWidth, Image image, byte[][] charWidths, Graphics graphics, boolean draw, int skipLines, int availableHeight)
	{
		int currentX = 0;
		int currentLine = 0;
		int nextIndex = 0;
		int index = 0;
		byte charHeight = charWidths[0][0];
		int totalHeight = 0;
		boolean drawingEnabled = skipLines == 0;

		// Vertical offset for accents over capitals and in font 0: 2 pixels up, 3 for fonts taller
		// than 12.
		int skipChars = -2;
		if(charHeight > 12)
			skipChars = -3;
		if(text == null)
			return 0;
		// availableHeight 0 means the full screen height of 160 (0xa0).
		int maxY = availableHeight;
		if(availableHeight == 0)
			maxY = 0xa0;
		int textLength = text.length();
		try {
			// Stops when another line would not fit, leaving index short of the end so the return
			// value can tell the text was cut.
			for(index = 0; index < textLength && totalHeight + charHeight + 3 <= maxY; index++) {
				char c = text.charAt(index);
				boolean isNewLine = (c == '\n' || c == '#');
				if(isNewLine) {
					if(drawingEnabled) {
						textY += charHeight + 3;
						totalHeight += charHeight + 3;
					}
					// skipLines is the count of leading lines to skip, so drawing switches on
					// once that many breaks have passed; skipped lines add no height.
					drawingEnabled = ++currentLine >= skipLines;
					currentX = 0;
					continue;
				}
				if(c == ' ' && index < textLength - 1) {
					// measure the following word to decide whether it still fits on this line
					nextIndex = index + 1;
					// wordWidth starts at 4 for the space itself.
					int wordWidth = 4;
					char next = text.charAt(nextIndex);
					while(nextIndex < textLength && next != ' ' && (next != '\n' && next != '#')) {
						if(next > 0x80)
							next = stripAccent(next);
						wordWidth += charWidths[next + 1][2];
						if(++nextIndex < textLength)
							next = text.charAt(nextIndex);
					}
					// Too wide: the line breaks here and the space is not drawn; 6 pixels of the
					// wrap width are kept as margin.
					if(wrapWidth != 0 && currentX + wordWidth > wrapWidth - 3 - 3) {
						if(drawingEnabled) {
							textY += charHeight + 3;
							totalHeight += charHeight + 3;
						}
						drawingEnabled = ++currentLine >= skipLines;
						currentX = 0;
						continue;
					}
				}
				boolean skipChar = false;
				// Characters above 0x80 are drawn as their plain letter, and the accent glyph is
				// added below.
				if(c > 0x80) {
					c = stripAccent(text.charAt(index));
					skipChar = true;
				}
				// Row c + 1 of the glyph table; a code beyond the table throws and ends the
				// drawing through the catch below.
				byte[] charData = charWidths[c + 1];
				byte charW = charData[2];
				if(draw && drawingEnabled) {
					graphics.setClip(textX + currentX, textY, charW, charHeight);
					graphics.drawImage(image, (textX + currentX) - (charData[0] & 0xff), textY - charData[1], 20);
				}
				if(skipChar && draw && drawingEnabled) {
					// draw the accent centred over the base letter
					char accent = accentMark(text.charAt(index));
					byte[] accentData = charWidths[accent + 1];
					byte accentW = accentData[2];
					int horizOffset = (charW - accentW) / 2;
					int vertOffset = 0;
					// The cedilla (184) is never raised; other accents are raised over capitals
					// and in font 0.
					if(accent != 184 && (c < 97 || fontGlyphs[0] == charWidths))
						vertOffset = skipChars;
					graphics.setClip(textX + currentX + horizOffset, textY + vertOffset, accentW, charHeight);
					graphics.drawImage(image, (textX + currentX + horizOffset) - (accentData[0] & 0xff), textY - accentData[1] + vertOffset, 20);
				}
				// One pixel between characters.
				currentX += charW + 1;
			}

			if(draw)
				graphics.setClip(0, 0, 128, 160);
		}
		catch(Exception e) { }
		// Measuring mode (wrapWidth 0) returns the width of the last line.
		if(wrapWidth == 0)
			return currentX;
		// -1 only with a height limit and the whole text drawn.
		if(index == textLength && availableHeight != 0)
			return -1;
		return currentLine - skipLines;
	}

	private final char stripAccent(char c)
	{
		// Maps accented Latin letters (the listed codes from 192 to 255 and four caron letters) to
		// their base letter so the font needs only plain glyphs; other characters pass through
		// unchanged.
		switch(c)
		{
			default:
				return c;

			case 192: // '\300'
			case 193: // '\301'
			case 194: // '\302'
			case 195: // '\303'
			case 196: // '\304'
				return 'A';

			case 199: // '\307'
				return 'C';

			case 200: // '\310'
			case 201: // '\311'
			case 202: // '\312'
			case 203: // '\313'
				return 'E';

			case 204: // '\314'
			case 205: // '\315'
			case 206: // '\316'
			case 207: // '\317'
				return 'I';

			case 209: // '\321'
				return 'N';

			case 210: // '\322'
			case 211: // '\323'
			case 212: // '\324'
			case 213: // '\325'
			case 214: // '\326'
				return 'O';

			case 217: // '\331'
			case 218: // '\332'
			case 219: // '\333'
			case 220: // '\334'
				return 'U';

			case 221: // '\335'
				return 'Y';

			case 224: // '\340'
			case 225: // '\341'
			case 226: // '\342'
			case 227: // '\343'
			case 228: // '\344'
				return 'a';

			case 231: // '\347'
				return 'c';

			case 232: // '\350'
			case 233: // '\351'
			case 234: // '\352'
			case 235: // '\353'
				return 'e';

			case 236: // '\354'
			case 237: // '\355'
			case 238: // '\356'
			case 239: // '\357'
				return 'i';

			case 241: // '\361'
				return 'n';

			case 242: // '\362'
			case 243: // '\363'
			case 244: // '\364'
			case 245: // '\365'
			case 246: // '\366'
				return 'o';

			case 249: // '\371'
			case 250: // '\372'
			case 251: // '\373'
			case 252: // '\374'
				return 'u';

			case 253: // '\375'
			case 255: // '\377'
				return 'y';

			case 352: // '\u0160'
				return 'S';

			case 353: // '\u0161'
				return 's';

			case 381: // '\u017D'
				return 'Z';

			case 382: // '\u017E'
				return 'z';
		}
	}

	private final char accentMark(char c)
	{
		// Gives the accent glyph drawn over the base letter: grave, acute (180), tilde,
		// circumflex, diaeresis (168), cedilla (184), or the glyph at code 381 for the four caron
		// letters; ' ' otherwise.
		switch(c)
		{
			default:
				return ' ';

			case 224: // '\340'
			case 232: // '\350'
			case 236: // '\354'
			case 242: // '\362'
			case 249: // '\371'
			case 192: // '\300'
			case 200: // '\310'
			case 204: // '\314'
			case 210: // '\322'
			case 217: // '\331'
				return '`';

			case 225: // '\341'
			case 233: // '\351'
			case 237: // '\355'
			case 243: // '\363'
			case 250: // '\372'
			case 253: // '\375'
			case 193: // '\301'
			case 201: // '\311'
			case 205: // '\315'
			case 211: // '\323'
			case 218: // '\332'
			case 221: // '\335'
				return '\264';

			case 227: // '\343'
			case 241: // '\361'
			case 245: // '\365'
			case 195: // '\303'
			case 209: // '\321'
			case 213: // '\325'
				return '~';

			case 226: // '\342'
			case 234: // '\352'
			case 238: // '\356'
			case 244: // '\364'
			case 251: // '\373'
			case 194: // '\302'
			case 202: // '\312'
			case 206: // '\316'
			case 212: // '\324'
			case 219: // '\333'
				return '^';

			case 228: // '\344'
			case 235: // '\353'
			case 239: // '\357'
			case 246: // '\366'
			case 252: // '\374'
			case 255: // '\377'
			case 196: // '\304'
			case 203: // '\313'
			case 207: // '\317'
			case 214: // '\326'
			case 220: // '\334'
				return '\250';

			case 231: // '\347'
			case 199: // '\307'
				return '\270';

			case 353: // '\u0161'
			case 382: // '\u017E'
			case 352: // '\u0160'
			case 381: // '\u017D'
				return '\u017D';
		}
	}

	private final int drawNumber(int number, int x, int y, Image image, byte[][] charWidths, int length, boolean draw, Graphics graphics)
	{
		int i = 0;
		int totalWidth = 0;
		int drawX = 0;
		byte charHeight = charWidths[0][0];
		// Digits are collected least significant first into the shared digitGlyphs buffer, then drawn
		// in reverse. The glyph row is digit + 49, because '0' is 48 and rows are offset by one.
		do
		{
			digitGlyphs[i] = charWidths[number % 10 + 49];
			totalWidth += digitGlyphs[i][2] + 1;
			number /= 10;
			i++;
		} while(number > 0);
		i--;
		if(length == 0)
			totalWidth = 0;
		for(int cropLength = i; cropLength >= 0; cropLength--)
		{
			byte[] rowData = digitGlyphs[cropLength];
			byte charW = rowData[2];
			if(draw)
			{
				graphics.setClip((x + drawX) - totalWidth, y, charW, charHeight);
				graphics.drawImage(image, (x + drawX) - totalWidth - rowData[0], y - rowData[1], 20);
			}
			drawX += charW + 1;
		}

		return drawX;
	}

	private final int drawNumberMarked(int number, int x, int y, Image image, byte[][] charWidths, int length, boolean draw, int minDigits, int markedDigit, Graphics graphics)
	{
		int i = 0;
		int totalWidth = 0;
		int drawX = 0;
		byte charHeight = charWidths[0][0];
		do
		{
			digitGlyphs[i] = charWidths[number % 10 + 49];
			totalWidth += digitGlyphs[i][2] + 1;
			number /= 10;
			i++;
		} while(number > 0 || i < minDigits);
		i--;
		if(length == 0)
			totalWidth = 0;
		for(int cropLength = i; cropLength >= 0; cropLength--)
		{
			byte[] rowData = digitGlyphs[cropLength];
			byte charW = rowData[2];
			if(draw)
			{
				graphics.setClip((x + drawX) - totalWidth, y, charW, charHeight);
				graphics.drawImage(image, (x + drawX) - totalWidth - rowData[0], y - rowData[1], 20);
				if(cropLength == markedDigit)
				{
					drawTriangle((x + drawX) - totalWidth + charW - 3, y - 6, 6, 1, false, 0xa0a0a0, graphics);
					drawTriangle((x + drawX) - totalWidth + charW - 3, y + charHeight + 2, 6, 0, false, 0xa0a0a0, graphics);
				}
			}
			drawX += charW + 1;
		}

		return drawX;
	}

	private final int measureText(String s, byte[][] charWidths)
	{
		if(s == null)
			return 0;
		int j = 0;
		int stringLength = s.length();
		for(int i = 0; i < stringLength; i++)
		{
			char c = s.charAt(i);
			if(c > 0x80)
				c = stripAccent(s.charAt(i));
			j += charWidths[c + 1][2] + 1;
		}

		return j;
	}

	private final void reloadStrings()
	{
		loadStrings(languageCode + ".dat");
		initMenuOptions();
		repaint();
		serviceRepaints();
	}

	public final void loadStrings(String resource)
	{
		DataInputStream dataInputStream = null;
		int length = 0;
		strings = null;
		try
		{
			dataInputStream = new DataInputStream(getClass().getResourceAsStream(resource));
			length = dataInputStream.readShort();
			strings = new String[length];
			for(int i = 0; i < length; i++)
				strings[i] = dataInputStream.readUTF();

		}
		catch(Exception exception)
		{
			return;
		}
		finally
		{
			if(dataInputStream != null)
			{
				try
				{
					dataInputStream.close();
				}
				catch(Exception exception1) { }
			}
		}
	}

	private final void setLanguage(int index)
	{
		switch(index)
		{
			case 0:
				languageCode = "UK";
				reloadStrings();
				break;

			case 1:
				languageCode = "DE";
				reloadStrings();
				break;

			case 2:
				languageCode = "FR";
				reloadStrings();
				break;

			case 3:
				languageCode = "IT";
				reloadStrings();
				break;

			case 4:
				languageCode = "ES";
				reloadStrings();
				break;

			case 5:
				languageCode = "PG";
				reloadStrings();
				break;

			case 6:
				languageCode = "CZ";
				reloadStrings();
				break;

			default:
				break;
		}

		// An index outside 0 to 6 keeps the previous language and strings but still updates
		// languageIndex.
		languageIndex = index;
		if(screenState != 1)
			nextScreen = 7;
	}

	// The low 16 bits of the move hold its action, the high bits the amount.
	private final void applyAiMove(int seat, int move)
	{
		// For example, 0x00030001 gives action 1 and amount 3. Only a call (1) or a raise (3) places a bet.
		int action = move & 0xffff;
		int amount = move >> 16;
		if(action == 1 || action == 3)
		{
			addBet(seat, amount);
		}
	}

    // Decides the move of the player at index: the action is in the low 16 bits, the bet in the high bits.
    private final int chooseAction(int index) {
 		int ps = this.players[index][3];
 		int qp = lookupOdds(boardCards, playerCards[index], ps);
 		int ofactor = countEarlierFolds();
 		int pofactor = countWaitingHands();
         
         int drop = countDrawable();
         
         int mcl = 0;
         
         int fr = highestBet-this.players[index][2];
         
         if(fr > 0){
            if(fr < 30) mcl = 1;
            else if(fr <= 100) mcl = 2;
            else mcl = 3;
         }else{
            mcl = 1;
         }
         
         int finint = 15;
         
         // ps here is the local value players[index][3]; it picks the adjustment
         // and finint, and any other value leaves finint at 15.
         switch(ps){
         
             case 0:
                 qp += 5*ofactor-drop-pofactor*(mcl+1);
                 break;
             
             case 1:
                
                 qp += (6*ofactor-pofactor*(mcl+3)-2*drop);
                 finint = 5;
                  
                 break;
             case 2:
                 qp += 2*ofactor;
                 break;
              
             case 3:
                 qp += 3*ofactor-drop*2;
                 finint = 20;
                 break;
                 
             case 4:
                 qp += 6*ofactor-pofactor*(mcl+1)-2*drop;
                 finint = 10;
                 break;
                     
             case 5:
                 
                 qp += 7*ofactor-pofactor*(mcl-1)-drop;
                 finint = 30;
                 break;
                 
             case 6:
                 
                 qp += 5*ofactor-pofactor*(mcl+2)+2*drop;
                 finint = 20;
                 break;
             case 7:
                 
                 qp += 6*ofactor-pofactor*(mcl+1)-2*drop;
                 finint = 10;
                 break;
                 
         } 
         
         
         
         if(qp < 25){
            int pb = this.players[index][2];
            int ppcash = this.players[index][1];
            if(pb > 0){
               // Weak hands with chips already in get a boost: qp 20, stake 40, smallBlind 4, finint
               // 15, cash 200 gives 20+10 plus 15-5, so qp 40. smallBlind must not be zero here.
               int mm = qp+pb/smallBlind;
               
               int k = finint-(ppcash/pb);
               if(k < 0)k = 0;
               qp = mm+k;
            }
         }
         
         
         int uf = highestBet-this.players[index][2];
         int pbp = 0;
         int aiAction;
         if(qp < 25){
            aiAction = 2;
            actionLabel = 3;
         }else{
            // Raising needs qp of at least 75, and a player whose players[index][4] is 3 may raise only
            // while players[index][5] is under bettingRound.
            if(qp >= 75 && (this.players[index][4] != 3 ||
                    (this.players[index][4] == 3 && this.players[index][5] < bettingRound))){//raise
                    aiAction = 3;
                    actionLabel = 2;
                    
                    
                    // Each unit of actionsTaken lowers qp by 5; dropping below 75 downgrades the raise to
                    // a call.
                    if(actionsTaken > 0){
                        qp -= 5*actionsTaken;
                        if(qp < 75){
                            aiAction = 1;
                            actionLabel = 4;
                        }
                    }
                    
             }else{
            
                 if(ps == 4 || ps == 7 || ps == 0 || ps == 5){
                     qp -= uf*25/(this.players[index][1] < 1 ? 1 : this.players[index][1]);
                 }
                 

                 if(qp >= 25){
                    aiAction = 1;
                    actionLabel = 4;
                 }else{
                    aiAction = 2;
                    actionLabel = 3;
                 }
                 
             }         
         }
         
         
         // nextInt() is negative about half the time, so on streets 0 and 1 these cases turn a raise
         // into a call at random.
         if(aiAction == 3 && street < 2 && (ps == 4 || ps == 7 || ps == 0 || ps == 5) && random.nextInt() < 0){
            
             aiAction = 1;
             actionLabel = 4;
         }

         switch(aiAction){
             case 1://call
                  pbp = uf;
                  if(uf == 0)actionLabel = 0;
                 break;
             case 2://fold
                 if(uf == 0){
                    aiAction = 1;
                    actionLabel = 4;
                    pbp = uf;
                 }
                 
                 break;
             case 3://raise
                 
                 pbp = (qp-75)*5;
                 
                 if(pbp <= uf){
                    aiAction = 1;
                    actionLabel = 4;
                    pbp = uf;
                 }else if(!betPlaced){
                     actionLabel = 5;
                     betPlaced = true;
                 
                 }
                 
                 break;
                 
         }
         
         // Until a raise sets betPlaced, calls report actionLabel 0.
         if(aiAction == 1 && !betPlaced){
            actionLabel = 0;
         }
         
         return aiAction+(pbp << 16);
    }
    
    
   
     
    private final int countEarlierFolds(){

        int k = 0;
        // Walks seats from the one after the dealer up to, not including, actingSeat, wrapping over
        // six seats; actingSeat must be 0 to 5 or this never ends. If actingSeat follows the dealer
        // it returns 0.
        int z = (dealerButton+1)%6;
        
        while(z != actingSeat){
           if(this.players[z][0] != 4 && this.players[z][4] == 2) k++;
           
           z = (z+1)%6;
        }
        
      
        return k;
    
    }
    
    private final int countWaitingHands(){
        int k = 0;
        int z = (actingSeat+1)%6;
        while(z != actingSeat){
            if(this.players[z][0] == 1 || (this.players[z][0] != 4 && this.players[z][4] == 3)){
               k++;
            }
            z = (z+1)%6;
        }
       
        return k;
    
    
    }
    
 
    private final int countDrawable(){
         int k = 0;
         int z = (actingSeat+1)%6;
         // Stops at the first seat whose players[z][6] is 1, or on returning to actingSeat.
         while((players[z][6] != 1) && (z != actingSeat)){
             if(players[z][0] != 4 && players[z][0] != 5 && this.players[z][0] != 1){
                k++;
             }
             z = (z+1)%6;
         }

         return k;
    
    
    }
    
    
    private final boolean isOnlyOneLeft(){
        int k = 0;
        
        for(int i = 0; i < 6; i++){
            if(players[i][0] != 4 && players[i][0] != 5)k++;
        }
        
        if(k == 1)return true;
        return false;
    }
    

    
    private final int countLiveHands(){
        int k = 0;
        for(int i = 0; i < 6; i++){
            if(players[i][0] != 4 && players[i][0] != 5)k++;
        }
        return k;
    }
    
    

    
    private final int countPlayableHands(){
        int k = 0;
        for(int i = 0; i < 6; i++){
            if(players[i][0] != 4 && players[i][0] != 5 && players[i][0] != 1)k++;
        }
        return k;
    }
    
    /**
     * Looks up the value of the classified hand in the odds table; the high 16 bits of an entry
     * give a random range added to its low 16 bits.
     */
    private final int lookupOdds(int[] board, int[] hand, int style){
        
        int k = classifyHand(board, hand);//seek for types
        int r = 0;
        
        if(k > -1)r = oddsTable[street][k][style];
        
        
        int mrange = r >> 16;
        if(mrange > 0){
          return (r & 65535) + Math.abs(random.nextInt()%mrange);
        }else{
          return (r & 65535);
        }

    }
    
 private final int classifyHand(int[] board, int[] hand) {
 		// After the flop (street not 0) the strongest classes are tested first and returned at once.
 		if(street != 0){
 			if(hasRoyalFlush(board,hand))return 56;

 			int sf = straightFlushHighCard(board,hand);
 			
 			if(sf > 8)return 55;
 			if(sf != NONE)return 54;

 			int ff = classifyMultiples(board,hand);
 			if(ff >= 51 && ff <= 53)return ff;
 			
 			int dp = fullHouseRanks(board,hand);
 			if(dp != NONE){
 				int low = dp&255;
 				int hg = dp >> 8;

 				if(low > 8 && hg > 8)return 50;
 				if(low < 9 && hg < 9)return 48;
 				return 49;
 			}
 			
 			int tc = flushValue(board,hand);
 			if(tc != NONE){
 				if(tc >= 40)return 47;
 				return 45;
 			}
 			
 			int be = classifyGroups(board,hand);
 	
 			if(be >= 51 && be <= 53)return ff;
 			
 		}
 		
 		int yf = -1;
 		
 		if(countRank(13,board,hand,true) == 1){
 			
 			yf = 7;
 		}
 		
 		int w1 = classifyHighCards(board,hand);

 		int w2 = classifyMultiples(board,hand);
 		int w3 = classifyGroups(board,hand);
 		int w4 = classifySequences(board,hand);

 
 		if(w2 > w3 && w2 > w4 && w2 > w1 && w2 > yf)return w2;
 		if(w3 > w1 && w3 > w4 && w3 > yf)return w3;
 		if(w4 > w1 && w4 > yf)return w4;
 		if(w1 > yf)return w1;
 		
 		
 		return yf;
 		
    }
 	
    
    
    private final int classifyMultiples(int[] board,int[] hand){

        int h = 0;
        
        int r = fourOfAKindRank(board,hand);
        
        if(r != NONE){
            if(r == 13){
                h = 53;
            }else if(r >= 9){
                h = 52;
            }else{
                h = 51;
            }
           
            return h;
        }
        
        r = threeOfAKindRank(board,hand);
       
        if(r != NONE){
            if(r == 13){
                h = 42;
            }else if(r >= 9){
                h = 41;
            }else{
                h = 40;
            }
           
            return h;
        }
        
        // low rank in the low byte, high rank above it
        r = twoPairRanks(board,hand);
        if(r != NONE){
        	int lds = r&255;
        	int hs = r >> 8;

            if(hs == 13){
                h = 39;
            }else if(lds >= 9){
                h = 38;
            }else{
            	if(hs < 9){
            		h = 36;
            	}else{
            		h = 37;
            	}
            }

            return h;
            
        }
        
        r = this.pairRank(board,hand);

        
        if(r != NONE){
            if(r == 13){
                h = 23;
            }else if(r >= 9){
                h = 20;
            }else{
                h = 19;
            }
            
            return h;
        }
       
        return -1;

    }
    

    private final int classifyHighCards(int[] board,int[] hand){

        int hcc = countHighCards(board,hand);
        if(hcc >= 2){//two or more high cards
        return 6;
        }else if(hcc == 1){
        return 2;
        }
        
        return -1;

    }

    private final int countHighCards(int[] board,int[] hand){
        int k = 0;
        int idx = 0;
        int pk1 = 0;
         
        do{
            pk1 = cardAt(idx++,board,hand);
            
            int w3 = rankOf(pk1);
            if(w3 >= 9 && w3 <= 13)k++;

        }while(pk1 != 0);
        return k;
    }
    

    private final int classifyGroups(int[] board,int[] hand){
        

       int f = 0;
       int k = 0;
       
       int jj = 0;
       int card = 0;
       int c = 0;
       int idx = 0;
       int e = 5;
       int w = 2;
       
       // counts per suit, split into low and high ranks
       int[][] a = new int[e][w];
       
       clearMatrix(a,e,w);
       
       do{
           
            card = cardAt(idx++,board,hand);
           
            c = suitOf(card);
            
            k = rankOf(card);
            if(k < 9)jj = 0;
            else jj = 1;
            
            a[c][jj]++;

       }while(card != 0);
       
       int hh = 0;
       int h = 0;
       int g = 0;
       int s = 0;
      
       for(int i = 1; i < e; i++){
           if((a[i][0]+a[i][1]) > hh){
               g = h;
               s = hh;
               h = i;
               hh = (a[i][0]+a[i][1]);
              
           }
                     
        }
       
       if(s > 0 && a[g][1] > a[h][1]){
           h = g;
           hh = s;
       }

       if(hh == 2){
          if(a[h][0] == 0){
          
              if(containsValue(packCard(h,13),board,hand)){
                  f = 10;
              }else{
                  f = 9;
              }
          }else if(a[h][1] == 0){
              f = 1;
          }else{
              f = 4;
          }

       }else if(hh == 3){
           if(a[h][0] == 0){
               f = 24;
               
           }else if(a[h][1] == 0){
               f = 16;
           }else{
               f = 17;
           }
       }else if(hh == 4){
       if(a[h][0] == 0){
           f = 33;
       }else if(a[h][1] == 0){
           f = 28;
       }else{
           f = 30;
       }
}else if(hh > 4){
   if(a[h][0] == 0){
    
          f = 47;
   }else if(a[h][1] == 0){
       f = 45;
   }else{
       f = 46;
   }
    

       
    }else{
        return -1;
    }
      
      return f;

    }
    
    
    
    private final int classifySequences(int[] board,int[] hand){

        int rs1 = 0;
        int rs2 = 0;
        
        int lk = findLongestRun(board, hand);
       
        int ll = lk >> 8;
        int l = lk & 255;
        
        
        if(l < 2){
          return -1;
        }
        
        int xk = findLongestSuitedRun(board, hand);
        int x = xk >> 8;
        int s = xk & 255;
        
        rs1 = rs2 = -1;
           
        if(s == 2){
            if(x == 13){
                rs1 = 21;
            }else if((x-s) >= 9){
                rs1 = 13;
            }else if(x < 9){
                rs1 = 5;
            }else{
                rs1 = 12;
            }

        }else if(s == 3){
            if((x-s) >= 9){
                rs1 = 26;
            }else if(x < 9){
                rs1 = 18;
            }else{
                rs1 = 25;
            }
        }else if(s == 4){
            if((x-s) >= 8){
                rs1 = 35;
            }else if(x < 9){
                rs1 = 31;
            }else{
                rs1 = 34;
            }

        }else if(s >= 5){
                
            if((x-s) >= 7){
                rs1 = 55;
            }else{
                rs1 = 54;
            }
        }      

        if(l == 2){
              
           if(ll == 13){
                rs2 = 11;
           }else{
                   if((ll-l) >= 9){
                           rs2 = 8;
                   }else if(ll < 9){
                       rs2 = 0;
                   }else{
                           rs2 = 3;
                   }
           }

        }else if(l == 3){
            if((ll-l) >= 9){
               rs2 = 22;
            }else if(ll < 9){
               rs2 = 14;
            }else{
               rs2 = 15;
            }

        }else if(l == 4){
          if((ll-l) >= 8){
               rs2 = 32;
            }else if(ll < 9){
               rs2 = 27;
            }else{
               rs2 = 29;
            }

        }else if(l >= 5){
                if((ll-l) >= 7){
                    rs2 = 44;
                }else{
                    rs2 = 43;
                }

        }
        
        if(rs2 > rs1){
           return rs2;
        }
                
        return rs1;
                    
        }

    // Returns the length of the longest run in the low byte and the run's last rank above it.
    private final int findLongestRun(int[] board, int[] hand){
        int l = countCards(board,hand);
        int val = 0;
        int le = 0;
        int lef = 0;
        int top = 0;
        
        int ww = 0;
       
        
        for(int i = 0; i < l; i++){
            ww = rankOf(cardAt(i,board,hand))%13;
            val = 1;
            if(ww < 10){
                for(int w = ww+1; w < ww+5; w++){
                    if(hasRank(w,board,hand)){
                        val++;
                        lef = w;
                    }
                }   
               if(val > le){
                   le = val;
                   top = lef;
               }
            }
        }
       
        return le+(top << 8);

    }

    // Same as findLongestRun, counting only cards of one suit.
    private final int findLongestSuitedRun(int[] board,int[] hand){
        int l = countCards(board,hand);
        int ww = 0;
        int valD = 0;
        int le = 0;
        int val = 0;
        int h = 0;
        int top = 0;
        for(int i = 0; i < l; i++){
            int card = cardAt(i,board,hand);
            ww = rankOf(card)%13;
            val = 1;
            if(ww < 10){
               valD = suitOf(card);
               
               for(int j = ww+1; j < (ww+5); j++){
                  if(containsValue(packCard(valD,j),board,hand)){
                    val++;
                    le = j;
                  }
               }
              
               if(val > h){
                h = val;
                top = le;
               }
            }
        }
       return h+(top << 8);
    }

    // Fills the preset values of oddsTable, entry by entry; some entries are built by packPair.
    private final void initOddsTable() {
        // Precondition: oddsTable and every sub-array written below must already exist at the
        // sizes noted on the field. If one is null, this throws NullPointerException; if one is
        // too short, it throws ArrayIndexOutOfBoundsException. Either failure stops the method
        // partway, and every assignment before it stays written. Each assignment targets its own
        // slot and none is written twice, so the unusual row order (2, 7, 6, 0, 3, 1, 4, 5, 8,
        // ...) has no effect and blocks can be moved freely. Every plain value and every packPair
        // argument here is a multiple of 5 between 0 and 100. The two arguments of each packPair
        // call add up to at most 100, for example 50 + 20 = 70 here and 100 + 0 = 100 at its
        // highest. New entries that keep to these rules match the existing data.
        this.oddsTable[0][2][0] = this.packPair(50, 20);
        this.oddsTable[0][2][1] = 20;
        this.oddsTable[0][2][2] = this.packPair(30, 50);
        this.oddsTable[0][2][3] = this.packPair(70, 10);
        this.oddsTable[0][2][4] = 30;
        this.oddsTable[0][2][5] = 65;
        this.oddsTable[0][2][6] = 45;
        this.oddsTable[0][2][7] = this.packPair(25, 15);
        this.oddsTable[0][7][0] = 65;
        this.oddsTable[0][7][1] = this.packPair(10, 25);
        this.oddsTable[0][7][2] = this.packPair(50, 30);
        this.oddsTable[0][7][3] = this.packPair(80, 10);
        this.oddsTable[0][7][4] = 50;
        this.oddsTable[0][7][5] = 80;
        this.oddsTable[0][7][6] = 60;
        this.oddsTable[0][7][7] = this.packPair(45, 15);
        this.oddsTable[0][6][0] = 70;
        this.oddsTable[0][6][1] = 20;
        this.oddsTable[0][6][2] = this.packPair(40, 50);
        this.oddsTable[0][6][3] = this.packPair(75, 20);
        this.oddsTable[0][6][4] = 60;
        this.oddsTable[0][6][5] = 85;
        this.oddsTable[0][6][6] = 65;
        this.oddsTable[0][6][7] = 40;
        this.oddsTable[0][0][0] = 30;
        // Explicit zero writes like this one are still needed. If oddsTable was not freshly
        // allocated, they overwrite whatever value was there before, which the default zero of a
        // new int array would not do.
        this.oddsTable[0][0][1] = 0;
        this.oddsTable[0][0][2] = this.packPair(50, 30);
        this.oddsTable[0][0][3] = this.packPair(30, 30);
        this.oddsTable[0][0][4] = 25;
        this.oddsTable[0][0][5] = 60;
        this.oddsTable[0][0][6] = this.packPair(20, 30);
        this.oddsTable[0][0][7] = 30;
        this.oddsTable[0][3][0] = 35;
        this.oddsTable[0][3][1] = 5;
        this.oddsTable[0][3][2] = this.packPair(50, 30);
        this.oddsTable[0][3][3] = this.packPair(30, 30);
        this.oddsTable[0][3][4] = 30;
        this.oddsTable[0][3][5] = 60;
        this.oddsTable[0][3][6] = this.packPair(50, 25);
        this.oddsTable[0][3][7] = 35;
        this.oddsTable[0][1][0] = 20;
        this.oddsTable[0][1][1] = 5;
        this.oddsTable[0][1][2] = this.packPair(60, 25);
        this.oddsTable[0][1][3] = this.packPair(20, 30);
        this.oddsTable[0][1][4] = 20;
        this.oddsTable[0][1][5] = 35;
        this.oddsTable[0][1][6] = this.packPair(20, 50);
        this.oddsTable[0][1][7] = this.packPair(20, 20);
        this.oddsTable[0][4][0] = 40;
        this.oddsTable[0][4][1] = 10;
        this.oddsTable[0][4][2] = this.packPair(60, 25);
        this.oddsTable[0][4][3] = this.packPair(25, 30);
        this.oddsTable[0][4][4] = 35;
        this.oddsTable[0][4][5] = 40;
        this.oddsTable[0][4][6] = this.packPair(20, 50);
        this.oddsTable[0][4][7] = this.packPair(25, 15);
        this.oddsTable[0][5][0] = 25;
        this.oddsTable[0][5][1] = 10;
        this.oddsTable[0][5][2] = this.packPair(15, 30);
        this.oddsTable[0][5][3] = this.packPair(15, 35);
        this.oddsTable[0][5][4] = 25;
        this.oddsTable[0][5][5] = 40;
        this.oddsTable[0][5][6] = this.packPair(20, 50);
        this.oddsTable[0][5][7] = this.packPair(30, 10);
        this.oddsTable[0][8][0] = 30;
        this.oddsTable[0][8][1] = 15;
        this.oddsTable[0][8][2] = this.packPair(25, 35);
        this.oddsTable[0][8][3] = this.packPair(25, 30);
        this.oddsTable[0][8][4] = 35;
        this.oddsTable[0][8][5] = 85;
        this.oddsTable[0][8][6] = this.packPair(30, 40);
        this.oddsTable[0][8][7] = this.packPair(40, 20);
        this.oddsTable[0][9][0] = 75;
        this.oddsTable[0][9][1] = 25;
        this.oddsTable[0][9][2] = this.packPair(50, 30);
        this.oddsTable[0][9][3] = this.packPair(80, 20);
        this.oddsTable[0][9][4] = 75;
        this.oddsTable[0][9][5] = 100;
        this.oddsTable[0][9][6] = 65;
        this.oddsTable[0][9][7] = 30;
        this.oddsTable[0][10][0] = 70;
        this.oddsTable[0][10][1] = this.packPair(25, 20);
        this.oddsTable[0][10][2] = this.packPair(60, 35);
        this.oddsTable[0][10][3] = this.packPair(50, 35);
        this.oddsTable[0][10][4] = 55;
        this.oddsTable[0][10][5] = 95;
        this.oddsTable[0][10][6] = 80;
        this.oddsTable[0][10][7] = this.packPair(40, 25);
        this.oddsTable[0][11][0] = 85;
        this.oddsTable[0][11][1] = this.packPair(25, 25);
        this.oddsTable[0][11][2] = this.packPair(70, 30);
        this.oddsTable[0][11][3] = this.packPair(70, 20);
        this.oddsTable[0][11][4] = 75;
        this.oddsTable[0][11][5] = 100;
        this.oddsTable[0][11][6] = 100;
        this.oddsTable[0][11][7] = this.packPair(35, 25);
        this.oddsTable[0][12][0] = 70;
        this.oddsTable[0][12][1] = 15;
        this.oddsTable[0][12][2] = this.packPair(40, 40);
        this.oddsTable[0][12][3] = this.packPair(60, 25);
        this.oddsTable[0][12][4] = 55;
        this.oddsTable[0][12][5] = this.packPair(70, 15);
        this.oddsTable[0][12][6] = this.packPair(75, 25);
        this.oddsTable[0][12][7] = 50;
        this.oddsTable[0][13][0] = 80;
        this.oddsTable[0][13][1] = 25;
        this.oddsTable[0][13][2] = this.packPair(30, 30);
        this.oddsTable[0][13][3] = this.packPair(65, 20);
        this.oddsTable[0][13][4] = 70;
        this.oddsTable[0][13][5] = 90;
        this.oddsTable[0][13][6] = this.packPair(75, 25);
        this.oddsTable[0][13][7] = this.packPair(65, 25);
        this.oddsTable[0][19][0] = 85;
        this.oddsTable[0][19][1] = 35;
        this.oddsTable[0][19][2] = this.packPair(40, 30);
        this.oddsTable[0][19][3] = this.packPair(50, 20);
        this.oddsTable[0][19][4] = 75;
        this.oddsTable[0][19][5] = 100;
        this.oddsTable[0][19][6] = this.packPair(90, 10);
        this.oddsTable[0][19][7] = this.packPair(70, 20);
        this.oddsTable[0][20][0] = 95;
        this.oddsTable[0][20][1] = 40;
        this.oddsTable[0][20][2] = this.packPair(60, 40);
        this.oddsTable[0][20][3] = this.packPair(70, 30);
        this.oddsTable[0][20][4] = 85;
        this.oddsTable[0][20][5] = 100;
        this.oddsTable[0][20][6] = this.packPair(90, 10);
        this.oddsTable[0][20][7] = this.packPair(50, 15);
        this.oddsTable[0][21][0] = 90;
        this.oddsTable[0][21][1] = 35;
        this.oddsTable[0][21][2] = this.packPair(70, 25);
        this.oddsTable[0][21][3] = this.packPair(50, 20);
        this.oddsTable[0][21][4] = 85;
        this.oddsTable[0][21][5] = 100;
        this.oddsTable[0][21][6] = this.packPair(85, 15);
        this.oddsTable[0][21][7] = this.packPair(70, 20);
        this.oddsTable[0][23][0] = 100;
        this.oddsTable[0][23][1] = 75;
        this.oddsTable[0][23][2] = this.packPair(80, 20);
        this.oddsTable[0][23][3] = 100;
        this.oddsTable[0][23][4] = 100;
        this.oddsTable[0][23][5] = 100;
        this.oddsTable[0][23][6] = 100;
        this.oddsTable[0][23][7] = this.packPair(50, 50);
        this.oddsTable[1][2][0] = this.packPair(10, 10);
        this.oddsTable[1][2][1] = 0;
        this.oddsTable[1][2][2] = this.packPair(20, 30);
        this.oddsTable[1][2][3] = this.packPair(0, 30);
        this.oddsTable[1][2][4] = 10;
        this.oddsTable[1][2][5] = 25;
        this.oddsTable[1][2][6] = 35;
        this.oddsTable[1][2][7] = 20;
        this.oddsTable[1][7][0] = this.packPair(20, 25);
        this.oddsTable[1][7][1] = 0;
        this.oddsTable[1][7][2] = this.packPair(25, 25);
        this.oddsTable[1][7][3] = this.packPair(5, 25);
        this.oddsTable[1][7][4] = 15;
        this.oddsTable[1][7][5] = 30;
        this.oddsTable[1][7][6] = 40;
        this.oddsTable[1][7][7] = 25;
        this.oddsTable[1][6][0] = this.packPair(20, 30);
        this.oddsTable[1][6][1] = this.packPair(0, 10);
        this.oddsTable[1][6][2] = this.packPair(25, 20);
        this.oddsTable[1][6][3] = this.packPair(5, 20);
        this.oddsTable[1][6][4] = 10;
        this.oddsTable[1][6][5] = 20;
        this.oddsTable[1][6][6] = this.packPair(10, 70);
        this.oddsTable[1][6][7] = this.packPair(20, 20);
        this.oddsTable[1][0][0] = 0;
        this.oddsTable[1][0][1] = 0;
        this.oddsTable[1][0][2] = this.packPair(0, 25);
        this.oddsTable[1][0][3] = this.packPair(5, 10);
        this.oddsTable[1][0][4] = 0;
        this.oddsTable[1][0][5] = 15;
        this.oddsTable[1][0][6] = this.packPair(20, 60);
        this.oddsTable[1][0][7] = 0;
        this.oddsTable[1][3][0] = 5;
        this.oddsTable[1][3][1] = 5;
        this.oddsTable[1][3][2] = this.packPair(0, 25);
        this.oddsTable[1][3][3] = this.packPair(5, 15);
        this.oddsTable[1][3][4] = 0;
        this.oddsTable[1][3][5] = 20;
        this.oddsTable[1][3][6] = this.packPair(20, 60);
        this.oddsTable[1][3][7] = this.packPair(10, 30);
        this.oddsTable[1][1][0] = 5;
        this.oddsTable[1][1][1] = 0;
        this.oddsTable[1][1][2] = this.packPair(0, 25);
        this.oddsTable[1][1][3] = this.packPair(5, 10);
        this.oddsTable[1][1][4] = 10;
        this.oddsTable[1][1][5] = 25;
        this.oddsTable[1][1][6] = this.packPair(0, 35);
        this.oddsTable[1][1][7] = this.packPair(0, 15);
        this.oddsTable[1][4][0] = 5;
        this.oddsTable[1][4][1] = 0;
        this.oddsTable[1][4][2] = this.packPair(0, 30);
        this.oddsTable[1][4][3] = this.packPair(0, 10);
        this.oddsTable[1][4][4] = 10;
        this.oddsTable[1][4][5] = 25;
        this.oddsTable[1][4][6] = this.packPair(0, 30);
        this.oddsTable[1][4][7] = this.packPair(5, 15);
        this.oddsTable[1][5][0] = 5;
        this.oddsTable[1][5][1] = 0;
        this.oddsTable[1][5][2] = this.packPair(5, 25);
        this.oddsTable[1][5][3] = this.packPair(0, 15);
        this.oddsTable[1][5][4] = 10;
        this.oddsTable[1][5][5] = 10;
        this.oddsTable[1][5][6] = this.packPair(0, 30);
        this.oddsTable[1][5][7] = this.packPair(0, 10);
        this.oddsTable[1][8][0] = 10;
        this.oddsTable[1][8][1] = 0;
        this.oddsTable[1][8][2] = this.packPair(40, 25);
        this.oddsTable[1][8][3] = this.packPair(10, 20);
        this.oddsTable[1][8][4] = 15;
        this.oddsTable[1][8][5] = 20;
        this.oddsTable[1][8][6] = this.packPair(20, 60);
        this.oddsTable[1][8][7] = this.packPair(10, 10);
        this.oddsTable[1][9][0] = 10;
        this.oddsTable[1][9][1] = 5;
        this.oddsTable[1][9][2] = this.packPair(30, 20);
        this.oddsTable[1][9][3] = this.packPair(10, 15);
        this.oddsTable[1][9][4] = 10;
        this.oddsTable[1][9][5] = 15;
        this.oddsTable[1][9][6] = this.packPair(0, 50);
        this.oddsTable[1][9][7] = this.packPair(10, 10);
        this.oddsTable[1][10][0] = 20;
        this.oddsTable[1][10][1] = 5;
        this.oddsTable[1][10][2] = this.packPair(30, 20);
        this.oddsTable[1][10][3] = this.packPair(10, 20);
        this.oddsTable[1][10][4] = 15;
        this.oddsTable[1][10][5] = 20;
        this.oddsTable[1][10][6] = this.packPair(0, 40);
        this.oddsTable[1][10][7] = this.packPair(10, 10);
        this.oddsTable[1][11][0] = 25;
        this.oddsTable[1][11][1] = 5;
        this.oddsTable[1][11][2] = this.packPair(20, 30);
        this.oddsTable[1][11][3] = this.packPair(20, 15);
        this.oddsTable[1][11][4] = 20;
        this.oddsTable[1][11][5] = 25;
        this.oddsTable[1][11][6] = this.packPair(10, 45);
        this.oddsTable[1][11][7] = this.packPair(20, 15);
        this.oddsTable[1][12][0] = 10;
        this.oddsTable[1][12][1] = 0;
        this.oddsTable[1][12][2] = this.packPair(20, 30);
        this.oddsTable[1][12][3] = this.packPair(10, 10);
        this.oddsTable[1][12][4] = 5;
        this.oddsTable[1][12][5] = this.packPair(20, 10);
        this.oddsTable[1][12][6] = this.packPair(10, 50);
        this.oddsTable[1][12][7] = this.packPair(20, 20);
        this.oddsTable[1][13][0] = 15;
        this.oddsTable[1][13][1] = 0;
        this.oddsTable[1][13][2] = this.packPair(10, 35);
        this.oddsTable[1][13][3] = this.packPair(20, 10);
        this.oddsTable[1][13][4] = 5;
        this.oddsTable[1][13][5] = 20;
        this.oddsTable[1][13][6] = this.packPair(20, 40);
        this.oddsTable[1][13][7] = this.packPair(15, 15);
        this.oddsTable[1][14][0] = 20;
        this.oddsTable[1][14][1] = 5;
        this.oddsTable[1][14][2] = this.packPair(30, 30);
        this.oddsTable[1][14][3] = this.packPair(25, 20);
        this.oddsTable[1][14][4] = 15;
        this.oddsTable[1][14][5] = 30;
        this.oddsTable[1][14][6] = this.packPair(20, 15);
        this.oddsTable[1][14][7] = this.packPair(15, 10);
        this.oddsTable[1][15][0] = 20;
        this.oddsTable[1][15][1] = 5;
        this.oddsTable[1][15][2] = this.packPair(30, 40);
        this.oddsTable[1][15][3] = this.packPair(30, 20);
        this.oddsTable[1][15][4] = 15;
        this.oddsTable[1][15][5] = 35;
        this.oddsTable[1][15][6] = this.packPair(20, 20);
        this.oddsTable[1][15][7] = this.packPair(15, 10);
        this.oddsTable[1][16][0] = 25;
        this.oddsTable[1][16][1] = 5;
        this.oddsTable[1][16][2] = this.packPair(30, 30);
        this.oddsTable[1][16][3] = this.packPair(25, 20);
        this.oddsTable[1][16][4] = 15;
        this.oddsTable[1][16][5] = 35;
        this.oddsTable[1][16][6] = this.packPair(30, 20);
        this.oddsTable[1][16][7] = this.packPair(15, 10);
        this.oddsTable[1][17][0] = 20;
        this.oddsTable[1][17][1] = 5;
        this.oddsTable[1][17][2] = this.packPair(30, 30);
        this.oddsTable[1][17][3] = this.packPair(25, 20);
        this.oddsTable[1][17][4] = 15;
        this.oddsTable[1][17][5] = 35;
        this.oddsTable[1][17][6] = this.packPair(20, 35);
        this.oddsTable[1][17][7] = this.packPair(20, 15);
        this.oddsTable[1][18][0] = 25;
        this.oddsTable[1][18][1] = 5;
        this.oddsTable[1][18][2] = this.packPair(30, 30);
        this.oddsTable[1][18][3] = this.packPair(20, 15);
        this.oddsTable[1][18][4] = 15;
        this.oddsTable[1][18][5] = 30;
        this.oddsTable[1][18][6] = this.packPair(20, 20);
        this.oddsTable[1][18][7] = this.packPair(20, 10);
        this.oddsTable[1][19][0] = 35;
        this.oddsTable[1][19][1] = 15;
        this.oddsTable[1][19][2] = this.packPair(35, 40);
        this.oddsTable[1][19][3] = this.packPair(25, 35);
        this.oddsTable[1][19][4] = 20;
        this.oddsTable[1][19][5] = 30;
        this.oddsTable[1][19][6] = this.packPair(25, 35);
        this.oddsTable[1][19][7] = this.packPair(25, 15);
        this.oddsTable[1][20][0] = 40;
        this.oddsTable[1][20][1] = 15;
        this.oddsTable[1][20][2] = this.packPair(45, 40);
        this.oddsTable[1][20][3] = this.packPair(35, 35);
        this.oddsTable[1][20][4] = 30;
        this.oddsTable[1][20][5] = 40;
        this.oddsTable[1][20][6] = this.packPair(35, 35);
        this.oddsTable[1][20][7] = this.packPair(30, 20);
        this.oddsTable[1][21][0] = 40;
        this.oddsTable[1][21][1] = 10;
        this.oddsTable[1][21][2] = this.packPair(45, 40);
        this.oddsTable[1][21][3] = this.packPair(30, 35);
        this.oddsTable[1][21][4] = 25;
        this.oddsTable[1][21][5] = 40;
        this.oddsTable[1][21][6] = this.packPair(35, 35);
        this.oddsTable[1][21][7] = this.packPair(30, 15);
        this.oddsTable[1][22][0] = 35;
        this.oddsTable[1][22][1] = 5;
        this.oddsTable[1][22][2] = this.packPair(40, 40);
        this.oddsTable[1][22][3] = this.packPair(20, 30);
        this.oddsTable[1][22][4] = 20;
        this.oddsTable[1][22][5] = 30;
        this.oddsTable[1][22][6] = this.packPair(30, 20);
        this.oddsTable[1][22][7] = this.packPair(20, 10);
        this.oddsTable[1][23][0] = 50;
        this.oddsTable[1][23][1] = 20;
        this.oddsTable[1][23][2] = this.packPair(40, 50);
        this.oddsTable[1][23][3] = this.packPair(40, 30);
        this.oddsTable[1][23][4] = 40;
        this.oddsTable[1][23][5] = 65;
        this.oddsTable[1][23][6] = this.packPair(25, 50);
        this.oddsTable[1][23][7] = this.packPair(40, 15);
        this.oddsTable[1][24][0] = 35;
        this.oddsTable[1][24][1] = 0;
        this.oddsTable[1][24][2] = this.packPair(40, 40);
        this.oddsTable[1][24][3] = this.packPair(25, 35);
        this.oddsTable[1][24][4] = 25;
        this.oddsTable[1][24][5] = 35;
        this.oddsTable[1][24][6] = this.packPair(30, 25);
        this.oddsTable[1][24][7] = this.packPair(25, 10);
        this.oddsTable[1][25][0] = 40;
        this.oddsTable[1][25][1] = 5;
        this.oddsTable[1][25][2] = this.packPair(50, 40);
        this.oddsTable[1][25][3] = this.packPair(30, 25);
        this.oddsTable[1][25][4] = 25;
        this.oddsTable[1][25][5] = 45;
        this.oddsTable[1][25][6] = this.packPair(30, 45);
        this.oddsTable[1][25][7] = this.packPair(30, 15);
        this.oddsTable[1][26][0] = 45;
        this.oddsTable[1][26][1] = 5;
        this.oddsTable[1][26][2] = this.packPair(45, 45);
        this.oddsTable[1][26][3] = this.packPair(35, 25);
        this.oddsTable[1][26][4] = 30;
        this.oddsTable[1][26][5] = 50;
        this.oddsTable[1][26][6] = this.packPair(30, 45);
        this.oddsTable[1][26][7] = this.packPair(25, 15);
        this.oddsTable[1][27][0] = 60;
        this.oddsTable[1][27][1] = 40;
        this.oddsTable[1][27][2] = this.packPair(15, 65);
        this.oddsTable[1][27][3] = this.packPair(45, 30);
        this.oddsTable[1][27][4] = 35;
        this.oddsTable[1][27][5] = 65;
        this.oddsTable[1][27][6] = this.packPair(40, 50);
        this.oddsTable[1][27][7] = this.packPair(35, 25);
        this.oddsTable[1][28][0] = 65;
        this.oddsTable[1][28][1] = 35;
        this.oddsTable[1][28][2] = this.packPair(20, 60);
        this.oddsTable[1][28][3] = this.packPair(45, 20);
        this.oddsTable[1][28][4] = 35;
        this.oddsTable[1][28][5] = 70;
        this.oddsTable[1][28][6] = this.packPair(50, 40);
        this.oddsTable[1][28][7] = this.packPair(50, 20);
        this.oddsTable[1][29][0] = 70;
        this.oddsTable[1][29][1] = 40;
        this.oddsTable[1][29][2] = this.packPair(15, 65);
        this.oddsTable[1][29][3] = this.packPair(50, 25);
        this.oddsTable[1][29][4] = 40;
        this.oddsTable[1][29][5] = 80;
        this.oddsTable[1][29][6] = this.packPair(45, 45);
        this.oddsTable[1][29][7] = this.packPair(45, 15);
        this.oddsTable[1][30][0] = 65;
        this.oddsTable[1][30][1] = 35;
        this.oddsTable[1][30][2] = this.packPair(15, 65);
        this.oddsTable[1][30][3] = this.packPair(50, 25);
        this.oddsTable[1][30][4] = 35;
        this.oddsTable[1][30][5] = 75;
        this.oddsTable[1][30][6] = this.packPair(40, 35);
        this.oddsTable[1][30][7] = this.packPair(40, 15);
        this.oddsTable[1][31][0] = 75;
        this.oddsTable[1][31][1] = 40;
        this.oddsTable[1][31][2] = this.packPair(30, 60);
        this.oddsTable[1][31][3] = this.packPair(40, 30);
        this.oddsTable[1][31][4] = 45;
        this.oddsTable[1][31][5] = 80;
        this.oddsTable[1][31][6] = this.packPair(45, 45);
        this.oddsTable[1][31][7] = this.packPair(50, 20);
        this.oddsTable[1][32][0] = 70;
        this.oddsTable[1][32][1] = 30;
        this.oddsTable[1][32][2] = this.packPair(20, 30);
        this.oddsTable[1][32][3] = this.packPair(35, 25);
        this.oddsTable[1][32][4] = 40;
        this.oddsTable[1][32][5] = 75;
        this.oddsTable[1][32][6] = this.packPair(30, 40);
        this.oddsTable[1][32][7] = this.packPair(35, 15);
        this.oddsTable[1][33][0] = 70;
        this.oddsTable[1][33][1] = 50;
        this.oddsTable[1][33][2] = this.packPair(50, 40);
        this.oddsTable[1][33][3] = this.packPair(40, 45);
        this.oddsTable[1][33][4] = 50;
        this.oddsTable[1][33][5] = 80;
        this.oddsTable[1][33][6] = this.packPair(60, 30);
        this.oddsTable[1][33][7] = this.packPair(40, 20);
        this.oddsTable[1][34][0] = 65;
        this.oddsTable[1][34][1] = 20;
        this.oddsTable[1][34][2] = this.packPair(20, 30);
        this.oddsTable[1][34][3] = this.packPair(40, 20);
        this.oddsTable[1][34][4] = 40;
        this.oddsTable[1][34][5] = 75;
        this.oddsTable[1][34][6] = this.packPair(40, 35);
        this.oddsTable[1][34][7] = this.packPair(30, 15);
        this.oddsTable[1][35][0] = 85;
        this.oddsTable[1][35][1] = 70;
        this.oddsTable[1][35][2] = this.packPair(60, 40);
        this.oddsTable[1][35][3] = this.packPair(80, 15);
        this.oddsTable[1][35][4] = 80;
        this.oddsTable[1][35][5] = 100;
        this.oddsTable[1][35][6] = this.packPair(100, 0);
        this.oddsTable[1][35][7] = this.packPair(70, 30);
        this.oddsTable[1][36][0] = 85;
        this.oddsTable[1][36][1] = 55;
        this.oddsTable[1][36][2] = this.packPair(20, 30);
        this.oddsTable[1][36][3] = this.packPair(70, 20);
        this.oddsTable[1][36][4] = 75;
        this.oddsTable[1][36][5] = 90;
        this.oddsTable[1][36][6] = this.packPair(50, 30);
        this.oddsTable[1][36][7] = this.packPair(55, 20);
        this.oddsTable[1][37][0] = 90;
        this.oddsTable[1][37][1] = 60;
        this.oddsTable[1][37][2] = this.packPair(20, 60);
        this.oddsTable[1][37][3] = this.packPair(80, 15);
        this.oddsTable[1][37][4] = 80;
        this.oddsTable[1][37][5] = 95;
        this.oddsTable[1][37][6] = this.packPair(80, 20);
        this.oddsTable[1][37][7] = this.packPair(70, 15);
        this.oddsTable[1][38][0] = 95;
        this.oddsTable[1][38][1] = 75;
        this.oddsTable[1][38][2] = this.packPair(40, 40);
        this.oddsTable[1][38][3] = this.packPair(70, 30);
        this.oddsTable[1][38][4] = 90;
        this.oddsTable[1][38][5] = 100;
        this.oddsTable[1][38][6] = this.packPair(70, 30);
        this.oddsTable[1][38][7] = this.packPair(80, 15);
        this.oddsTable[1][39][0] = 95;
        this.oddsTable[1][39][1] = 85;
        this.oddsTable[1][39][2] = this.packPair(65, 35);
        this.oddsTable[1][39][3] = this.packPair(80, 20);
        this.oddsTable[1][39][4] = 95;
        this.oddsTable[1][39][5] = 100;
        this.oddsTable[1][39][6] = this.packPair(100, 0);
        this.oddsTable[1][39][7] = this.packPair(40, 20);
        this.oddsTable[1][40][0] = 75;
        this.oddsTable[1][40][1] = 35;
        this.oddsTable[1][40][2] = this.packPair(50, 40);
        this.oddsTable[1][40][3] = this.packPair(50, 20);
        this.oddsTable[1][40][4] = 60;
        this.oddsTable[1][40][5] = 85;
        this.oddsTable[1][40][6] = this.packPair(40, 40);
        this.oddsTable[1][40][7] = this.packPair(30, 20);
        this.oddsTable[1][41][0] = 85;
        this.oddsTable[1][41][1] = 65;
        this.oddsTable[1][41][2] = this.packPair(60, 30);
        this.oddsTable[1][41][3] = this.packPair(70, 20);
        this.oddsTable[1][41][4] = 75;
        this.oddsTable[1][41][5] = 95;
        this.oddsTable[1][41][6] = this.packPair(20, 80);
        this.oddsTable[1][41][7] = this.packPair(40, 20);
        this.oddsTable[1][42][0] = 90;
        this.oddsTable[1][42][1] = 90;
        this.oddsTable[1][42][2] = this.packPair(75, 25);
        this.oddsTable[1][42][3] = this.packPair(80, 20);
        this.oddsTable[1][42][4] = 100;
        this.oddsTable[1][42][5] = 100;
        this.oddsTable[1][42][6] = this.packPair(40, 60);
        this.oddsTable[1][42][7] = this.packPair(60, 40);
        this.oddsTable[1][43][0] = 100;
        this.oddsTable[1][43][1] = 85;
        this.oddsTable[1][43][2] = this.packPair(40, 50);
        this.oddsTable[1][43][3] = this.packPair(70, 30);
        this.oddsTable[1][43][4] = 100;
        this.oddsTable[1][43][5] = 100;
        this.oddsTable[1][43][6] = this.packPair(50, 50);
        this.oddsTable[1][43][7] = this.packPair(80, 20);
        this.oddsTable[1][44][0] = 100;
        this.oddsTable[1][44][1] = 90;
        this.oddsTable[1][44][2] = this.packPair(50, 40);
        this.oddsTable[1][44][3] = this.packPair(75, 25);
        this.oddsTable[1][44][4] = 100;
        this.oddsTable[1][44][5] = 100;
        this.oddsTable[1][44][6] = this.packPair(60, 40);
        this.oddsTable[1][44][7] = this.packPair(80, 20);
        this.oddsTable[1][45][0] = 100;
        this.oddsTable[1][45][1] = 90;
        this.oddsTable[1][45][2] = this.packPair(60, 40);
        this.oddsTable[1][45][3] = this.packPair(80, 20);
        this.oddsTable[1][45][4] = 100;
        this.oddsTable[1][45][5] = 100;
        this.oddsTable[1][45][6] = this.packPair(40, 30);
        this.oddsTable[1][45][7] = this.packPair(70, 30);
        this.oddsTable[1][46][0] = 100;
        this.oddsTable[1][46][1] = 90;
        this.oddsTable[1][46][2] = this.packPair(60, 40);
        this.oddsTable[1][46][3] = this.packPair(85, 15);
        this.oddsTable[1][46][4] = 100;
        this.oddsTable[1][46][5] = 100;
        this.oddsTable[1][46][6] = this.packPair(40, 30);
        this.oddsTable[1][46][7] = this.packPair(75, 25);
        this.oddsTable[1][47][0] = 100;
        this.oddsTable[1][47][1] = 95;
        this.oddsTable[1][47][2] = this.packPair(60, 40);
        this.oddsTable[1][47][3] = this.packPair(100, 0);
        this.oddsTable[1][47][4] = 100;
        this.oddsTable[1][47][5] = 100;
        this.oddsTable[1][47][6] = this.packPair(60, 40);
        this.oddsTable[1][47][7] = this.packPair(80, 20);
        this.oddsTable[1][48][0] = 100;
        this.oddsTable[1][48][1] = 95;
        this.oddsTable[1][48][2] = this.packPair(60, 40);
        this.oddsTable[1][48][3] = this.packPair(100, 0);
        this.oddsTable[1][48][4] = 100;
        this.oddsTable[1][48][5] = 100;
        this.oddsTable[1][48][6] = this.packPair(90, 10);
        this.oddsTable[1][48][7] = this.packPair(90, 10);
        this.oddsTable[1][49][0] = 100;
        this.oddsTable[1][49][1] = 95;
        this.oddsTable[1][49][2] = this.packPair(60, 40);
        this.oddsTable[1][49][3] = 100;
        this.oddsTable[1][49][4] = 100;
        this.oddsTable[1][49][5] = 100;
        this.oddsTable[1][49][6] = 100;
        this.oddsTable[1][49][7] = 100;
        this.oddsTable[1][50][0] = 100;
        this.oddsTable[1][50][1] = 100;
        this.oddsTable[1][50][2] = this.packPair(60, 40);
        this.oddsTable[1][50][3] = 100;
        this.oddsTable[1][50][4] = 100;
        this.oddsTable[1][50][5] = 100;
        this.oddsTable[1][50][6] = 100;
        this.oddsTable[1][50][7] = 100;
        this.oddsTable[1][51][0] = 100;
        this.oddsTable[1][51][1] = 100;
        this.oddsTable[1][51][2] = this.packPair(70, 30);
        this.oddsTable[1][51][3] = 100;
        this.oddsTable[1][51][4] = 100;
        this.oddsTable[1][51][5] = 100;
        this.oddsTable[1][51][6] = 100;
        this.oddsTable[1][51][7] = 100;
        this.oddsTable[1][52][0] = 100;
        this.oddsTable[1][52][1] = 100;
        this.oddsTable[1][52][2] = this.packPair(70, 30);
        this.oddsTable[1][52][3] = 100;
        this.oddsTable[1][52][4] = 100;
        this.oddsTable[1][52][5] = 100;
        this.oddsTable[1][52][6] = 100;
        this.oddsTable[1][52][7] = 100;
        this.oddsTable[1][53][0] = 100;
        this.oddsTable[1][53][1] = 100;
        this.oddsTable[1][53][2] = 100;
        this.oddsTable[1][53][3] = 100;
        this.oddsTable[1][53][4] = 100;
        this.oddsTable[1][53][5] = 100;
        this.oddsTable[1][53][6] = 100;
        this.oddsTable[1][53][7] = 100;
        this.oddsTable[1][54][0] = 100;
        this.oddsTable[1][54][1] = 100;
        this.oddsTable[1][54][2] = 100;
        this.oddsTable[1][54][3] = 100;
        this.oddsTable[1][54][4] = 100;
        this.oddsTable[1][54][5] = 100;
        this.oddsTable[1][54][6] = 100;
        this.oddsTable[1][54][7] = 100;
        this.oddsTable[1][55][0] = 100;
        this.oddsTable[1][55][1] = 100;
        this.oddsTable[1][55][2] = 100;
        this.oddsTable[1][55][3] = 100;
        this.oddsTable[1][55][4] = 100;
        this.oddsTable[1][55][5] = 100;
        this.oddsTable[1][55][6] = 100;
        this.oddsTable[1][55][7] = 100;
        this.oddsTable[1][56][0] = 100;
        this.oddsTable[1][56][1] = 100;
        this.oddsTable[1][56][2] = 100;
        this.oddsTable[1][56][3] = 100;
        this.oddsTable[1][56][4] = 100;
        this.oddsTable[1][56][5] = 100;
        this.oddsTable[1][56][6] = 100;
        this.oddsTable[1][56][7] = 100;
        this.oddsTable[2][2][0] = this.packPair(0, 10);
        this.oddsTable[2][2][1] = 0;
        this.oddsTable[2][2][2] = this.packPair(20, 40);
        this.oddsTable[2][2][3] = this.packPair(0, 20);
        this.oddsTable[2][2][4] = 0;
        this.oddsTable[2][2][5] = 15;
        this.oddsTable[2][2][6] = this.packPair(0, 60);
        this.oddsTable[2][2][7] = this.packPair(0, 25);
        this.oddsTable[2][7][0] = this.packPair(0, 15);
        this.oddsTable[2][7][1] = 0;
        this.oddsTable[2][7][2] = this.packPair(15, 50);
        this.oddsTable[2][7][3] = this.packPair(0, 25);
        this.oddsTable[2][7][4] = 5;
        this.oddsTable[2][7][5] = 20;
        this.oddsTable[2][7][6] = this.packPair(20, 60);
        this.oddsTable[2][7][7] = this.packPair(10, 30);
        this.oddsTable[2][6][0] = this.packPair(15, 20);
        this.oddsTable[2][6][1] = this.packPair(0, 10);
        this.oddsTable[2][6][2] = this.packPair(15, 25);
        this.oddsTable[2][6][3] = this.packPair(5, 15);
        this.oddsTable[2][6][4] = 5;
        this.oddsTable[2][6][5] = 25;
        this.oddsTable[2][6][6] = this.packPair(20, 80);
        this.oddsTable[2][6][7] = this.packPair(10, 15);
        this.oddsTable[2][0][0] = 0;
        this.oddsTable[2][0][1] = 0;
        this.oddsTable[2][0][2] = this.packPair(0, 20);
        this.oddsTable[2][0][3] = this.packPair(0, 10);
        this.oddsTable[2][0][4] = 0;
        this.oddsTable[2][0][5] = 10;
        this.oddsTable[2][0][6] = this.packPair(0, 40);
        this.oddsTable[2][0][7] = 0;
        this.oddsTable[2][3][0] = 5;
        this.oddsTable[2][3][1] = 0;
        this.oddsTable[2][3][2] = this.packPair(0, 30);
        this.oddsTable[2][3][3] = this.packPair(5, 10);
        this.oddsTable[2][3][4] = 0;
        this.oddsTable[2][3][5] = 10;
        this.oddsTable[2][3][6] = this.packPair(10, 30);
        this.oddsTable[2][3][7] = this.packPair(0, 10);
        this.oddsTable[2][1][0] = 0;
        this.oddsTable[2][1][1] = 0;
        this.oddsTable[2][1][2] = this.packPair(0, 25);
        this.oddsTable[2][1][3] = this.packPair(0, 10);
        this.oddsTable[2][1][4] = 0;
        this.oddsTable[2][1][5] = 0;
        this.oddsTable[2][1][6] = this.packPair(0, 15);
        this.oddsTable[2][1][7] = 0;
        this.oddsTable[2][4][0] = 5;
        this.oddsTable[2][4][1] = 0;
        this.oddsTable[2][4][2] = this.packPair(0, 35);
        this.oddsTable[2][4][3] = this.packPair(0, 10);
        this.oddsTable[2][4][4] = 0;
        this.oddsTable[2][4][5] = 10;
        this.oddsTable[2][4][6] = this.packPair(0, 50);
        this.oddsTable[2][4][7] = 0;
        this.oddsTable[2][5][0] = 0;
        this.oddsTable[2][5][1] = 0;
        this.oddsTable[2][5][2] = this.packPair(10, 20);
        this.oddsTable[2][5][3] = this.packPair(0, 10);
        this.oddsTable[2][5][4] = 0;
        this.oddsTable[2][5][5] = 0;
        this.oddsTable[2][5][6] = this.packPair(0, 10);
        this.oddsTable[2][5][7] = 0;
        this.oddsTable[2][8][0] = 10;
        this.oddsTable[2][8][1] = 0;
        this.oddsTable[2][8][2] = this.packPair(20, 40);
        this.oddsTable[2][8][3] = this.packPair(10, 10);
        this.oddsTable[2][8][4] = 5;
        this.oddsTable[2][8][5] = 25;
        this.oddsTable[2][8][6] = this.packPair(40, 20);
        this.oddsTable[2][8][7] = this.packPair(10, 10);
        this.oddsTable[2][9][0] = 15;
        this.oddsTable[2][9][1] = 10;
        this.oddsTable[2][9][2] = this.packPair(30, 50);
        this.oddsTable[2][9][3] = this.packPair(20, 15);
        this.oddsTable[2][9][4] = 10;
        this.oddsTable[2][9][5] = 30;
        this.oddsTable[2][9][6] = this.packPair(40, 35);
        this.oddsTable[2][9][7] = this.packPair(20, 10);
        this.oddsTable[2][10][0] = 15;
        this.oddsTable[2][10][1] = 0;
        this.oddsTable[2][10][2] = this.packPair(25, 55);
        this.oddsTable[2][10][3] = this.packPair(10, 15);
        this.oddsTable[2][10][4] = 5;
        this.oddsTable[2][10][5] = 20;
        this.oddsTable[2][10][6] = this.packPair(10, 50);
        this.oddsTable[2][10][7] = this.packPair(10, 5);
        this.oddsTable[2][11][0] = 15;
        this.oddsTable[2][11][1] = 0;
        this.oddsTable[2][11][2] = this.packPair(25, 55);
        this.oddsTable[2][11][3] = this.packPair(10, 15);
        this.oddsTable[2][11][4] = 5;
        this.oddsTable[2][11][5] = 20;
        this.oddsTable[2][11][6] = this.packPair(10, 50);
        this.oddsTable[2][11][7] = this.packPair(10, 5);
        this.oddsTable[2][12][0] = 10;
        this.oddsTable[2][12][1] = 0;
        this.oddsTable[2][12][2] = this.packPair(25, 55);
        this.oddsTable[2][12][3] = this.packPair(10, 10);
        this.oddsTable[2][12][4] = 0;
        this.oddsTable[2][12][5] = 10;
        this.oddsTable[2][12][6] = this.packPair(0, 30);
        this.oddsTable[2][12][7] = 0;
        this.oddsTable[2][13][0] = 15;
        this.oddsTable[2][13][1] = 0;
        this.oddsTable[2][13][2] = this.packPair(25, 60);
        this.oddsTable[2][13][3] = this.packPair(10, 15);
        this.oddsTable[2][13][4] = 10;
        this.oddsTable[2][13][5] = 25;
        this.oddsTable[2][13][6] = this.packPair(20, 50);
        this.oddsTable[2][13][7] = this.packPair(10, 15);
        this.oddsTable[2][14][0] = 15;
        this.oddsTable[2][14][1] = 0;
        this.oddsTable[2][14][2] = this.packPair(25, 60);
        this.oddsTable[2][14][3] = this.packPair(10, 15);
        this.oddsTable[2][14][4] = 10;
        this.oddsTable[2][14][5] = 20;
        this.oddsTable[2][14][6] = this.packPair(20, 40);
        this.oddsTable[2][14][7] = this.packPair(10, 10);
        this.oddsTable[2][15][0] = 15;
        this.oddsTable[2][15][1] = 5;
        this.oddsTable[2][15][2] = this.packPair(25, 60);
        this.oddsTable[2][15][3] = this.packPair(10, 20);
        this.oddsTable[2][15][4] = 10;
        this.oddsTable[2][15][5] = 25;
        this.oddsTable[2][15][6] = this.packPair(20, 35);
        this.oddsTable[2][15][7] = this.packPair(10, 15);
        this.oddsTable[2][16][0] = 15;
        this.oddsTable[2][16][1] = 0;
        this.oddsTable[2][16][2] = this.packPair(25, 60);
        this.oddsTable[2][16][3] = this.packPair(10, 15);
        this.oddsTable[2][16][4] = 10;
        this.oddsTable[2][16][5] = 30;
        this.oddsTable[2][16][6] = this.packPair(20, 50);
        this.oddsTable[2][16][7] = this.packPair(10, 15);
        this.oddsTable[2][17][0] = 20;
        this.oddsTable[2][17][1] = 0;
        this.oddsTable[2][17][2] = this.packPair(25, 60);
        this.oddsTable[2][17][3] = this.packPair(10, 15);
        this.oddsTable[2][17][4] = 10;
        this.oddsTable[2][17][5] = 25;
        this.oddsTable[2][17][6] = this.packPair(20, 30);
        this.oddsTable[2][17][7] = this.packPair(10, 15);
        this.oddsTable[2][18][0] = 15;
        this.oddsTable[2][18][1] = 0;
        this.oddsTable[2][18][2] = this.packPair(20, 25);
        this.oddsTable[2][18][3] = this.packPair(10, 15);
        this.oddsTable[2][18][4] = 10;
        this.oddsTable[2][18][5] = 15;
        this.oddsTable[2][18][6] = this.packPair(10, 20);
        this.oddsTable[2][18][7] = this.packPair(15, 0);
        this.oddsTable[2][19][0] = 30;
        this.oddsTable[2][19][1] = 10;
        this.oddsTable[2][19][2] = this.packPair(30, 40);
        this.oddsTable[2][19][3] = this.packPair(20, 35);
        this.oddsTable[2][19][4] = 20;
        this.oddsTable[2][19][5] = 20;
        this.oddsTable[2][19][6] = this.packPair(25, 35);
        this.oddsTable[2][19][7] = this.packPair(25, 15);
        this.oddsTable[2][20][0] = 35;
        this.oddsTable[2][20][1] = 15;
        this.oddsTable[2][20][2] = this.packPair(30, 40);
        this.oddsTable[2][20][3] = this.packPair(30, 25);
        this.oddsTable[2][20][4] = 25;
        this.oddsTable[2][20][5] = 40;
        this.oddsTable[2][20][6] = this.packPair(35, 35);
        this.oddsTable[2][20][7] = this.packPair(35, 20);
        this.oddsTable[2][21][0] = 20;
        this.oddsTable[2][21][1] = 5;
        this.oddsTable[2][21][2] = this.packPair(30, 35);
        this.oddsTable[2][21][3] = this.packPair(25, 25);
        this.oddsTable[2][21][4] = 20;
        this.oddsTable[2][21][5] = 30;
        this.oddsTable[2][21][6] = this.packPair(20, 40);
        this.oddsTable[2][21][7] = this.packPair(25, 10);
        this.oddsTable[2][22][0] = 30;
        this.oddsTable[2][22][1] = 5;
        this.oddsTable[2][22][2] = this.packPair(40, 40);
        this.oddsTable[2][22][3] = this.packPair(20, 30);
        this.oddsTable[2][22][4] = 20;
        this.oddsTable[2][22][5] = 35;
        this.oddsTable[2][22][6] = this.packPair(30, 40);
        this.oddsTable[2][22][7] = this.packPair(25, 20);
        this.oddsTable[2][23][0] = 45;
        this.oddsTable[2][23][1] = 15;
        this.oddsTable[2][23][2] = this.packPair(40, 50);
        this.oddsTable[2][23][3] = this.packPair(40, 30);
        this.oddsTable[2][23][4] = 35;
        this.oddsTable[2][23][5] = 60;
        this.oddsTable[2][23][6] = this.packPair(35, 40);
        this.oddsTable[2][23][7] = this.packPair(35, 10);
        this.oddsTable[2][24][0] = 30;
        this.oddsTable[2][24][1] = 0;
        this.oddsTable[2][24][2] = this.packPair(20, 40);
        this.oddsTable[2][24][3] = this.packPair(20, 30);
        this.oddsTable[2][24][4] = 20;
        this.oddsTable[2][24][5] = 35;
        this.oddsTable[2][24][6] = this.packPair(20, 40);
        this.oddsTable[2][24][7] = this.packPair(20, 10);
        this.oddsTable[2][25][0] = 35;
        this.oddsTable[2][25][1] = 0;
        this.oddsTable[2][25][2] = this.packPair(40, 30);
        this.oddsTable[2][25][3] = this.packPair(25, 25);
        this.oddsTable[2][25][4] = 25;
        this.oddsTable[2][25][5] = 45;
        this.oddsTable[2][25][6] = this.packPair(30, 50);
        this.oddsTable[2][25][7] = this.packPair(30, 20);
        this.oddsTable[2][26][0] = 40;
        this.oddsTable[2][26][1] = 5;
        this.oddsTable[2][26][2] = this.packPair(35, 45);
        this.oddsTable[2][26][3] = this.packPair(35, 20);
        this.oddsTable[2][26][4] = 30;
        this.oddsTable[2][26][5] = 50;
        this.oddsTable[2][26][6] = this.packPair(30, 40);
        this.oddsTable[2][26][7] = this.packPair(25, 10);
        this.oddsTable[2][27][0] = 50;
        this.oddsTable[2][27][1] = 25;
        this.oddsTable[2][27][2] = this.packPair(20, 50);
        this.oddsTable[2][27][3] = this.packPair(40, 25);
        this.oddsTable[2][27][4] = 35;
        this.oddsTable[2][27][5] = 60;
        this.oddsTable[2][27][6] = this.packPair(20, 20);
        this.oddsTable[2][27][7] = this.packPair(25, 25);
        this.oddsTable[2][28][0] = 55;
        this.oddsTable[2][28][1] = 30;
        this.oddsTable[2][28][2] = this.packPair(25, 50);
        this.oddsTable[2][28][3] = this.packPair(40, 15);
        this.oddsTable[2][28][4] = 35;
        this.oddsTable[2][28][5] = 65;
        this.oddsTable[2][28][6] = this.packPair(40, 35);
        this.oddsTable[2][28][7] = this.packPair(30, 15);
        this.oddsTable[2][29][0] = 50;
        this.oddsTable[2][29][1] = 25;
        this.oddsTable[2][29][2] = this.packPair(15, 50);
        this.oddsTable[2][29][3] = this.packPair(45, 20);
        this.oddsTable[2][29][4] = 40;
        this.oddsTable[2][29][5] = 65;
        this.oddsTable[2][29][6] = this.packPair(30, 20);
        this.oddsTable[2][29][7] = this.packPair(30, 25);
        this.oddsTable[2][30][0] = 60;
        this.oddsTable[2][30][1] = 35;
        this.oddsTable[2][30][2] = this.packPair(30, 55);
        this.oddsTable[2][30][3] = this.packPair(45, 15);
        this.oddsTable[2][30][4] = 40;
        this.oddsTable[2][30][5] = 70;
        this.oddsTable[2][30][6] = this.packPair(40, 30);
        this.oddsTable[2][30][7] = this.packPair(35, 10);
        this.oddsTable[2][31][0] = 60;
        this.oddsTable[2][31][1] = 40;
        this.oddsTable[2][31][2] = this.packPair(30, 60);
        this.oddsTable[2][31][3] = this.packPair(45, 25);
        this.oddsTable[2][31][4] = 45;
        this.oddsTable[2][31][5] = 75;
        this.oddsTable[2][31][6] = this.packPair(45, 40);
        this.oddsTable[2][31][7] = this.packPair(50, 30);
        this.oddsTable[2][32][0] = 65;
        this.oddsTable[2][32][1] = 40;
        this.oddsTable[2][32][2] = this.packPair(20, 30);
        this.oddsTable[2][32][3] = this.packPair(35, 25);
        this.oddsTable[2][32][4] = 40;
        this.oddsTable[2][32][5] = 75;
        this.oddsTable[2][32][6] = this.packPair(40, 50);
        this.oddsTable[2][32][7] = this.packPair(50, 35);
        this.oddsTable[2][33][0] = 65;
        this.oddsTable[2][33][1] = 45;
        this.oddsTable[2][33][2] = this.packPair(20, 50);
        this.oddsTable[2][33][3] = this.packPair(30, 40);
        this.oddsTable[2][33][4] = 45;
        this.oddsTable[2][33][5] = 75;
        this.oddsTable[2][33][6] = this.packPair(30, 25);
        this.oddsTable[2][33][7] = this.packPair(40, 40);
        this.oddsTable[2][34][0] = 65;
        this.oddsTable[2][34][1] = 35;
        this.oddsTable[2][34][2] = this.packPair(20, 30);
        this.oddsTable[2][34][3] = this.packPair(30, 20);
        this.oddsTable[2][34][4] = 40;
        this.oddsTable[2][34][5] = 70;
        this.oddsTable[2][34][6] = this.packPair(40, 40);
        this.oddsTable[2][34][7] = this.packPair(35, 10);
        this.oddsTable[2][35][0] = 85;
        this.oddsTable[2][35][1] = 60;
        this.oddsTable[2][35][2] = this.packPair(60, 35);
        this.oddsTable[2][35][3] = this.packPair(75, 10);
        this.oddsTable[2][35][4] = 75;
        this.oddsTable[2][35][5] = 95;
        this.oddsTable[2][35][6] = this.packPair(80, 20);
        this.oddsTable[2][35][7] = this.packPair(60, 35);
        this.oddsTable[2][36][0] = 80;
        this.oddsTable[2][36][1] = 50;
        this.oddsTable[2][36][2] = this.packPair(40, 45);
        this.oddsTable[2][36][3] = this.packPair(60, 20);
        this.oddsTable[2][36][4] = 70;
        this.oddsTable[2][36][5] = 90;
        this.oddsTable[2][36][6] = this.packPair(70, 30);
        this.oddsTable[2][36][7] = this.packPair(80, 20);
        this.oddsTable[2][37][0] = 80;
        this.oddsTable[2][37][1] = 55;
        this.oddsTable[2][37][2] = this.packPair(40, 45);
        this.oddsTable[2][37][3] = this.packPair(60, 20);
        this.oddsTable[2][37][4] = 75;
        this.oddsTable[2][37][5] = 90;
        this.oddsTable[2][37][6] = this.packPair(70, 30);
        this.oddsTable[2][37][7] = this.packPair(85, 15);
        this.oddsTable[2][38][0] = 85;
        this.oddsTable[2][38][1] = 60;
        this.oddsTable[2][38][2] = this.packPair(40, 45);
        this.oddsTable[2][38][3] = this.packPair(60, 20);
        this.oddsTable[2][38][4] = 80;
        this.oddsTable[2][38][5] = 95;
        this.oddsTable[2][38][6] = this.packPair(70, 30);
        this.oddsTable[2][38][7] = this.packPair(90, 10);
        this.oddsTable[2][39][0] = 85;
        this.oddsTable[2][39][1] = 60;
        this.oddsTable[2][39][2] = this.packPair(40, 45);
        this.oddsTable[2][39][3] = this.packPair(60, 20);
        this.oddsTable[2][39][4] = 80;
        this.oddsTable[2][39][5] = 95;
        this.oddsTable[2][39][6] = this.packPair(70, 30);
        this.oddsTable[2][39][7] = this.packPair(90, 10);
        this.oddsTable[2][40][0] = 70;
        this.oddsTable[2][40][1] = 40;
        this.oddsTable[2][40][2] = this.packPair(50, 40);
        this.oddsTable[2][40][3] = this.packPair(50, 20);
        this.oddsTable[2][40][4] = 60;
        this.oddsTable[2][40][5] = 80;
        this.oddsTable[2][40][6] = this.packPair(40, 40);
        this.oddsTable[2][40][7] = this.packPair(30, 20);
        this.oddsTable[2][41][0] = 80;
        this.oddsTable[2][41][1] = 50;
        this.oddsTable[2][41][2] = this.packPair(60, 30);
        this.oddsTable[2][41][3] = this.packPair(70, 20);
        this.oddsTable[2][41][4] = 70;
        this.oddsTable[2][41][5] = 90;
        this.oddsTable[2][41][6] = this.packPair(20, 80);
        this.oddsTable[2][41][7] = this.packPair(40, 20);
        this.oddsTable[2][42][0] = 95;
        this.oddsTable[2][42][1] = 90;
        this.oddsTable[2][42][2] = this.packPair(75, 25);
        this.oddsTable[2][42][3] = this.packPair(80, 20);
        this.oddsTable[2][42][4] = 90;
        this.oddsTable[2][42][5] = 100;
        this.oddsTable[2][42][6] = this.packPair(60, 40);
        this.oddsTable[2][42][7] = this.packPair(80, 20);
        this.oddsTable[2][43][0] = 100;
        this.oddsTable[2][43][1] = 85;
        this.oddsTable[2][43][2] = this.packPair(40, 50);
        this.oddsTable[2][43][3] = this.packPair(70, 30);
        this.oddsTable[2][43][4] = 100;
        this.oddsTable[2][43][5] = 100;
        this.oddsTable[2][43][6] = this.packPair(50, 50);
        this.oddsTable[2][43][7] = this.packPair(80, 20);
        this.oddsTable[2][44][0] = 100;
        this.oddsTable[2][44][1] = 90;
        this.oddsTable[2][44][2] = this.packPair(50, 40);
        this.oddsTable[2][44][3] = this.packPair(75, 25);
        this.oddsTable[2][44][4] = 100;
        this.oddsTable[2][44][5] = 100;
        this.oddsTable[2][44][6] = this.packPair(60, 40);
        this.oddsTable[2][44][7] = this.packPair(80, 20);
        this.oddsTable[2][45][0] = 100;
        this.oddsTable[2][45][1] = 90;
        this.oddsTable[2][45][2] = this.packPair(60, 40);
        this.oddsTable[2][45][3] = this.packPair(80, 20);
        this.oddsTable[2][45][4] = 100;
        this.oddsTable[2][45][5] = 100;
        this.oddsTable[2][45][6] = this.packPair(40, 30);
        this.oddsTable[2][45][7] = this.packPair(70, 30);
        this.oddsTable[2][46][0] = 100;
        this.oddsTable[2][46][1] = 90;
        this.oddsTable[2][46][2] = this.packPair(60, 40);
        this.oddsTable[2][46][3] = this.packPair(85, 15);
        this.oddsTable[2][46][4] = 100;
        this.oddsTable[2][46][5] = 100;
        this.oddsTable[2][46][6] = this.packPair(40, 30);
        this.oddsTable[2][46][7] = this.packPair(75, 25);
        this.oddsTable[2][47][0] = 100;
        this.oddsTable[2][47][1] = 95;
        this.oddsTable[2][47][2] = this.packPair(60, 40);
        this.oddsTable[2][47][3] = this.packPair(100, 0);
        this.oddsTable[2][47][4] = 100;
        this.oddsTable[2][47][5] = 100;
        this.oddsTable[2][47][6] = this.packPair(60, 40);
        this.oddsTable[2][47][7] = this.packPair(80, 20);
        this.oddsTable[2][48][0] = 100;
        this.oddsTable[2][48][1] = 95;
        this.oddsTable[2][48][2] = this.packPair(60, 40);
        this.oddsTable[2][48][3] = this.packPair(100, 0);
        this.oddsTable[2][48][4] = 100;
        this.oddsTable[2][48][5] = 100;
        this.oddsTable[2][48][6] = this.packPair(90, 10);
        this.oddsTable[2][48][7] = this.packPair(90, 10);
        this.oddsTable[2][49][0] = 100;
        this.oddsTable[2][49][1] = 95;
        this.oddsTable[2][49][2] = this.packPair(60, 40);
        this.oddsTable[2][49][3] = 100;
        this.oddsTable[2][49][4] = 100;
        this.oddsTable[2][49][5] = 100;
        this.oddsTable[2][49][6] = 100;
        this.oddsTable[2][49][7] = 100;
        this.oddsTable[2][50][0] = 100;
        this.oddsTable[2][50][1] = 100;
        this.oddsTable[2][50][2] = this.packPair(60, 40);
        this.oddsTable[2][50][3] = 100;
        this.oddsTable[2][50][4] = 100;
        this.oddsTable[2][50][5] = 100;
        this.oddsTable[2][50][6] = 100;
        this.oddsTable[2][50][7] = 100;
        this.oddsTable[2][51][0] = 100;
        this.oddsTable[2][51][1] = 100;
        this.oddsTable[2][51][2] = this.packPair(70, 30);
        this.oddsTable[2][51][3] = 100;
        this.oddsTable[2][51][4] = 100;
        this.oddsTable[2][51][5] = 100;
        this.oddsTable[2][51][6] = 100;
        this.oddsTable[2][51][7] = 100;
        this.oddsTable[2][52][0] = 100;
        this.oddsTable[2][52][1] = 100;
        this.oddsTable[2][52][2] = this.packPair(70, 30);
        this.oddsTable[2][52][3] = 100;
        this.oddsTable[2][52][4] = 100;
        this.oddsTable[2][52][5] = 100;
        this.oddsTable[2][52][6] = 100;
        this.oddsTable[2][52][7] = 100;
        this.oddsTable[2][53][0] = 100;
        this.oddsTable[2][53][1] = 100;
        this.oddsTable[2][53][2] = 100;
        this.oddsTable[2][53][3] = 100;
        this.oddsTable[2][53][4] = 100;
        this.oddsTable[2][53][5] = 100;
        this.oddsTable[2][53][6] = 100;
        this.oddsTable[2][53][7] = 100;
        this.oddsTable[2][54][0] = 100;
        this.oddsTable[2][54][1] = 100;
        this.oddsTable[2][54][2] = 100;
        this.oddsTable[2][54][3] = 100;
        this.oddsTable[2][54][4] = 100;
        this.oddsTable[2][54][5] = 100;
        this.oddsTable[2][54][6] = 100;
        this.oddsTable[2][54][7] = 100;
        this.oddsTable[2][55][0] = 100;
        this.oddsTable[2][55][1] = 100;
        this.oddsTable[2][55][2] = 100;
        this.oddsTable[2][55][3] = 100;
        this.oddsTable[2][55][4] = 100;
        this.oddsTable[2][55][5] = 100;
        this.oddsTable[2][55][6] = 100;
        this.oddsTable[2][55][7] = 100;
        this.oddsTable[2][56][0] = 100;
        this.oddsTable[2][56][1] = 100;
        this.oddsTable[2][56][2] = 100;
        this.oddsTable[2][56][3] = 100;
        this.oddsTable[2][56][4] = 100;
        this.oddsTable[2][56][5] = 100;
        this.oddsTable[2][56][6] = 100;
        this.oddsTable[2][56][7] = 100;
        this.oddsTable[3][2][0] = 0;
        this.oddsTable[3][2][1] = 0;
        this.oddsTable[3][2][2] = this.packPair(0, 30);
        this.oddsTable[3][2][3] = this.packPair(0, 15);
        this.oddsTable[3][2][4] = 0;
        this.oddsTable[3][2][5] = 10;
        this.oddsTable[3][2][6] = this.packPair(0, 40);
        this.oddsTable[3][2][7] = this.packPair(10, 10);
        this.oddsTable[3][7][0] = this.packPair(0, 10);
        this.oddsTable[3][7][1] = 0;
        this.oddsTable[3][7][2] = this.packPair(5, 35);
        this.oddsTable[3][7][3] = this.packPair(0, 20);
        this.oddsTable[3][7][4] = 0;
        this.oddsTable[3][7][5] = 15;
        this.oddsTable[3][7][6] = this.packPair(10, 50);
        this.oddsTable[3][7][7] = this.packPair(10, 20);
        this.oddsTable[3][6][0] = this.packPair(0, 10);
        this.oddsTable[3][6][1] = 0;
        this.oddsTable[3][6][2] = this.packPair(10, 30);
        this.oddsTable[3][6][3] = this.packPair(0, 20);
        this.oddsTable[3][6][4] = 0;
        this.oddsTable[3][6][5] = 15;
        this.oddsTable[3][6][6] = this.packPair(10, 50);
        this.oddsTable[3][6][7] = this.packPair(15, 15);
        this.oddsTable[3][0][0] = 0;
        this.oddsTable[3][0][1] = 0;
        this.oddsTable[3][0][2] = this.packPair(0, 20);
        this.oddsTable[3][0][3] = this.packPair(0, 5);
        this.oddsTable[3][0][4] = 0;
        this.oddsTable[3][0][5] = 0;
        this.oddsTable[3][0][6] = this.packPair(0, 10);
        this.oddsTable[3][0][7] = 0;
        this.oddsTable[3][3][0] = 0;
        this.oddsTable[3][3][1] = 0;
        this.oddsTable[3][3][2] = this.packPair(0, 25);
        this.oddsTable[3][3][3] = this.packPair(5, 5);
        this.oddsTable[3][3][4] = 0;
        this.oddsTable[3][3][5] = 10;
        this.oddsTable[3][3][6] = this.packPair(10, 5);
        this.oddsTable[3][3][7] = this.packPair(5, 5);
        this.oddsTable[3][1][0] = 0;
        this.oddsTable[3][1][1] = 0;
        this.oddsTable[3][1][2] = this.packPair(0, 20);
        this.oddsTable[3][1][3] = this.packPair(0, 5);
        this.oddsTable[3][1][4] = 0;
        this.oddsTable[3][1][5] = 0;
        this.oddsTable[3][1][6] = this.packPair(5, 20);
        this.oddsTable[3][1][7] = 0;
        this.oddsTable[3][4][0] = 5;
        this.oddsTable[3][4][1] = 0;
        this.oddsTable[3][4][2] = this.packPair(0, 35);
        this.oddsTable[3][4][3] = this.packPair(0, 10);
        this.oddsTable[3][4][4] = 0;
        this.oddsTable[3][4][5] = 10;
        this.oddsTable[3][4][6] = this.packPair(0, 50);
        this.oddsTable[3][4][7] = 0;
        this.oddsTable[3][5][0] = 0;
        this.oddsTable[3][5][1] = 0;
        this.oddsTable[3][5][2] = this.packPair(10, 20);
        this.oddsTable[3][5][3] = this.packPair(0, 10);
        this.oddsTable[3][5][4] = 0;
        this.oddsTable[3][5][5] = 0;
        this.oddsTable[3][5][6] = this.packPair(0, 10);
        this.oddsTable[3][5][7] = 0;
        this.oddsTable[3][8][0] = 0;
        this.oddsTable[3][8][1] = 0;
        this.oddsTable[3][8][2] = this.packPair(20, 40);
        this.oddsTable[3][8][3] = this.packPair(10, 10);
        this.oddsTable[3][8][4] = 0;
        this.oddsTable[3][8][5] = 0;
        this.oddsTable[3][8][6] = this.packPair(30, 30);
        this.oddsTable[3][8][7] = this.packPair(10, 10);
        this.oddsTable[3][9][0] = 5;
        this.oddsTable[3][9][1] = 0;
        this.oddsTable[3][9][2] = this.packPair(0, 20);
        this.oddsTable[3][9][3] = this.packPair(0, 10);
        this.oddsTable[3][9][4] = 0;
        this.oddsTable[3][9][5] = 10;
        this.oddsTable[3][9][6] = this.packPair(30, 30);
        this.oddsTable[3][9][7] = this.packPair(0, 20);
        this.oddsTable[3][10][0] = 15;
        this.oddsTable[3][10][1] = 0;
        this.oddsTable[3][10][2] = this.packPair(25, 55);
        this.oddsTable[3][10][3] = this.packPair(10, 15);
        this.oddsTable[3][10][4] = 5;
        this.oddsTable[3][10][5] = 20;
        this.oddsTable[3][10][6] = this.packPair(10, 50);
        this.oddsTable[3][10][7] = this.packPair(10, 5);
        this.oddsTable[3][11][0] = 15;
        this.oddsTable[3][11][1] = 0;
        this.oddsTable[3][11][2] = this.packPair(25, 55);
        this.oddsTable[3][11][3] = this.packPair(15, 15);
        this.oddsTable[3][11][4] = 10;
        this.oddsTable[3][11][5] = 25;
        this.oddsTable[3][11][6] = this.packPair(20, 55);
        this.oddsTable[3][11][7] = this.packPair(15, 10);
        this.oddsTable[3][12][0] = 5;
        this.oddsTable[3][12][1] = 0;
        this.oddsTable[3][12][2] = this.packPair(25, 55);
        this.oddsTable[3][12][3] = this.packPair(10, 10);
        this.oddsTable[3][12][4] = 0;
        this.oddsTable[3][12][5] = 10;
        this.oddsTable[3][12][6] = this.packPair(0, 30);
        this.oddsTable[3][12][7] = 0;
        this.oddsTable[3][13][0] = 10;
        this.oddsTable[3][13][1] = 0;
        this.oddsTable[3][13][2] = this.packPair(25, 60);
        this.oddsTable[3][13][3] = this.packPair(10, 15);
        this.oddsTable[3][13][4] = 5;
        this.oddsTable[3][13][5] = 20;
        this.oddsTable[3][13][6] = this.packPair(10, 50);
        this.oddsTable[3][13][7] = this.packPair(10, 5);
        this.oddsTable[3][14][0] = 0;
        this.oddsTable[3][14][1] = 0;
        this.oddsTable[3][14][2] = this.packPair(0, 40);
        this.oddsTable[3][14][3] = this.packPair(5, 10);
        this.oddsTable[3][14][4] = 0;
        this.oddsTable[3][14][5] = 0;
        this.oddsTable[3][14][6] = this.packPair(10, 10);
        this.oddsTable[3][14][7] = 0;
        this.oddsTable[3][15][0] = 5;
        this.oddsTable[3][15][1] = 0;
        this.oddsTable[3][15][2] = this.packPair(0, 40);
        this.oddsTable[3][15][3] = this.packPair(10, 10);
        this.oddsTable[3][15][4] = 0;
        this.oddsTable[3][15][5] = 10;
        this.oddsTable[3][15][6] = this.packPair(15, 15);
        this.oddsTable[3][15][7] = this.packPair(10, 15);
        this.oddsTable[3][16][0] = 0;
        this.oddsTable[3][16][1] = 0;
        this.oddsTable[3][16][2] = this.packPair(0, 30);
        this.oddsTable[3][16][3] = this.packPair(0, 5);
        this.oddsTable[3][16][4] = 0;
        this.oddsTable[3][16][5] = 10;
        this.oddsTable[3][16][6] = this.packPair(5, 5);
        this.oddsTable[3][16][7] = 0;
        this.oddsTable[3][17][0] = 20;
        this.oddsTable[3][17][1] = 0;
        this.oddsTable[3][17][2] = this.packPair(25, 60);
        this.oddsTable[3][17][3] = this.packPair(10, 15);
        this.oddsTable[3][17][4] = 10;
        this.oddsTable[3][17][5] = 25;
        this.oddsTable[3][17][6] = this.packPair(20, 30);
        this.oddsTable[3][17][7] = this.packPair(10, 15);
        this.oddsTable[3][18][0] = 0;
        this.oddsTable[3][18][1] = 0;
        this.oddsTable[3][18][2] = this.packPair(0, 30);
        this.oddsTable[3][18][3] = this.packPair(0, 5);
        this.oddsTable[3][18][4] = 0;
        this.oddsTable[3][18][5] = 10;
        this.oddsTable[3][18][6] = this.packPair(5, 10);
        this.oddsTable[3][18][7] = 0;
        this.oddsTable[3][19][0] = 30;
        this.oddsTable[3][19][1] = 10;
        this.oddsTable[3][19][2] = this.packPair(30, 40);
        this.oddsTable[3][19][3] = this.packPair(20, 35);
        this.oddsTable[3][19][4] = 20;
        this.oddsTable[3][19][5] = 25;
        this.oddsTable[3][19][6] = this.packPair(25, 35);
        this.oddsTable[3][19][7] = this.packPair(25, 15);
        this.oddsTable[3][20][0] = 35;
        this.oddsTable[3][20][1] = 15;
        this.oddsTable[3][20][2] = this.packPair(30, 40);
        this.oddsTable[3][20][3] = this.packPair(30, 25);
        this.oddsTable[3][20][4] = 25;
        this.oddsTable[3][20][5] = 45;
        this.oddsTable[3][20][6] = this.packPair(35, 35);
        this.oddsTable[3][20][7] = this.packPair(35, 20);
        this.oddsTable[3][21][0] = 15;
        this.oddsTable[3][21][1] = 0;
        this.oddsTable[3][21][2] = this.packPair(30, 35);
        this.oddsTable[3][21][3] = this.packPair(25, 25);
        this.oddsTable[3][21][4] = 20;
        this.oddsTable[3][21][5] = 30;
        this.oddsTable[3][21][6] = this.packPair(20, 45);
        this.oddsTable[3][21][7] = this.packPair(30, 20);
        this.oddsTable[3][22][0] = 10;
        this.oddsTable[3][22][1] = 0;
        this.oddsTable[3][22][2] = this.packPair(20, 40);
        this.oddsTable[3][22][3] = this.packPair(10, 10);
        this.oddsTable[3][22][4] = 5;
        this.oddsTable[3][22][5] = 15;
        this.oddsTable[3][22][6] = this.packPair(20, 20);
        this.oddsTable[3][22][7] = this.packPair(5, 10);
        this.oddsTable[3][23][0] = 45;
        this.oddsTable[3][23][1] = 20;
        this.oddsTable[3][23][2] = this.packPair(40, 50);
        this.oddsTable[3][23][3] = this.packPair(40, 25);
        this.oddsTable[3][23][4] = 35;
        this.oddsTable[3][23][5] = 65;
        this.oddsTable[3][23][6] = this.packPair(40, 45);
        this.oddsTable[3][23][7] = this.packPair(45, 25);
        this.oddsTable[3][24][0] = 20;
        this.oddsTable[3][24][1] = 0;
        this.oddsTable[3][24][2] = this.packPair(20, 40);
        this.oddsTable[3][24][3] = this.packPair(15, 10);
        this.oddsTable[3][24][4] = 15;
        this.oddsTable[3][24][5] = 30;
        this.oddsTable[3][24][6] = this.packPair(25, 45);
        this.oddsTable[3][24][7] = this.packPair(25, 15);
        this.oddsTable[3][25][0] = 10;
        this.oddsTable[3][25][1] = 0;
        this.oddsTable[3][25][2] = this.packPair(20, 20);
        this.oddsTable[3][25][3] = this.packPair(10, 10);
        this.oddsTable[3][25][4] = 0;
        this.oddsTable[3][25][5] = 15;
        this.oddsTable[3][25][6] = this.packPair(5, 15);
        this.oddsTable[3][25][7] = 0;
        this.oddsTable[3][26][0] = 20;
        this.oddsTable[3][26][1] = 0;
        this.oddsTable[3][26][2] = this.packPair(20, 40);
        this.oddsTable[3][26][3] = this.packPair(15, 10);
        this.oddsTable[3][26][4] = 15;
        this.oddsTable[3][26][5] = 25;
        this.oddsTable[3][26][6] = this.packPair(20, 50);
        this.oddsTable[3][26][7] = this.packPair(20, 10);
        this.oddsTable[3][27][0] = 0;
        this.oddsTable[3][27][1] = 0;
        this.oddsTable[3][27][2] = this.packPair(20, 50);
        this.oddsTable[3][27][3] = this.packPair(40, 25);
        this.oddsTable[3][27][4] = 0;
        this.oddsTable[3][27][5] = 5;
        this.oddsTable[3][27][6] = this.packPair(20, 20);
        this.oddsTable[3][27][7] = this.packPair(10, 5);
        this.oddsTable[3][28][0] = 10;
        this.oddsTable[3][28][1] = 0;
        this.oddsTable[3][28][2] = this.packPair(30, 25);
        this.oddsTable[3][28][3] = this.packPair(0, 15);
        this.oddsTable[3][28][4] = 5;
        this.oddsTable[3][28][5] = 20;
        this.oddsTable[3][28][6] = this.packPair(30, 50);
        this.oddsTable[3][28][7] = this.packPair(5, 25);
        this.oddsTable[3][29][0] = 10;
        this.oddsTable[3][29][1] = 0;
        this.oddsTable[3][29][2] = this.packPair(20, 20);
        this.oddsTable[3][29][3] = this.packPair(10, 10);
        this.oddsTable[3][29][4] = 0;
        this.oddsTable[3][29][5] = 15;
        this.oddsTable[3][29][6] = this.packPair(5, 15);
        this.oddsTable[3][29][7] = 0;
        this.oddsTable[3][30][0] = 10;
        this.oddsTable[3][30][1] = 0;
        this.oddsTable[3][30][2] = this.packPair(30, 25);
        this.oddsTable[3][30][3] = this.packPair(0, 15);
        this.oddsTable[3][30][4] = 5;
        this.oddsTable[3][30][5] = 20;
        this.oddsTable[3][30][6] = this.packPair(30, 50);
        this.oddsTable[3][30][7] = this.packPair(5, 25);
        this.oddsTable[3][31][0] = 15;
        this.oddsTable[3][31][1] = 0;
        this.oddsTable[3][31][2] = this.packPair(10, 40);
        this.oddsTable[3][31][3] = this.packPair(0, 15);
        this.oddsTable[3][31][4] = 5;
        this.oddsTable[3][31][5] = 30;
        this.oddsTable[3][31][6] = this.packPair(30, 60);
        this.oddsTable[3][31][7] = this.packPair(20, 20);
        this.oddsTable[3][32][0] = 30;
        this.oddsTable[3][32][1] = 10;
        this.oddsTable[3][32][2] = this.packPair(20, 40);
        this.oddsTable[3][32][3] = this.packPair(15, 10);
        this.oddsTable[3][32][4] = 20;
        this.oddsTable[3][32][5] = 35;
        this.oddsTable[3][32][6] = this.packPair(40, 50);
        this.oddsTable[3][32][7] = this.packPair(20, 30);
        this.oddsTable[3][33][0] = 20;
        this.oddsTable[3][33][1] = 5;
        this.oddsTable[3][33][2] = this.packPair(35, 50);
        this.oddsTable[3][33][3] = this.packPair(20, 20);
        this.oddsTable[3][33][4] = 15;
        this.oddsTable[3][33][5] = 25;
        this.oddsTable[3][33][6] = this.packPair(30, 40);
        this.oddsTable[3][33][7] = this.packPair(30, 20);
        this.oddsTable[3][34][0] = 15;
        this.oddsTable[3][34][1] = 0;
        this.oddsTable[3][34][2] = this.packPair(35, 50);
        this.oddsTable[3][34][3] = this.packPair(20, 20);
        this.oddsTable[3][34][4] = 10;
        this.oddsTable[3][34][5] = 25;
        this.oddsTable[3][34][6] = this.packPair(30, 40);
        this.oddsTable[3][34][7] = this.packPair(30, 20);
        this.oddsTable[3][35][0] = 30;
        this.oddsTable[3][35][1] = 10;
        this.oddsTable[3][35][2] = this.packPair(35, 50);
        this.oddsTable[3][35][3] = this.packPair(35, 15);
        this.oddsTable[3][35][4] = 20;
        this.oddsTable[3][35][5] = 40;
        this.oddsTable[3][35][6] = this.packPair(50, 50);
        this.oddsTable[3][35][7] = this.packPair(35, 30);
        this.oddsTable[3][36][0] = 65;
        this.oddsTable[3][36][1] = 35;
        this.oddsTable[3][36][2] = this.packPair(40, 45);
        this.oddsTable[3][36][3] = this.packPair(45, 20);
        this.oddsTable[3][36][4] = 55;
        this.oddsTable[3][36][5] = 85;
        this.oddsTable[3][36][6] = this.packPair(30, 30);
        this.oddsTable[3][36][7] = this.packPair(30, 10);
        this.oddsTable[3][37][0] = 75;
        this.oddsTable[3][37][1] = 45;
        this.oddsTable[3][37][2] = this.packPair(40, 45);
        this.oddsTable[3][37][3] = this.packPair(50, 20);
        this.oddsTable[3][37][4] = 70;
        this.oddsTable[3][37][5] = 85;
        this.oddsTable[3][37][6] = this.packPair(30, 35);
        this.oddsTable[3][37][7] = this.packPair(25, 15);
        this.oddsTable[3][38][0] = 75;
        this.oddsTable[3][38][1] = 50;
        this.oddsTable[3][38][2] = this.packPair(45, 45);
        this.oddsTable[3][38][3] = this.packPair(60, 15);
        this.oddsTable[3][38][4] = 65;
        this.oddsTable[3][38][5] = 85;
        this.oddsTable[3][38][6] = this.packPair(30, 40);
        this.oddsTable[3][38][7] = this.packPair(30, 20);
        this.oddsTable[3][39][0] = 80;
        this.oddsTable[3][39][1] = 55;
        this.oddsTable[3][39][2] = this.packPair(50, 40);
        this.oddsTable[3][39][3] = this.packPair(70, 15);
        this.oddsTable[3][39][4] = 75;
        this.oddsTable[3][39][5] = 90;
        this.oddsTable[3][39][6] = this.packPair(30, 40);
        this.oddsTable[3][39][7] = this.packPair(30, 20);
        this.oddsTable[3][40][0] = 80;
        this.oddsTable[3][40][1] = 60;
        this.oddsTable[3][40][2] = this.packPair(50, 50);
        this.oddsTable[3][40][3] = this.packPair(40, 20);
        this.oddsTable[3][40][4] = 70;
        this.oddsTable[3][40][5] = 90;
        this.oddsTable[3][40][6] = this.packPair(40, 50);
        this.oddsTable[3][40][7] = this.packPair(50, 35);
        this.oddsTable[3][41][0] = 95;
        this.oddsTable[3][41][1] = 75;
        this.oddsTable[3][41][2] = this.packPair(60, 40);
        this.oddsTable[3][41][3] = this.packPair(80, 20);
        this.oddsTable[3][41][4] = 90;
        this.oddsTable[3][41][5] = 100;
        this.oddsTable[3][41][6] = this.packPair(50, 50);
        this.oddsTable[3][41][7] = this.packPair(70, 30);
        this.oddsTable[3][42][0] = 100;
        this.oddsTable[3][42][1] = 90;
        this.oddsTable[3][42][2] = this.packPair(65, 35);
        this.oddsTable[3][42][3] = this.packPair(80, 20);
        this.oddsTable[3][42][4] = 90;
        this.oddsTable[3][42][5] = 100;
        this.oddsTable[3][42][6] = this.packPair(40, 60);
        this.oddsTable[3][42][7] = this.packPair(80, 20);
        this.oddsTable[3][43][0] = 100;
        this.oddsTable[3][43][1] = 95;
        this.oddsTable[3][43][2] = this.packPair(70, 30);
        this.oddsTable[3][43][3] = this.packPair(90, 10);
        this.oddsTable[3][43][4] = 100;
        this.oddsTable[3][43][5] = 100;
        this.oddsTable[3][43][6] = 100;
        this.oddsTable[3][43][7] = 100;
        this.oddsTable[3][44][0] = 100;
        this.oddsTable[3][44][1] = 95;
        this.oddsTable[3][44][2] = this.packPair(70, 30);
        this.oddsTable[3][44][3] = this.packPair(90, 10);
        this.oddsTable[3][44][4] = 100;
        this.oddsTable[3][44][5] = 100;
        this.oddsTable[3][44][6] = 100;
        this.oddsTable[3][44][7] = 100;
        this.oddsTable[3][45][0] = 100;
        this.oddsTable[3][45][1] = 100;
        this.oddsTable[3][45][2] = this.packPair(70, 30);
        this.oddsTable[3][45][3] = this.packPair(90, 10);
        this.oddsTable[3][45][4] = 100;
        this.oddsTable[3][45][5] = 100;
        this.oddsTable[3][45][6] = 100;
        this.oddsTable[3][45][7] = 100;
        this.oddsTable[3][46][0] = 100;
        this.oddsTable[3][46][1] = 100;
        this.oddsTable[3][46][2] = this.packPair(70, 30);
        this.oddsTable[3][46][3] = this.packPair(90, 10);
        this.oddsTable[3][46][4] = 100;
        this.oddsTable[3][46][5] = 100;
        this.oddsTable[3][46][6] = 100;
        this.oddsTable[3][46][7] = 100;
        this.oddsTable[3][47][0] = 100;
        this.oddsTable[3][47][1] = 100;
        this.oddsTable[3][47][2] = this.packPair(80, 20);
        this.oddsTable[3][47][3] = 100;
        this.oddsTable[3][47][4] = 100;
        this.oddsTable[3][47][5] = 100;
        this.oddsTable[3][47][6] = 100;
        this.oddsTable[3][47][7] = 100;
        this.oddsTable[3][48][0] = 100;
        this.oddsTable[3][48][1] = 95;
        this.oddsTable[3][48][2] = this.packPair(80, 20);
        this.oddsTable[3][48][3] = 100;
        this.oddsTable[3][48][4] = 100;
        this.oddsTable[3][48][5] = 100;
        this.oddsTable[3][48][6] = 100;
        this.oddsTable[3][48][7] = 100;
        this.oddsTable[3][49][0] = 100;
        this.oddsTable[3][49][1] = 100;
        this.oddsTable[3][49][2] = this.packPair(80, 20);
        this.oddsTable[3][49][3] = 100;
        this.oddsTable[3][49][4] = 100;
        this.oddsTable[3][49][5] = 100;
        this.oddsTable[3][49][6] = 100;
        this.oddsTable[3][49][7] = 100;
        this.oddsTable[3][50][0] = 100;
        this.oddsTable[3][50][1] = 100;
        this.oddsTable[3][50][2] = this.packPair(80, 20);
        this.oddsTable[3][50][3] = 100;
        this.oddsTable[3][50][4] = 100;
        this.oddsTable[3][50][5] = 100;
        this.oddsTable[3][50][6] = 100;
        this.oddsTable[3][50][7] = 100;
        this.oddsTable[3][51][0] = 100;
        this.oddsTable[3][51][1] = 100;
        this.oddsTable[3][51][2] = this.packPair(80, 20);
        this.oddsTable[3][51][3] = 100;
        this.oddsTable[3][51][4] = 100;
        this.oddsTable[3][51][5] = 100;
        this.oddsTable[3][51][6] = 100;
        this.oddsTable[3][51][7] = 100;
        this.oddsTable[3][52][0] = 100;
        this.oddsTable[3][52][1] = 100;
        this.oddsTable[3][52][2] = this.packPair(90, 10);
        this.oddsTable[3][52][3] = 100;
        this.oddsTable[3][52][4] = 100;
        this.oddsTable[3][52][5] = 100;
        this.oddsTable[3][52][6] = 100;
        this.oddsTable[3][52][7] = 100;
        this.oddsTable[3][53][0] = 100;
        this.oddsTable[3][53][1] = 100;
        this.oddsTable[3][53][2] = 100;
        this.oddsTable[3][53][3] = 100;
        this.oddsTable[3][53][4] = 100;
        this.oddsTable[3][53][5] = 100;
        this.oddsTable[3][53][6] = 100;
        this.oddsTable[3][53][7] = 100;
        this.oddsTable[3][54][0] = 100;
        this.oddsTable[3][54][1] = 100;
        this.oddsTable[3][54][2] = 100;
        this.oddsTable[3][54][3] = 100;
        this.oddsTable[3][54][4] = 100;
        this.oddsTable[3][54][5] = 100;
        this.oddsTable[3][54][6] = 100;
        this.oddsTable[3][54][7] = 100;
        this.oddsTable[3][55][0] = 100;
        this.oddsTable[3][55][1] = 100;
        this.oddsTable[3][55][2] = 100;
        this.oddsTable[3][55][3] = 100;
        this.oddsTable[3][55][4] = 100;
        this.oddsTable[3][55][5] = 100;
        this.oddsTable[3][55][6] = 100;
        this.oddsTable[3][55][7] = 100;
        this.oddsTable[3][56][0] = 100;
        this.oddsTable[3][56][1] = 100;
        this.oddsTable[3][56][2] = 100;
        this.oddsTable[3][56][3] = 100;
        this.oddsTable[3][56][4] = 100;
        this.oddsTable[3][56][5] = 100;
        this.oddsTable[3][56][6] = 100;
        this.oddsTable[3][56][7] = 100;
    }

    // Packs an odds entry as lookupOdds reads it: the base in the low 16 bits, the random range above.
    private final int packPair(int base, int range) {
        return base + (range << 16);
    }

    private static final int C_HIGH_CARD = 0;
    private static final int C_PAIR = 65536;
    private static final int C_TWO_PAIR = 131072;
    private static final int C_THREE_OF_A_KIND = 196608;
    private static final int C_STRAIGHT = 262144;
    private static final int C_FLUSH = 327680;
    private static final int C_FULL_HOUSE = 393216;
    private static final int C_FOUR_OF_A_KIND = 458752;
    private static final int C_STRAIGHT_FLUSH = 524288;
    private static final int C_ROYAL_FLUSH = 589824;
    private static final int NONE = -1;

    // The hand category is kept in the upper 16 bits, its tie-break value in the lower ones.
    private final int bestHand(int[] board, int[] hand) {
        int value;
        if (hasRoyalFlush(board, hand)) {
            return C_ROYAL_FLUSH;
        }
        if ((value = straightFlushHighCard(board, hand)) != NONE) {
            return C_STRAIGHT_FLUSH + value;
        }
        if ((value = fourOfAKindRank(board, hand)) != NONE) {
            return C_FOUR_OF_A_KIND + value;
        }
        if ((value = fullHouseRanks(board, hand)) != NONE) {
            return C_FULL_HOUSE + value;
        }
        if ((value = flushValue(board, hand)) != NONE) {
            return C_FLUSH + value;
        }
        if ((value = straightHighCard(board, hand)) != NONE) {
            return C_STRAIGHT + value;
        }
        if ((value = threeOfAKindRank(board, hand)) != NONE) {
            return C_THREE_OF_A_KIND + value;
        }
        if ((value = twoPairRanks(board, hand)) != NONE) {
            return C_TWO_PAIR + value;
        }
        if ((value = pairRank(board, hand)) != NONE) {
            return C_PAIR + value;
        }
        return C_HIGH_CARD + rankOf(higherCard(board, hand));
    }

    private final void fillPairs(int player) {
        int y = 0, rank = 1;
        while (y < 2 && rank <= 13) {
            // This always reads seven positions from the board and the player's cards.
            for (int z = 0; z < 7; z++) {
                int card = cardAt(z, boardCards, playerCards[player]);
                if (rankOf(card) == rank && !isHeldId(card)) {
                    markDiscard(card);
                    y++;
                }
            }
            rank++;
        }
    }

    private final void applyStrategy(int player, int order) {
        switch (order >> 16) {
            case 0:
                keepHigherCard(boardCards, playerCards[player]);
                return;
            case 1:
                keepPair(boardCards, playerCards[player]);
                return;
            case 2:
                keepTwoPair(boardCards, playerCards[player]);
                return;
            case 3:
                keepThreeOfAKind(boardCards, playerCards[player]);
                return;
            case 4:
                keepStraight(boardCards, playerCards[player]);
                return;
            case 5:
                keepFlush(boardCards, playerCards[player]);
                return;
            case 6:
                keepFullHouse(boardCards, playerCards[player]);
                return;
            case 7:
                keepFourOfAKind(boardCards, playerCards[player]);
                return;
            case 8:
                keepStraightFlush(boardCards, playerCards[player]);
                return;
            case 9:
                keepRoyalFlush(boardCards, playerCards[player]);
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
        return "";
    }

    private final boolean hasRoyalFlush(int[] board, int[] hand) {
        int total = countCards(board, hand);
        int x, y;
        boolean found = false;
        for (x = 0; x < total; x++) {
            int card = cardAt(x, board, hand);
            if (rankOf(card) == 13) {
                int suit = suitOf(card);
                found = true;
                for (y = 9; found && y < 13; y++) {
                    if (!containsValue(packCard(suit, y), board, hand)) {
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

    private final void keepRoyalFlush(int[] board, int[] hand) {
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
                    if (!containsValue(packCard(suit, y), board, hand)) {
                        found = false;
                        clearSlots();
                    } else {
                        holdCard(packCard(suit, y));
                    }
                }
                if (found) {
                    return;
                }
            }
        }
    }

    private final int straightFlushHighCard(int[] board, int[] hand) {
        int x, y, rank, value, win = NONE;
        boolean straight, playable = false;
        int total = countCards(board, hand);
        for (x = 0; x < total; x++) {
            int card = cardAt(x, board, hand);
            playable = ((x < 2));
            if ((rank = (rankOf(card) % 13)) < 10) {
                int suit = suitOf(card);
                straight = true;
                for (y = rank + 1; y < rank + 5; y++) {
                    // packCard uses the start card's suit, so every card of the run must share that
                    // suit.
                    if (!containsValue(value = packCard(suit, y), board, hand)) {
                        straight = false;
                    } else {
                        if (value == hand[0] || value == hand[1]) {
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

    private final void keepStraightFlush(int[] board, int[] hand) {
        int x, y, rank, min, value;
        boolean straight, playable = false;
        int total = countCards(board, hand);
        min = straightFlushHighCard(board, hand) - 4;
        for (x = 0; x < total; x++) {
            clearSlots();
            playable = ((x < 2));
            int card = cardAt(x, board, hand);
            if ((rank = (rankOf(card) % 13)) < 10 && rank >= min) {
                int suit = suitOf(card);
                holdCard(card);
                straight = true;
                for (y = rank + 1; y < rank + 5; y++) {
                    if (!containsValue(value = packCard(suit, y), board, hand)) {
                        straight = false;
                        clearSlots();
                    } else {
                        if (value == hand[0] || value == hand[1]) {
                            playable = true;
                        }
                        holdCard(packCard(suit, y));
                    }
                }
                if (straight && playable) {
                    return;
                }
            }
        }
    }

    private final int fourOfAKindRank(int[] board, int[] hand) {
        int x, rank;
        int total = countCards(board, hand);
        for (x = 0; x < total - 3; x++) {
            rank = rankOf(cardAt(x, board, hand));
            if (countRank(rank, board, hand, true) > 3) {
                return aceAsHigh(rank);
            }
        }
        return NONE;
    }

    private final void keepFourOfAKind(int[] board, int[] hand) {
        int x, y, rank;
        int total = countCards(board, hand);
        clearSlots();
        for (x = 0; x < total - 3; x++) {
            rank = rankOf(cardAt(x, board, hand));
            if (countRank(rank, board, hand, true) > 3) {
                for (y = 1; y <= 4; y++) {
                    holdCard(packCard(y, rank));
                }
            }
        }
    }

    private final int fullHouseRanks(int[] board, int[] hand) {
        int x, rank, lowRank, extra, lowThreeRank, highThreeRank,
                lowPairRank, highPairRank;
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
        if (lowThreeRank == 0) {
            return NONE;
        }
        if (highThreeRank == 0 && lowPairRank == 0) {
            return NONE;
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
            // When the triple uses no hand card, the lower part must come from a pair that does.
            if (lowThreeRank != rankOf(hand[0]) && rank != rankOf(hand[1])) {
                if (lowPairRank == rankOf(hand[0]) || lowPairRank == rankOf(hand[1])) {
                    lowRank = lowPairRank;
                }
                if (highPairRank > lowRank
                        && (highPairRank == rankOf(hand[0]) || highPairRank == rankOf(hand[1]))) {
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
        if (lowRank != rankOf(hand[0]) && lowRank != rankOf(hand[1])
                && rank != rankOf(hand[0]) && rank != rankOf(hand[1])) {
            return NONE;
        }
        return lowRank + (rank << 8);
    }

    private final void keepFullHouse(int[] board, int[] hand) {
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
            if (lowThreeRank != rankOf(hand[0]) && rank != rankOf(hand[1])) {
                if (lowPairRank == rankOf(hand[0]) || lowPairRank == rankOf(hand[1])) {
                    lowRank = lowPairRank;
                }
                if (highPairRank > lowRank
                        && (highPairRank == rankOf(hand[0]) || highPairRank == rankOf(hand[1]))) {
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
            if (countSuit(x, board, hand, true) > 4) {
                suit = x;
            }
        }
        if (suit == 0) {
            return NONE;
        }
        rank = 13;
        lowCard = -1;
        win = count = 0;
        if (suitOf(hand[0]) == suit) {
            lowCard = hand[0];
        }
        if (suitOf(hand[1]) == suit) {
            if (rankOf(hand[1]) > rankOf(lowCard)) {
                lowCard = hand[1];
            }
        }
        if (lowCard != -1) {
            win = rankOf(lowCard);
            count++;
        }
        while (count < 5 && rank > 0) {
            int value;
            if ((value = packCard(suit, rank)) != lowCard && containsValue(value, board, hand)) {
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
        if (suitOf(hand[1]) == suit) {
            if (rankOf(hand[1]) > rankOf(lowCard)) {
                lowCard = hand[1];
            }
        }
        if (lowCard != -1) {
            holdCard(lowCard);
            count++;
        }
        while (count < 5 && rank > 0) {
            if ((value = packCard(suit, rank)) != lowCard && containsValue(value, board, hand)) {
                holdCard(value);
                count++;
            }
            --rank;
        }
    }

    private final int straightHighCard(int[] board, int[] hand) {
        int x, y, rank, card, win = NONE;
        boolean straight, playable;
        int total = countCards(board, hand);
        for (x = 0; x < total; x++) {
            playable = ((card = cardAt(x, board, hand)) == hand[0] || card == hand[1]);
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
                if (straight && playable && (rank + 4 > win)) {
                    win = rank + 4;
                }
            }
        }
        return win;
    }

    private final void keepStraight(int[] board, int[] hand) {
        int x, y, rank, high = -1, card;
        boolean straight, playable = false;
        int total = countCards(board, hand);
        for (x = 0; x < total; x++) {
            playable = ((card = cardAt(x, board, hand)) == hand[0] || card == hand[1]);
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
                // This keeps the start rank, where straightHighCard returns the top rank.
                if (straight && playable && (rank > high)) {
                    high = rank;
                }
            }
        }
        if (high > -1) {
            clearSlots();
            for (y = high; y < high + 5; y++) {
                boolean done = false;
                if (rankOf(hand[0]) % 13 == y % 13) {
                    holdCard(hand[0]);
                } else {
                    if (rankOf(hand[1]) % 13 == y % 13) {
                        holdCard(hand[1]);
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

    private final int threeOfAKindRank(int[] board, int[] hand) {
        int x, y, val, win = NONE;
        int total = countCards(board, hand);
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

    private final void keepThreeOfAKind(int[] board, int[] hand) {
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
        // At most three cards are held.
        for (x = 0; x < total && count < 3; x++) {
            int card = cardAt(x, board, hand);
            if (rankOf(card) == hi) {
                holdCard(card);
                count++;
            }
        }
    }

    private final int twoPairRanks(int[] board, int[] hand) {
        int x, rank, lowPairRank, highPairRank, extra;
        int total = countCards(board, hand);
        lowPairRank = highPairRank = -1;
        for (x = 0; x < total; x++) {
            rank = rankOf(cardAt(x, board, hand));
            if ((extra = countRank(rank, board, hand, false)) >= 2) {
                rank = aceAsHigh(rank);
                if (rank > lowPairRank) {
                    if (rank == rankOf(hand[0]) || rank == rankOf(hand[1])
                            || lowPairRank == rankOf(hand[0]) || lowPairRank == rankOf(hand[1])) {
                        highPairRank = lowPairRank;
                        lowPairRank = rank;
                    } else {
                        if (highPairRank == rankOf(hand[0]) || highPairRank == rankOf(hand[1])) {
                            lowPairRank = rank;
                        }
                    }
                } else {
                    if (rank > highPairRank && rank < lowPairRank) {
                        if (rank == rankOf(hand[0]) || rank == rankOf(hand[1])
                                || lowPairRank == rankOf(hand[0]) || lowPairRank == rankOf(hand[1])) {
                            highPairRank = rank;
                        }
                    }
                }
            }
        }
        if (highPairRank == -1 || lowPairRank == -1) {
            return NONE;
        }
        return highPairRank + (lowPairRank << 8);
    }

    private final void keepTwoPair(int[] board, int[] hand) {
        int x, rank, lowPairRank, highPairRank, extra;
        int total = countCards(board, hand);
        lowPairRank = highPairRank = -1;
        clearSlots();
        for (x = 0; x < total; x++) {
            rank = rankOf(cardAt(x, board, hand));
            if ((extra = countRank(rank, board, hand, false)) >= 2) {
                rank = aceAsHigh(rank);
                if (rank > lowPairRank) {
                    if (rank == rankOf(hand[0]) || rank == rankOf(hand[1])
                            || lowPairRank == rankOf(hand[0]) || lowPairRank == rankOf(hand[1])) {
                        highPairRank = lowPairRank;
                        lowPairRank = rank;
                    } else {
                        if (highPairRank == rankOf(hand[0]) || highPairRank == rankOf(hand[1])) {
                            lowPairRank = rank;
                        }
                    }
                } else {
                    if (rank > highPairRank && rank < lowPairRank) {
                        if (rank == rankOf(hand[0]) || rank == rankOf(hand[1])
                                || lowPairRank == rankOf(hand[0]) || lowPairRank == rankOf(hand[1])) {
                            highPairRank = rank;
                        }
                    }
                }
            }
        }
        x = 0;
        int lowCt = 0;
        int highCt = 0;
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

    private final int pairRank(int[] board, int[] hand) {
        int x, y, val, win = NONE;
        int total = countCards(board, hand);
        for (x = 0; x < total - 1; x++) {
            if (countRank(y = rankOf(cardAt(x, board, hand)), board, hand, true) >= 2
                    && (val = aceAsHigh(y)) > win) {
                win = val;
            }
        }
        return win;
    }

    private final void keepPair(int[] board, int[] hand) {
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
        for (x = 0; x < 7 && count < 2; x++) {
            int card = cardAt(x, board, hand);
            if (rankOf(card) == hi) {
                holdCard(card);
                count++;
            }
        }
    }

    private final int higherCard(int[] board, int[] hand) {
        return rankOf(hand[0]) > rankOf(hand[1]) ? hand[0] : hand[1];
    }

    private final void keepHigherCard(int[] board, int[] hand) {
        clearSlots();
        holdCard(rankOf(hand[0]) > rankOf(hand[1]) ? hand[0] : hand[1]);
    }

    // Seven slots; -1 marks a free one.
    private final boolean holdCard(int cardId) {
        if (!isHeldId(cardId)) {
            int x = 0;
            while (x < 7 && cardIds[x] != -1) {
                x++;
            }
            if (x >= 7) {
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

    private final boolean isHeld(int id) {
        int i = 0;
        while (i < 7) {
            if (bestHand[i] == id) {
                return true;
            }
            i++;
        }
        return false;
    }

    private final void clearSlots() {
        int k = 0;
        while (k < 7) {
            cardIds[k] = -1;
            bestHand[k] = -1;
            int j = k + 1;
            k = j;
        }
    }

    // Suit in the high byte, rank in the low byte.
    private final int packCard(int suit, int rank) {
        return suit * 256 + rank;
    }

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
     * deck[length-1], and -1 comes back once deckIndex drops below zero, so callers must
     * handle -1 as "deck empty".
     */
    private final int drawCard() {
        deckIndex--;
        if (deckIndex < 0) {
            return -1;
        } else {
            return deck[deckIndex + 1];
        }
    }

    private final void rebuildDeck() {
        fillDeck();
        shuffleDeck();
        // Points deckIndex at the last index so drawCard deals from the top down.
        deckIndex = deck.length - 1;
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

                deck[i] = packCard(suit, rank);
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
            // index in 0..50 with slot 51, so deck needs at least 52 entries.
            int r = Math.abs(random.nextInt()) % 51;
            if ((n & 1) == 0) {
                int swap = deck[r + 1];
                deck[r + 1] = deck[0];
                deck[0] = swap;
            } else {
                int swap = deck[r];
                deck[r] = deck[51];
                deck[51] = swap;
            }
            n++;
        }
    }

    private final void drawInitialCards() {
        int seat = 0;
        while (seat < 6) {
            if (players[seat][0] != 4) {
                playerCards[seat][0] = drawCard();
                playerCards[seat][1] = drawCard();
            }
            seat++;
        }
    }

    private final void resetBets() {
        boardCards[0] = 0;
        boardCards[1] = 0;
        boardCards[2] = 0;
        boardCards[3] = 0;
        boardCards[4] = 0;

        street = 0;
    }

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

    private final int aceAsHigh(int rank) {
        if (rank == 0) {
            rank = 13;
        }
        return rank;
    }

    /**
     * Keys are dropped entirely while visible is false. Otherwise only the latest key is kept
     * until it is consumed.
     */
    public final void keyPressed(int key) {
        if (!visible) {
            return;
        }
        pendingKey = key;
        keyPending = true;
    }

    public final void keyReleased(int key) {
        pendingRelease = key;
        releasePending = true;
    }

    /**
     * exitRequested is set by showError, so after a fatal alert any key exits.
     */
    public final void handleKey(int key) {
        if (exitRequested) {
            poker.exit();
        }
        if (screenState == 4) {
            queueState(5);
            return;
        }
        toGameAction(key);
        if (messageShown) {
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
                handleGirlKey(key);
                break;
            }
            case 24: {
                handleGalleryKey(key);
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
                setSelectedOption(0);
                actionPressed = true;
                break;

            case 50: // '2'
                betChoice = 1;
                betSelection = 1;
                setSelectedOption(1);
                actionPressed = true;
                break;

            case 51: // '3'
                betChoice = 3;
                setSelectedOption(2);
                betSelection = 2;
                // The raise needed is the current bet (highestBet) minus what seat 0 has already put in.
                // It is forced to 0 when nothing has been bet yet and street is 0.
                int raise = highestBet - players[0][2];
                if (!betPlaced && street == 0) {
                    raise = 0;
                }
                int amount;
                if ((amount = players[0][1]) > 0 && amount >= raise) {
                    setBetRange(raise, amount, 0);
                    nextState = 11;
                }
                return;

            default:
                switch (action = toGameAction(key)) {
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
        switch (action = toGameAction(key)) {
            case 1:
                // UP adds the current step only while the bet stays at or below betMax. DOWN
                // below stops at betMin.
                if ((next = bet + betSteps[betStepIndex]) <= betMax) {
                    bet = next;
                }
                break;

            case 2:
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
                if ((next = bet - betSteps[betStepIndex]) >= betMin) {
                    bet = next;
                }
                break;

            default:
                if (key == -7 || action == 8) {
                    // Confirming is accepted only when the total would exceed the current bet
                    // (highestBet), not merely match it.
                    if (bet + players[0][2] > highestBet) {
                        actionPressed = true;
                    }
                } else if (key == -6) {
                    nextState = 10;
                }
                break;
        }
    }

    private final void handleMenuKey(int key) {
        int action = toGameAction(key);
        // Menu row by screen: 5 uses row 0, 7 uses subMenu, 1 uses row 3, and all others use
        // row 1.
        int menu = 1;
        if (screenState == 5) {
            menu = 0;
        } else if (screenState == 7) {
            menu = subMenu;
        } else if (screenState == 1) {
            menu = 3;
        }
        switch (action) {
            case 1:
                if (menuCursor > 0) {
                    menuCursor--;
                } else {
                    menuCursor = countEntries(menus[menu]) - 1;
                }
                break;

            case 6:
                if (menuCursor < countEntries(menus[menu]) - 1) {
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
        if (screenState == 7 && subMenu == 2) {
            int selected = findNthEntry(menus[subMenu], menuCursor);
            if (strings[40].equals(menus[subMenu][selected])) {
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
        switch (action = toGameAction(key)) {
            case 1:
                if (helpScroll > 0) {
                    helpScroll--;
                    return;
                } else {
                    break;
                }
            case 6:
                // Scrolling down is allowed only while helpAtEnd is false. Up stops at 0.
                if (!helpAtEnd) {
                    helpScroll++;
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

    private final void handleGirlKey(int key) {
        int action = toGameAction(key);
        if (key == -7 || action == 8) {
            animState = 3;
        }
    }

    private final void handleGalleryKey(int key) {
        int action;
        switch (action = toGameAction(key)) {
            case 5:
            case 6:
                // galleryCursor wraps over 0..4, so showGirl receives 1..5.
                if (galleryCursor < 4) {
                    galleryCursor++;
                } else {
                    galleryCursor = 0;
                }
                break;

            case 1:
            case 2:
                if (galleryCursor > 0) {
                    galleryCursor--;
                } else {
                    galleryCursor = 4;
                }
                break;

            default:
                if (key == -6 || action == 8) {
                    // Only entries whose girlsSeen flag is set can be opened.
                    if (girlsSeen[galleryCursor]) {
                        returnScreen = 24;
                        showGirl(galleryCursor + 1, true);
                    }
                } else if (key == -7) {
                    nextState = 5;
                }
                break;
        }
    }

    private final int toGameAction(int key) {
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
        toGameAction(key);
    }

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
                out.writeBoolean(girlsSeen[i]);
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
                girlsSeen[i] = input.readBoolean();
                i++;
            }
            store.closeRecordStore();
            return true;
        } catch (Exception e) {
            int i = 0;
            while (i < 6) {
                girlsSeen[i] = false;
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
            (out = new DataOutputStream(buffer)).writeInt(languageIndex);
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
     * Writes boardCards, the 6x2 hole cards, the deck, the 6x7 player fields, then the scalars and two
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
            for (i = 0; i < boardCards.length; i++) {
                out.writeInt(boardCards[i]);
            }
            for (i = 0; i < 6; i++) {
                for (int j = 0; j < 2; j++) {
                    out.writeInt(playerCards[i][j]);
                }
            }
            for (i = 0; i < deck.length; i++) {
                out.writeInt(deck[i]);
            }
            for (i = 0; i < 6; i++) {
                for (int j = 0; j < 7; j++) {
                    out.writeInt(players[i][j]);
                }
            }
            out.writeInt(deckIndex);
            out.writeInt(lastScreen);
            out.writeInt(currentSeat);
            out.writeInt(actingSeat);
            out.writeInt(roundPot);
            out.writeInt(pot);
            out.writeInt(street);
            out.writeInt(dealerButton);
            out.writeInt(smallBlindSeat);
            out.writeInt(bigBlindSeat);
            out.writeInt(bigBlind);
            out.writeInt(smallBlind);
            out.writeInt(callAmount);
            out.writeInt(largestBet);
            out.writeInt(highestBet);
            out.writeInt(actionsTaken);
            out.writeInt(bettingRound);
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

    private final boolean loadGame() {
        Object unused = null;
        Object unusedB = null;
        int unusedCount = 0;
        int savedScreen;
        try {
            RecordStore store;
            // Opening with create=false throws when no save exists, so the method returns false.
            byte[] record = (store = RecordStore.openRecordStore("SaveGame", false)).getRecord(1);
            ByteArrayInputStream buffer = new ByteArrayInputStream(record);
            DataInputStream input = new DataInputStream(buffer);
            int i;
            for (i = 0; i < boardCards.length; i++) {
                boardCards[i] = input.readInt();
            }
            for (i = 0; i < 6; i++) {
                for (int j = 0; j < 2; j++) {
                    playerCards[i][j] = input.readInt();
                }
            }
            for (i = 0; i < deck.length; i++) {
                deck[i] = input.readInt();
            }
            for (i = 0; i < 6; i++) {
                for (int j = 0; j < 7; j++) {
                    players[i][j] = input.readInt();
                }
            }
            deckIndex = input.readInt();
            savedScreen = input.readInt();
            currentSeat = input.readInt();
            actingSeat = input.readInt();
            roundPot = input.readInt();
            pot = input.readInt();
            street = input.readInt();
            dealerButton = input.readInt();
            smallBlindSeat = input.readInt();
            bigBlindSeat = input.readInt();
            bigBlind = input.readInt();
            smallBlind = input.readInt();
            callAmount = input.readInt();
            largestBet = input.readInt();
            highestBet = input.readInt();
            actionsTaken = input.readInt();
            bettingRound = input.readInt();
            insured = input.readBoolean();
            betPlaced = input.readBoolean();
            store.closeRecordStore();
        } catch (Exception e) {
            return false;
        }
        screenState = savedScreen;
        return true;
    }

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

    private final void resetRecords() {
        deleteRecordStore("SaveGame");
        deleteRecordStore("Gallery");
        int k = 0;
        while (k < 6) {
            girlsSeen[k] = false;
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

    private final void playMusic(String resource, int volume, boolean loop) {
        stopMusic();
        try {
            musicPlayer = Manager.createPlayer(getClass().getResourceAsStream(resource), "audio/midi");
            musicPlayer.setLoopCount(loop ? -1 : 1);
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
            musicPlayer = null;
        }
    }

    private final void setVolume(int level) {
        try {
            VolumeControl control;
            if ((control = (VolumeControl) ((Controllable) musicPlayer).getControl("VolumeControl")) != null) {
                control.setLevel(level * 25);
            }
        } catch (Exception e) {
        }
    }

    private final void showError(String message) {
        // exitRequested makes the next key press exit via handleKey, so the game loop keeps running.
        exitRequested = true;
        Alert alert;
        (alert = new Alert("Exception", message + "\nPress any key to terminate.", null, AlertType.ERROR)).setTimeout(-2);
        poker.display.setCurrent(alert, this);
        try {
            Thread.sleep(50L);
        } catch (Exception e) {
        }
    }
}
