/*
 * Runs the Poker MIDlet in MicroEmulator's windowless host so tests can drive it. start launches
 * the MIDlet and polls until a new Poker instance with a canvas is current, then wraps that
 * instance. Keys go straight to the canvas's keyPressed and keyReleased, and each press blocks
 * until the canvas clears keyPending, so a test moves one handled key at a time. Everything else
 * is read, written or called on PokerCanvas's private members through reflection. Every wait goes
 * through waitFor, which polls every 20 ms and fails after 15 seconds.
 */
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import javax.microedition.lcdui.Displayable;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the MIDlet as its host does, without a window, presses keys and reads the canvas. */
final class Game {
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
    /**
     * Number keys are the character codes of '1' to '3'; all codes, negative ones included, are
     * passed unchanged to keyPressed and keyReleased.
     */
    static final int KEY_1 = 49, KEY_2 = 50, KEY_3 = 51;

    final Poker midlet;
    final PokerCanvas canvas;

    private Game(Poker midlet) {
        this.midlet = midlet;
        this.canvas = midlet.canvas;
    }

    static Game start(String rms) throws Exception {
        // Taken before launch so the wait below can tell a fresh MIDlet from one that an earlier
        // start left current in the same JVM.
        final Object before = MIDletBridge.getCurrentMIDlet();
        // Loading the MIDlet with the system class loader lets the current MIDlet be cast to the
        // Poker class the test code uses; rms picks "memory" or "file" stores as the callers pass.
        Headless.main(new String[] {"--rms", rms, "--appclassloader", "system", "Poker"});
        waitFor("the MIDlet to start", () -> {
            Object m = MIDletBridge.getCurrentMIDlet();
            // The canvas must be non-null too, since the constructor copies it once and every
            // later call goes through that copy.
            return m instanceof Poker && m != before && ((Poker) m).canvas != null;
        });
        return new Game((Poker) MIDletBridge.getCurrentMIDlet());
    }

    static Game start() throws Exception {
        return start("memory");
    }

    /** First start in English with the sound off, up to the start menu. */
    static Game toStartMenu() throws Exception {
        return toStartMenu("memory");
    }

    static Game toStartMenu(String rms) throws Exception {
        Game g = start(rms);
        // FIRE on screen 1 takes the highlighted language, the left soft key answers the sound
        // prompt with no, and KEY_1 on screen 4 leads to screen 5.
        g.waitState(1);
        g.press(FIRE);
        g.waitFor("the sound prompt", () -> g.bool("messageShown"));
        g.press(LEFT_SOFT);
        g.waitState(4);
        g.press(KEY_1);
        g.waitState(5);
        return g;
    }

    DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    Displayable current() {
        return midlet.display.getCurrent();
    }

    /** Presses and releases each key on the canvas, and waits until the game loop took it. */
    void press(int... keys) throws Exception {
        for (int key : keys) {
            canvas.keyPressed(key);
            canvas.keyReleased(key);
            // Blocks until keyPending is cleared, so the next key is not sent before the game loop
            // has taken this one; the 90 ms pause after it gives the loop time to act on the key.
            waitFor("key " + key + " to be handled", () -> !bool("keyPending"));
            Thread.sleep(90);
        }
    }

    boolean exited() {
        // True once another MIDlet, or none, is current, which is how tests detect that the game
        // ended.
        return MIDletBridge.getCurrentMIDlet() != midlet;
    }

    void exit() {
        if (!exited()) {
            midlet.exit();
        }
    }

    int state() {
        return num("screenState");
    }

    void waitState(final int state) throws Exception {
        // The description reads state() once, when the lambda is built, so a timeout reports the
        // screen seen at the start of the wait.
        waitFor("screen " + state + " (now " + state() + ")", () -> state() == state);
    }

    Object get(String name) {
        try {
            Field f = PokerCanvas.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(canvas);
        } catch (Exception e) {
            // Any reflection failure, a misspelled field name included, becomes an AssertionError
            // and fails the test.
            throw new AssertionError(e);
        }
    }

    int num(String name) {
        return (Integer) get(name);
    }

    boolean bool(String name) {
        return (Boolean) get(name);
    }

    String[] strings() {
        return (String[]) get("strings");
    }

    String[] menu(int index) {
        return ((String[][]) get("menus"))[index];
    }

    int[][] players() {
        return (int[][]) get("players");
    }

    void set(String name, Object value) {
        try {
            Field f = PokerCanvas.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(canvas, value);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Calls one of the canvas's own methods, found by name and argument count. */
    Object call(String name, Object... args) {
        // The first declared method with that name and argument count is invoked, so overloads of
        // equal arity are not told apart; boxed arguments are unboxed by invoke for primitive
        // parameters.
        for (Method m : PokerCanvas.class.getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                try {
                    m.setAccessible(true);
                    return m.invoke(canvas, args);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("no method " + name);
    }

    /** Stops the game loop as destroyApp does, so a rule can be called on a still canvas. */
    void stopLoop() throws Exception {
        canvas.stopped = true;
        // The 200 ms pause gives the loop thread time to see stopped before the caller starts
        // changing fields.
        Thread.sleep(200);
    }

    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // The deadline counts from the first check; exceptions thrown by the condition propagate
        // unchanged.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }
}
