// Stand-in for the obfuscated name of AndroidX appcompat's AlertDialog: only its Builder (k_2.a) is
// used, a real AlertDialog.Builder with the obfuscated setter names and a params field `a`.
package h.b.c;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import androidx.appcompat.app.AlertDialog;

public final class k_2 {

    private k_2() {
    }

    /** The builder's parameters that callers write directly: context, custom view, custom view layout. */
    public static final class Params {
        /** the (themed) context of the dialog */
        public final Context a;
        /** custom view, or null */
        public View u;
        /** custom view layout resource, or 0 */
        public int t;

        Params(Context context) {
            a = context;
        }
    }

    /** AlertDialog.Builder */
    public static class a extends AlertDialog.Builder {

        public final Params a;

        public a(Context context) {
            super(context);
            a = new Params(getContext());
        }

        /** setTitle */
        public a g(int titleId) {
            setTitle(titleId);
            return this;
        }

        /** setPositiveButton */
        public a e(int textId, DialogInterface.OnClickListener listener) {
            setPositiveButton(textId, listener);
            return this;
        }

        /** setNegativeButton */
        public a d(int textId, DialogInterface.OnClickListener listener) {
            setNegativeButton(textId, listener);
            return this;
        }

        /** show */
        public AlertDialog j() {
            return show();
        }

        @Override
        public AlertDialog create() {
            // the custom view written into the params wins over the layout id, as in the real params
            if (a.u != null) {
                setView(a.u);
            } else if (a.t != 0) {
                setView(a.t);
            }
            return super.create();
        }
    }
}
