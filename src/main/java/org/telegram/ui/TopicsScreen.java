package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * The topics of a forum group, as a picked topic is handed on with the picked dialogs.
 */
public class TopicsScreen extends BaseFragment {
}
