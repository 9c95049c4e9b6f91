package org.telegram.ui;

/** A screen of the app. */
public interface ScreenView {
}
