/*
 * Assembles fixed text by concatenating short strings from CharSlots, either directly or through
 * one-line getters that each return one slot. The build methods differ only in the order of the
 * pieces and in which pieces are upper-cased with Locale.ROOT. getLabel and getUnit are
 * composites, and buildInfoLine nests buildSeparator, so changing one slot changes every string
 * that uses it. The output depends only on the slot values.
 */
package wifi.scan;

import app.probe.CharSlots;

import java.util.Locale;

public final class ReportBuilder {
    public final CharSlots constants = CharSlots.INSTANCE;

    public final String buildFullReport() {
        // Locale.ROOT keeps the upper-casing independent of the device locale, so, for instance, a
        // Turkish locale cannot change how 'i' is upper-cased.
        return getVersion().toUpperCase(Locale.ROOT) + CharSlots.slotR.toUpperCase(Locale.ROOT) + getDate().toUpperCase(Locale.ROOT) + getProduct() + getSdk() + getSeparatorText() + CharSlots.slotE.toUpperCase(Locale.ROOT) + getTitle() + getBrand() + CharSlots.slotQ + getProduct() + getDate() + getSeparatorText() + getName() + getVersion().toUpperCase(Locale.ROOT) + CharSlots.slotR + getDate() + "." + getOsName() + getProduct() + getTime() + getTag() + getDate() + getProduct() + CharSlots.slotCapA + getSeparatorText() + "() " + getSdk() + getProduct() + getBrand() + getSeparatorText() + getName() + " " + getTitle() + CharSlots.slotV + getSdk() + " " + getTag() + getOsName() + getSdk() + getSeparatorText() + getModel() + " 10 " + getVersion() + getSeparatorText() + CharSlots.slotE + getTitle() + getTime() + getName() + getVersion();
    }

    public final String buildInfoLine() {
        // Begins with buildSeparator and ends with getLabel, so this line combines two composite
        // pieces.
        return buildSeparator() + " " + getProduct() + getVersion() + " " + getTime() + getTitle() + getSdk() + " " + getTag() + " " + getLabel();
    }

    public final String buildStatusLine() {
        return getTag() + getDate() + getModel() + getSeparatorText() + getTag() + getName() + CharSlots.slotZ + " " + CharSlots.slotE + getDate() + getTitle() + getVersion() + getSeparatorText() + getName();
    }

    public final String buildSummaryLine() {
        return getLabel() + " " + getTitle() + getModel() + " " + getUnit() + " " + getProduct() + getVersion() + " " + getOsName() + CharSlots.slotV + getDate() + getDate();
    }

    public final String buildDetailLines() {
        // Each piece is upper-cased separately; the pieces between the separator text and the
        // colon keep their case.
        return getUnit() + " " + getProduct().toUpperCase(Locale.ROOT) + "/" + getTitle().toUpperCase(Locale.ROOT) + " " + getSeparatorText() + getModel() + getModel() + getTitle() + getModel() + ": " + CharSlots.slotE.toUpperCase(Locale.ROOT) + getTitle().toUpperCase(Locale.ROOT) + getBrand().toUpperCase(Locale.ROOT) + getBrand().toUpperCase(Locale.ROOT) + getProduct().toUpperCase(Locale.ROOT) + getSdk().toUpperCase(Locale.ROOT);
    }

    public final String buildShortReport() {
        return getTime() + getTitle() + " " + getVersion() + CharSlots.slotV + CharSlots.slotE + CharSlots.slotJ + " " + getSdk() + getTag() + CharSlots.slotD + getDate() + getSeparatorText();
    }

    public final String buildSeparator() {
        // Also used as the opening of buildInfoLine.
        return getOsName() + getProduct() + getDate() + getSeparatorText();
    }

    public final String buildHeaderLine() {
        return CharSlots.slotV + getTime() + getTag() + CharSlots.slotD + getDate() + getSeparatorText() + " " + getSdk() + getTitle() + " " + getTitle() + CharSlots.slotQ + getSeparatorText() + getTime() + " " + getLabel() + " " + getOsName() + getProduct() + getDate() + getSeparatorText();
    }

    public final String buildFooterLine() {
        return getLabel() + " " + getUnit() + " " + getProduct() + getBrand() + getTag() + CharSlots.slotI + getSeparatorText() + " " + getProduct() + getVersion() + " " + getBrand() + getTag() + getDate() + getOsName() + getTitle() + getModel() + getBrand() + getSeparatorText() + getName();
    }

    /**
     * Each single-slot getter returns its slot unchanged; only getLabel and getUnit combine
     * several pieces.
     */
    public final String getTitle() {
        return CharSlots.slotP;
    }

    public final String getDate() {
        return CharSlots.slotM;
    }

    public final String getTime() {
        return CharSlots.slotO;
    }

    public final String getVersion() {
        return CharSlots.slotT;
    }

    public final String getOsName() {
        return CharSlots.slotH;
    }

    public final String getModel() {
        return CharSlots.slotS;
    }

    public final String getBrand() {
        return CharSlots.slotN;
    }

    public final String getSeparatorText() {
        return CharSlots.slotG;
    }

    public final String getTag() {
        return CharSlots.slotC;
    }

    public final String getLabel() {
        // Composite piece; getTag appears three times here, so changing that slot shifts three
        // positions in every string that uses the label.
        return getName() + getTag() + getSdk() + getTag() + CharSlots.slotD + getTag() + getVersion() + getSeparatorText();
    }

    public final String getName() {
        return CharSlots.slotF;
    }

    public final String getUnit() {
        // Composite piece included by buildSummaryLine, buildDetailLines and buildFooterLine.
        return getName() + getProduct() + getVersion() + CharSlots.slotL;
    }

    public final String getProduct() {
        return CharSlots.slotK;
    }

    public final String getSdk() {
        return CharSlots.slotU;
    }
}
