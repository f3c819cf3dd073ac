import java.util.Random;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public final class PokerCanvas extends Canvas implements Runnable {
    public boolean finished2 = false;
    
    private int clang = 3;
    private int clang2 = 0;
    
    public Image[] blinds = new Image[5];
    public int cardsi;
    
    private String lang;
    public String gameText;
    public String ghelp;
    
    public int mcount;
    private int moffs;
    private int mloadc;
    
    //position related
    private int focused;
    private int dealer;
    private int busts;

    private static int payoff[] = {5,10,20,50,100,100};
    
    private int bet2;
    private int bet1;
    private int specialLimit;
    private boolean betactivated;
    public int adjustmentMode;
    
    private int[][] ps;
    private int[][][] cardTable;
    public int cmk;
    
    private int[] cmp;
    private Image pic1;
    private int[] acards;
    private int trt;
    private int[] boardCards;
    private int[][] cards;
    private int[] ccards;
    
    public Random rnd;
    private boolean[] flags;

    // Decides the move of the player at index: the action is in the low 16 bits, the bet in the high bits.
    private final int chooseAction(int index) {
 		int ps = this.ps[index][3];
 		int qp = lookupPayout(boardCards, cards[index], ps);
 		int ofactor = countSpecialAfter();
 		int pofactor = countWaitingHands();
         
         int drop = countDrawable();
         
         int mcl = 0;
         
         int fr = bet2-this.ps[index][2];
         
         // Buckets what is still owed: under 30 is 1, 30 to 100 is 2, more is 3; owing nothing
         // also counts as 1.
         if(fr > 0){
            if(fr < 30) mcl = 1;
            else if(fr <= 100) mcl = 2;
            else mcl = 3;
         }else{
            mcl = 1;
         }
         
         int finint = 15;
         
         // ps here is the local value ps[index][3], shadowing the field; it picks the adjustment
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
            int pb = this.ps[index][2];
            int ppcash = this.ps[index][1];
            if(pb > 0){
               // Weak hands with chips already in get a boost: qp 20, stake 40, busts 4, finint
               // 15, cash 200 gives 20+10 plus 15-5, so qp 40. busts must not be zero here.
               int mm = qp+pb/busts;
               
               int k = finint-(ppcash/pb);
               if(k < 0)k = 0;
               qp = mm+k;
            }
         }
         
         
         int uf = bet2-this.ps[index][2];
         int pbp = 0;
         int action;
         if(qp < 25){
            action = 2;
            cmk = 3;
         }else{
            // Raising needs qp of at least 75, and a player whose ps[index][4] is 3 may raise only
            // while ps[index][5] is under specialLimit.
            if(qp >= 75 && (this.ps[index][4] != 3 ||
                    (this.ps[index][4] == 3 && this.ps[index][5] < specialLimit))){//raise
                    action = 3;
                    cmk = 2;
                    
                    
                    // Each unit of bet1 lowers qp by 5; dropping below 75 downgrades the raise to
                    // a call.
                    if(bet1 > 0){
                        qp -= 5*bet1;
                        if(qp < 75){
                            action = 1;
                            cmk = 4;
                        }
                    }
                    
             }else{
            
                 // Only these four cases are penalised for the amount still owed relative to cash.
                 if(ps == 4 || ps == 7 || ps == 0 || ps == 5){
                     // Cash is taken as at least 1 so this never divides by zero; owing 40 with
                     // 200 cash costs 5 points.
                     qp -= uf*25/(this.ps[index][1] < 1 ? 1 : this.ps[index][1]);
                 }
                 

                 if(qp >= 25){
                    action = 1;
                    cmk = 4;
                 }else{
                    action = 2;
                    cmk = 3;
                 }
                 
             }         
         }
         
         
         // nextInt() is negative about half the time, so in modes 0 and 1 these cases turn a raise
         // into a call at random.
         if(action == 3 && adjustmentMode < 2 && (ps == 4 || ps == 7 || ps == 0 || ps == 5) && rnd.nextInt() < 0){
            
             action = 1;
             cmk = 4;
         }

         switch(action){
             case 1://call
                  pbp = uf;
                  if(uf == 0)cmk = 0;
                 break;
             case 2://fold
                 // Folding with nothing owed is turned into a call of 0.
                 if(uf == 0){
                    action = 1;
                    cmk = 4;
                    pbp = uf;
                 }
                 
                 break;
             case 3://raise
                 
                 // Raise size grows with the margin over 75: qp 90 bets 75. If that does not
                 // exceed what is owed, it becomes a plain call.
                 pbp = (qp-75)*5;
                 
                 if(pbp <= uf){
                    action = 1;
                    cmk = 4;
                    pbp = uf;
                 }else if(!betactivated){
                     cmk = 5;
                     betactivated = true;
                 
                 }
                 
                 break;
                 
         }
         
         // Until a raise sets betactivated, calls report cmk 0.
         if(action == 1 && !betactivated){
            cmk = 0;
         }
         
         // Packs the move: action (1 call, 2 fold, 3 raise) in the low 16 bits, bet in the high
         // bits; decode with r & 65535 and r >> 16. A bet of 32768 or more would flip the sign of
         // the result.
         return action+(pbp << 16);
    }
    
    
   
     
    private final int countSpecialAfter(){

        int k = 0;
        // Walks seats from the one after the dealer up to, not including, focused, wrapping over
        // six seats; focused must be 0 to 5 or this never ends. If focused follows the dealer it
        // returns 0.
        int z = (dealer+1)%6;
        
        while(z != focused){
           if(this.ps[z][0] != 4 && this.ps[z][4] == 2) k++;
           
           z = (z+1)%6;
        }
        
      
        return k;
    
    }
    
    private final int countWaitingHands(){
        int k = 0;
        // Visits each of the other five seats once.
        int z = (focused+1)%6;
        while(z != focused){
            if(this.ps[z][0] != 1 || (this.ps[z][0] != 4 && this.ps[z][4] == 3)){
               k++;
            }
            z = (z+1)%6;
        }
       
        return k;
    
    
    }
    
 
    private final int countDrawable(){
         int k = 0;
         int z = (focused+1)%6;
         // Stops at the first seat whose ps[z][6] is 1, or on returning to focused.
         while((ps[z][6] != 1) && (z != focused)){
             if(ps[z][0] != 4 && ps[z][0] != 5 && this.ps[z][0] != 1){
                k++;
             }
             z = (z+1)%6;
         }

         return k;
    
    
    }
    
    
    private final boolean isOnlyOneLeft(){
        int k = 0;
        
        for(int i = 0; i < 6; i++){
            if(ps[i][0] != 4 && ps[i][0] != 5)k++;
        }
        
        if(k == 1)return true;
        return false;
    }
    

    
    private final int countLiveHands(){
        int k = 0;
        for(int i = 0; i < 6; i++){
            if(ps[i][0] != 4 && ps[i][0] != 5)k++;
        }
        return k;
    }
    
    

    
    private final int countPlayableHands(){
        int k = 0;
        for(int i = 0; i < 6; i++){
            if(ps[i][0] != 4 && ps[i][0] != 5 && ps[i][0] != 1)k++;
        }
        return k;
    }
    
    /**
     * Looks up the value of the classified hand in the card table; the high 16 bits of an entry
     * give a random range added to its low 16 bits.
     */
    private final int lookupPayout(int[] fcardsu, int[] ccsu, int cardCase){
        
        int k = classifyHand(fcardsu, ccsu);//seek for types
        int r = 0;
        
        // An unclassified hand (k of -1) reads as entry 0 and is worth 0.
        if(k > -1)r = cardTable[adjustmentMode][k][cardCase];
        
        
        // An entry of (10 << 16) | 30 returns 30 to 39 at random.
        int mrange = r >> 16;
        if(mrange > 0){
          return (r & 65535) + Math.abs(rnd.nextInt()%mrange);
        }else{
          return (r & 65535);
        }


    }
    
 private final int classifyHand(int[] fcards, int[] ccs) {
 		// In nonzero adjustment modes the strongest classes are tested first and returned at once.
 		if(adjustmentMode != 0){
 			if(hasStraightFlush(fcards,ccs))return 56;

 			int sf = straightHighCard(fcards,ccs);
 			
 			if(sf > 8)return 55;
 			if(sf != -1)return 54;

 			int ff = classifyMultiples(fcards,ccs);
 			if(ff >= 51 && ff <= 53)return ff;
 			
 			int dp = twoPairRanks(fcards,ccs);
 			if(dp != -1){
 				int low = dp&255;
 				int hg = dp >> 8;

 				if(low > 8 && hg > 8)return 50;
 				if(low < 9 && hg < 9)return 48;
 				return 49;
 			}
 			
 			int tc = flushValue(fcards,ccs);
 			if(tc != -1){
 				if(tc >= 40)return 47;
 				return 45;
 			}
 			
 			int be = classifyGroups(fcards,ccs);
 	
 			if(be >= 51 && be <= 53)return ff;
 			
 		}
 		
 		int yf = -1;
 		
 		// Exactly one rank-13 card yields a floor value of 7.
 		if(countRank(13,fcards,ccs,true) == 1){
 			
 			yf = 7;
 		}
 		
 		int w1 = classifyHighCards(fcards,ccs);

 		int w2 = classifyMultiples(fcards,ccs);
 		int w3 = classifyGroups(fcards,ccs);
 		int w4 = classifySequences(fcards,ccs);

 
 		// Returns the largest candidate; -1 only when none applies and there is not exactly one
 		// rank-13 card.
 		if(w2 > w3 && w2 > w4 && w2 > w1 && w2 > yf)return w2;
 		if(w3 > w1 && w3 > w4 && w3 > yf)return w3;
 		if(w4 > w1 && w4 > yf)return w4;
 		if(w1 > yf)return w1;
 		
 		
 		return yf;
 		
    }
 	
    
    
    private final int classifyMultiples(int[] fcards,int[] ccs){

        int h = 0;
        
        int r = threeOfKindRank(fcards,ccs);
        
        if(r != -1){
            // Rank 13 gives the top tier, ranks 9 to 12 the middle one.
            if(r == 13){
                h = 53;
            }else if(r >= 9){
                h = 52;
            }else{
                h = 51;
            }
           
            return h;
        }
        
        r = highestThreeRank(fcards,ccs);
       
        if(r != -1){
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
        r = bestTwoPairRanks(fcards,ccs);
        if(r != -1){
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
        
        r = this.highestPairRank(fcards,ccs);

        
        if(r != -1){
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
    

    private final int classifyHighCards(int[] fcards,int[] ccs){

        int hcc = countHighCards(fcards,ccs);
        if(hcc >= 2){//two or more high cards
        return 6;
        }else if(hcc == 1){
        return 2;
        }
        
        return -1;


    }

    private final int countHighCards(int[] fcards,int[] ccs){
        int k = 0;
        int idx = 0;
        int pk1 = 0;
         
        // Cards are read until cardAt yields 0, which ends the sequence.
        do{
            pk1 = cardAt(idx++,fcards,ccs);
            
            int w3 = rankOf(pk1);
            if(w3 >= 9 && w3 <= 13)k++;

        }while(pk1 != 0);
        return k;
    }
    

    private final int classifyGroups(int[] fcards,int[] ccs){
        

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
           
            card = cardAt(idx++,fcards,ccs);
           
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
      
       // Suit 0 is skipped. The strict comparison keeps the first suit on a tie, and g and s hold
       // the leader before the last change.
       for(int i = 1; i < e; i++){
           if((a[i][0]+a[i][1]) > hh){
               g = h;
               s = hh;
               h = i;
               hh = (a[i][0]+a[i][1]);
              
           }
                     
        }
       
       // The earlier leader takes over if it holds more high-rank cards.
       if(s > 0 && a[g][1] > a[h][1]){
           h = g;
           hh = s;
       }

       if(hh == 2){
          if(a[h][0] == 0){
          
              // Two high cards of one suit score higher when that suit's rank-13 card is among
              // them.
              if(containsValue(packCard(h,13),fcards,ccs)){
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
    
    
    
    private final int classifySequences(int[] fcards,int[] ccs){

        int rs1 = 0;
        int rs2 = 0;
        
        int lk = findLongestRun(fcards, ccs);
       
        int ll = lk >> 8;
        int l = lk & 255;
        
        
        // Runs shorter than two cards count as nothing.
        if(l < 2){
          return -1;
        }
        
        int xk = findLongestSuitedRun(fcards, ccs);
        int x = xk >> 8;
        int s = xk & 255;
        
        rs1 = rs2 = -1;
           
        // Suited and plain runs are scored separately and the higher result is returned; a suited
        // pair topping at 12 gives 12-2 = 10, so 13.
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
    private final int findLongestRun(int[] ts, int[] ccs){
        int l = countCards(ts,ccs);
        int val = 0;
        int le = 0;
        int lef = 0;
        int top = 0;
        
        int ww = 0;
       
        
        for(int i = 0; i < l; i++){
            // The modulo turns rank 13 into 0 so it can open a window below rank 1; only starts
            // below 10 are tried, so a window never passes rank 13.
            ww = rankOf(cardAt(i,ts,ccs))%13;
            val = 1;
            if(ww < 10){
                // Counts how many of the next four ranks are present, gaps allowed, so ranks 5, 6
                // and 8 give a length of 3 with top rank 8.
                for(int w = ww+1; w < ww+5; w++){
                    if(hasRank(w,ts,ccs)){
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
    private final int findLongestSuitedRun(int[] fcards,int[] ccs){
        int l = countCards(fcards,ccs);
        int ww = 0;
        int valD = 0;
        int le = 0;
        int val = 0;
        int h = 0;
        int top = 0;
        for(int i = 0; i < l; i++){
            int card = cardAt(i,fcards,ccs);
            ww = rankOf(card)%13;
            val = 1;
            if(ww < 10){
               valD = suitOf(card);
               
               // Same windowed count as above, but only for cards of the starting card's suit.
               for(int j = ww+1; j < (ww+5); j++){
                  if(containsValue(packCard(valD,j),fcards,ccs)){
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
    
}
