/*
 * Builds a form for a poll or quiz with a question, four answers each followed by a correct box,
 * anonymous and multiple-answer boxes, a solution field and a red hint. Which parts show depends
 * on quiz and the multiple box: correct boxes for quizzes or multiple-answer polls, the multiple
 * box only for polls, the solution only for quizzes. correctAnswers mirrors the correct boxes
 * through their listeners. Menu clicks go to a PollSendListener built with this fragment, which
 * reads the form through the static getters.
 */
package org.telegram.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.TextFieldUtils;

import it.owlgram.android.R;
import unnamed.AndroidUtilities;
import unnamed.LocaleController;
import unnamed.MessagesController;
import unnamed.PollSendListener;

/**
 * Makes a poll or a quiz: a question, up to four answers (each with a "correct" box for quizzes
 * and multiple-answer polls), anonymous and multiple-answer switches, and a quiz's solution.
 * Menu item 1 sends it through PollSendListener; the back button leaves when nothing is typed,
 * else asks first.
 */
public class PollCreateFragment extends BaseFragment {
    /**
     * Sets the size of all three answer arrays.
     */
    public static final int ANSWER_COUNT = 4;
    /**
     * Kept as given and returned by getParent.
     */
    private final Object parent;
    private final boolean quiz;
    public EditText questionField, solutionField;
    public final EditText[] answerFields = new EditText[ANSWER_COUNT];
    public final CheckBox[] correctBoxes = new CheckBox[ANSWER_COUNT];
    /**
     * Starts all false and changes only through the boxes' listeners. Hiding a box keeps its
     * value.
     */
    public final boolean[] correctAnswers = new boolean[ANSWER_COUNT];
    public CheckBox anonymousBox, multipleBox;
    public TextView hintView;

    public PollCreateFragment(Object parent, boolean quiz) {
        this.parent = parent;
        this.quiz = quiz;
    }

    @Override
    public View createView(Context context) {
        actionBar.setTitle(LocaleController.getString(quiz ? R.string.NewQuiz : R.string.NewPoll));
        actionBar.setBackButton(true);
        actionBar.addMenuItem(1, LocaleController.getString(R.string.Create));
        actionBar.setActionBarMenuOnItemClick(new PollSendListener(this));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        layout.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(8), AndroidUtilities.dp(16), 0);
        questionField = field(context, layout, R.string.QuestionHint);
        for (int i = 0; i < ANSWER_COUNT; i++) {
            answerFields[i] = field(context, layout, R.string.OptionHint);
            // The loop variable changes, so the lambda needs this per-answer copy.
            int index = i;
            correctBoxes[i] = new CheckBox(context);
            correctBoxes[i].setText(LocaleController.getString(R.string.PollCorrectAnswer));
            correctBoxes[i].setOnCheckedChangeListener((box, checked) -> correctAnswers[index] = checked);
            layout.addView(correctBoxes[i]);
        }
        anonymousBox = new CheckBox(context);
        anonymousBox.setText(LocaleController.getString(R.string.PollAnonymous));
        // Checked by default, so a poll is anonymous unless the user unticks it.
        anonymousBox.setChecked(true);
        layout.addView(anonymousBox);
        multipleBox = new CheckBox(context);
        multipleBox.setText(LocaleController.getString(R.string.PollMultiple));
        // Hidden for quizzes; isMultipleChoice also answers false for a quiz whatever the box
        // holds.
        multipleBox.setVisibility(quiz ? View.GONE : View.VISIBLE);
        multipleBox.setOnCheckedChangeListener((box, checked) -> updateCorrectBoxes());
        layout.addView(multipleBox);
        solutionField = field(context, layout, R.string.AddAnExplanation);
        solutionField.setVisibility(quiz ? View.VISIBLE : View.GONE);
        hintView = new TextView(context);
        hintView.setText(LocaleController.getString(R.string.QuizWrongAnswerInfo));
        hintView.setTextColor(Theme.getColor("text_RedRegular"));
        // Alpha 0 rather than GONE keeps the hint's space, so showing it later does not shift the
        // form.
        hintView.setAlpha(0f);
        layout.addView(hintView);
        // Must run after multipleBox exists, because updateCorrectBoxes reads it.
        updateCorrectBoxes();
        return fragmentView = layout;
    }

    /**
     * Appends to the layout, so the call order above is the on-screen order.
     */
    private static EditText field(Context context, LinearLayout layout, int hint) {
        EditText field = new EditText(context);
        field.setHint(LocaleController.getString(hint));
        layout.addView(field);
        return field;
    }

    private void updateCorrectBoxes() {
        for (CheckBox box : correctBoxes) {
            // For a poll with the multiple box unticked, all four boxes are GONE.
            box.setVisibility(quiz || multipleBox.isChecked() ? View.VISIBLE : View.GONE);
        }
    }

    /** True when nothing is typed; else asks whether to discard the poll and answers false. */
    public boolean isValid() {
        // Starts from the question and ANDs in each answer, so it is true only when all five are
        // empty. The solution field is not checked. With only the third answer typed it is false,
        // and the dialog shows.
        boolean empty = TextUtils.isEmpty(TextFieldUtils.getText(questionField));
        for (EditText field : answerFields) {
            empty &= TextUtils.isEmpty(TextFieldUtils.getText(field));
        }
        if (!empty) {
            // Discard closes the fragment; Cancel only closes the dialog.
            showDialog(new AlertDialog.Builder(getParentActivity()).setMessage(LocaleController.getString(R.string.CancelPollAlertText))
                    .setPositiveButton(LocaleController.getString(R.string.PassportDiscard), (dialog, which) -> finishFragment())
                    .setNegativeButton(LocaleController.getString(R.string.Cancel), null).create());
        }
        return empty;
    }

    public Context getContext() {
        return getParentActivity();
    }

    public MessagesController getMessagesController() {
        return getAccountInstance().getMessagesController();
    }

    public static Object getParent(PollCreateFragment fragment) {
        return fragment.parent;
    }

    public static boolean isQuiz(PollCreateFragment fragment) {
        return fragment.quiz;
    }

    public static boolean isMultipleChoice(PollCreateFragment fragment) {
        // A quiz is never multiple choice, even if the hidden box is ticked.
        return !fragment.quiz && fragment.multipleBox.isChecked();
    }

    public static boolean isAnonymous(PollCreateFragment fragment) {
        return fragment.anonymousBox.isChecked();
    }

    public static View getHintView(PollCreateFragment fragment) {
        return fragment.hintView;
    }

    public static boolean[] getCorrectAnswers(PollCreateFragment fragment) {
        return fragment.correctAnswers;
    }

    public static EditText[] getAnswerFields(PollCreateFragment fragment) {
        return fragment.answerFields;
    }

    public static EditText getQuestionField(PollCreateFragment fragment) {
        return fragment.questionField;
    }

    public static EditText getSolutionField(PollCreateFragment fragment) {
        return fragment.solutionField;
    }

    /** Shows the hint that a correct answer must be marked. */
    public static void showEmptyError(PollCreateFragment fragment) {
        // Nothing in this class sets the alpha back to 0, so the hint stays once shown.
        fragment.hintView.setAlpha(1f);
    }

    public static ConnectionsManager getAccountController(PollCreateFragment fragment) {
        return fragment.getAccountInstance().getConnectionsManager();
    }
}
