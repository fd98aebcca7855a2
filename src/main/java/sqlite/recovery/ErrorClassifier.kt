/*
 * Decides whether a Throwable counts as recoverable through an ordered series of checks, returning
 * true at the first match. It tests native and database load errors, a device check based on build
 * values and file presence, broad exception types on API 21 and 22, and exception types whose
 * messages contain text from textMatcher. fallbackChecker has the last word before false.
 */
package sqlite.recovery

import android.database.CursorWindowAllocationException
import android.database.sqlite.SQLiteException
import android.os.Build
import cipher.SqlCipherLoadException
import database.DatabaseLoadException
import net.sqlcipher.database.SQLiteDatabaseCorruptException
import net.sqlcipher.database.SQLiteDiskIOException
import net.sqlcipher.database.SupportFactory
import java.io.File
import java.util.concurrent.TimeoutException
import wifi.scan.ReportBuilder
import wifi.scan.RetryableApiErrors

class ErrorClassifier {

    val textMatcher = ReportBuilder()

    val fallbackChecker = RetryableApiErrors()

    fun isRecoverable(e: Throwable): Boolean {
        if (e is UnsatisfiedLinkError) return true
        if (e is DatabaseLoadException) return true
        if (e is SqlCipherLoadException) return true

        // Any exception thrown while probing gives null, which falls through to the later checks
        // instead of propagating.
        val detected = try {
            val product = Build.PRODUCT
            val hardware = Build.HARDWARE
            // Only counts when both build values are present
            val matchesDevice = product != null && hardware != null && (
                product.contains(RootSignals.productSignal()) ||
                    hardware.contains(RootSignals.hardwareSignal()) ||
                    hardware.contains(RootSignals.hardwareSignalAlt())
                )
            // The tag check and the file check at alternatePath count only when the product and
            // hardware values did not match.
            val isTestBuild = !matchesDevice && Build.TAGS?.contains(RootSignals.tagsSignal()) == true
            val hasMagisk = File(RootSignals.binaryPath()).exists()
            val hasIcon = File(RootSignals.alternatePath()).exists()

            isTestBuild || hasMagisk || (!matchesDevice && hasIcon)
        } catch (ignored: Throwable) {
            null
        }
        if (detected == true) return true

        val sdk = Build.VERSION.SDK_INT
        // On API 21 and 22 every RuntimeException counts, so the message checks below matter there
        // only for other exception types.
        if (sdk == 21 || sdk == 22) {
            if (e is ExceptionInInitializerError) return true
            if (e is LinkageError) return true
            if (e is ReflectiveOperationException) return true
            if (e is RuntimeException) return true
        }

        // When the message is null, the toString text is used, so the substring checks still run.
        val msg = e.message ?: e.toString()
        if (e is TimeoutException && msg.contains(textMatcher.buildFullReport())) return true
        if (sdk >= 33 && e is CursorWindowAllocationException) return true

        if (e is IllegalStateException && msg.contains(textMatcher.buildStatusLine()) && msg.contains(textMatcher.getLabel())) return true

        val sqlcipherPresent = try {
            // This replaces the simple name inside the canonical name. For example,
            // net.sqlcipher.database.SupportFactory becomes
            // net.sqlcipher.database.SQLiteException, which is then loaded by name.
            val factoryName = SupportFactory::class.java.canonicalName?.replace(
                SupportFactory::class.java.simpleName,
                SQLiteException::class.java.simpleName,
            )
            factoryName?.let { Class.forName(it) }
        } catch (ignored: Throwable) {
            null
        }

        // When that class loads, only SQLCipher exceptions with matching messages count. Otherwise
        // any platform SQLiteException counts.
        if (sqlcipherPresent != null) {
            if (e is net.sqlcipher.database.SQLiteException && msg.contains(textMatcher.buildInfoLine())) return true
            if (e is net.sqlcipher.database.SQLiteException && msg.contains(textMatcher.buildHeaderLine())) return true
            if (e is net.sqlcipher.database.SQLiteException && msg.contains(textMatcher.buildShortReport())) return true
            if (e is net.sqlcipher.database.SQLiteException && msg.contains(textMatcher.buildSummaryLine())) return true
            if (e is SQLiteDatabaseCorruptException && msg.contains(textMatcher.buildFooterLine())) return true
            if (e is SQLiteDiskIOException && msg.contains(textMatcher.buildDetailLines())) return true
        } else {
            if (e is SQLiteException) return true
        }

        if (fallbackChecker.isRetryableApiException(e)) return true

        return false
    }
}
