import java.util.Random;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

/**
 * Das GUI der Spiel-MIDlet.
 */
public final class PokerCanvas extends Canvas implements Runnable {

    // AUDIO
    private Player musicPlayer = null;
    private boolean musicEnabled = true;
    private boolean musicPlaying = false;

    /** Referenz auf die Hauptklasse. */
    public Poker poker; 

    public boolean actionPending = false; 

    public boolean finished2 = false; 

    private boolean gameReady = true; 

    private boolean backgroundChanged = false;

    private int backgroundColor = 0xffffff; 

    private int cursorFrame = 3; 
    private int screenState = 0; 
    private int animState = 0; 
    private int nextState = 0; 
    private int lastScreen = 0; 
    private int alertTimer = 0; 
    private int nextScreen = 0; 
    private int cursor2 = 0; 
    private boolean actionPressed = false; 

    public Image[] cardImages = new Image[5]; 
    public byte[][][] cardImageData = new byte[5][][]; 
    public byte[][] cardData = new byte[15][]; 
    public int cardCount = 1;
    /** Ländercode der verwendeten Sprache. */
    private String languageCode = "DE"; 
    /** Liste aller Texte. */
    public String[] strings = null; 
    public String headline = null; 
    public String helpText = null; 
    public int betAmount = 0; 
    public boolean headlineOverflows = false; 
    public int bet3; 
    public String messageText; 
    public boolean hasDealt; 
    public int messageFontIndex; 
    public boolean finished = false; 
    public boolean messageIsChoice; 
    public int defaultAction = -1; 
    public int cancelAction = -1; 
    private String[][] menuItems2 = new String[5][];
    /** Aktuelle Position innerhalb des Menüs. */
    private int menuCursor = 0; 
    private int dealCount = -1; 
    private int lastWinner = -1; 
    private int activeSeat = -1; 
    private int handCount; 
    private int cursor; 
    private boolean keyPending = false; 
    private boolean cardsRevealed = false; 
    private int bet = 0; 
    private int focusCol = 0; 
    private int focusDepth = 0; 
    private int betStepIndex = 0; 
    private int[] betSteps = {1,10,100,1000,10000,100000,1000000,10000000};
    private int activeSlot = -1; 
    private boolean insured = false; 
	

    // LOGIK

    private int handsPlayed = -1;
	
    /** Pot of current hand. */
    private int roundPot = 0; 
    /** Pot, der an die Gewinner verteilt wird. */
    private int losses = 0; 
    /** Current Dealer Seat. */
    private int dealerButton = -1; 
    /** Seat of the Small Blind. */
    private int activeSeat2 = -1; 
    /** Seat of the Big Blind. */
    private int bigBlindSeat = -1;
    /** Current Big Blind. */
    private int bigBlind; 
    /** Current Small Blind. */
    private int busts;

    /** Small Blind je nach Anzahl ausgeschiedener Spieler. */
    private static int[] payouts = {5, 10, 20, 50, 100, 100}; // increasing blind
    private int callAmount; 
    private int bestStreak; 
    /** Höchster Gesamteinsatz eines Spielers in dieser Hand. */
    private int bet2; 
    private int actionsTaken; 
    private int peakPot;
    private boolean betPlaced; 

    public int difficulty = 0; 
    public int betChoice = -1; 
    public int betSelection = 1; 

    // SPIELER

    /** [0] Status ; [1] Guthaben ; [2] Einsatz ; [3] Spielweise ; [6] Big Blind */ 
    private int[][] players = new int[6][7];
    /** Spielernamen. */
    private String[] menuItems = new String[6]; 
    /** Gewinname. */
    private String endingName = null; 
    /** Gewinnkarte. */
    private String handDescription = null; 

    private int[][][] cardTable = new int[4][57][8];
    public int action = -1; 
    private int[] betValues = new int[5]; 
    private int[] buttonWidth = new int[5];
    private int[] buttonY = new int[5];
    private int[] buttonHeight = new int[5];

    // IMAGES

