package org.telegram.ui;

/** The screen that holds a chat's message cells. */
public class m7 {
}
