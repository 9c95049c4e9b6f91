/*
 * Holds twelve settings slots as two parallel arrays: a row position and a value for each slot. A
 * preview cell and a parent fragment sit alongside them. Static getters read the row positions and
 * static setters write the values, each at a fixed index. Setting a value does not redraw
 * anything, so callers refresh the preview themselves.
 */
package unnamed;

/**
 * A settings screen of twelve rows, each with its row index and its value, and a preview cell
 * that shows the values.
 */
public class SettingsScreen {
    /**
     * Slot n of rows belongs with slot n of values. Both arrays are fixed at 12, so the constant
     * indices 0 to 11 used by the accessors always stay in bounds.
     */
    public final int[] rows = new int[12];
    public final int[] values = new int[12];
    /**
     * Stays null until something assigns it, and getPreviewCell returns it unchanged, so callers
     * must check for null.
     */
    public PreviewCell previewCell;
    public Object parentFragment;

    /** The preview of the settings; refresh redraws it from the current values. */
    public interface PreviewCell {
        /**
         * Nothing here calls it; whoever sets values is the one to invoke it afterwards.
         */
        void refresh(boolean animated, boolean force, boolean full);
    }

    public static PreviewCell getPreviewCell(SettingsScreen s) {
        return s.previewCell;
    }

    /**
     * Each getter returns the list position stored for its slot; for example, getThirdRow reads
     * rows[2].
     */
    public static int getFirstRow(SettingsScreen s) { return s.rows[0]; }
    public static int getSecondRow(SettingsScreen s) { return s.rows[1]; }
    public static int getThirdRow(SettingsScreen s) { return s.rows[2]; }
    public static int getFourthRow(SettingsScreen s) { return s.rows[3]; }
    public static int getFifthRow(SettingsScreen s) { return s.rows[4]; }
    public static int getSixthRow(SettingsScreen s) { return s.rows[5]; }
    public static int getSeventhRow(SettingsScreen s) { return s.rows[6]; }
    public static int getEighthRow(SettingsScreen s) { return s.rows[7]; }
    public static int getNinthRow(SettingsScreen s) { return s.rows[8]; }
    public static int getTenthRow(SettingsScreen s) { return s.rows[9]; }
    public static int getEleventhRow(SettingsScreen s) { return s.rows[10]; }
    public static int getTwelfthRow(SettingsScreen s) { return s.rows[11]; }

    /**
     * Each setter only stores into values, at the matching index (getThirdRow's slot pairs with
     * setThirdValue). It does not call previewCell.refresh.
     */
    public static void setFirstValue(SettingsScreen s, int v) { s.values[0] = v; }
    public static void setSecondValue(SettingsScreen s, int v) { s.values[1] = v; }
    public static void setThirdValue(SettingsScreen s, int v) { s.values[2] = v; }
    public static void setFourthValue(SettingsScreen s, int v) { s.values[3] = v; }
    public static void setFifthValue(SettingsScreen s, int v) { s.values[4] = v; }
    public static void setSixthValue(SettingsScreen s, int v) { s.values[5] = v; }
    public static void setSeventhValue(SettingsScreen s, int v) { s.values[6] = v; }
    public static void setEighthValue(SettingsScreen s, int v) { s.values[7] = v; }
    public static void setNinthValue(SettingsScreen s, int v) { s.values[8] = v; }
    public static void setTenthValue(SettingsScreen s, int v) { s.values[9] = v; }
    public static void setEleventhValue(SettingsScreen s, int v) { s.values[10] = v; }
    public static void setTwelfthValue(SettingsScreen s, int v) { s.values[11] = v; }
}
