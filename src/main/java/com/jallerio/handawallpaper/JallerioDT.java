/*
 * Wraps a prebuilt SQLite file bundled in the assets. CopyDB writes it to DBpath, OpenDb opens
 * that copy read-only into db, and runQuery runs raw SQL against it. onCreate and onUpgrade are
 * empty, so the helper's own create path builds no schema, and callers must copy, then open, then
 * query.
 */
package com.jallerio.handawallpaper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class JallerioDT extends SQLiteOpenHelper{
    static final String DBname = "randamaroc.db";
    static final String DBpath = "/data/data/com.jallerio.handawallpaper/";
    Context cnx;
    SQLiteDatabase db;
    public JallerioDT(Context context) {
        super(context,DBname,null,1);
        cnx = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    // Copies the bundled database from the assets to the app's data folder
    public void CopyDB() throws IOException {
        // A missing asset or a failed write reaches callers as the declared IOException.
        try{
            InputStream in = cnx.getAssets().open(DBname);
            // FileOutputStream replaces any file already at this path.
            OutputStream outf = new FileOutputStream(DBpath+DBname);

            byte[] buffer = new byte[1024];
            int lenght;
            // read returns -1 at the end of the stream; the loop copies in chunks of up to 1024
            // bytes until then.
            while ((lenght = in.read(buffer))>0){
                outf.write(buffer,0,lenght);
            }
            outf.flush();
            outf.close();
            in.close();
        }catch(Exception ex){
            throw new IOException("Copying "+DBname+" failed",ex);
        }
    }
    public void OpenDb(){
        // Must run before runQuery, which uses db.
        db = SQLiteDatabase.openDatabase(DBpath+DBname,null,SQLiteDatabase.OPEN_READONLY);
    }
    /**
     * The SQL goes in as written with no bound arguments; the returned Cursor belongs to the
     * caller.
     */
    public Cursor runQuery(String query){
        return db.rawQuery(query,null);
    }
}
