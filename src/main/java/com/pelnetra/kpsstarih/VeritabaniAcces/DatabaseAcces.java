/*
 * Shared reader for the content tables. getInstance hands out one object for the process, open()
 * takes a database handle from its SQliteHelper, and each read method queries that handle and maps
 * the cursor rows into model objects. Reads need open() first, since only open() sets db, and
 * close() is expected when the caller is done. Every read closes its cursor before returning and
 * gives an empty list when no rows match.
 */
package com.pelnetra.kpsstarih.VeritabaniAcces;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelnetra.kpsstarih.Model.Icerikler;
import com.pelnetra.kpsstarih.Model.Sinavlar;
import com.pelnetra.kpsstarih.Model.Sorular;
import com.pelnetra.kpsstarih.Sqlite.SQliteHelper;

import java.util.ArrayList;
import java.util.List;

/** Reads the app's content (topics, question sets, trial exams, questions) from SQliteHelper's database. */
public class DatabaseAcces {
    /**
     * The instance is created on the first getInstance call and then kept, so only the first
     * caller's context reaches the helper.
     */
    private static DatabaseAcces instance;
    private SQliteHelper openHelper;
    /**
     * open() sets this handle, and close() closes it without clearing the field, so open() must
     * run again before any later read.
     */
    private SQLiteDatabase db;

    private DatabaseAcces(Context context) {
        this.openHelper = new SQliteHelper(context);
    }

    public static DatabaseAcces getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAcces(context);
        }
        return instance;
    }

    public void open() {
        // The first open of the file creates it, which makes SQliteHelper run the content script.
        this.db = openHelper.getWritableDatabase();
    }

    public void close() {
        // The null check lets close() run safely even if open() never did.
        if (db != null) {
            this.db.close();
        }
    }

    public List<Icerikler> Iceriklerigetir() {
        // The topics come back in id order, which decides the list positions that the topic list
        // screen shows.
        return icerikler(db.rawQuery("SELECT id, baslik, icerik FROM icerikler ORDER BY id", null));
    }

    public List<Icerikler> Iceriklerigetiricerik(int id) {
        // The result is the rows whose id matches, or an empty list if the id is unknown.
        return icerikler(db.rawQuery("SELECT id, baslik, icerik FROM icerikler WHERE id = ?", new String[]{String.valueOf(id)}));
    }

    public List<Sinavlar> Sinavlarigetir() {
        // Question sets and trial exams share the sinavlar table, and its tur column tells them
        // apart: "sorular" here, "denemeler" below.
        return sinavlar("sorular");
    }

    public List<Sinavlar> Denemelerigetir() {
        return sinavlar("denemeler");
    }

    public List<Sorular> Sorularigetir(int konuid) {
        List<Sorular> sorularList = new ArrayList<>();
        // The filter is on konu_id, the value a Sinavlar carries. Questions come back in id order,
        // which is the order the quiz steps through them.
        Cursor cursor = db.rawQuery("SELECT id, sorubaslik, cevapa, cevapb, cevapc, cevapd, cevape, dogrucevap FROM sorular WHERE konu_id = ? ORDER BY id",
                new String[]{String.valueOf(konuid)});
        while (cursor.moveToNext()) {
            sorularList.add(new Sorular(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7)));
        }
        cursor.close();
        return sorularList;
    }

    private List<Sinavlar> sinavlar(String tur) {
        List<Sinavlar> sinavlarList = new ArrayList<>();
        // tur is passed as a bound argument rather than joined into the SQL text.
        Cursor cursor = db.rawQuery("SELECT konu_id, baslik FROM sinavlar WHERE tur = ? ORDER BY id", new String[]{tur});
        while (cursor.moveToNext()) {
            sinavlarList.add(new Sinavlar(cursor.getInt(0), cursor.getString(1)));
        }
        cursor.close();
        return sinavlarList;
    }

    /**
     * This consumes the cursor it is given and closes it. The column order must be id, baslik,
     * icerik.
     */
    private List<Icerikler> icerikler(Cursor cursor) {
        List<Icerikler> iceriklerList = new ArrayList<>();
        while (cursor.moveToNext()) {
            iceriklerList.add(new Icerikler(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return iceriklerList;
    }
}
