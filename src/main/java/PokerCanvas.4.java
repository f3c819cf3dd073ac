import java.io.DataInputStream;
import java.io.InputStream;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PokerCanvas extends Canvas implements Runnable
{

	private boolean musicEnabled = true;
	private boolean musicPlaying = false;
	public Poker poker;

	private boolean gameReady = true;
	private boolean backgroundChanged = false;
	private int backgroundColor = 0xffffff;
	private int cursorFrame = 3;
	private int screenState = 0;
	private int animState = 0;
	private int nextScreen = 0;
	private int cursor2 = 0;
	public Image[] cardImages = new Image[5];
	public byte[][][] cardImageData = new byte[5][][];
	public byte[][] cardData = new byte[15][];
	public int cardCount;
	private String languageCode;
	public String[] strings;
	public String headline;
	public String helpText;
	public int betAmount;
	public boolean headlineOverflows;
	public int bet3;
	public String messageText;
	public boolean hasDealt;
	public int messageFontIndex;
	public boolean finished;
	public boolean messageIsChoice;
	public int defaultAction;
	public int cancelAction;
	private int dealCount;
	private int handCount;
	private int cursor;
	private int bet;
	private int losses;
	private static int[] payouts = {
		5, 10, 20, 50, 100, 100
	};
	private int bet2;
	public int difficulty;
	private int[] betValues;
	private Image cardsSheet;
	private Image cardBackImage;
	private Image cardFaceImage;
	private Image tableImage;
	private int[] cardValues;
	private int cardsDealt;
	private int[] bestHand;
	private Image borderTile;
	private Image overlayImage;
	private Image backImage;
	private Image backgroundImage;
	private int timer;

	private final void drawTitle(Graphics graphics)
	{
		int startY = 0;
		int index = 0;
		// A failed load leaves overlayImage null, so the load is retried on every paint.
		if(overlayImage == null) {
			overlayImage = loadImage("/title.png");
			if(overlayImage == null)
				return;
		}
		graphics.setClip(0, 0, 128, 160);
		graphics.setColor(0);
		graphics.fillRect(0, 0, 128, 160);
		// Anchor 3 is HCENTER|VCENTER, which centres the image on the 128x160 screen.
		graphics.drawImage(overlayImage, 64, 80, 3);
		if(timer <= 30 && screenState == 4)
		{
			int width = drawWrappedText(strings[27], 0, 0, 0, cardImages[3], cardImageData[3], graphics, false, 0, 0);
			int textY = 138;
			startY = 0;
			// The box is the text width plus 4 of padding and 6 of frame. A 60-pixel text gives a
			// 70-wide box at x 29, with the text starting 5 pixels inside.
			int boxWidth = (width + 4) + 6;
			int x = (128 - boxWidth) / 2;
			index = 0;
			drawPanelFrame(x, textY, boxWidth, 20, 0, graphics);
			drawWrappedText(strings[27], x + 3 + 2, textY + 3, 0, cardImages[3], cardImageData[3], graphics, true, 0, 0);
		}
	}

	public final void resetBackground()
	{
		setBackgroundColor(0xffffff);
	}

	public final void setBackgroundColor(int n)
	{
		backgroundChanged = true;
		backgroundColor = n;
	}

	public final void hideNotify()
	{
		if(!gameReady)
			return;
		// gameReady makes repeated hide calls do nothing. Music is switched off and musicEnabled
		// cleared, and showNotify does not turn it back on.
		gameReady = false;
		if(musicEnabled)
		{
			musicEnabled = false;
			stopMusic();
			musicPlaying = false;
		}
	}

	public final void showNotify()
	{
		gameReady = true;
	}

	private final void loadFontResources()
	{
		cardImageData[1] = readGlyphs("/10.cuf");
		cardImageData[2] = readGlyphs("/11.cuf");
		cardImageData[3] = readGlyphs("/12.cuf");
		cardImageData[4] = readGlyphs("/15.cuf");
		cardImages[1] = loadImageResource("/10.cuf");
		cardImages[2] = loadImageResource("/11.cuf");
		cardImages[3] = loadImageResource("/12.cuf");
		cardImages[4] = loadImageResource("/15.cuf");
		cardImageData[0] = readGlyphs("/7.cuf");
		cardImages[0] = loadImageResource("/7.cuf");
	}

	private final void loadCardImages()
	{
		cardsSheet = loadImage("/cards.png");
		cardBackImage = loadImage("/cardvalues.png");
		cardFaceImage = loadImage("/cardvalues_red.png");
		tableImage = loadImage("/flip.png");
	}

	// Reads the glyph table of a font file: row 0 holds the font height, each further row x, y and width of one glyph.
	private final byte[][] readGlyphs(String s)
	{
		byte[][] charWidths = (byte[][])null;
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
			byte fontHeight = datainputstream.readByte();
			short length = datainputstream.readShort();
			// length is the table size in bytes at three bytes per glyph, so 30 bytes give rows 0
			// to 10. If the file cannot be opened, null is returned. A truncated table leaves the
			// remaining rows zero.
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
			header = dataInStream.readByte();
			tableLength = dataInStream.readShort();
			long skipped;
			// skip may skip fewer bytes than asked, so the loop repeats until the whole glyph
			// table is passed.
			for(skipped = 0L; skipped < (long)tableLength; skipped += dataInStream.skip(tableLength - skipped)) { }
		}
		catch(Exception exception) { }
		try
		{
			// An int byte count and the image bytes follow the table. null is returned if they
			// cannot be read.
			dataLength = dataInStream.readInt();
			data = new byte[dataLength];
			dataInStream.readFully(data);
			inputStream.close();
		}
		catch(Exception exception1) { }

		if (data != null)
			return Image.createImage(data, 0, dataLength);
		else
			return null;
	}

	private final Image loadImage(String s)
	{
		Image retImage = null;
		try
		{
			retImage = Image.createImage(s);
		}
		catch(Exception exception)
		{
			showError(new StringBuffer().append("Error loading ").append(s).toString());
		}

		return retImage;
	}

	private final void showHeadlineScreen(String helpString, String headlineString)
	{
		setHeadline(helpString, headlineString);
		nextScreen = 19;
	}

	private final void setHeadline(String helpString, String headlineString)
	{
		// The first argument becomes the scrollable body and the second the title. A null title
		// drops the bar. bet3 selects font 2, and betAmount resets scrolling to the top.
		headline = helpString;
		helpText = headlineString;
		betAmount = 0;
		headlineOverflows = false;
		bet3 = 2;
		screenState = 19;
		resetBackground();
	}

	private final void drawHeadline(Graphics graphics)
	{
		int endY = 0;
		int index = 0;
		byte itemHeight = cardImageData[bet3][0][0];
		if(helpText != null)
		{
			// The title bar is the font height plus 10. With a 12-pixel font it takes 22 pixels,
			// and the body starts at 23.
			int boxHeight = 6 + itemHeight + 4;
			drawPanelFrame(0, 0, 128, boxHeight, 0, graphics);
			drawAlignedText(helpText, 3, 5, 122, cardImages[bet3], cardImageData[bet3], 2, graphics);
			endY = boxHeight + 1;
		}
		int height = 145 - endY;
		drawPanelFrame(0, endY, 128, height, 0, graphics);
		// headlineOverflows is true when the whole remaining text fitted, that is when
		// drawWrappedText returned -1.
		headlineOverflows = drawWrappedText(headline, 3, endY + 3 + 2, 118, cardImages[bet3], cardImageData[bet3], graphics, true, betAmount, height - 6 - 4) == -1;
		drawSoftKey(strings[56], 1, graphics);
		// The upper marker is dark while the text is scrolled down, and white at the top.
		if(betAmount > 0)
		{
			drawPotBox(59, 144, 10, 1, true, 0, graphics);
		} else
		{
			drawPotBox(59, 144, 10, 1, true, 0xffffff, graphics);
		}
		// The lower marker is dark while lines remain below the visible area.
		if(!headlineOverflows)
		{
			drawPotBox(59, 152, 10, 0, true, 0, graphics);
		} else
		{
			drawPotBox(59, 152, 10, 0, true, 0xffffff, graphics);
		}
	}

	private final void showChoiceActions(String s, int action, int cancel, boolean wrap)
	{
		setMessage(s, true, action, cancel, wrap);
	}

	private final void showChoice(String s, int action)
	{
		setMessage(s, true, action, -1, true);
	}

	private final void showNotice(String s)
	{
		setMessage(s, false, -1, -1, false);
	}

	private final void showNoticeAction(String s, int action)
	{
		setMessage(s, false, action, action, false);
	}

	private final void showMessageBox(String s, boolean wrap)
	{
		setMessage(s, false, -1, -1, wrap);
	}

	private final void setMessage(String s, boolean isChoice, int action, int cancel, boolean wrap)
	{
		messageText = s;
		hasDealt = wrap;
		messageFontIndex = 3;
		messageIsChoice = isChoice;
		defaultAction = action;
		cancelAction = cancel;
		finished = true;
	}

	private final void handleMessageKey(int key)
	{
		int gameAction = getGameAction2(key);
		// Key -6 only works as cancel in choice boxes. -7 or game action 8 (FIRE) confirms either
		// kind.
		if(messageIsChoice && key == -6)
		{
			// finished is cleared before the cancel action, so a message that action opens stays
			// up. On the default path it is cleared afterwards, which closes any message the
			// action sets. Keep this order in mind when reordering.
			finished = false;
			runAction(cancelAction);
			return;
		}
		if(key == -7 || gameAction == 8)
		{
			runAction(defaultAction);
			finished = false;
		}
	}

	private final void runAction(int action)
	{
		// -1 means no action.
		if(action == -1)
			return;
		switch(action)
		{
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

			// Case 3 falls through into case 4, so it saves the game and then does everything case
			// 4 does before exiting.
			case 3:
				saveGame();
			case 4:
				saveLanguage();
				saveAchievements();
				poker.exit();
				break;

			case 5:
				// musicPlaying keeps a second request from restarting the music.
				if(musicEnabled && !musicPlaying)
				{
					playMusic("/ingame.mid", cursorFrame, true);
					musicPlaying = true;
				}
				break;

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
		byte messageHeight = cardImageData[messageFontIndex][0][0];
		int numLines = 0;
		if(hasDealt)
		{
			// Wrapped messages get a fixed inner width of 110. Their height is the line count
			// times (font height + 3): with a 12-pixel font and 3 lines, 45 inner, 55 boxed, and
			// drawn at y 12 + 52 = 64.
			curX = 128 - 9 - 9;
			// The return value counts line breaks, so one is added to get lines.
			numLines = drawWrappedText(messageText, 0, 0, curX, cardImages[messageFontIndex], cardImageData[messageFontIndex], graphics, false, 0, 0) + 1;
			curY = numLines * (messageHeight + 3);
		} else
		{
			curX = 0;
			curY = messageHeight + 3;
			// An unwrapped message is one line, sized to its measured width.
			curX = drawWrappedText(messageText, 0, 0, curX, cardImages[messageFontIndex], cardImageData[messageFontIndex], graphics, false, 0, 0);
		}

		int boxWidth = curX + 6 + 4;
		int boxHeight = curY + 6 + 4;
		int boxX = (128 - boxWidth) / 2;
		int boxY = (160 - boxHeight) / 2;
		drawPanelFrame(boxX, 12 + boxY, boxWidth, boxHeight, 0, graphics);
		drawWrappedText(messageText, boxX + 3 + 2, 12 + boxY + 3 + 2, curX, cardImages[messageFontIndex], cardImageData[messageFontIndex], graphics, true, 0, 0);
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
		int offsetX = 0;
		int startX = x;
		switch(alignment)
		{
			case 1:
				// Alignment 1 is right, 2 is centre, anything else left. The measured width is
				// that of the last line only.
				startX = x + maxWidth - drawWrappedText(text, 0, 0, 0, image, charWidths, graphics, false, 0, 0);
				break;

			case 2:
				startX = x + (maxWidth - drawWrappedText(text, 0, 0, 0, image, charWidths, graphics, false, 0, 0)) / 2;
				break;
		}
		drawWrappedText(text, startX, y, 0, image, charWidths, graphics, true, 0, 0);
	}

	// Measures or draws text; lines before lineHeight are skipped. Returns the width of the last line when
	// wrapWidth is 0, -1 when all text fitted into availableHeight, else the number of lines past lineHeight.
	private final int drawWrappedText(String text, int textX, int textY, int wrapWidth, Image image, byte[][] charWidths, Graphics graphics, boolean flag1, int lineHeight, int availableHeight)
	{
		int currentX = 0;
		int currentLine = 0;
		int nextIndex = 0;
		int index = 0;
		byte charHeight = charWidths[0][0];
		int totalHeight = 0;
		boolean drawingEnabled = lineHeight == 0 ? true : false;

		int skipChars = -2;
		if(charHeight > 12)
			skipChars = -3;
		if(text == null)
			return 0;
		int maxY = availableHeight;
		if(availableHeight == 0)
			maxY = 0xa0;
		int textLength = text.length();
		try {
			// The loop stops at the first line whose bottom would pass maxY, which is 160 when
			// availableHeight is 0. For example, a 12-pixel font in 100 pixels fits 6 lines of 15.
			for(index = 0; index < textLength && totalHeight + charHeight + 3 <= maxY; index++) {
				char c = text.charAt(index);
				boolean isNewLine = (c == '\n' || c == '#');
				if(isNewLine) {
					if(drawingEnabled) {
						textY += charHeight + 3;
						totalHeight += charHeight + 3;
					}
					// lineHeight is the count of leading lines to skip, so drawing switches on
					// once that many breaks have passed; skipped lines add no height.
					drawingEnabled = ++currentLine >= lineHeight;
					currentX = 0;
					continue;
				}
				if(c == ' ' && index < textLength - 1) {
					// measure the following word to decide whether it still fits on this line
					nextIndex = index + 1;
					// The 4 accounts for the space before the word. The space itself is dropped
					// when the word wraps, so the new line starts with the word.
					int wordWidth = 4;
					char next = text.charAt(nextIndex);
					while(nextIndex < textLength && next != ' ' && (next != '\n' || c == '#')) {
						if(next > 0x80)
							next = stripAccent((char)next);
						wordWidth += charWidths[next + 1][2];
						if(++nextIndex < textLength)
							next = text.charAt(nextIndex);
					}
					// Three pixels of margin are kept on each side, so a wrapWidth of 110 leaves
					// 104 pixels per line.
					if(wrapWidth != 0 && currentX + wordWidth > wrapWidth - 3 - 3) {
						if(drawingEnabled) {
							textY += charHeight + 3;
							totalHeight += charHeight + 3;
						}
						drawingEnabled = ++currentLine >= lineHeight;
						currentX = 0;
						continue;
					}
				}
				boolean skipChar = false;
				if(c > 0x80) {
					c = stripAccent(text.charAt(index));
					skipChar = true;
				}
				// Glyph rows are offset by one because row 0 holds the font height, so 'A' (65) is
				// row 66.
				byte[] charData = charWidths[c + 1];
				byte charW = charData[2];
				if(flag1 && drawingEnabled) {
					graphics.setClip(textX + currentX, textY, charW, charHeight);
					// The clip limits drawing to one glyph of the sheet. x is read unsigned so
					// sheet columns up to 255 work, while y stays signed. Anchor 20 is TOP|LEFT.
					graphics.drawImage(image, (textX + currentX) - (charData[0] & 0xff), textY - charData[1], 20);
				}
				if(skipChar && flag1 && drawingEnabled) {
					// draw the accent centred over the base letter
					char accent = accentMark(text.charAt(index));
					byte[] accentData = charWidths[accent + 1];
					byte accentW = accentData[2];
					// The accent is centred over the base letter: a 7-wide letter with a 3-wide
					// mark gives an offset of 2.
					int horizOffset = (charW - accentW) / 2;
					int vertOffset = 0;
					// The cedilla (184) stays in place. Other marks are raised by 2, or 3 in fonts
					// taller than 12, over capitals, over anything below 97 and over every letter
					// of font 0. Font 0 is matched by array identity.
					if(accent != 184 && (c < 97 || cardImageData[0] == charWidths))
						vertOffset = skipChars;
					graphics.setClip(textX + currentX + horizOffset, textY + vertOffset, accentW, charHeight);
					graphics.drawImage(image, (textX + currentX + horizOffset) - (accentData[0] & 0xff), textY - accentData[1] + vertOffset, 20);
				}
				currentX += charW + 1;
			}

			if(flag1)
				graphics.setClip(0, 0, 128, 160);
		}
		catch(Exception e) { }
		if(wrapWidth == 0)
			return currentX;
		// -1 is returned only when a height limit was given and every character was consumed.
		if(index == textLength && availableHeight != 0)
			return -1;
		return currentLine - lineHeight;
	}

	/**
	 * Accented Latin-1 letters and the four caron letters are reduced to their base letter, so
	 * fonts only need plain glyphs. The mark is drawn separately.
	 */
	private final char stripAccent(char c)
	{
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
		switch(c)
		{
			default:
				// Characters without a mark map to a space.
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
		// Digits are collected least significant first into the shared cardData buffer, then drawn
		// in reverse. The glyph row is digit + 49, because '0' is 48 and rows are offset by one.
		do
		{
			cardData[i] = charWidths[number % 10 + 49];
			totalWidth += cardData[i][2] + 1;
			number /= 10;
			i++;
		} while(number > 0);
		i--;
		// A length of 0 draws left-aligned from x. Any other length ends the number at x.
		if(length == 0)
			totalWidth = 0;
		for(int cropLength = i; cropLength >= 0; cropLength--)
		{
			byte[] rowData = cardData[cropLength];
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
			cardData[i] = charWidths[number % 10 + 49];
			totalWidth += cardData[i][2] + 1;
			number /= 10;
			i++;
		} while(number > 0 || i < minDigits);
		i--;
		if(length == 0)
			totalWidth = 0;
		for(int cropLength = i; cropLength >= 0; cropLength--)
		{
			byte[] rowData = cardData[cropLength];
			byte charW = rowData[2];
			if(draw)
			{
				graphics.setClip((x + drawX) - totalWidth, y, charW, charHeight);
				graphics.drawImage(image, (x + drawX) - totalWidth - rowData[0], y - rowData[1], 20);
				if(cropLength == markedDigit)
				{
					drawPotBox((x + drawX) - totalWidth + charW - 3, y - 6, 6, 1, false, 0xa0a0a0, graphics);
					drawPotBox((x + drawX) - totalWidth + charW - 3, y + charHeight + 2, 6, 0, false, 0xa0a0a0, graphics);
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
			j += charWidths[c][2] + 1;
		}

		return j;
	}

	private final void loadLanguage2()
	{
		loadStrings(new StringBuffer().append(languageCode).append(".dat").toString());
		initMenuOptions();
		repaint();
		serviceRepaints();
	}

	public final void loadStrings(String resource)
	{
		DataInputStream dataInputStream = null;
		int length = 0;
		// strings is null if the resource fails before the count is read. A later failure leaves
		// the remaining entries null.
		strings = null;
		try
		{
			dataInputStream = new DataInputStream(getClass().getResourceAsStream(resource));
			// The layout is a short count followed by that many readUTF strings.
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
				loadLanguage2();
				break;

			case 1:
				languageCode = "DE";
				loadLanguage2();
				break;

			case 2:
				languageCode = "FR";
				loadLanguage2();
				break;

			case 3:
				languageCode = "IT";
				loadLanguage2();
				break;

			case 4:
				languageCode = "ES";
				loadLanguage2();
				break;

			case 5:
				languageCode = "PG";
				loadLanguage2();
				break;

			case 6:
				languageCode = "CZ";
				loadLanguage2();
				break;

			default:
				break;
		}

		// An index outside 0 to 6 keeps the previous language and strings but still updates
		// cardCount.
		cardCount = index;
		if(screenState != 1)
			nextScreen = 7;
	}

	// The low 16 bits of the event hold its type, the high bits the target index.
	private final void handlePointer(int target, int event)
	{
		// For example, 0x00030001 gives type 1 and index 3. Only types 1 and 3 place a bet.
		int type = event & 0xffff;
		int index = event >> 16;
		if(type == 1 || type == 3)
		{
			addBet(target, index);
		}
	}

}
