/*
 * Shows a PokerCanvas on the MIDlet's display, runs the canvas on one background thread, and stops
 * it by setting the canvas's stopped flag on destroy.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Poker extends MIDlet{
    public Display display;
    public PokerCanvas canvas;
    private Thread thread = null;

    public Poker(){
        display = Display.getDisplay(this);
        canvas = new PokerCanvas(this);
        display.setCurrent(canvas);
    }

    public final void startApp(){
        // startApp can run again after a pause, so the null check keeps a second thread from
        // starting.
        if(thread == null){
            thread = new Thread(canvas);
            thread.start();
        }
    }

    public final void pauseApp(){
    }

    public final void destroyApp(final boolean flag){
        // The thread is not interrupted or joined here.
        canvas.stopped = true;
    }

    public final void exit(){
        // destroyApp must run first so the flag is set before the MIDlet reports itself destroyed.
        destroyApp(true);
        notifyDestroyed();
    }
}
