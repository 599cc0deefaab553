/*
 * Checks Main8Activity, which prices one consumption under B1, B2 and B6 at once in textView10,
 * textView13 and textView14. Calculate can be called directly or reached through button7. The k
 * field starts disabled and checkBox3 toggles it. A new k changes only the B1 amount. A blank
 * consumption or blank k shows a toast and leaves all the amounts empty.
 */
package galbetro.cargainst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Main8ActivityTest {
    private Main8Activity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(Main8Activity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void comparesB1B2AndB6ForOneConsumption() {
        activity.consumo.setText("300");
        // The button runs the same calculation as calling Calculate.
        activity.findViewById(R.id.button7).performClick();
        assertEquals("938.00", text(R.id.textView10));
        assertEquals("431.00", text(R.id.textView13));
        assertEquals("437.00", text(R.id.textView14));
    }

    @Test
    public void theCheckboxEnablesKAndANewKChangesB1Only() {
        activity.consumo.setText("10");
        activity.Calculate(null);
        assertEquals("31.25", text(R.id.textView10));
        // k is disabled at start, yet its starting value still prices B1.
        assertFalse(activity.k.isEnabled());
        activity.findViewById(R.id.checkBox3).performClick();
        assertTrue(((CheckBox) activity.findViewById(R.id.checkBox3)).isChecked());
        assertTrue(activity.k.isEnabled());

        activity.k.setText("2");
        activity.Calculate(null);
        // Raising k moves B1 from 31.25 to 52.70. B2 and B6 of 10 kWh both stay 3.30.
        assertEquals("52.70", text(R.id.textView10));
        assertEquals("3.30", text(R.id.textView13));
        assertEquals("3.30", text(R.id.textView14));

        activity.findViewById(R.id.checkBox3).performClick();
        assertFalse(activity.k.isEnabled());
    }

    @Test
    public void blankConsumptionOrKGivesAToastAndADecimalConsumptionIsRounded() {
        activity.Calculate(null);
        assertEquals("No puede dejar el consumo en blanco", ShadowToast.getTextOfLatestToast());
        // Joining the three texts shows none of them was filled.
        assertEquals("", text(R.id.textView10) + text(R.id.textView13) + text(R.id.textView14));

        activity.consumo.setText(" 299.6 ");
        // A blank k is refused even while the field is disabled.
        activity.k.setText("");
        activity.Calculate(null);
        assertEquals("No puede dejar el factor k en blanco", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.textView10));
        activity.k.setText("1");
        activity.Calculate(null);
        // 299.6 rounds to 300, so the amounts match the first test. k of 1 gives the same B1 as
        // the starting k did there.
        assertEquals("938.00", text(R.id.textView10));
        assertEquals("431.00", text(R.id.textView13));
    }
}
