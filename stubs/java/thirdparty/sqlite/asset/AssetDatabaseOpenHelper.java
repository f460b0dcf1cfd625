// Stand-in for the vendored asset database open helper: copies the bundled database on first open.
package thirdparty.sqlite.asset;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetDatabaseOpenHelper extends SQLiteOpenHelper {
    private final Context context;
    private final String name;

    public AssetDatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
        this.name = name;
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        copyDatabase();
        return super.getWritableDatabase();
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        copyDatabase();
        return super.getReadableDatabase();
    }

    // The bundled file already carries user_version, so there is nothing to create or upgrade.
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private void copyDatabase() {
        File file = context.getDatabasePath(name);
        if (file.exists()) return;
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        } catch (IOException e) {
            file.delete();
            throw new RuntimeException("Could not copy asset database " + name, e);
        }
    }
}
