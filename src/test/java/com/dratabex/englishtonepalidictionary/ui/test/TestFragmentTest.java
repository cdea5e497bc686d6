/*
 * Robolectric tests of the quiz screen and its result screen. Setup opens the app, chooses the
 * test menu item, drains the main looper so the fragment is attached, and then waits for the first
 * question. Tests read the fragment's views and fields directly. Time is moved on by advancing the
 * paused main looper, which runs the quiz's delayed next-question and countdown callbacks. The
 * last tests build FinalResult directly to check its totals and percentages.
 */
package com.dratabex.englishtonepalidictionary.ui.test;

import static com.dratabex.englishtonepalidictionary.ui.home.HomeFragmentTest.startApp;
import static com.dratabex.englishtonepalidictionary.ui.home.HomeFragmentTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.work.scheduling.DictionaryDatabase;
import com.dratabex.englishtonepalidictionary.MainActivity;
import com.dratabex.englishtonepalidictionary.R;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TestFragmentTest {
    MainActivity activity;
    TestFragment quiz;

    @Before
    public void openQuiz() {
        activity = startApp();
        // The menu click only posts the fragment change; idling the looper runs it, so
        // findFragmentById then finds the quiz in the container.
        shadowOf(activity).clickMenuItem(R.id.nav_test);
        shadowOf(Looper.getMainLooper()).idle();
        quiz = (TestFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The correct answer is not yet set when the fragment attaches, so setup polls until it
        // is.
        waitFor(() -> quiz.getCorrectAnswer() != null);
    }

    private List<String> options() {
        // The options are read in slot order 0 to 3, so an index into this list is the same slot
        // number that layout takes.
        TextView[] views = {quiz.optionOneView, quiz.optionTwoView, quiz.optionThreeView, quiz.optionFourView};
        return Arrays.stream(views).map(v -> v.getText().toString()).collect(java.util.stream.Collectors.toList());
    }

    private View layout(int slot) {
        return new View[]{quiz.optionOneLayout, quiz.optionTwoLayout, quiz.optionThreeLayout, quiz.optionFourLayout}[slot];
    }

    private void later(long millis) {
        // Moves the paused main looper's clock on by millis, running every delayed callback that
        // falls due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void everyQuestionHasTheRightAnswerAmongFourOptions() {
        // Each of 100 loads must name the stored meaning of the question word, plus the suffix, as
        // the correct answer, and must show it as one of the four options.
        for (int i = 0; i < 100; i++) {
            quiz.loadQuestion();
            try (Cursor c = DictionaryDatabase.database.rawQuery("select nepali_meaning from dict_nepali where nepali_word = ?",
                    new String[]{quiz.questionView.getText().toString()})) {
                c.moveToFirst();
                assertEquals(c.getString(0) + "clueTextView@", quiz.getCorrectAnswer());
            }
            assertTrue(options().contains(quiz.getCorrectAnswer()));
        }
    }

    @Test
    public void answersMoveTheCountsAndColourTheRightOption() {
        int right = options().indexOf(quiz.getCorrectAnswer());
        // A right pick raises the correct count to "1", colours that slot 0xFF00E676 and stops it
        // taking clicks.
        layout(right).performClick();
        assertEquals("1", quiz.correctView.getText().toString());
        assertEquals(0xFF00E676, ((ColorDrawable) layout(right).getBackground()).getColor());
        assertFalse(layout(right).isClickable());
        // After 2000 ms the next question is loaded: the round count becomes 2 and the slots take
        // clicks again.
        later(2000);
        assertEquals(2, quiz.getRoundCount());
        assertTrue(layout(0).isClickable());
        List<String> options = options();
        right = options.indexOf(quiz.getCorrectAnswer());
        int wrong = 0;
        while (options.get(wrong).equals(quiz.getCorrectAnswer())) wrong++;
        layout(wrong).performClick();
        assertEquals("1", quiz.wrongView.getText().toString());
        assertEquals("1", quiz.correctView.getText().toString());
        // A wrong pick raises only the wrong count, and the right slot gets the same colour as a
        // right pick, so the answer is still marked.
        assertEquals(0xFF00E676, ((ColorDrawable) layout(right).getBackground()).getColor());
    }

    @Test
    public void timerShowsSecondsAndItsEndOpensFinalResult() {
        // Trace: 2000 ms after a right answer the timer reads "60", and 10000 ms later it reads
        // "50", so it counts whole seconds. With no result screen yet, another 52000 ms (64000 ms
        // in all) must start FinalResult with 2 questions, 1 correct and 0 incorrect, all as
        // String extras.
        layout(options().indexOf(quiz.getCorrectAnswer())).performClick();
        later(2000);
        assertEquals("60", quiz.timerView.getText().toString());
        later(10000);
        assertEquals("50", quiz.timerView.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        later(52000);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinalResult.class.getName(), result.getComponent().getClassName());
        assertEquals("2", result.getStringExtra("noQue"));
        assertEquals("1", result.getStringExtra("noCorrect"));
        assertEquals("0", result.getStringExtra("noIncorrect"));
    }

    static String[] result(String que, String correct, String incorrect) {
        // Builds FinalResult with the three counts as String extras and returns five texts in this
        // order: answered, correct, incorrect, correct percent, incorrect percent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinalResult.class)
                .putExtra("noQue", que).putExtra("noCorrect", correct).putExtra("noIncorrect", incorrect);
        FinalResult r = Robolectric.buildActivity(FinalResult.class, intent).setup().get();
        TextView[] views = {r.getAnsweredView(), r.getCorrectView(), r.getIncorrectView(), r.getCorrectPercentView(), r.getIncorrectPercentView()};
        return Arrays.stream(views).map(v -> v.getText().toString()).toArray(String[]::new);
    }

    @Test
    public void finalResultShowsTotalAndPercentages() {
        // With 2 correct and 1 incorrect, the answered total is 2 + 1 = 3, not the 4 passed as
        // noQue. The percentages are of 3 and truncated: 2/3 gives 66% and 1/3 gives 33%.
        assertArrayEquals(new String[]{"3", "2", "1", "66%", "33%"}, result("4", "2", "1"));
    }

    @Test
    public void finalResultWithNoAnswersShowsZeroPercent() {
        // With nothing answered, both percentages are expected to show 0% rather than fail on a
        // zero total.
        assertArrayEquals(new String[]{"0", "0", "0", "0%", "0%"}, result("1", "0", "0"));
    }
}
