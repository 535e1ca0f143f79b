/*
 * Robolectric tests for the title screen's buttons, each against a fresh MainActivity that setUp
 * gets from MainActivityTest.start. A test taps a button, lets the main looper run, then checks
 * either the latest dialog or the next activity the title screen started. The helpers share the
 * activity field, and press and dialog are static so other tests can use them. For the
 * two-player-count button, the tests check how a saved board decides between starting the game at
 * once and asking for a mode first.
 */
package jp.elletor.lifegame01;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2, 3, 4 and 8: the title screen's buttons, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class TitleTest {

    MainActivity activity;

    @Before
    public void setUp() {
        activity = MainActivityTest.start();
    }

    void tap(int id) {
        activity.findViewById(id).performClick();
        // Idling runs any work the click posted, so the dialog or started intent exists before the
        // assertions look for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog dialog(String title) {
        // The cast assumes the most recently shown dialog is an AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    Intent started() {
        // Each call takes the next queued intent, or gives null when none is left, so a decline
        // can be checked with assertNull.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void commentAsksAndOpensTheFeedbackAddressOnlyWhenAccepted() {
        tap(R.id.comment);
        AlertDialog request = dialog("お願い");
        assertEquals("やめておきます", request.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        press(request, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(request.isShowing());
        assertNull(started());

        tap(R.id.comment);
        press(dialog("お願い"), DialogInterface.BUTTON_POSITIVE);
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https", intent.getData().getScheme());
    }

    @Test
    public void hyokaOpensTheStorePage() {
        tap(R.id.hyoka01);
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("jp.elletor.lifegame01", intent.getData().getQueryParameter("id"));
    }

    @Test
    public void start01OpensTheSelectScreenWithTheScreenSize() {
        tap(R.id.start01);
        Intent intent = started();
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        assertEquals(SelectState02Activity.class.getName(), intent.getComponent().getClassName());
        // The width and height extras must equal the default display's size in pixels.
        assertEquals(size.x, intent.getIntExtra("width", 0));
        assertEquals(size.y, intent.getIntExtra("height", 0));
    }

    Intent playerCount(int which) {
        tap(R.id.start02);
        press(dialog("みんなで遊ぶ"), which);
        return started();
    }

    static void assertGame(Intent intent, int playermax, int stage) {
        assertEquals(Game01Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(playermax, intent.getIntExtra("playermax", 0));
        // The default of -1 makes a missing stage extra fail even when stage 0 is expected.
        assertEquals(stage, intent.getIntExtra("stage", -1));
    }

    @Test
    public void start02WithoutASelfMadeBoardStartsTheNormalGame() {
        // Positive, negative and neutral choose 2, 3 and 4 players, all at stage 0.
        assertGame(playerCount(DialogInterface.BUTTON_POSITIVE), 2, 0);
        assertGame(playerCount(DialogInterface.BUTTON_NEGATIVE), 3, 0);
        assertGame(playerCount(DialogInterface.BUTTON_NEUTRAL), 4, 0);
    }

    @Test
    public void start02WithACompleteBoardAsksForTheMode() {
        // With this board saved, picking a player count starts nothing and a mode dialog follows:
        // its negative button gives stage 1 and its positive button gives stage 0.
        MainActivityTest.writeStory("c", "5", "-2");
        assertNull(playerCount(DialogInterface.BUTTON_NEGATIVE));
        press(dialog("モード選択"), DialogInterface.BUTTON_NEGATIVE);
        assertGame(started(), 3, 1);

        assertNull(playerCount(DialogInterface.BUTTON_NEUTRAL));
        press(dialog("モード選択"), DialogInterface.BUTTON_POSITIVE);
        assertGame(started(), 4, 0);
    }

    @Test
    public void aBoardWithOneEmptyAmountIsNotComplete() {
        String[] amounts = new String[89];
        Arrays.fill(amounts, "1");
        // One empty amount among the 89 makes the board count as incomplete, so the game starts at
        // once with stage 0.
        amounts[88] = "";
        MainActivityTest.writeStory("c", amounts);
        assertGame(playerCount(DialogInterface.BUTTON_POSITIVE), 2, 0);
    }
}
