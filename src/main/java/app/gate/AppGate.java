package app.gate;

/**
 * The bundled SDK's gate: its receivers pass an intent on only while the gate is open. Nothing in
 * this program closes it, so it stays open.
 */
public final class AppGate {

    private AppGate() {
    }

    public static boolean isClosed() {
        return false;
    }
}
