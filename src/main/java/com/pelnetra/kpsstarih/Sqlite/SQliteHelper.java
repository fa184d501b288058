/*
 * Opens the app's SQLite file, builds it from a bundled SQL script on first creation, and stores
 * and reads saved answers. Each answer method opens its own database handle and closes it before
 * returning, so callers keep no connection between calls. DatabaseAcces wraps a separate instance
 * of this helper for the content reads, and both use the same file.
 */
package com.pelnetra.kpsstarih.Sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelnetra.kpsstarih.Model.Sorudurum;
import com.pelnetra.kpsstarih.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The app's one database: the content script res/raw/veritabani runs when it is first created,
 * and the saved answers are kept in its sorudurum table.
 */
public class SQliteHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "kpsstarih.db";
    /**
     * onUpgrade is empty, so raising this number would change nothing in an existing file. A
     * changed script reaches only databases that are created fresh.
     */
    private static final int DATABASE_VERSION = 1;
    private final Context context;

    public SQliteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // One statement per line, each ending with ";".
        Scanner scanner = new Scanner(context.getResources().openRawResource(R.raw.veritabani), "UTF-8");
        // A statement ends only at a ";" followed by optional whitespace and then a newline. A
        // semicolon in the middle of a line does not split the statement.
        scanner.useDelimiter(";\\s*\\n");
        while (scanner.hasNext()) {
            String sql = scanner.next().trim();
            // Trimming can leave an empty token, for example from blank lines at the end of the
            // script, and executing it is skipped.
            if (!sql.isEmpty()) {
                // SQLiteOpenHelper runs onCreate inside a transaction. If any statement throws,
                // the whole script is rolled back and onCreate runs again on the next open.
                db.execSQL(sql);
            }
        }
        scanner.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void Sorudurumekle(Sorudurum sorudurum) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("soruid", sorudurum.getSoruid());
        values.put("konuid", sorudurum.getKonuid());
        values.put("sorudurum", sorudurum.getSorudurum());
        values.put("isaretlenensoru", sorudurum.getIsaretlenensoru());
        // Every call adds a new row. Nothing here replaces an earlier answer for the same
        // question.
        db.insert("sorudurum", null, values);
        db.close();
    }

    public List<Sorudurum> Sorudurumlarigetir(int konuid) {
        List<Sorudurum> sorudurumList = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // ORDER BY id returns the answers in the order they were inserted. No matching rows gives
        // an empty list.
        Cursor cursor = db.rawQuery("SELECT soruid, konuid, sorudurum, isaretlenensoru FROM sorudurum WHERE konuid = ? ORDER BY id",
                new String[]{String.valueOf(konuid)});
        while (cursor.moveToNext()) {
            // The column indexes follow the SELECT list, which matches the Sorudurum constructor's
            // argument order.
            sorudurumList.add(new Sorudurum(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
        db.close();
        return sorudurumList;
    }
}
