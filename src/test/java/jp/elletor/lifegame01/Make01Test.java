/*
 * Drives the board editor: setUp() enters it from the title's start03 and closes its how-to
 * dialog, tap() clicks and idles, and enter() fills the comment, sign spinner and amount of the
 * picked square. Leaving a square, by tapping another one or start01, saves it to the single story
 * row, which story() reads back through DBHelper. start01 also returns to the title.
 */
package jp.elletor.lifegame01;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static jp.elletor.lifegame01.Game01Test.image;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 12: the board editor from the title's start03, saving to the story row. */
@RunWith(RobolectricTestRunner.class)
public class Make01Test {

    MainActivity activity;

    @Before
    public void setUp() {
        activity = MainActivityTest.start();
        tap(R.id.start03);
        AlertDialog howTo = TitleTest.dialog("作り方と遊び方");
        TitleTest.press(howTo, DialogInterface.BUTTON_POSITIVE);
        assertFalse(howTo.isShowing());
    }

    void tap(int id) {
        activity.findViewById(id).performClick();
        // Idling after the click lets saves and screen changes finish before the asserts run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void enter(String comment, int sign, String amount) {
        ((EditText) activity.findViewById(R.id.story01)).setText(comment);
        ((Spinner) activity.findViewById(R.id.sort01)).setSelection(sign);
        ((EditText) activity.findViewById(R.id.story02)).setText(amount);
        shadowOf(Looper.getMainLooper()).idle();
    }

    String field(int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    static String[] story() {
        ArrayList<String[]> rows = new DBHelper(RuntimeEnvironment.getApplication(), MainActivityTest.stamp(),
                "lifegame.db", "lifegame.db").executeSQL("select * from story");
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    @Test
    public void squaresAreEditedSavedAndColouredByTheirAmounts() {
        String[] empty = story();
        assertEquals(179, empty.length);
        assertEquals("", empty[1] + empty[90] + empty[178]);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.story01).getVisibility());

        tap(R.id.square002);
        // The picked square shows square05, and the editor fields are visible only once a square
        // is picked.
        assertEquals(R.drawable.square05, image(activity.findViewById(R.id.square002)));
        for (int id : new int[]{R.id.story01, R.id.sort01, R.id.story02, R.id.text01}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        enter("It's a 'trap'", 1, "300");
        // Tapping square003 saves square002: the quoted comment is kept as typed, and 300 with the
        // minus sign is stored as "-300".
        tap(R.id.square003);
        assertEquals("It's a 'trap'", story()[1]);
        assertEquals("-300", story()[90]);
        // square002 now shows square04 for its negative amount, and square004 with no amount shows
        // square00.
        assertEquals(R.drawable.square04, image(activity.findViewById(R.id.square002)));
        assertEquals(R.drawable.square05, image(activity.findViewById(R.id.square003)));
        assertEquals(R.drawable.square00, image(activity.findViewById(R.id.square004)));

        enter("x", 0, "50");
        // Going back to square002 saves square003 as positive (square03) and reloads square002's
        // fields: the sign in the spinner and 300 without it.
        tap(R.id.square002);
        assertEquals(R.drawable.square03, image(activity.findViewById(R.id.square003)));
        assertEquals("It's a 'trap'", field(R.id.story01));
        assertEquals(1, ((Spinner) activity.findViewById(R.id.sort01)).getSelectedItemPosition());
        assertEquals("300", field(R.id.story02));

        enter("y", 1, "7");
        // start01 saves the square being edited before returning to the title.
        tap(R.id.start01);
        assertEquals("y", story()[1]);
        assertEquals("-7", story()[90]);
        assertEquals("x", story()[2]);
        assertEquals("50", story()[91]);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof Title01Fragment);
    }

    @Test
    public void anEmptyAmountClearsWithPlusAndIsKeptWithMinus() {
        tap(R.id.square002);
        enter("a", 0, "40");
        tap(R.id.square003);
        enter("b", 0, "5");
        tap(R.id.square002);
        // An empty amount with the minus sign leaves the stored "40" as it was.
        enter("a", 1, "");
        tap(R.id.square003);
        assertEquals("40", story()[90]);

        // An empty amount with the plus sign clears the stored amount, and the square goes back to
        // square00.
        enter("b", 0, "");
        tap(R.id.square002);
        assertEquals("", story()[91]);
        assertEquals(R.drawable.square00, image(activity.findViewById(R.id.square003)));
    }

    @Test
    public void returningBeforePickingASquareKeepsTheRow() {
        tap(R.id.square090);
        enter("last", 0, "9");
        tap(R.id.square002);
        // setUp reopens the editor; start01 before any square is picked leaves the saved row
        // untouched.
        setUp();
        tap(R.id.start01);
        assertEquals("1", story()[0]);
        assertEquals("last", story()[89]);
        assertEquals("9", story()[178]);
    }

    @Test
    public void enterClosesTheKeyboard() {
        tap(R.id.square002);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (int id : new int[]{R.id.story01, R.id.story02}) {
            View input = activity.findViewById(id);
            keyboard.showSoftInput(input, 0);
            assertTrue(shadowOf(keyboard).isSoftInputVisible());
            // Enter is consumed by both inputs and hides the soft keyboard.
            assertTrue(input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
            assertFalse(shadowOf(keyboard).isSoftInputVisible());
        }
    }
}
