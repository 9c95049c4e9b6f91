package org.telegram.ui.Components;

/** A component of a screen. */
public interface ComponentView {
}
