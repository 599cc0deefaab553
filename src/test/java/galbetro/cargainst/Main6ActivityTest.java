/*
 * Checks that each of Main6Activity's three buttons starts the right activity. The first two open
 * Main2Activity, and their visibility checks show which mode the form came up in. Each form test
 * first sets Variables.state to the value the other mode's tests use, so the assertions only pass
 * if the button itself sets the mode.
 */
package galbetro.cargainst;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Main6ActivityTest {
    private Main6Activity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(Main6Activity.class).setup().get();
    }

    /**
     * The layout's root is the content frame's first child, and its children are the buttons in
     * order. Returns the intent the click started.
     */
    private Intent click(int button) {
        ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Builds the form from the started intent so anything the button put in it reaches the form.
     */
    private static Main2Activity openForm(Intent started) {
        assertEquals(Main2Activity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(Main2Activity.class, started).setup().get();
    }

    @Test
    public void catalogButtonOpensTheFormInCatalogMode() {
        // true is the value Main2ActivityTest uses for its manual-mode form.
        Variables.state = true;
        Main2Activity form = openForm(click(0));
        assertEquals(View.VISIBLE, form.findViewById(R.id.spinner).getVisibility());
        assertEquals(View.VISIBLE, form.controlInput.getVisibility());
        assertEquals(View.INVISIBLE, form.nameInput.getVisibility());
        assertEquals(View.INVISIBLE, form.powerInput.getVisibility());
    }

    @Test
    public void manualButtonOpensTheFormInManualMode() {
        // false is the value Main3ActivityTest uses for the catalog form.
        Variables.state = false;
        Main2Activity form = openForm(click(1));
        assertEquals(View.VISIBLE, form.nameInput.getVisibility());
        assertEquals(View.VISIBLE, form.powerInput.getVisibility());
        assertEquals(View.VISIBLE, form.hoursInput.getVisibility());
        assertEquals(View.INVISIBLE, form.findViewById(R.id.spinner).getVisibility());
    }

    @Test
    public void loadButtonOpensTheResults() {
        assertEquals(Main4Activity.class.getName(), click(2).getComponent().getClassName());
    }
}
