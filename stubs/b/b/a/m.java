// Stand-in for the obfuscated name of AlertDialog: its Builder hands on to androidx.appcompat.
package b.b.a;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class m {

    public static class a_2 extends AlertDialog.Builder {

        public a_2(Context context) {
            super(context);
        }

        /** setTitle */
        public a_2 b(int title) {
            setTitle(title);
            return this;
        }

        /** setMessage */
        public a_2 a(int message) {
            setMessage(message);
            return this;
        }

        /** setPositiveButton */
        public a_2 c(int text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener);
            return this;
        }

        /** setNegativeButton */
        public a_2 a(int text, DialogInterface.OnClickListener listener) {
            setNegativeButton(text, listener);
            return this;
        }

        /** show */
        public AlertDialog b() {
            return show();
        }
    }
}
