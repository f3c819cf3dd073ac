import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PokerCanvas extends Canvas 
implements Runnable {

    private boolean optionEnabled = true;
    private int optionLevel = 3;
    private int screenState = 0;
    private int phase = 0;
    public Image[] cardImages = new Image[5];
    public byte[][][] cardImageData = new byte[5][][];
    public byte[][] resourceBlocks = new byte[15][];
    public String[] strings;
    public String statusText;
    public boolean finished;
    private int activeSeat;
    private int roundCount;
    private int currentBet;
    private int losses;
    private int dealerButton;
    private int activeSeat2;
    private int bigBlindSeat;
    private static int[] chipValues = {5, 10, 20, 50, 100, 100};
    private int menuIndex;
    private int[][] players;
    private String[] menuItems;
    private String handDescription;
    public int action;
    private int[] cardDeck;
    private Image cardsSheet;
    private Image cardBackImage;
    private Image cardFaceImage;
    private Image tableImage;
    private int[] tableCards;
    private int[][] playerCards;
    private int stackFrame;
    private Image borderTile;
    private Image arrowSheet;
    private Image buttonsImage;
    private Image buttonSheet;
    private Image centerImage;
    private Image backImage;
    private Image cardBackAlt;
    private Image titleImage;
    private Image counterSheet;
    private Image barSheet;
    public int selectedOption;
    private int menuScroll;
    private boolean[] seatFolded;
    private int focusSeat;

    private final boolean isBonusMode()
    {
	// Screen 1, or screen 7 with activeSeat 3.
	if ( screenState == 1 || (screenState == 7 && activeSeat == 3) ) return true;
	else return false;
    }
    private final boolean isTutorialMode()
    {
	// Screen 7 with activeSeat 2; checked before bonus mode by drawMenu.
	if ( screenState == 7 && activeSeat == 2 ) return true;
	else return false;
    }
    private final void drawPlayerPanel(int x, int y, String name, int bucks, int bet, boolean buttonUp, int direction, Graphics g)
    {
        int offset = 0;
        int buttonIndex = 7;
        int frameType = 0;
ui:{
        // Two stacked cards, unless the seat is out or the hands are shown
        if ( screenState == 8 || screenState == 16 || players[direction][0] == 5 || players[direction][0] == 4 )
	    break ui;
        drawCardFace(x + 33 - 5, y + offset, 0, false, false, g);
	offset += 3;
        drawCardFace(x + 33 - 4 - 5, y + offset, 0, false, false, g);
	// offset returns to 0, so the chip below is drawn at y.
	offset -= 3;
}
        if (buttonUp)  {
            buttonIndex = 8;
            frameType = 1;
        }
        drawChip(x, y + offset, buttonIndex, false, g);
        drawCardSlot(x - 3, y - 10, direction - 1, players[direction][0], g);
        drawPanelFrame(x + 16 - 21, y + 33 - 16, 42, 20, frameType, g);
        // Draw 'Cash:' and the player's cash
        drawWrappedText("Cash:", x + 16 - 21 + 3, y + 33 - 16 + 3 - 1, 0, cardImages[1], cardImageData[1], g, true, 0, 0);
	drawNumber(bucks, x + 16 + 22 - 3, y + 33 - 16 + 3 - 1, cardImages[1], cardImageData[1], 1, true, g);
	if ( players[direction][0] == 5 ) {
            drawAlignedText(strings[67], x + 16 - 21 + 3, y + 33 - 9 + 3 - 1, 36, cardImages[1], cardImageData[1], 2, g);
        } else if ( players[direction][0] == 1 ) {
            drawAlignedText(strings[68], x + 16 - 21 + 3, y + 33 - 9 + 3 - 1, 36, cardImages[1], cardImageData[1], 2, g);
        } else {
            // Draw player's bet amount
            drawWrappedText(strings[69], x + 16 - 21 + 3, y + 33 - 9 + 3 - 1, 0, cardImages[1], cardImageData[1], g, true, 0, 0);
	    drawNumber(bet, x + 16 + 22 - 3, y + 33 - 9 + 3 - 1, cardImages[1], cardImageData[1], 1, true, g);
        }
        int dx = x;
	if ( dealerButton == direction ) {
            drawChip(dx, y - 10, 2, false, g);
            // Moves the blind marker 12 pixels right so it sits beside the dealer chip.
            // activeSeat2 takes precedence over bigBlindSeat.
            dx += 28 - 16;
        }
        if ( activeSeat2 == direction ) {
            drawChip(dx, y - 10, 1, false, g);
	} else if ( bigBlindSeat == direction ) {
            drawChip(dx, y - 10, 0, false, g);
	}

        // Draw cards 
        if (screenState != 16 || players[direction][0] == 5 || players[direction][0] == 4) return;
        for (int i=0;i<playerCards[direction].length;i++,x+=10)
            drawCardFace(x + 11, y + 7, playerCards[direction][i], screenState == 16 && isHeld(playerCards[direction][i]), screenState == 16 && isHeldId(playerCards[direction][i]), g);
    }
    private final void drawCardSlot( int x, int y, int off, int type, Graphics g )
    {
        int cardHeight = 39;
        int cardWidth = 39;

        g.setClip( x, y, cardWidth, cardHeight );
	if ( type == 4 || type == 5 ) {
            // off picks a 39 pixel wide frame from the sheet, so a seat index selects its own slot
            // picture.
            g.drawImage( cardBackAlt, x - off * cardWidth, y, 0x14 );
	} else {
            g.drawImage( backImage, x - off * cardWidth, y, 0x14 );
	    return;
	}
	// Only type 4 gets the 27 by 24 center overlay; type 5 shows the plain alternate back.
	if ( type != 4 ) return;
	x += 6;
        y += 7;
        g.setClip( x, y, 27, 24 );
        g.drawImage( centerImage, x - 27, y, 0x14 );
    }

    private final void drawDealerButton( int x, int y, Graphics g )
    {
	x += -1;
	y += -4;
        g.setClip( x, y, 18, 30 );
        // Frames are 18 pixels wide and each one shows for two values of stackFrame. Example:
        // stackFrame 5 uses frame 2, at 36 pixels.
        g.drawImage( tableImage, x - 18 * ( stackFrame / 2 ), y, 0x14 );
    }
    private final void drawPanelFrame( int x, int y, int w, int h, int type, Graphics g )
    {
        int srcX = 0;
        int edgeY = 6;
        if ( type == 1 ) {
            // Type 1 reads the same border layout 18 pixels further along the tile, with its top
            // edge row at 15 instead of 6.
            srcX = 18;
            edgeY = 15;
        }
        // Side edges, tiled in 3 pixel steps
        int bottom = y + h - 3;
        // Side edges are filled in 3 pixel rows between the corners. Example: h 20 gives rows at
        // y+3, 6, 9, 12 and 15.
        for ( int row = y + 3 ; row < bottom ; row += 3 ) {
            g.setClip( x, row, 3, 3 );
            g.drawImage( borderTile, x - srcX - 12, row, 0x14 );
            g.setClip( x + w - 3, row, 3, 3 );
            g.drawImage( borderTile, x - srcX + w - 18, row, 0x14 );
            // The middle fill needs a width beyond the two 3 pixel edges.
            if ( w > 6 ) {
                g.setClip( x + 3, row, w - 6, 3 );
                g.drawImage( borderTile, x, row - 12, 0x14 );
            }
        }
        // Corners
        g.setClip( x, y, 3, 6 );
        g.drawImage( borderTile, x - srcX, y, 0x14 );
        g.setClip( x + w - 3, y, 3, 6 );
        g.drawImage( borderTile, x + w - srcX - 6, y, 0x14 );
        g.setClip( x, y + h - 6, 3, 6 );
        g.drawImage( borderTile, x - srcX - 6, y + h - 6, 0x14 );
        g.setClip( x + w - 3, y + h - 6, 3, 6 );
        g.drawImage( borderTile, x + w - srcX - 12, y + h - 6, 0x14 );
        // Top and bottom edges
        if ( w - 6 > 0 ) {
            g.setClip( x + 3, y, w - 6, 3 );
            g.drawImage( borderTile, x + 3, y - edgeY, 0x14 );
            g.setClip( x + 3, y + h - 3, w - 6, 3 );
            g.drawImage( borderTile, x + 3, y + h - edgeY - 6, 0x14 );
        }
    }
    private final void drawChip(int x, int y, int type, boolean up, Graphics g)
    {
        switch (type) {
        case 0:
            g.setClip(x, y, 11, 9);
            g.drawImage(arrowSheet, x, y, 0x14);
            break;
        case 1:
            g.setClip(x, y, 11, 9);
            g.drawImage(arrowSheet, x, y - 9, 0x14);
            break;
        case 2:
            g.setClip(x, y, 11, 9);
            g.drawImage(arrowSheet, x, y - 18, 0x14);
            break;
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
            g.drawImage(buttonSheet, x, y, 0x14);
            break;
        case 8:
            g.setClip(x, y, 33, 33);
            g.drawImage(buttonSheet, x - 33, y, 0x14);
            break;
        case 9:
            g.setClip(x, y, 32, 15);
            g.drawImage(buttonsImage, x - buttonsImage.getWidth() + 32, y, 0x14);
	    // An action of -1 shows the button without a bar; otherwise action picks a 5 pixel row of
	    // the bar sheet.
	    if ( action == -1 ) return;
	    g.setClip( x + 5, y + 2, barSheet.getWidth(), 5 );
	    g.drawImage( barSheet, x + 5, y + 2 - 5 * action, 0x14 );
            break;
        case 10:
            g.setClip(x, y, 32, 9);
            g.drawImage(buttonsImage, x - buttonsImage.getWidth() + 32, y, 0x14);
            g.setClip(x, y + 9, 32, 6);
            g.drawImage(buttonsImage, x - buttonsImage.getWidth() + 32, y - 6, 0x14);
	    if ( action == -1 ) break;
	    g.setClip( x + 5, y + 2, barSheet.getWidth(), 5 );
	    g.drawImage( barSheet, x + 5, y + 2 - 5 * action, 0x14 );
	    break;
        default:
            break;
        }
    }

    private final void setSelectedOption(int selectedOption)
    {
        this.selectedOption = selectedOption;
        // Choosing an option always moves phase to 2.
        phase = 2;
    }

    /**
     * rankOf modulo 13 keeps the pip index within 0 to 12, one 8 pixel frame each.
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
        // Each frame on the card sheet is 16 pixels wide. Suits 1 and 2 take pips from one sheet
        // and 3 and 4 from another; any other value draws only the frame.
        g.drawImage(cardsSheet, x - s * 16, y, 0x14);
        g.setClip(x1, y1, 8, 8);
        switch (s) {
        case 1:
        case 2:
            g.drawImage(cardBackImage, x1 - n * 8, y1, 0x14);
            break;
        case 3:
        case 4:
            g.drawImage(cardFaceImage, x1 - n * 8, y1, 0x14);
            break;
        default:
            break;
        }
	// The highlight overlays are the frames at 96 (h) and 80 (d) pixels on the card sheet.
	if ( h ) {
	    g.setClip(x, y, w, h1);
	    g.drawImage(cardsSheet, x - 96, y, 0x14);
	}
	if ( d ) {
	    g.setClip(x, y, w, h1);
	    g.drawImage(cardsSheet, x - 80, y, 0x14);
	}
    }
    private final void drawTableHeader( Graphics g )
    {
        int x = 0, y = 0;
        int i;
        int height = cardImageData[0][0][0];
	for ( i = 0 ; i < 128 ; i += 8 ) {
	    g.setClip( i, 0, 8, 10 );
	    g.drawImage( buttonsImage, i - 28 - 28 - 12 - 12, 0, 20 );
	}

	// The header text is centered vertically in the 10 pixel bar drawn above.
	if ( screenState == 16 || screenState == 23 )
	    drawAlignedText(handDescription, x, y + (10 - height) / 2, 128, cardImages[0], cardImageData[0], 2, g);
	else if ( screenState == 24 ) {
	    drawAlignedText(strings[83], x, y + (10 - height) / 2, 128, cardImages[0], cardImageData[0], 2, g);
	} else {
	    // Measure first, then draw label and number centered
	    int front = drawNumber(losses, x, y + (10 - height) / 2, cardImages[0], cardImageData[0], 0, false, g );
	    int back = 8 + drawWrappedText(strings[71], x, y + (10 - height) / 2, 0, cardImages[0], cardImageData[0], g, false, 0, 0);
	    // The gap of 8 is counted into back, so the number starts 8 pixels after the label.
	    // Example: number 20 wide, label 40 wide gives back 48 and x = (128 - 20 - 48) / 2 = 30.
	    int mw = (128 - front - back) / 2;
	    x = mw;
	    drawWrappedText(strings[71], x, y + (10 - height) / 2, 0, cardImages[0], cardImageData[0], g, true, 0, 0);
	    drawNumber(losses, x + back, y + (10 - height) / 2, cardImages[0], cardImageData[0], 0, true, g);
	}
    }
    private final void drawTable2( Graphics g )
    {
        int x = 0, y = 0;
        int i, j;

	drawBackground(g);
	drawTableHeader(g);
	for ( i = 0 ; i < 5 ; i++ ) {
	    switch ( i ) {
	    case 0: x = 10; y = 20; break;
	    // Right column x is 128 - 1 - 33 - 15 = 79.
	    case 1: x = 128 - 1 - 33 - 15; y = 20; break;
	    case 2: x = 44; y = 47; break;
	    case 3: x = 10; y = 74; break;
	    case 4: x = 128 - 1 - 33 - 15; y = 74; break;
	    }

	    if ( i == focusSeat ) drawChip(x, y, 8, false, g);
	    else drawChip(x, y, 7, false, g);
	    j = 5;
	    // A folded seat uses slot type 0 (plain back); any other seat uses type 5 (alternate
	    // back).
	    if (seatFolded[i]) j = 0;
	    drawCardSlot(x - 3, y - 10, i, j, g);
	}
	drawMessage(strings[56], 0, g);
	drawMessage(strings[58], 1, g);
    }
    private final void drawBackground( Graphics g )
    {
        int i;

        int height = borderTile.getHeight() - 10;
	for ( i = 0 ; i < 160 ; i += 10 ) {
	    g.setClip( 0, i, 128, 10 ); 
	    // Anchor 0x11 centers the tile horizontally. Each of the 16 strips of 10 pixels shows the
	    // bottom 10 rows of the tile.
	    g.drawImage( borderTile, 128 / 2, i - height, 0x11 );
	}
    }
    // Draws a filled triangle pointing in the given direction, optionally outlined
    private final void drawPotBox( int x, int y, int frh, int type, boolean bold, int lcol, Graphics g )
    {
        int i;
        // Each line is 2 pixels shorter than the one before. Example: frh 9 gives 5 lines of
        // length 9, 7, 5, 3 and 1.
        int numLines = (1 + frh) / 2;
        int pos;
        g.setClip(0,0,128,160);
        g.setColor(lcol);
        // Types 2 and 3 draw vertical lines and shift y; types 0 and 1 draw horizontal lines and
        // shift x. Types 1 and 3 point the other way.
        if (type == 3 || type == 2) { y -= numLines; pos = y; }
	else { x -= numLines; pos = x; }
        int weherei = frh, vi;
        for (i=0;i<numLines;i++,pos++,weherei-=2) {
            if ( type == 1 || type == 3 ) vi = numLines - i;
            else vi = i;
	    if ( type == 3 || type == 2 ) g.drawLine( x+vi, pos, x+vi, pos + weherei );
            else g.drawLine( pos, y+vi, pos + weherei, y+vi );
        }
	// After the loop i equals numLines, so vi is 0 for types 1 and 3 and numLines for the others;
	// the outline relies on this.
	if ( type == 1 || type == 3 ) vi = numLines - i;
	else vi = i;
        if (bold) {
            // The outline is always gray, whatever lcol is.
            g.setColor( 0x808080 );
            if ( type == 3 || type == 2 ) {
		g.drawLine( x + numLines-vi, y, x + numLines-vi, y + frh );
                g.drawLine( x + numLines-vi, y, x + vi, y + numLines );
                g.drawLine( x + vi, y + numLines, x + numLines-vi, y + frh );
            } else {
		g.drawLine( x, y+numLines-vi, x + frh, y+numLines-vi );
                g.drawLine( x, y+numLines-vi, x + numLines, y+vi );
                g.drawLine( x + numLines, y+vi, x + frh, y+numLines-vi );
            }
        }
    }
    private final void drawMessage(String message, int index, Graphics g)
    {
        int x = 2, y = 148;
        if (index == 1) x = 98;

        // Shorten the text until it fits the 28 pixel button
        int w = drawWrappedText(message, 0, 0, 0, cardImages[1],cardImageData[1],g,false,0,0) + 2;
        // Cuts two characters per pass until the text plus 2 pixels of padding fits within 28
        // pixels.
        while (w>28) {
            message = message.substring(0,message.length()-2);
            w = drawWrappedText(message, 0, 0, 0, cardImages[1],cardImageData[1],g,false,0,0) + 2;
        }
	drawChip(x, y, 3, false, g);
        drawAlignedText(message, x, y + (12 - cardImageData[1][0][0]) / 2, 28, cardImages[1],cardImageData[1],2,g);
    }
    private final void drawMenu(int s, String[] items, Graphics graphics, int maxItems)
    {
        int i, j, k;
        int ofs = 0;

	int lineHeight = 0;
	int menuHeight = 0;
	int menuWidth = 0;
	int menuLeft = 0;
	int menuTop = 0;
	Image fontImage = cardImages[2];
	byte fontData[][] = cardImageData[2];

	lineHeight = fontData[0][0];
        int nItems = countEntries( items );
	graphics.setClip(0, 0, 128, 160);
	// A maxItems of 0 sizes the menu to every entry, then lifts the row cap to 255 so the draw
	// loop stops at nItems.
	if ( maxItems == 0 ) {
	    menuHeight = nItems * (lineHeight + 1);
	    maxItems = 255;
	} else {
	    menuHeight = maxItems * (lineHeight + 1);
	}
	ofs = 0;
	// Scrolls so the selected entry s stays on the last visible row. Example: s = 7 with 5 rows
	// gives ofs 3, showing entries 3 to 7.
	if ( s >= maxItems )
	    ofs = s - maxItems + 1;

	/* Find the size of menuWidth, with room for the item icons */
	j = 0;
	// Extra width for the row icons: 11 pixel icon plus 2 gap in tutorial mode, 15 pixel stack
	// plus 2 in bonus mode.
	if ( isTutorialMode() ) j = 13;
	else if ( isBonusMode() ) j = 11 + 5 + 1;
        for (i = 0; i < nItems; i++) {
	    if ( (k = measureText( items[i], fontData )) <= menuWidth ) continue;
	    menuWidth = k;
	}
	menuWidth += 20 + j;
	menuHeight += 6;
	menuLeft = (128 - menuWidth) / 2;
	menuTop = (160 - menuHeight) / 2;
	drawPanelFrame( menuLeft, menuTop, menuWidth, menuHeight, 0, graphics );
	for ( i = 0 ; i < nItems && i < maxItems ; i++ ) {
	    if ( i + ofs == s ) {
		graphics.setColor(0x909090);
		graphics.setClip(0, 0, 128, 160);
		graphics.fillRect(menuLeft + 3, menuTop + 3 + i * (lineHeight + 1), (menuWidth - 6), lineHeight);
	    }
	    // Visible rows count only non-null entries, so the row number is mapped back to its array
	    // index.
	    String s2 = items[findNthEntry(items, i + ofs)];
	    if ( s2 != null && isTutorialMode() ) {
		if ( s2.equals(strings[38]) ) drawCursor(menuLeft + 3, menuTop + 3 + (lineHeight - 9) / 2 + 1 + i * (lineHeight + 1), optionEnabled, graphics);
		else if ( s2.equals(strings[40]) ) drawCounter(menuLeft + 3, menuTop + 3 + (lineHeight - 9) / 2 + i * (lineHeight + 1), optionLevel, graphics);
		drawAlignedText(s2, menuLeft + 3 + 11 + 2, menuTop + 3 + i * (lineHeight + 1), 0, fontImage, fontData, 0, graphics);
	    } else if ( s2 != null && isBonusMode() ) {
		drawStack(menuLeft + 3, menuTop + 3 + (lineHeight - 10) / 2 + i * (lineHeight + 1), i + ofs, graphics);
		drawAlignedText(s2, menuLeft + 3 + 15 + 2, menuTop + 3 + i * (lineHeight + 1), menuWidth - 6, fontImage, fontData, 0, graphics);
	    } else if ( s2 != null ) {
		drawAlignedText(s2, menuLeft + 3, menuTop + 3 + i * (lineHeight + 1), menuWidth - 6, fontImage, fontData, 2, graphics);
	    }
        }
	// Once finished, no soft key labels are drawn.
	if ( finished ) return;
	// Screen 1 shows no right soft key label, and screen 7 uses its own label.
	if ( screenState != 1 ) {
	    if ( screenState == 7 ) { drawMessage(strings[58], 1, graphics); }
	    else drawMessage(strings[57], 1, graphics);
	}
	drawMessage(strings[56], 0, graphics);
    }
    private final void drawCursor( int x, int y, boolean enabled, Graphics g )
    {
	int tmp = 0;

	// Enabled shows the frame 8 pixels further along the sheet.
	if ( enabled ) tmp = 8;
	g.setClip( x, y, 9, 9 );
	g.drawImage( counterSheet, x - 35 * 3 - tmp, y, 0x14 );
    }
    private final void drawStack(int x, int y, int n, Graphics g)
    {
	int row = n;
        // Each menu row n selects its own 15 pixel frame.
        int offset = 15 * row;

        g.setClip( x, y, 15, 10 );
	g.drawImage( counterSheet, x - offset, y, 0x14 );
    }
    private final void drawCounter(int x, int y, int n, Graphics g)
    {
	int hsize;

	// Shows 1 to 4 segments of 3 pixels; values above 3 are capped. Example: n 3 reveals 12
	// pixels.
	if ( n > 3 ) n = 3;
	hsize = n + 1;
        g.setClip( x, y, 3 * hsize, 10 );
	g.drawImage( counterSheet, x - 41 * 3, y, 0x14 );
    }
    private final int findNthEntry(String s[], int index)
    {
        int count = -1;
        for (int i=0;i<s.length;i++) {
            if (s[i]==null) continue;
            count++;
            if (count==index) return i;
        }
        // An index past the last non-null entry returns the count reached, not an array position.
        return count;
    }
    private final int countEntries(String s[])
    {
        int count = 0;
        for (int i=0;i<s.length;i++) {
            if (s[i]==null) continue;
            count++;
        }
        return count;
    }
}
