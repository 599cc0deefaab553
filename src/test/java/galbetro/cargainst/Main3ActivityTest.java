/*
 * Walks the catalog path from end to end. Main2Activity in catalog mode (Variables.state false)
 * takes a control name and a number of days, and okbutton starts Main3Activity and finishes the
 * form. Main3Activity is built from that same intent, and tapping an appliance in its grid writes
 * one instalacion row with the chosen quantity, the checkbox value and the control name. The test
 * then checks that row, that the quantity spinner and the checkbox go back to their first state,
 * and that the confirmation dialog closes by itself within two seconds.
 */
package galbetro.cargainst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Main3ActivityTest {

    @Test
    public void tappingACatalogApplianceStoresItForTheChosenPersons() {
        Variables.state = false;
        Main2Activity form = Robolectric.buildActivity(Main2Activity.class).setup().get();
        form.e1.setText("Casa");
        ((Spinner) form.findViewById(R.id.spinner)).setSelection(1);
        // Idling runs queued main-thread work, such as the spinner's selection callback, before
        // the form is submitted.
        shadowOf(Looper.getMainLooper()).idle();
        form.n3.setText("30");
        form.okbutton(null);
        Intent started = shadowOf(form).getNextStartedActivity();
        assertEquals(Main3Activity.class.getName(), started.getComponent().getClassName());
        assertTrue(form.isFinishing());

        // Building from the started intent passes on whatever extras okbutton put in it.
        Main3Activity catalog = Robolectric.buildActivity(Main3Activity.class, started).setup().get();
        Spinner quantity = catalog.findViewById(R.id.spinner3);
        CheckBox propia = catalog.findViewById(R.id.checkBox2);
        quantity.setSelection(1);
        propia.setChecked(true);
        GridView grid = catalog.findViewById(R.id.gridView);
        int microwave = -1;
        // The loop steps by two and reads only even positions as appliance names, and microwave
        // stays -1 if no name matches.
        for (int i = 0; i < grid.getAdapter().getCount(); i += 2) {
            if (grid.getAdapter().getItem(i).equals("MICROWAVE.")) microwave = i;
        }
        grid.performItemClick(null, microwave, microwave);

        Cursor row = new BD(RuntimeEnvironment.getApplication(), "cargainst", null, 1).getReadableDatabase()
                .rawQuery("select Nomb_Equip, consumo, cant, propia, control from instalacion", null);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals("MICROWAVE.", row.getString(0));
        assertEquals(26, row.getFloat(1), 0);
        // Spinner position 1 was selected, and the stored count is 2.
        assertEquals(2, row.getInt(2));
        assertEquals("true", row.getString(3));
        assertEquals("Casa", row.getString(4));

        AlertDialog inserted = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(inserted.isShowing());
        // After the insert, the quantity goes back to "1" and the checkbox is cleared, ready for
        // the next appliance.
        assertEquals("1", quantity.getSelectedItem());
        assertFalse(propia.isChecked());
        // Advancing the clock by 2000 ms lets the dialog's timed dismissal run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(inserted.isShowing());
    }
}
