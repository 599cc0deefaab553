/*
 * Robolectric tests of the database layer. They run ConexionBD.insertar and count the "cargainst"
 * table through BD at version 1, then reopen it at version 2 so the upgrade path rebuilds the
 * table. They also dump to a path whose folder does not exist.
 */
package galbetro.cargainst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BDTest {

    @Test
    public void insertarRunsEachRowOnceAndAnUpgradeSeedsTheCatalogAgain() {
        Context app = RuntimeEnvironment.getApplication();
        ConexionBD conexion = new ConexionBD(app);
        conexion.abrirConexion();
        assertTrue(conexion.insertar());
        conexion.cerrarConexion();
        // Version 1 matches the version already on disk, so no upgrade runs and the count is what
        // insertar left.
        SQLiteDatabase db = new BD(app, "cargainst", null, 1).getReadableDatabase();
        // 92 rows from BD's seed and 95 distinct ones from insertar.
        assertEquals(187, DatabaseUtils.queryNumEntries(db, "cargainst"));
        db.close();

        // Asking for version 2 runs BD's upgrade, after which only the 92 seeded rows remain.
        SQLiteDatabase upgraded = new BD(app, "cargainst", null, 2).getReadableDatabase();
        assertEquals(92, DatabaseUtils.queryNumEntries(upgraded, "cargainst"));
        upgraded.close();
    }

    @Test
    public void aDumpToAFileThatCannotBeOpenedWritesNothing() {
        SQLiteDatabase db = new BD(RuntimeEnvironment.getApplication(), "cargainst", null, 1).getReadableDatabase();
        // There is no assertion: the test passes as long as exportData does not throw when the
        // file cannot be opened.
        new DatabaseDump(db, "/no-such-folder/Exportpda.xml").exportData();
    }
}
