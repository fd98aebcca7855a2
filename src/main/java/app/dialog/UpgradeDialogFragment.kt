/*
 * Shows an upgrade dialog from an inflated layout and wires its views once the dialog appears. The
 * show listener logs an analytics event, sets the upgrade button to open a URL from resources,
 * routes link taps in the text view through UrlMovementMethod, and sets the close button to store
 * a preference flag and dismiss. UrlMovementMethod remembers the URL span pressed on touch down,
 * forgets it if the finger moves off, and passes its URL to the listener on touch up.
 */
package app.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import app.billing.LayoutIds
import app.billing.StringIds
import app.billing.StyleIds
import app.debug.AnalyticsLogger

class UpgradeDialogFragment : DialogFragment() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not cancel the dialog, so it is closed through the
        // close button's handler.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), StyleIds.dialogTheme)
        // Inflating with the builder's context gives the layout the dialog theme.
        val inflater = LayoutInflater.from(builder.context)
        val view = inflater.inflate(LayoutIds.upgradeDialog, null)
        builder.setView(view)
        val result = builder.create()
        // The isAdded and context check skips the wiring if the fragment is detached, because
        // requireContext would throw.
        result.setOnShowListener { d ->
            if (isAdded && context != null) {
                AnalyticsLogger.getInstance(requireContext())
                    .logEvent("upgrade_dialog_shown")
                val d2 = d as AlertDialog
                // Each lookup may return null; the ?. calls then leave that view without a
                // handler.
                val upgradeLinkButton = d2.findViewById<Button>(android.R.id.button1)
                upgradeLinkButton?.setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringIds.upgradeUrl)))
                    startActivity(intent)
                }

                // Replacing the movement method sends link taps to the listener below instead of
                // the default link handling.
                d2.findViewById<TextView>(android.R.id.text1)?.movementMethod =
                    UrlMovementMethod(object : UrlMovementMethod.UrlClickListener {
                        override fun onUrlClick(url: String): Boolean {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                            return true
                        }
                    })

                d2.findViewById<Button>(android.R.id.closeButton)?.setOnClickListener {
                    // Remember that the consent dialog has been shown
                    PreferenceManager.getDefaultSharedPreferences(requireContext()).edit {
                        // Stored as true in the default shared preferences.
                        putBoolean("EphemerisConsentHelper.SHOWN", true)
                    }
                    // Dismisses without throwing if the fragment's state has already been saved.
                    dismissAllowingStateLoss()
                }
                builder.setCancelable(false)
            }
        }
        result.show()
        return result
    }

    /**
     * Highlights the URL span under a touch and hands its URL to the listener when the touch ends on it.
     */
    class UrlMovementMethod(private val listener: UrlClickListener?) :
        LinkMovementMethod() {
        /**
         * Span pressed on the current gesture; null when no press is active or the finger has left
         * it.
         */
        private var pressedSpan: URLSpan? = null

        interface UrlClickListener {
            fun onUrlClick(url: String) : Boolean
        }

        private fun findClickedSpan(
            widget: TextView,
            buffer: Spannable,
            event: MotionEvent
        ): URLSpan? {
            // Moves the touch point into text-layout coordinates: for a touch at x=50 with 16 left
            // padding and no scroll, x becomes 34.
            var x = event.x.toInt()
            var y = event.y.toInt()

            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            return if (x < 0 || x > widget.width || y < 0 || y > widget.height) {
                null
            } else {
                val layout: Layout = widget.layout
                val line: Int = layout.getLineForVertical(y)
                // Gives the character offset nearest x on that line, so a touch past a line's end
                // maps to the end of that line.
                val off: Int = layout.getOffsetForHorizontal(line, x.toFloat())
                val spans =
                    buffer.getSpans(off, off, URLSpan::class.java)
                if (spans.isNotEmpty()) {
                    // Only the first span at the offset is checked.
                    if (isWithinSpan(off, buffer, spans[0]))
                        spans[0]
                    else
                        null
                } else
                    null
            }
        }

        private fun isWithinSpan(off: Int, buffer: Spannable, obj: Any): Boolean {
            val start = buffer.getSpanStart(obj)
            val end = buffer.getSpanEnd(obj)
            // The range is inclusive, so for a span covering 5 to 10, offset 10 still counts as
            // inside.
            return off in start..end
        }

        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                pressedSpan = findClickedSpan(widget, buffer, event)
                if (pressedSpan != null) {
                    // The selection highlights the pressed link while the finger is down.
                    Selection.setSelection(
                        buffer,
                        buffer.getSpanStart(pressedSpan),
                        buffer.getSpanEnd(pressedSpan)
                    )
                }
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                val span = findClickedSpan(widget, buffer, event)
                // Identity comparison: leaving the span cancels the press, and moving back onto it
                // does not restore it.
                if (pressedSpan != null && span !== pressedSpan) {
                    pressedSpan = null
                    Selection.removeSelection(buffer)
                }
            } else {
                // Up and every other action end the gesture. The URL is handed over only on up,
                // and only if the press never left its span.
                if (event.action == MotionEvent.ACTION_UP && pressedSpan != null) {
                    listener?.onUrlClick(pressedSpan!!.url)
                }
                pressedSpan = null
                Selection.removeSelection(buffer)
            }
            // Every touch is consumed, and the base class's onTouchEvent is never called.
            return true
        }
    }
}
