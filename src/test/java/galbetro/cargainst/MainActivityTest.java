/*
 * Starts whichever activity the manifest names as the launcher, which has to be MainActivity, and
 * checks its toolbar, drawer and the views beside the toolbar. Navigation is driven by performing
 * identifier actions on the NavigationView menu and by clicking the views after the toolbar. Each
 * expected start is read from Robolectric's queue of started intents. The dialog tests read
 * ShadowAlertDialog's latest dialog, and the back test checks that the drawer is closed before the
 * activity finishes.
 */
package galbetro.cargainst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void startFromTheLauncher() throws Exception {
        // What the system starts: the manifest's launcher activity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("galbetro.cargainst");
        // Class.forName throws if no such class exists, and asSubclass throws ClassCastException
        // if the launcher isn't a MainActivity, so setup itself fails in either case.
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        activity = (MainActivity) Robolectric.buildActivity(launcher.asSubclass(MainActivity.class), launch)
                .setup().get();
    }

    @Test
    public void startsWithToolbarDrawerAndButtons() {
        // Without a window action bar, the support action bar exists only through the toolbar.
        assertNotNull(activity.getSupportActionBar());
        assertEquals("Cargainst", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertNotNull(activity.findViewById(R.id.drawer_layout));
        // There are seven items, and all of them are exercised below: camera, gallery, equipos,
        // comparar, ayuda, send and salir.
        assertEquals(7, ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().size());
        // The toolbar's parent has six children. button(index) skips child 0 and reads the five
        // after it as buttons 0 to 4.
        assertEquals(6, ((ViewGroup) activity.findViewById(R.id.toolbar).getParent()).getChildCount());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        assertOpens(R.id.nav_camera, Main5Activity.class);
        assertOpens(R.id.nav_gallery, Main7Activity.class);
        assertOpens(R.id.nav_equipos, Main6Activity.class);
        assertOpens(R.id.nav_comparar, Main8Activity.class);
    }

    private void assertOpens(int item, Class<?> screen) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Flag 0 runs the item's action as a tap on it would.
        nav.getMenu().performIdentifierAction(item, 0);
        // getNextStartedActivity removes the intent it returns, so each call checks only the start
        // that this item just made.
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        // The button order differs from the drawer order: the third button opens Main8Activity and
        // the fourth opens Main7Activity.
        Class<?>[] screens = {Main5Activity.class, Main6Activity.class, Main8Activity.class, Main7Activity.class};
        for (int i = 0; i < screens.length; i++) {
            button(i).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private TextView button(int index) {
        return (TextView) ((ViewGroup) activity.findViewById(R.id.toolbar).getParent()).getChildAt(index + 1);
    }

    @Test
    public void helpDialogOkSetsConsejo() {
        // The flag is cleared first, so the final check proves the OK click set it.
        Variables.consejo = false;
        // Button 4, the last view after the toolbar, opens the help dialog.
        button(4).performClick();
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(help.isShowing());
        help.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's queued click handling finish before the flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Variables.consejo);

        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_ayuda, 0);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Not the same object, so the drawer's help item builds a new dialog instead of showing
        // the first one again.
        assertNotSame(help, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aboutDialogShows() {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_send, 0);
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about.isShowing());
        // The title is compared exactly, trailing space included.
        assertEquals("Acerca de ", shadowOf(about).getTitle().toString());
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Passing false opens the drawer without animation, so it is open straight away.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        // The drawer slides shut as it is drawn; nothing draws here, so step its animation.
        for (int frame = 0; frame < 50 && drawer.isDrawerOpen(GravityCompat.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        // With the drawer shut, the second back press finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void salirFinishes() {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_salir, 0);
        assertTrue(activity.isFinishing());
    }
}
