/*
 * Robolectric tests of the catalog flow. The helper fills Main2Activity with Variables.state
 * false, a control name, the second persons option and 30 days. It presses okbutton and builds the
 * Main3Activity from the very intent the form started. The catalog GridView lays out name and
 * power in pairs. Tapping a name stores one instalacion row from the chosen quantity and the
 * propia checkbox, then shows a dialog that closes after two seconds and resets both inputs.
 * Tapping a power cell stores nothing.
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Main3ActivityTest {

    private Main3Activity openCatalogForThreeOrFourPersons() {
        Variables.state = false;
        Main2Activity form = Robolectric.buildActivity(Main2Activity.class).setup().get();
        form.controlInput.setText("Casa");
        ((Spinner) form.findViewById(R.id.spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        form.daysInput.setText("30");
        form.okbutton(null);
        // Building Main3Activity from this intent passes on whatever the form put in it, including
        // the control name checked later.
        Intent started = shadowOf(form).getNextStartedActivity();
        assertEquals(Main3Activity.class.getName(), started.getComponent().getClassName());
        assertTrue(form.isFinishing());
        return Robolectric.buildActivity(Main3Activity.class, started).setup().get();
    }

    /**
     * Steps by two because names sit at even positions, each followed by its power. Returns -1
     * when the name is not in the catalog.
     */
    private static int position(GridView grid, String name) {
        for (int i = 0; i < grid.getAdapter().getCount(); i += 2) {
            if (grid.getAdapter().getItem(i).equals(name)) return i;
        }
        return -1;
    }

    private static Cursor rows() {
        return new BD(RuntimeEnvironment.getApplication(), "cargainst", null, 1).getReadableDatabase()
                .rawQuery("select Nomb_Equip, consumo, cant, propia, control from instalacion", null);
    }

    @Test
    public void tappingACatalogApplianceStoresItForTheChosenPersons() {
        Main3Activity catalog = openCatalogForThreeOrFourPersons();
        Spinner quantity = catalog.findViewById(R.id.spinner3);
        CheckBox propia = catalog.findViewById(R.id.checkBox2);
        // The second quantity option, stored below as cant 2.
        quantity.setSelection(1);
        propia.setChecked(true);
        GridView grid = catalog.findViewById(R.id.gridView);
        int microwave = position(grid, "MICROWAVE.");
        // With a null view, the position and the id are both the name cell's index.
        grid.performItemClick(null, microwave, microwave);

        Cursor row = rows();
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals("MICROWAVE.", row.getString(0));
        assertEquals(26, row.getFloat(1), 0);
        assertEquals(2, row.getInt(2));
        // propia is stored as the text "true", and the control typed on the first form reaches
        // this row through the intent.
        assertEquals("true", row.getString(3));
        assertEquals("Casa", row.getString(4));

        AlertDialog inserted = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(inserted.isShowing());
        // The inputs are already reset while the dialog is still showing.
        assertEquals("1", quantity.getSelectedItem());
        assertFalse(propia.isChecked());
        // Advancing the main looper 2000 ms runs the delayed dismissal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(inserted.isShowing());
    }

    @Test
    public void aPowerCellGivesAToastAndAFractionalPowerFindsItsConsumption() {
        GridView grid = openCatalogForThreeOrFourPersons().findViewById(R.id.gridView);
        int telefono = position(grid, "TELEFONO");
        // The cell right after a name holds its power, and tapping it inserts nothing.
        grid.performItemClick(null, telefono + 1, telefono + 1);
        assertEquals("No se insert\u00f3 el elemento correctamente", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows().getCount());

        // TELEFONO's power is 4.5 W.
        grid.performItemClick(null, telefono, telefono);
        Cursor row = rows();
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals("TELEFONO", row.getString(0));
        // A consumo of 1 shows the decimal power was accepted and priced, while the power cell was
        // refused.
        assertEquals(1, row.getFloat(1), 0);
    }
}
