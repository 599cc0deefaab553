/*
 * Fills Main7Activity's entry fields and quantity picker and calls Salvar. It checks that the
 * started intent carries each value to MainActivity as an extra with M7 set to true, and that the
 * entry screen finishes.
 */
package galbetro.cargainst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Main7ActivityTest {

    @Test
    public void salvarHandsTheEntryToMainActivity() {
        Main7Activity activity = Robolectric.buildActivity(Main7Activity.class).setup().get();
        activity.equipo.setText("VENTILADOR.");
        activity.tiempo.setText("8");
        activity.potencia.setText("55");
        NumberPicker cantidad = activity.findViewById(R.id.numberPicker);
        // The picker's upper limit is 50, so a value of 3 is in range.
        assertEquals(50, cantidad.getMaxValue());
        cantidad.setValue(3);
        activity.Salvar(null);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("VENTILADOR.", started.getStringExtra("Equipo"));
        assertEquals("8", started.getStringExtra("tiempo"));
        assertEquals("55", started.getStringExtra("potencia"));
        // cantidad travels as an int extra, while the other three values are strings.
        assertEquals(3, started.getIntExtra("cantidad", 0));
        // M7 has a default of false in this call, so true here proves Salvar set it.
        assertTrue(started.getBooleanExtra("M7", false));
        assertTrue(activity.isFinishing());
    }
}
