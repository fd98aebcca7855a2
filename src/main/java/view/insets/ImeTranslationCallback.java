package view.insets;

import android.view.View;

import java.util.List;

import v0.d1_2;
import v0.q1_2;

/**
 * Moves the view back by the distance its layout moved when an inset animation starts, then
 * animates that offset to zero while an IME animation runs.
 */
public class ImeTranslationCallback extends d1_2.b_2 {

    public final View view;
    public final int[] location = new int[2];

    public int startY;
    public int offsetY;

    public ImeTranslationCallback(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public void b(d1_2 animation) {
        // Clears any remaining offset so the view rests at its laid-out position.
        view.setTranslationY(0.0F);
    }

    @Override
    public void c(d1_2 animation) {
        // Recorded here, before e runs, so startY is the position before the layout moved the
        // view.
        view.getLocationOnScreen(location);
        startY = location[1];
    }

    @Override
    public d1_2.a_2 e(d1_2 animation, d1_2.a_2 bounds) {
        view.getLocationOnScreen(location);
        int endY = location[1];
        // Example: startY 1200 and endY 900 give offsetY 300, which draws the view back where it
        // started.
        offsetY = startY - endY;
        view.setTranslationY(offsetY);
        return bounds;
    }

    @Override
    public q1_2 d(q1_2 insets, List<d1_2> runningAnimations) {
        for (d1_2 animation : runningAnimations) {
            // Only the first running animation whose bits overlap the q1_2.m_2 mask drives the
            // translation.
            if ((animation.c() & q1_2.m_2.a()) != 0) {
                float translationY = j6.a_2.c(offsetY, 0, animation.b());
                view.setTranslationY(translationY);
                break;
            }
        }
        return insets;

    }
}
