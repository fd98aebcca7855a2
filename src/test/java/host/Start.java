/*
 * Command-line entry that turns its options into system properties, because Screen runs under
 * JUnitCore and takes no arguments of its own. It starts ApiServer from the table file named by
 * the "server.places" property. It points "ephemeris.api" at the server's base, runs Screen,
 * prints failure traces, and exits 0 or 1 after the server has closed.
 */
package host;

import java.io.FileReader;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import server.ApiServer;

/**
 * The start: runs the app in its host, Robolectric, with the replacement server on this machine.
 * Arguments: [--action ACTION] [--data URI] [--extra NAME[:long|:bool|:location]=VALUE]... [--png FILE]
 * (a location is "latitude,longitude").
 */
public final class Start {

    public static void main(String[] args) throws Exception {
        StringBuilder extras = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            // Every option takes a value, so an option given last with nothing after it is
            // refused.
            String value = i + 1 < args.length ? args[i + 1] : null;
            if (value == null) {
                throw new IllegalArgumentException(arg + " needs a value");
            }
            switch (arg) {
                case "--action": System.setProperty("start.action", value); break;
                case "--data": System.setProperty("start.data", value); break;
                case "--png": System.setProperty("start.png", value); break;
                // Extras are joined with newlines; Screen splits them on the same character.
                case "--extra": extras.append(value).append('\n'); break;
                default: throw new IllegalArgumentException("unknown argument " + arg);
            }
            // Skips the value just consumed.
            i++;
        }
        System.setProperty("start.extras", extras.toString());
        int status;
        try (ApiServer server = new ApiServer(ApiServer.readTable(new FileReader(System.getProperty("server.places"))))) {
            // Set before Screen runs, so the app's requests are sent to this server's base.
            System.setProperty("ephemeris.api", server.base());
            Result result = new JUnitCore().run(Screen.class);
            for (Failure failure : result.getFailures()) {
                System.err.println(failure.getTrace());
            }
            status = result.wasSuccessful() ? 0 : 1;
        }
        // Called after try-with-resources has closed the server, and only then, so the exit cannot
        // skip the close.
        System.exit(status);
    }
}