    private Image cardsSheet = null; 
    private Image cardBackImage = null; 
    private Image cardFaceImage = null; 
    private Image tableImage = null; 
    private int[] cardValues = new int[52]; 
    private int cardsDealt; 
    private int[] bets = new int[5]; 

    private int[][] playerCards = new int[6][2]; 
    private int[] cardIds = new int[7]; 
    private int[] bestHand = new int[7]; 
    private int drawCount = 0; 
    private int stackFrame = 0; 
    private int offsetX = 0; 

    private Image borderTile = null; 
    private Image buttonImage = null; 
    private Image arrowSheet = null; 
    private Image buttonsImage = null; 
    private Image buttonSheet = null; 
    private Image centerImage = null; 
    private Image overlayImage = null; 
    private Image backImage = null; 
    private Image cardBackAlt = null; 
    /** Das Logo. */
    private Image logoImage = null; 
    private Image backgroundImage = null; 
    private Image counterSheet = null; 
    private Image barSheet = null; 
    public int menuIndex = -1; 

    /** Zufallszahlenerzeugung. */
    public Random random = null; 

    /** Helligkeit beim Ein- und Ausblenden des Logos. */
    private int timer = 0; 
    private boolean[] seatFolded = new boolean[6]; 
    private int focusSeat = 0;
	
    
    public PokerCanvas(Poker poker) {
		final String[] str = { "_uk.txt", "_de.txt", "_fr.txt", "_it.txt",
				"_es.txt", "_pt.txt", "_cz.txt" };

		cardCount = 1;
		languageCode = "DE";
		strings = null;
		headline = null;
		helpText = null;

		betAmount = 0;
		headlineOverflows = false;
		finished = false;

		defaultAction = -1;
		cancelAction = -1;

		menuItems2 = new String[5][];
		menuCursor = 0;
		dealCount = -1;
		lastWinner = -1;
		activeSeat = -1;
		keyPending = false;

		cardsRevealed = false;
		bet = 0;
		focusCol = 0;
		focusDepth = 0;
		betStepIndex = 0;
		betSteps = new int[] { 1, 10, 100, 1000, 10000, 100000, 1000000, 10000000 };
		activeSlot = -1;
		insured = false;

		handsPlayed = -1;
		
		roundPot = 0;
		losses = 0;
		dealerButton = -1;
		activeSeat2 = -1;
		bigBlindSeat = -1;

		actionsTaken = 0;
		peakPot = 0;

		betPlaced = false;

		difficulty = 0;

		betChoice = -1;
		betSelection = 1;
		players = new int[6][7];
		menuItems = new String[6];
		endingName = null;
		handDescription = null;

		cardTable = new int[4][57][8];

		action = -1;
		betValues = new int[5];
		buttonWidth = new int[5];
		buttonY = new int[5];
		buttonHeight = new int[5];

		cardsSheet = null;
		cardBackImage = null;
		cardFaceImage = null;
		tableImage = null;

		cardValues = new int[52];
		bets = new int[5];
		playerCards = new int[6][2];
		cardIds = new int[7];
		bestHand = new int[7];

		drawCount = 0;
		stackFrame = 0;
		offsetX = 0;

		borderTile = null;
		buttonImage = null;
		arrowSheet = null;
		buttonsImage = null;
		buttonSheet = null;
		centerImage = null;
		overlayImage = null;
		backImage = null;
		cardBackAlt = null;
		logoImage = null;
		backgroundImage = null;
		counterSheet = null;
		barSheet = null;

		menuIndex = -1;
		random = null;
		timer = 0;
		seatFolded = new boolean[6];
		focusSeat = 0;

		setFullScreenMode(true);
		this.poker = poker;
		this.random = new Random(System.currentTimeMillis());

		loadFontResources();
		loadCardImages();
		loadTableImages();

		borderTile = loadImage("/frames.png");

		buttonsImage = loadImage("/buttons.png");

		logoImage = loadImage("/fdglogo.png");

		counterSheet = loadImage("/misc.png");
		
		// Texts must be loaded before the menus and seat names, which read strings.
		loadLanguage2();
		initMenuOptions();
		initCardLayout();
		initButtonLayout();
		initOddsTable();
		
		setBackgroundColor(0);

		loadAchievements();

		// Without a stored language, screen 1 opens, which handleMenuSelect maps to the language
		// menu.
		if (recordStoreExists("language")) {
			loadLanguage();

			showPrompt(strings[85], 1, 2, false);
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
		buttonImage = loadImage("/table.png");
		arrowSheet = loadImage("/dealer.png");
		centerImage = loadImage("/pot.png");
		barSheet = loadImage("/btext.png");
		loadPlayerImages();
	}

	/**
	 * Laedt die fuer Spieler dargestellten Bilder.
	 */
	private final void loadPlayerImages() {
		buttonSheet = loadImage("/pframes.png");
		backImage = loadImage("/portraits.png");
		cardBackAlt = loadImage("/portraits_sw.png");
	}
	
	//******************************************************
	//*********************** FADE *************************
	//******************************************************
	
	private final void updateFade() {
		switch (this.animState) {
		case 1:
			// The fade rises to 255 and falls back to 0 in steps of 5, which is 51 frames each
			// way. Then the logo is released and screen 4 starts.
			this.timer += 5;

			if (this.timer >= 255) {
				this.animState = 2;
			}
			break;

		case 2:
			this.timer -= 5;

			if (this.timer <= 0) {
				if (musicEnabled) {
					playMusic("/title.mid", cursorFrame, true);
				}
				this.screenState = 4;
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
		// Checks run in a fixed order: human bust, then one opponent elimination, then a lone
		// survivor. Each outcome shows a message and returns.
		if (this.players[0][1] <= 0) {
			this.nextState = 20;

			saveAchievements();

			if (musicEnabled) {
				playMusic("/lost.mid", cursorFrame, false);
			}
			showMessageBox(strings[79], true);
			return;
		}

		boolean aiIsOut = false;
		// The loop stops after the first newly busted opponent, so each one is announced on its
		// own. Seats already at 4 are not announced again.
		for (int i = 1; i < 6 && !aiIsOut; i++) {
			if (this.players[i][1] <= 0 && this.players[i][0] != 4) {
				this.players[i][0] = 4;

				this.alertTimer = 23;
				showGirl(i, false);
				showMessageBox(this.menuItems[i]
						+ strings[78], true);

				aiIsOut = true;
			}
		}
		if (aiIsOut) {
			return;
		}

		if (countActivePlayers() == 1) {
			this.nextState = 25;
			showMessageBox(strings[90], true);
			saveAchievements();
			return;
		}

		resetRoundState();

		this.losses = 0;
		showNoticeAction(strings[77], 5);
		this.screenState = 8;
	}

	/**
	 * Bereitet eine neue Hand vor.
	 */
	private final void startNewHand() {
		this.roundPot = 0;
		this.losses = 0;
		this.actionsTaken = 0;
		this.peakPot = 0;
		this.callAmount = 0;

		this.bestStreak = 0;
		this.bet2 = 0;
		this.betPlaced = false;

		// This counts seats with status 4, from 0 to 5, which matches the six entries of payouts.
		// Example: two seats out gives blinds 20 and 40.
		int observers = 6 - countActivePlayers();

		// The button has to move before postBlinds, which places the blinds relative to it.
		this.dealerButton = pickStartSeat(this.dealerButton);

		clearFlags();
		resetBets();
		initCardLayout();
		drawInitialCards();

		this.busts = payouts[observers];
		this.bigBlind = this.busts * 2;

		this.callAmount = this.bigBlind;

		this.activeSlot = postBlinds();
		this.handsPlayed = this.activeSlot;

		this.screenState = 9;
	}

	// ************************************************************
	// ************************* METHODS **************************
	// ************************************************************

	private final void initSeatNames() {
		this.menuItems[0] = "Me";
		this.menuItems[1] = strings[99];
		this.menuItems[2] = strings[100];
		this.menuItems[3] = strings[101];
		this.menuItems[4] = strings[102];
		this.menuItems[5] = strings[103];
	}

	private final void resetGame() {
		this.overlayImage = null;

		this.activeSlot = -1;
		this.handsPlayed = -1;
		this.dealerButton = -1;

		this.actionsTaken = 0;
		this.peakPot = 0;

		this.insured = false;
		this.difficulty = 0;

		initSeatNames();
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
		menuItems2[0] = new String[7];
		// The continue entry exists only when a save exists; otherwise the slot stays null.
		if (hasSaveGame()) {
			menuItems2[0][0] = strings[28];
		} else {
			menuItems2[0][0] = null;
		}
		menuItems2[0][1] = strings[29];
		menuItems2[0][2] = strings[31];
		menuItems2[0][3] = strings[30];
		menuItems2[0][4] = strings[32];
		menuItems2[0][5] = null;
		menuItems2[0][6] = strings[34];

		menuItems2[1] = new String[7];
		menuItems2[1][0] = strings[28];
		menuItems2[1][1] = strings[35];
		menuItems2[1][2] = strings[36];
		menuItems2[1][3] = strings[31];
		menuItems2[1][4] = strings[32];
		menuItems2[1][5] = strings[37];
		menuItems2[1][6] = strings[34];

		menuItems2[2] = new String[4];
		menuItems2[2][0] = strings[38];
		menuItems2[2][1] = strings[40];
		menuItems2[2][2] = strings[41];
		menuItems2[2][3] = strings[42];

		menuItems2[3] = new String[7];
		menuItems2[3][0] = strings[43];
		menuItems2[3][1] = strings[44];
		menuItems2[3][2] = strings[45];
		menuItems2[3][3] = strings[46];
		menuItems2[3][4] = strings[47];
		menuItems2[3][5] = strings[48];
		menuItems2[3][6] = strings[49];

		menuItems2[4] = new String[6];
		menuItems2[4][0] = strings[50];
		menuItems2[4][1] = strings[51];
		menuItems2[4][2] = strings[52];
		menuItems2[4][3] = strings[53];
		menuItems2[4][4] = strings[54];
		menuItems2[4][5] = strings[55];
	}

	private final void initButtonLayout() {
		this.betValues[0] = 5;
		this.buttonWidth[0] = 65;
		this.buttonY[0] = 20;
		this.buttonHeight[0] = 65;

		this.betValues[1] = 5;
		this.buttonWidth[1] = 18;
		this.buttonY[1] = 20;
		this.buttonHeight[1] = 20;

		this.betValues[2] = 48;
		this.buttonWidth[2] = 18;
		this.buttonY[2] = 63;
		this.buttonHeight[2] = 20;

		this.betValues[3] = 90;
		this.buttonWidth[3] = 18;
		this.buttonY[3] = 68;
		this.buttonHeight[3] = 20;

		this.betValues[4] = 90;
		this.buttonWidth[4] = 65;
		this.buttonY[4] = 70;
		this.buttonHeight[4] = 65;
	}

	//******************************************************
	//********************** UTILITIES *********************
	//******************************************************

	private final int countActivePlayers() {
		int count = 0;
		for (int i = 0; i < 6; i++) {
			// Only status 4 counts as out; seats with status 5 still count here.
			if (this.players[i][0] != 4) {
				count++;
			}
		}
		return count;
	}

	private final int pickStartSeat(int lastSeat) {
		if (lastSeat == -1) {
			// On the first hand there is no previous button, so a random seat is chosen.
			return Math.abs(this.random.nextInt()) % 6;
		} else {
			return nextSeatAfter(lastSeat);
		}
 	}

	private final int nextSeatAfter(int statusIndex) {
		int i = (statusIndex + 1) % 6;

		// Seats with status 1, 4 or 5 are passed over. A seat flagged in [6] is still returned.
		// The search wraps modulo 6, so it goes from seat 5 to seat 0.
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
		this.activeSeat2 = -1;
		this.bigBlindSeat = -1;

		// With more than two seats not out, the small blind sits after the dealer. Heads-up, the
		// dealer posts it.
		if (countActivePlayers() > 2) {
			this.activeSeat2 = nextSeatAfter(this.dealerButton);
			this.bigBlindSeat = nextSeatAfter(this.activeSeat2);
		} else {
			this.activeSeat2 = this.dealerButton;
			this.bigBlindSeat = nextSeatAfter(this.activeSeat2);
		}

		addBet(this.activeSeat2, this.busts);
		addBet(this.bigBlindSeat, this.bigBlind);

		// Flagging the big blind in [6] lets nextSeatAfter stop on that seat even when its status
		// would normally be skipped.
		this.players[this.bigBlindSeat][6] = 1;

		this.betPlaced = true;

		// The first seat to act is the one after the big blind.
		return nextSeatAfter(this.bigBlindSeat);
	}

	private final void addBet(int sIndex, int amount) {
		int paid = amount;

		// The payment is capped at the stack. Example: a stack of 30 facing 40 pays 30, drops to 0
		// and gets status 1.
		if (amount > this.players[sIndex][1]) {
			paid = this.players[sIndex][1];
		}

		if (paid > this.bestStreak) {
			this.bestStreak = paid;
		}

		this.players[sIndex][1] -= paid;
		this.players[sIndex][2] += paid;

		if (this.players[sIndex][1] <= 0) {
			this.players[sIndex][0] = 1;
			this.action = 1;
		}

		// The amount is added to both the hand total and the pot to be distributed; awardPot pays
		// out only the latter.
		this.roundPot += paid;
		this.losses += paid;

		// bet2 holds the highest total any seat has put in this hand, which is what matchPot tops
		// up to.
		if (this.players[sIndex][2] > this.bet2) {
			this.bet2 = this.players[sIndex][2];
		}
	}

	private final void matchPot(int sIndex) {
		if (sIndex == 1) {
			// Only a call with 1 acts. Seat 0 then pays the gap to bet2, capped at its stack by
			// addBet. Example: bet2 100 with 60 in pays 40.
			int toPay = this.bet2 - this.players[0][2];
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
		this.handDescription = null;
		clearSlots();

		if (isOnlyOneLeft()) {
			awardPotToLastPlayer();
			return;
		}

		int[][] pList = rankPlayers();
		int winner = pList[0][1];
		int maxRank = pList[0][0];

		int wCount = 1;
		int wInd = 0;

		// The upper 16 bits of the hand value hold the hand category used for the label.
		this.handDescription = getLabel(maxRank >> 16);
		applyStrategy(winner, maxRank);
		fillPairs(winner);

		// Ties are counted only from the top of the sorted list, so all tied seats sit at indices
		// 0 to wCount-1.
		for (int i = 1; i < 6 && pList[i][0] == maxRank; i++) {
			wCount++;
		}
		if (wCount == 1) {
			if (winner == 0) {
				this.endingName = strings[81];
			} else {
				this.endingName = this.menuItems[winner] + strings[80];
			}

			if (this.players[winner][0] != 1) {
				this.players[winner][1] += this.losses;
			} else {
				// Despite the name, this loop finds the largest stake among seats with status
				// other than 4 and 5, and the seat that posted it.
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
				// A winner who posted the largest stake cannot be owed any refund, so it takes the
				// whole pot.
				if (winner == minInd) {
					this.players[winner][1] += this.losses;
					return;
				}

				// If the all-in winner did not post the largest stake, it takes the share of the
				// pot its own stake bears to that largest stake. Example: pot 300, winner 50,
				// largest 150 gives 100 to the winner and leaves 200.
				int initialPot = (this.losses * this.players[winner][2]) / minBet;
				this.losses -= initialPot;
				this.players[winner][1] += initialPot;

				int side = 0;
				for (int k = 0; k < 6; k++) {
					if (this.players[k][0] == 4 || winner == k) {
						continue;
					}
					if (this.players[k][2] > this.players[winner][2]) {
						side += this.players[k][2] - this.players[winner][2];
					}
				}

				// The rest is returned to every other seat with status other than 4 that staked
				// more than the winner, in proportion to that excess. Continuing the example,
				// stakes 150 and 100 give excesses 100 and 50, so 133 and 66 are returned, and the
				// 1 left over goes to the winner.
				int disPot = this.losses;
				for (int k = 0; k < 6; k++) {
					if (this.players[k][0] == 4 || winner == k) {
						continue;
					}
					if (this.players[k][2] > this.players[winner][2]) {
						int fair = (disPot * (this.players[k][2] - this.players[winner][2]))
								/ side;
						if (this.losses < fair) {
							fair = this.losses;
						}
						this.players[k][1] += fair;
						this.losses -= fair;
					}
				}
				if (this.losses <= 0) {
					return;
				}
				this.players[winner][1] += this.losses;
			}
		}
 		else {
			// Tied winners split evenly, and the remainder goes to the first of them in sorted
			// order. Example: 101 between two gives 50 each, plus 1 to the first.
			int share = this.losses / wCount;
			int remainder = this.losses % wCount;

			for (int j = 0; j < wCount; j++) {
				int k = pList[j][1];
				this.players[k][1] += share;
			}
			this.players[pList[0][1]][1] += remainder;

			this.endingName = strings[82];
		}
	}

	private final void awardPotToLastPlayer() {
		int winner = -1;
		for (int i = 0; i < 6 && winner == -1; i++) {
			if (this.players[i][0] != 5 && this.players[i][0] != 4) {
				winner = i;
			}
		}
		// A sole remaining all-in seat may only collect up to its own stake from each seat, its
		// own included; anything above that is handed back. Example: winner 50, other seat 120
		// gives the winner 100 and refunds 70.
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
			this.players[winner][1] += this.losses;
		}

		if (winner == 0) {
			this.endingName = strings[81];
		} else {
			this.endingName = this.menuItems[winner] + strings[80];
		}
	}

	private final void resetRoundState() {
		for (int i = 0; i < 6; i++) {
			this.players[i][2] = 0;
			this.players[i][4] = 0;
			this.players[i][5] = 0;

			// Status 4 survives the reset, so eliminated seats stay out across hands.
			if (this.players[i][0] != 4) {
				this.players[i][0] = 0;
			}
		}
	}

	private final void resetPlayers() {
		for (int i = 0; i < 6; i++) {
			this.players[i][2] = 0;
			this.players[i][4] = 0;
			this.players[i][0] = 0;
			this.players[i][5] = 0;
			// Every seat, eliminated ones included, restarts at status 0 with 1000 chips.
			this.players[i][1] = 1000;
		}
		randomizeAiStyles();
	}
 
	private final void randomizeAiStyles() {
		// Each opponent gets one of two fixed styles by the sign of a random int. Seat 0 keeps its
		// style.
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
		int[][] ranks = new int[6][2];
		int maxVal = 0;
		int maxCnt = 0;
		int share = 0; 
		
		for (int i = 0; i < 6; i++) {
			if (this.players[i][0] == 4 || this.players[i][0] == 5) {
				// Seats with status 4 or 5 get -1 so the sort puts them after every evaluated
				// hand.
				ranks[i][0] = -1; 
			}
			else {
				int val = evaluateHand(this.bets, this.playerCards[i]);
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

		// Only the top value can be tied, so only those seats get the higher of their two
		// hole-card ranks added as a tie-break.
		if (maxCnt > 1) {
			for (int i = 0; i < 6; i++) {
				if (ranks[i][0] == maxVal) {
					int pRank = bestOfTwoHands(this.playerCards[i]);
					ranks[i][0] += pRank;
				}
			}
		}
		// This is a descending bubble sort that swaps only on strictly smaller values. Equal
		// values therefore keep seat order, and the lowest tied seat ends up first.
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
		int v1 = rankOf(hand[0]);
		int v2 = rankOf(hand[1]);
		return v1 > v2 ? v1 : v2;
	}

	private final void setFocus(int t, int lane, int row) {
		this.bet = t;
		this.focusCol = lane;
		this.focusDepth = row;
	}
	
	private final void handleMenuSelect() {
		// Screen 5 uses the start menu, screen 1 the language menu and screen 7 the menu in
		// activeSeat. Any other screen uses the pause menu.
		int menuId = 1;
		if (this.screenState == 5) {
			menuId = 0;
		}
		else if (this.screenState == 7) {
			menuId = this.activeSeat;
		}
		else if (this.screenState == 1) {
			menuId = 3;
		}

		// The start menu has null slots (no save, index 5), so the cursor goes through
		// findNthEntry instead of being used as an index.
		String sel = this.menuItems2[menuId][findNthEntry(this.menuItems2[menuId], this.menuCursor)];

		// Entries are matched by their text, so within one menu every entry must have a distinct
		// string.
		if (menuId == 0) {
			if (sel.equals(strings[29])) {
				resetGame();
				this.nextScreen = 8;
				this.screenState = 8;

				if (musicEnabled) {
					playMusic("/ingame.mid", cursorFrame, true);
					this.musicPlaying = true;
				}
				showNotice(strings[77]);
			} else if (sel.equals(strings[28])) {
				// Continuing a saved game is refused unless hasEnoughMoney passes.
				if (hasEnoughMoney()) {
					initSeatNames();
					this.nextScreen = this.screenState;
					
					if (musicEnabled) {
						playMusic("/ingame.mid", cursorFrame, true);
						this.musicPlaying = true;
					}
				} else {
					showMessageBox(strings[88], true);
				}
			} else if (sel.equals(strings[31])) {
				enterSubState(2);
			} else if (sel.equals(strings[30])) {
				this.nextScreen = 24;
			} else if (sel.equals(strings[32])) {
				enterSubState(4);
			} else if (sel.equals(strings[34])) {
				showChoice(strings[84], 4);
				this.nextScreen = 5;
			}
		}
 		else if (menuId == 1) {
			if (sel.equals(strings[28])) {
				this.nextScreen = this.lastScreen;
 			}
 			else if (sel.equals(strings[35])) {
 				resetGame();
				this.nextScreen = 8;
				this.screenState = 8;
 
				if (musicEnabled) {
 					playMusic("/ingame.mid", cursorFrame, true);
					this.musicPlaying = true;
				}
				showNotice(strings[77]);
 			}
 			else if (sel.equals(strings[36])) {
				// The menus are rebuilt so that the start menu's continue entry follows
				// hasSaveGame again.
				if (canDeleteSave()) {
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
				if (canDeleteSave()) {
					initMenuOptions();
				}
				saveAchievements();

				if (musicEnabled) {
					playMusic("/title.mid", cursorFrame, true);
				}
				this.nextScreen = 5;
				// Setting lastScreen to 4 makes a later music toggle restart the title tune.
				this.lastScreen = 4;
			} else if (sel.equals(strings[34])) {
				showChoice(strings[84], 3);
				this.nextScreen = 6;
			}		
		}
 		else if (menuId == 2) {
			if (sel.equals(strings[38])) {
				this.musicEnabled = !this.musicEnabled;

				if (this.musicEnabled) {
					// The tune that restarts depends on lastScreen: 4 means the title, anything
					// else in-game.
					if (this.lastScreen == 4) {
						playMusic("/title.mid", cursorFrame, true);
					}
					else {
						playMusic("/ingame.mid", cursorFrame, true);
						this.musicPlaying = true;
					}
				}
				else {
					stopMusic();
					this.musicPlaying = false;
				}
				this.nextScreen = 7;
			} else if (sel.equals(strings[40])) {
				this.nextScreen = 7;
			} else if (sel.equals(strings[41])) {
				enterSubState(3);
			} else if (sel.equals(strings[42])) {
				showChoice(strings[89], 6);
				this.nextScreen = 7;
 			}	 
		}
 		else if (menuId == 3) {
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
 
}
