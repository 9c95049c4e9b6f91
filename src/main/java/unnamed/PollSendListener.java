/*
 * Handles item clicks on the poll creation screen and turns its fields into a poll message. Item
 * -1 closes the screen when the fragment reports it valid. Item 1 checks quiz answers, builds the
 * poll from the question and the non-empty answer fields, and writes the option bytes of correct
 * answers into an encoded "answers" map entry. It adds any solution text, then sends directly or
 * first goes through an access request when the account controller is connected. Other item ids do
 * nothing.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.messenger.Utilities;
import org.telegram.tgnet.TLRPC$TL_messageMediaPoll;
import org.telegram.tgnet.TLRPC$TL_poll;
import org.telegram.tgnet.TLRPC$TL_pollAnswer;
import org.telegram.tgnet.TLRPC$TL_pollResults;
import org.telegram.ui.Components.TextFieldUtils;
import org.telegram.ui.PollCreateFragment;

public final class PollSendListener extends ClickListener {
  final org.telegram.ui.PollCreateFragment fragment;

  /**
   * Sends the given poll to the parent's chat fragment and closes the creation screen, like the
   * direct-send branch of onItemClick but with the caller's last argument in place of 0.
   */
  public static void sendPoll(
      PollSendListener listener, TLRPC$TL_messageMediaPoll poll, HashMap map, int i) {
    org.telegram.ui.PollSender.sendPollMessage(
        ((org.telegram.ui.ParentFragment)
                PollCreateFragment.getParent(listener.fragment))
            .chatFragment,
        poll, map, i);
    listener.fragment.finishFragment();
  }

  public PollSendListener(org.telegram.ui.PollCreateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(int i) {
    if (i == -1) {
      if (fragment.isValid()) {
        fragment.finishFragment();
      }
    } else if (i == 1) {
      // j first counts filled answers marked correct, then is reused as the answer field index in
      // the build loop.
      int j;
      // For a quiz while the hint is not fully shown, this branch counts filled answers marked
      // correct and returns without sending when there are none.
      if (PollCreateFragment.isQuiz(fragment)
          && org.telegram.ui.PollCreateFragment.getHintView(fragment).getAlpha()
              != 1.0F) {
        j = 0;
        for (int k = 0;
            k < PollCreateFragment.getCorrectAnswers(fragment).length; k++) {
          if (!TextUtils.isEmpty(
                  TextFieldUtils.getText(
                      PollCreateFragment.getAnswerFields(fragment)[k]))
              && PollCreateFragment.getCorrectAnswers(fragment)[k]) {
            j++;
          }
        }
        if (j <= 0) {
          PollCreateFragment.showEmptyError(fragment);
          return;
        }
      }
      DataOutputStream dataoutputstream;
      TLRPC$TL_messageMediaPoll pollMedia =
          new TLRPC$TL_messageMediaPoll();
      pollMedia.poll = new TLRPC$TL_poll();
      pollMedia.poll.quiz = PollCreateFragment.isQuiz(fragment);
      pollMedia.poll.multipleChoice =
          PollCreateFragment.isMultipleChoice(fragment);
      pollMedia.poll.publicVoters = !PollCreateFragment.isAnonymous(fragment);
      pollMedia.poll.question =
          TextFieldUtils.getText(PollCreateFragment.getQuestionField(fragment))
              .toString();
      // Collects the option byte of each correct answer; 10 is only the starting capacity and the
      // stream grows as needed.
      ByteArrayOutputStream bytearrayoutputstream =
          new ByteArrayOutputStream(10);
      dataoutputstream = new DataOutputStream(bytearrayoutputstream);
      for (j = 0;
          j < PollCreateFragment.getAnswerFields(fragment).length; j++) {
        if (!TextUtils.isEmpty(
            TextFieldUtils.getText(
                PollCreateFragment.getAnswerFields(fragment)[j]))) {
          TLRPC$TL_pollAnswer answer =
              new TLRPC$TL_pollAnswer();
          answer.text =
              TextFieldUtils.getText(
                      PollCreateFragment.getAnswerFields(fragment)[j])
                  .toString();
          answer.option = new byte[1];
          // Options are numbered by how many answers were already added, not by field index, so
          // fields "A", "", "C" give bytes 48 and 49 with no gap for the empty field.
          answer.option[0] = (byte) (48 + pollMedia.poll.answers.size());
          pollMedia.poll.answers.add(answer);
          // In quiz or multiple-choice mode, the correct flag at field index j decides whether
          // this option goes into the stream.
          if ((PollCreateFragment.isQuiz(fragment)
                  || PollCreateFragment.isMultipleChoice(fragment))
              && PollCreateFragment.getCorrectAnswers(fragment)[j]) {
            byte b = answer.option[0];
            try {
              dataoutputstream.writeByte(b);
            } catch (Exception ex) {
              // A failed write leaves that option out of the encoded answers, and the error is
              // logged only when logging is enabled.
              if (PlaybackConfig.logsEnabled) {
                DebugLog.write("write byte error");
                DebugLog.logException(ex);
              }
            }
          }
        }
      }
      HashMap map = new HashMap();
      // The map always gets an "answers" entry, encoded from an empty array when no option was
      // written.
      map.put(
          "answers", Utilities.encodeBytes(bytearrayoutputstream.toByteArray()));
      pollMedia.results = new TLRPC$TL_pollResults();
      CharSequence charsequence =
          TextFieldUtils.getText(
              PollCreateFragment.getSolutionField(fragment));
      // The solution is copied only when the field returns text. Entities are kept only when
      // parsing yields a non-empty list, and bit 0x10 of the flags is set only for a non-empty
      // solution.
      if (charsequence != null) {
        pollMedia.results.solution = charsequence.toString();
        CharSequence texts[] =
            new CharSequence[1];
        texts[0] = charsequence;
        ArrayList arraylist =
            fragment
                .getMessagesController()
                .parseEntities(texts, true, true, true);
        if (arraylist != null && !arraylist.isEmpty()) {
          pollMedia.results.solutionEntities = arraylist;
        }
        if (!TextUtils.isEmpty(pollMedia.results.solution)) {
          TLRPC$TL_pollResults pollresults =
              pollMedia.results;
          pollresults.flags |= 0x10;
        }
      }
      // When connected, sending is deferred to PollSendCallback after the access request and this
      // branch does not close the screen; otherwise the poll is sent with 0 and the screen closes
      // at once.
      if (PollCreateFragment.getAccountController(fragment).isConnected()) {
        ObjectUtils2.requestAccess(
            fragment.getContext(),
            PollCreateFragment.getAccountController(fragment).getAccount(),
            new org.telegram.ui.Components.PollSendCallback(
                this, pollMedia, map, 5));
      } else {
        org.telegram.ui.PollSender.sendPollMessage(
            ((org.telegram.ui.ParentFragment)
                    PollCreateFragment.getParent(fragment))
                .chatFragment,
            pollMedia, map, 0);
        fragment.finishFragment();
      }
      return;
    }
  }
}
