package process;

import android.app.Application;
import android.os.Build;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Tells the app's main process from its other processes, whose names carry a ":suffix".
 */
public final class ProcessChecker {

    private ProcessChecker() {
    }

    public static boolean isMainProcess() {
        String name = processName();
        return name != null && name.indexOf(':') < 0;
    }

    /** The name of this process; before API 28 read from /proc (null when it cannot be read). */
    private static String processName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] bytes = new byte[256];
            int length = in.read(bytes);
            int end = 0;
            while (end < length && bytes[end] != 0) {
                end++;
            }
            return new String(bytes, 0, end, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
