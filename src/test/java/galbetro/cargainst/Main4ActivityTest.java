/*
 * Seeds three instalacion rows through ConexionBD.insertarInst, two under control A and one under
 * B, and opens Main4Activity. The spinner lists the distinct controls. gridView2 shows a header
 * and then the rows with propia false as name, power and quantity cells. gridView3 shows the
 * propia true rows with no header. tx9 and tx18 hold consumption totals, and tx7 and tx14 hold two
 * costs of the tx9 total. Tapping a name deletes that row, and Eliminiar_View deletes the whole
 * control.
 */
package galbetro.cargainst;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Main4ActivityTest {
    private Main4Activity results;

    @Before
    public void openWithTwoControls() {
        ConexionBD db = new ConexionBD(RuntimeEnvironment.getApplication());
        db.abrirConexion();
        // The sixth argument is the consumption that the totals add up: 150 + 30 for A, 44 for B.
        db.insertarInst(1, 26, "REFRIGERADOR.", 200, 1, 150, 0.0, 0, "A", "", false);
        db.insertarInst(2, 37, "TELEVISOR", 80, 2, 30, 0.0, 0, "A", "", true);
        db.insertarInst(3, 90, "RADIO-GRABADORA.", 18, 1, 44, 0.0, 0, "B", "", false);
        db.cerrarConexion();
        results = Robolectric.buildActivity(Main4Activity.class).setup().get();
        // Idling lets posted work, such as the first spinner selection, finish before anything is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) results.findViewById(id)).getText().toString();
    }

    private static List<String> items(Adapter adapter) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) items.add(adapter.getItem(i).toString());
        return items;
    }

    private GridView grid(int id) {
        return results.findViewById(id);
    }

    @Test
    public void showsGridsTotalsAndCostsOfTheChosenControl() {
        // Each control appears once, in the order A, B.
        assertEquals(List.of("A", "B"), items(((Spinner) results.findViewById(R.id.spinner4)).getAdapter()));
        // Three header cells come first. TELEVISOR, stored with propia true, appears only in
        // gridView3.
        assertEquals(List.of("Equipo", "Potencia", "Cant", "REFRIGERADOR.", "200", "1"), items(grid(R.id.gridView2).getAdapter()));
        assertEquals(List.of("TELEVISOR", "80", "2"), items(grid(R.id.gridView3).getAdapter()));
        // tx9 adds both of A's rows (150 + 30 = 180), while tx18 counts only gridView3's row (30).
        assertEquals("180", text(R.id.tx9));
        assertEquals("30", text(R.id.tx18));
        // 100 kWh at 0.09, 50 at 0.30 and 30 at 0.40; and at 0.40, 1.30 and 1.75.
        assertEquals("36.00", text(R.id.tx7));
        // 100 × 0.40 + 50 × 1.30 + 30 × 1.75 = 40 + 65 + 52.50.
        assertEquals("157.50", text(R.id.tx14));

        ((Spinner) results.findViewById(R.id.spinner4)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Control B has one propia false row, so tx18 is 0.
        assertEquals("44", text(R.id.tx9));
        assertEquals("0", text(R.id.tx18));
        // 44 x 0.09 = 3.96 carries into the whole number.
        assertEquals("4.00", text(R.id.tx7));
        // 44 × 0.40 = 17.60.
        assertEquals("17.60", text(R.id.tx14));
    }

    @Test
    public void tappingANameDeletesItAndEliminarDeletesTheControl() {
        // Position 3 is the first name after the header, REFRIGERADOR. Deleting it drops the total
        // from 180 to 30.
        grid(R.id.gridView2).performItemClick(null, 3, 3);
        assertEquals(List.of("Equipo", "Potencia", "Cant"), items(grid(R.id.gridView2).getAdapter()));
        assertEquals(3, grid(R.id.gridView2).getCount());
        assertEquals("30", text(R.id.tx9));
        // Position 0 is TELEVISOR's name, since gridView3 has no header.
        grid(R.id.gridView3).performItemClick(null, 0, 0);
        assertEquals(0, grid(R.id.gridView3).getCount());
        assertEquals("0", text(R.id.tx9));

        // Once A is deleted, the spinner falls back to B and the totals show B's 44.
        results.Eliminiar_View(null);
        assertEquals(List.of("B"), items(((Spinner) results.findViewById(R.id.spinner4)).getAdapter()));
        assertEquals("44", text(R.id.tx9));
    }
}
