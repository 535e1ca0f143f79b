/*
 * Checks the start screen and the bundled database: start() builds MainActivity and runs pending
 * main-thread work, and the tests open the database file itself to see it copied with the version
 * from db_version. A file with another version is replaced on start, while DBHelper built with
 * another version returns nothing. writeStory() fills the single story row that the board editor
 * and the self-made mode read.
 */
package jp.elletor.lifegame01;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1 (start) and job 13 (the database kept or replaced by its stamp). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the looper runs work posted during setup, such as showing the title fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static File databaseFile() {
        Context context = RuntimeEnvironment.getApplication();
        // The file name comes from the db_insert string, so the tests open the same file
        // MainActivity copies.
        return context.getDatabasePath(context.getString(R.string.db_insert));
    }

    static int stamp() {
        return Integer.parseInt(RuntimeEnvironment.getApplication().getString(R.string.db_version));
    }

    /** Writes the one story row as the board editor does: id 1, 89 comments, 89 amounts. */
    static void writeStory(String comment, String... amounts) {
        // The row is id 1, then 89 comment columns ("c1" to "c89" for comment "c"), then 89 amount
        // columns taken from amounts in turn, e.g. "5", "-2", "5", ...
        StringBuilder sql = new StringBuilder("insert into story values (1");
        for (int i = 1; i <= 89; i++) {
            sql.append(", '").append(comment).append(i).append("'");
        }
        for (int i = 0; i < 89; i++) {
            sql.append(", '").append(amounts[i % amounts.length]).append("'");
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(databaseFile().getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Deleting first keeps exactly one story row.
        db.execSQL("delete from story");
        db.execSQL(sql.append(")").toString());
        db.close();
    }

    @Test
    public void startCopiesTheDatabaseAndShowsTheTitle() {
        MainActivity activity = start();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof Title01Fragment);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(databaseFile().getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(stamp(), db.getVersion());
        assertEquals(0, db.rawQuery("select * from story", null).getCount());
        db.close();

        // Back on the title does not finish the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aStoredFileWithAnotherStampIsReplacedOnStart() {
        File file = databaseFile();
        file.getParentFile().mkdirs();
        // A file with a different version and an extra table must be replaced whole on start, so
        // neither the version nor the table survives.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("create table other (x)");
        old.setVersion(stamp() + 1);
        old.close();

        start();

        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(stamp(), db.getVersion());
        assertEquals(0, db.rawQuery("select * from story", null).getCount());
        assertEquals(0, db.rawQuery("select name from sqlite_master where name = 'other'", null).getCount());
        db.close();
    }

    @Test
    public void executeSqlReturnsRowsWithNullAsEmptyAndNothingForAnotherStamp() {
        start();
        DBHelper helper = new DBHelper(RuntimeEnvironment.getApplication(), stamp(), "lifegame.db", "lifegame.db");
        // executeSQL runs writes as well as queries.
        helper.executeSQL("insert into story (id, comment01, amount01) values (1, 'a', '-3')");

        ArrayList<String[]> rows = helper.executeSQL("select id, comment01, amount01, comment02 from story");
        assertEquals(1, rows.size());
        assertEquals("1", rows.get(0)[0]);
        assertEquals("a", rows.get(0)[1]);
        assertEquals("-3", rows.get(0)[2]);
        // A NULL column comes back as an empty string.
        assertEquals("", rows.get(0)[3]);

        // A helper with another version returns no rows, and the database file is gone afterwards.
        DBHelper newer = new DBHelper(RuntimeEnvironment.getApplication(), stamp() + 1, "lifegame.db", "lifegame.db");
        assertEquals(0, newer.executeSQL("select * from story").size());
        assertFalse(databaseFile().exists());
    }
}
