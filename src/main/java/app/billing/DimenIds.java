/*
 * Gathers dimension ids as public static ints: a run of fixed literals, then a run copied from
 * R.dimen, each copied field named exactly like its R entry. The fields are not final, so a
 * reassignment is visible to all code that reads them afterwards.
 */
package app.billing;

import fr.brirorio.ephemeris.R;

public abstract class DimenIds {
    /**
     * The literals ascend from dimen1 to dimen20 with gaps between them; they are fixed in source
     * and do not follow changes to the generated resources.
     */
    public static int dimen1 = 2131165274;
    public static int dimen2 = 2131165275;
    public static int dimen3 = 2131165276;
    public static int dimen4 = 2131165284;
    public static int dimen5 = 2131165285;
    public static int dimen6 = 2131165286;
    public static int dimen7 = 2131165336;
    public static int dimen8 = 2131165337;
    public static int dimen9 = 2131165338;
    public static int dimen10 = 2131165341;
    public static int dimen11 = 2131165343;
    public static int dimen12 = 2131165347;
    public static int dimen13 = 2131165348;
    public static int dimen14 = 2131165349;
    public static int dimen15 = 2131165350;
    public static int dimen16 = 2131165351;
    public static int dimen17 = 2131165352;
    public static int dimen18 = 2131165360;
    public static int dimen19 = 2131165747;
    public static int dimen20 = 2131166022;

    /**
     * These copies are taken from R.dimen once, during class initialisation; when an R value
     * changes, a rebuild picks it up without an edit here, as long as the names still match.
     */
    public static int axisStroke = R.dimen.axisStroke;
    public static int clockDashLength = R.dimen.clockDashLength;
    public static int clockEdgeInset = R.dimen.clockEdgeInset;
    public static int clockHandDiameter = R.dimen.clockHandDiameter;
    public static int clockHandStrokeWidth = R.dimen.clockHandStrokeWidth;
    public static int clockLabelOffset = R.dimen.clockLabelOffset;
    public static int clockLabelTextSize = R.dimen.clockLabelTextSize;
    public static int clockLineLength = R.dimen.clockLineLength;
    public static int clockPointerStrokeWidth = R.dimen.clockPointerStrokeWidth;
    public static int clockSecondaryStrokeWidth = R.dimen.clockSecondaryStrokeWidth;
    public static int clockStrokeWidth = R.dimen.clockStrokeWidth;
    public static int curvePadding = R.dimen.curvePadding;
    public static int curveStroke = R.dimen.curveStroke;
    public static int dashLength = R.dimen.dashLength;
    public static int dotSize = R.dimen.dotSize;
    public static int gridSpacing = R.dimen.gridSpacing;
    public static int pointerStroke = R.dimen.pointerStroke;
    public static int productSpacing = R.dimen.productSpacing;
    public static int spacing = R.dimen.spacing;
}
