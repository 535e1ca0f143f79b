/*
 * Keeps an app database file in step with a database shipped in the assets folder, copying the
 * asset into the app's database path when no file with the expected version is found. The
 * constructor stores the version, asset name and file name in static fields, so the most recent
 * helper built sets them for every instance. createEmptyDataBase, or checkDataBaseExists2 followed
 * by createEmptyDataBase2, copies the asset and then stamps the copy with the version so that
 * later checks accept it. executeSQL opens the file directly, runs one query and returns each row
 * as strings. onCreate and onUpgrade only log, so the tables come only from the copied asset.
 */
package jp.elletor.lifegame01;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DBHelper extends SQLiteOpenHelper{
    /**
     * Default version. Each constructor call replaces it, and every check method compares it with
     * the file's user_version.
     */
    private static int DATABASE_VERSION = 2;
    /**
     * Static, like DATABASE_NAME, so every instance shares the asset name and file name set by the
     * latest constructor.
     */
    private static String DB_NAME_ASSET;
    private static String DATABASE_NAME;
    private final Context mContext;
    /**
     * Resolved once in the constructor. The copy, check and query methods all use this one path.
     */
    private final File mDatabasePath;
    private DBHelper helper;
    private int DBversion;
    String DBasset;
    String DBinsert;

    // SQLiteのバージョン番号を変更すると
    // SQLiteOpenHelperクラスが持っているmDatabaseに
    // アタッチされたデータベースのバージョン番号を更新してくれる
    DBHelper(final Context context,final int dbversion,final String dbasset,final String dbinsert){
        // The file name is passed as the helper's database name, so getReadableDatabase creates
        // and opens the same file that the copy methods overwrite.
        super(context, dbinsert, null, dbversion);
        // Writes to static fields: building a second helper with other arguments changes these
        // values for all instances.
        DATABASE_VERSION = dbversion;
        DB_NAME_ASSET = dbasset;
        DATABASE_NAME = dbinsert;
        mContext = context;
        // getDatabasePath places the name under the app's private databases directory.
        mDatabasePath = mContext.getDatabasePath(DATABASE_NAME);
        Log.d(">>>",mDatabasePath+">>");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No tables are created here; the content arrives only through the asset copy.
        Log.d("debug", "onCreate(SQLiteDatabase db)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("debug", "onUpgrade(SQLiteDatabase db)");
    }

    @Override
    public void onDowngrade (SQLiteDatabase db, int oldVersion, int newVersion){
        // SQLiteOpenHelper's default downgrade throws, so a file with a higher version is handled
        // the same way as an upgrade, which only logs.
        onUpgrade(db, oldVersion, newVersion);
    }

    // データベースの作成
    public void createEmptyDataBase() throws IOException{
        // データベースが存在しているか確認する
        boolean dbExist = checkDataBaseExists();

        Log.d(">>>","createEmptyDataBase start");

        // checkDataBaseExists has already deleted a file with another version, so false here means
        // either no file existed or a stale one was just removed.
        if (dbExist) {
            //ここに来るのはすでにデータベース作成済みの時だけ
            Log.d("データベース", "：既に作成済み");
        } else {

            Log.d("データベース", "：今から作成する");
            //コピー前にデータベースを一度開く
            // It is closed at once, so no open connection is left on the file the copy replaces.
            getReadableDatabase().close();

            // First attempt is a plain copy onto the path. An IOException switches to the second
            // attempt, which deletes the file, reopens it through the helper and uses the copy
            // that creates the directory.
            try {

                //assetからコピー
                copyDataBaseFromAsset();
                String mPath = mDatabasePath.getAbsolutePath();
                //コピーしたデータベースにバージョン番号を設定する
                SQLiteDatabase checkDb = null;
                try {
                    // The copy is opened directly, not through the helper. An open failure is
                    // swallowed, which leaves checkDb null and the version unset.
                    checkDb = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READWRITE);
                }
                catch(SQLiteException e){}
                if(checkDb != null){
                    // Stamping user_version is what lets checkDataBaseExists accept this file on
                    // the next start. For example, if version 2 is stamped and a later helper is
                    // built with 3, the versions differ, so the file is deleted and copied again.
                    checkDb.setVersion(DATABASE_VERSION);
                    Log.d("DATABASE_VERSION(新規設定)", "" + checkDb.getVersion());
                    checkDb.close();
                }

            } catch (IOException e) {
                //assetからコピー失敗
                deleteDataBase();
                // Reopening through the helper after the delete lets SQLiteOpenHelper create a
                // fresh file before the second copy overwrites it.
                getReadableDatabase().close();

                // If this second copy also fails, an Error is thrown instead of an IOException, so
                // a caller that catches only IOException does not handle it.
                try {
                    Log.d(">>>>","IOException");
                    copyDataBaseFromAsset2();


                    String mPath = mDatabasePath.getAbsolutePath();
                    SQLiteDatabase checkDb = null;
                    try {
                        checkDb = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READWRITE);
                    }
                    catch(SQLiteException e2){}
                    if(checkDb != null){
                        checkDb.setVersion(DATABASE_VERSION);
                        Log.d("DATABASE_VERSION(新規設定)", "" + checkDb.getVersion());
                        checkDb.close();
                    }
                } catch (IOException e3) {
                    //assetからコピー2回目失敗
                    throw new Error("Error copying database");
                }



            }

        }
        Log.d(">>>","createEmptyDataBase end");
    }

    /**
     * Returns true only when the file opens and its version differs from DATABASE_VERSION. A
     * missing or unopenable file and a matching version both give false. Unlike
     * checkDataBaseExists, it leaves the file in place.
     */
    public boolean checkoldDB(){
        String mPath = mDatabasePath.getAbsolutePath();
        SQLiteDatabase checkDb = null;

        try {
            checkDb = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READONLY);
        }
        catch(SQLiteException e){
        }

        if(checkDb == null){

        }else{

            if(checkDb.getVersion() == DATABASE_VERSION){

                checkDb.close();
            }else{

                checkDb.close();
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the file's user_version. If the file cannot be opened it returns 1 instead of
     * throwing.
     */
    public int getVersion(){
        String    mPath = mDatabasePath.getAbsolutePath();
        int version;
        SQLiteDatabase checkDb = null;
        try {
            checkDb = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READONLY);
        }
        catch(SQLiteException e){
            return 1;
        }

        version = checkDb.getVersion();
        checkDb.close();
        return version;
    }

    /**
     * True means the file exists but has a different version. A missing file starts
     * createEmptyDataBase2, swallows any exception from it, and still returns false.
     */
    public boolean checkDataBaseExists2() {

        String mPath = mDatabasePath.getAbsolutePath();
        SQLiteDatabase checkDb = null;
        try {
            checkDb = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READONLY);
        }
        catch(SQLiteException e){
            //データベースは作成されていない状態
        }
        if(checkDb == null){
            //データベースは作成されていない状態
            //ここでデータベースの作成処理を行う
            try {
                createEmptyDataBase2();
            } catch (Exception e) {
                Log.d("construction DB"," Error");
            }
            return false;
        }else{
            //データベースは作成されている状態
            //そしてバージョン番号もOK
            if(checkDb.getVersion() == DATABASE_VERSION){
                //チェック用のデータベースを閉じる
                checkDb.close();
                return false;
            }else{
                //データベースは作成されているが、バージョン番号が異なる
                checkDb.close();
                return true;
            }
        }
    }

    /**
     * Runs the same copy, stamp and retry sequence as the else branch of createEmptyDataBase, but
     * without the existence check, so whatever file is at the path gets overwritten.
     */
    public void createEmptyDataBase2() throws IOException {

        Log.d("データベース", "：今から作成する");
        //コピー前にデータベースを一度開く
        getReadableDatabase().close();

        try {
            //assetからコピー
            copyDataBaseFromAsset();
            String mPath = mDatabasePath.getAbsolutePath();
            //コピーしたデータベースにバージョン番号を設定する

            SQLiteDatabase checkDb = null;


            try {
                checkDb = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READWRITE);
            }
            catch(SQLiteException e){
            }


            if(checkDb != null){
                checkDb.setVersion(DATABASE_VERSION);
                Log.d("DATABASE_VERSION(新規設定)", "" + checkDb.getVersion());
                checkDb.close();
            }

        } catch (IOException e) {
            //assetからコピー失敗
            deleteDataBase();
            getReadableDatabase().close();

            try {
                Log.d(">>>>","IOException");
                copyDataBaseFromAsset2();


                String mPath = mDatabasePath.getAbsolutePath();
                SQLiteDatabase checkDb = null;
                try {
                    checkDb = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READWRITE);
                }
                catch(SQLiteException e2){}
                if(checkDb != null){
                    checkDb.setVersion(DATABASE_VERSION);
                    Log.d("DATABASE_VERSION(新規設定)", "" + checkDb.getVersion());
                    checkDb.close();
                }
            } catch (IOException e3) {
                //assetからコピー2回目失敗
                throw new Error("Error copying database");
            }



        }
        Log.d(">>>","createEmptyDataBase end");
    }

    // データベースが存在しているか確認(バージョンが異なる場合は削除する)
    private boolean checkDataBaseExists() {

        String mPath = mDatabasePath.getAbsolutePath();
        SQLiteDatabase checkDb = null;
        try {
            checkDb = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READONLY);
        }
        catch(SQLiteException e){
            //データベースは作成されていない状態
        }
        // True only for a file that opens read-only and carries DATABASE_VERSION.
        if(checkDb == null){
            //データベースは作成されていない状態

            return false;
        }else{
            //データベースは作成されている状態
            //そしてバージョン番号もOK
            if(checkDb.getVersion() == DATABASE_VERSION){
                //チェック用のデータベースを閉じる

                checkDb.close();
                return true;
            }else{
                //データベースは作成されているが、バージョン番号が異なる

                if(checkDb != null){
                    checkDb.close();
                }
                // A stale version is deleted here as a side effect, so createEmptyDataBase,
                // deleteDataBase and executeSQL can all remove the file just by checking.
                File f = new File(mPath);
                f.delete();
                return false;
            }
        }
    }

    // データベースの削除
    public void deleteDataBase() {
        // The check already deletes a file with another version, so the delete below only runs for
        // a matching one. Either way, a file that opened is gone afterwards.
        boolean dbExist = checkDataBaseExists();

        Log.d(">>>","deleteDataBase start:" + dbExist);
        if (dbExist) {
            String mPath = mDatabasePath.getAbsolutePath();
            Log.d(">>>","deleteDataBase start"+mPath);
            File f = new File(mPath);
            f.delete();
            Log.d(">>>","deleteDataBase end");
        }
    }

    // assetフォルダにあるデータベースファイルにアクセスするためのInpuStreamを
    // 指定したデータベース保存場所へコピーしてくる
    private void copyDataBaseFromAsset() throws IOException {
        Log.d(">>>","copyDataBaseFromAsset start");
        // The asset is opened by name. A missing asset throws IOException, which sends
        // createEmptyDataBase to its retry path.
        InputStream mInput = mContext.getAssets().open(DB_NAME_ASSET);
        OutputStream mOutput = new FileOutputStream(mDatabasePath);

        byte[] mBuffer = new byte[1024];
        int mSize;
        // Copies in 1 KB chunks until read returns 0 or less. For example, a 2500-byte asset can
        // take reads of 1024, 1024 and 452 bytes, then -1.
        while((mSize = mInput.read(mBuffer)) > 0){
            mOutput.write(mBuffer, 0, mSize);
        }
        mOutput.flush();
        mOutput.close();
        mInput.close();

        Log.d(">>>","copyDataBaseFromAsset end");
    }

    private void copyDataBaseFromAsset2() throws IOException {
        Log.d(">>>","copyDataBaseFromAsset2 start");

        // Resolves the same path as mDatabasePath, from DATABASE_NAME.
        File f = mContext.getDatabasePath(DATABASE_NAME);

        // mkdirs creates the databases directory when it is missing, so this copy has a parent
        // directory for FileOutputStream to write into.
        new File(f.getParent()).mkdirs();

        InputStream input = mContext.getAssets().open(DB_NAME_ASSET);

        OutputStream output = new FileOutputStream(f);

        byte[] buf = new byte[1024];
        int len;

        // Using >= 0 keeps looping on zero-length reads; only end of stream (-1) stops the loop.
        while ((len = input.read(buf)) >= 0) {
            output.write(buf, 0, len);
        }

        output.flush();
        output.close();
        input.close();

        Log.d(">>>","copyDataBaseFromAsset2 end");
    }

    ArrayList<String[]> clear;
    ArrayList<String[]> clear2;
    ArrayList<String[]> list;
    ArrayList<String[]> listitem;
    ArrayList<String[]> dbdata1;
    ArrayList<String[]> dbdata2;
    ArrayList<String> updateData = new ArrayList<String>();


    /**
     * Runs the query only when checkDataBaseExists confirms a current file; otherwise, including
     * after a stale file is deleted, it returns an empty list. Each row becomes a String[] sized
     * to the column count, with SQL NULL turned into an empty string; for example, a row (1, NULL,
     * 'abc') gives {"1", "", "abc"}. A SQLiteException is swallowed and the rows read so far are
     * returned.
     */
    public ArrayList<String[]> executeSQL(String query) {
        ArrayList<String[]> returns = new ArrayList<String[]>();
        if (checkDataBaseExists()) {
            String mPath = mDatabasePath.getAbsolutePath();
            SQLiteDatabase db = null;
            try {
                db = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READWRITE);
                Cursor cursor;
                cursor = db.rawQuery(query, null);
                // The loop counts rows with getCount rather than checking the result of each move,
                // so it reads exactly that many rows from the first one.
                cursor.moveToFirst();
                for (int i = 0; i < cursor.getCount(); ++i) {
                    String[] values = new String[cursor.getColumnCount()];
                    for (int j = 0; j < cursor.getColumnCount(); ++j) {
                        if(cursor.getString(j)!=null){
                            values[j] = cursor.getString(j);}else{values[j] ="";}
                    }
                    cursor.moveToNext();
                    returns.add(values.clone());
                }

                cursor.close();


            } catch (SQLiteException e) {

            }finally {
                db.close();

            }
        }

        return returns;
    }

}
