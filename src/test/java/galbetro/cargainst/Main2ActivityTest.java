/*
 * Drives Main2Activity's save path and reads the stored row back from the instalacion table. The
 * @Before opens the form with Variables.state set to true and fills a 100 W appliance used 30 days
 * for 5 hours, quantity 1. One test checks the stored values, the derived consumption and the
 * timestamp. The other checks that a blank power shows a toast, writes nothing and keeps the form
 * open.
 */
package galbetro.cargainst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.ZoneId;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    private Main2Activity form;

    @Before
    public void openInManualMode() {
        // Set before the activity is built, so the mode is already in place when the form sets
        // itself up.
        Variables.state = true;
        form = Robolectric.buildActivity(Main2Activity.class).setup().get();
        form.nameInput.setText("BOMBILLO");
        form.powerInput.setText("100");
        form.daysInput.setText("30");
        form.hoursInput.setText("5");
        form.quantityInput.setText("1");
    }

    private Cursor rows() {
        // Opening at version 1 reads the same database the form wrote without starting an upgrade.
        return new BD(RuntimeEnvironment.getApplication(), "cargainst", null, 1).getReadableDatabase()
                .rawQuery("select Nomb_Equip, potencia, cant, consumo, frac_horas, fecha from instalacion", null);
    }

    @Test
    public void salvarStoresPowerTimesDaysTimesHoursInKwh() {
        // Pins the clock so the fecha column is predictable. The time is built in the system zone,
        // so it reads back as 15:30:00 wherever the test runs.
        SystemClock.setCurrentTimeMillis(LocalDateTime.of(2026, 12, 17, 15, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        form.salvar(null);
        Cursor row = rows();
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals("BOMBILLO", row.getString(0));
        assertEquals(100, row.getFloat(1), 0);
        assertEquals(1, row.getInt(2));
        // 100 W × 30 days × 5 h = 15000 Wh, stored as 15.0 kWh. frac_horas keeps the 5 hours.
        assertEquals(15.0, row.getFloat(3), 0);
        assertEquals(5, row.getFloat(4), 0);
        assertEquals("17/12/2026 15:30:00", row.getString(5));
        // A successful save closes the form.
        assertTrue(form.isFinishing());
    }

    @Test
    public void blankPowerGivesAToastAndStoresNothing() {
        form.powerInput.setText("");
        form.salvar(null);
        // A blank power gets the generic failure message, not a field-specific one.
        assertEquals("No se insert\u00f3 el elemento correctamente", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows().getCount());
        assertFalse(form.isFinishing());
    }
}
