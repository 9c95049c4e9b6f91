package org.telegram.ui;

/** One row of a picker: the value it stands for. */
public class PickerRow {
    public final Object value;

    public PickerRow(Object value) {
        this.value = value;
    }
}
