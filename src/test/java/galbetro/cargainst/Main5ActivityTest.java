/*
 * Exercises Main5Activity.Calcular by filling its public fields and moving the tarifa spinner,
 * where position 0 gives B1 amounts and position 1 gives B2 amounts. It covers a normal amount for
 * each, the k value the layout starts with, and the blank consumption and blank k toasts.
 */
package galbetro.cargainst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Main5ActivityTest {
    private Main5Activity activity;
    private TextView importe;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(Main5Activity.class).setup().get();
        importe = activity.findViewById(R.id.importe);
    }

    @Test
    public void consumptionAndTariffGiveTheAmount() {
        activity.consumo.setText("230");
        ((Spinner) activity.findViewById(R.id.tarifa)).setSelection(1);
        activity.Calcular(null);
        // 230 kWh under B2 gives 231.80.
        assertEquals("231.80", importe.getText().toString());

        ((Spinner) activity.findViewById(R.id.tarifa)).setSelection(0);
        activity.consumo.setText("10");
        activity.k.setText("2");
        activity.Calcular(null);
        assertEquals("52.70", importe.getText().toString());
    }

    @Test
    public void b1WorksWithTheStartingKAndABlankKGivesAToast() {
        // The spaces pass the trim check and parseDouble accepts them. The spinner's starting
        // position is B1 and k keeps its layout value.
        activity.consumo.setText(" 55 ");
        activity.Calcular(null);
        // The same amount TarifasTest expects from B1(55, 1).
        assertEquals("171.95", importe.getText().toString());

        activity.k.setText("");
        activity.consumo.setText("10");
        activity.Calcular(null);
        assertEquals("No puede dejar el factor k en blanco", ShadowToast.getTextOfLatestToast());
        // A refused k leaves the earlier amount in place.
        assertEquals("171.95", importe.getText().toString());
    }

    @Test
    public void blankConsumptionGivesAToastAndNoAmount() {
        activity.consumo.setText(" ");
        activity.Calcular(null);
        assertEquals("No puede dejar el consumo en blanco", ShadowToast.getTextOfLatestToast());
        assertEquals("", importe.getText().toString());
        // A blank consumption also moves focus back to the consumption field.
        assertTrue(activity.consumo.hasFocus());
    }
}
