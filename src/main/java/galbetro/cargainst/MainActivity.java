/*
 * Main screen with a navigation drawer. Menu items and button handlers open other activities
 * (Main5, Main6, Main7, Main8) or show one of two dialogs. Handlers that take a View delegate to
 * no-argument methods, so a button and a menu item for the same screen share one code path.
 * onCreate wires up only the toolbar, the drawer toggle and the navigation listener. Two static
 * helpers round doubles with BigDecimal HALF_UP, one to a string and one to an int.
 */
package galbetro.cargainst;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    public EditText Ec1;
    public EditText Ec2;
    public EditText Ec3;
    public EditText Ec4;
    public EditText Ec5;
    public EditText Ec6;
    public EditText Ec7;
    public EditText Ec8;
    public EditText Ec9;
    public EditText Ec10;
    public EditText Ec11;
    public EditText Ec12;
    public EditText Ec13;
    public EditText Ec14;
    public EditText Ec15;
    public EditText Ec16;
    public EditText Ec17;
    public EditText Ec18;
    public EditText Ec19;
    public EditText Ec20;
    public EditText Ec21;
    public EditText Ec22;
    public EditText Ep1;
    public EditText Ep2;
    public EditText Ep3;
    public EditText Ep4;
    public EditText Ep5;
    public EditText Ep6;
    public EditText Ep7;
    public EditText Ep8;
    public EditText Ep9;
    public EditText Ep10;
    public EditText Ep11;
    public EditText Ep12;
    public EditText Ep13;
    public EditText Ep14;
    public EditText Ep15;
    public EditText Ep16;
    public EditText Ep17;
    public EditText Ep18;
    public EditText Ep19;
    public EditText Ep20;
    public EditText Ep21;
    public EditText Ep22;

    public EditText Et1;
    public EditText Et2;
    public EditText Et3;
    public EditText Et4;
    public EditText Et5;
    public EditText Et6;
    public EditText Et7;
    public EditText Et8;
    public EditText Et9;
    public EditText Et10;
    public EditText Et11;
    public EditText Et12;
    public EditText Et13;
    public EditText Et14;
    public EditText Et15;
    public EditText Et16;
    public EditText Et17;
    public EditText Et18;
    public EditText Et19;
    public EditText Et20;
    public EditText Et21;
    public EditText Et22;

    public CheckBox ch1;
    public CheckBox ch2;
    public CheckBox ch3;
    public CheckBox ch4;
    public CheckBox ch5;
    public CheckBox ch6;
    public CheckBox ch7;
    public CheckBox ch8;
    public CheckBox ch9;
    public CheckBox ch10;
    public CheckBox ch11;
    public CheckBox ch12;
    public CheckBox ch13;
    public CheckBox ch14;
    public CheckBox ch15;
    public CheckBox ch16;
    public CheckBox ch17;
    public CheckBox ch18;
    public CheckBox ch19;
    public CheckBox ch20;
    public CheckBox ch21;
    public CheckBox ch22;


    /**
     * These are static, so every instance shares one value and other classes can reach them
     * through the class name.
     */
    public static String spn = "";
    public static String e11;
    public static String sdd = "";


    TextView resultLabel1;
    TextView resultLabel2;
    TextView resultLabel3;
    TextView resultLabel4;
    EditText noteInput;
    EditText noteInput1;
    Button buton;
    Button buton1;
    ArrayAdapter adapter;
    List list;
    Spinner equipmentSpinner;
    public EditText e1;
    EditText n2;
    EditText n3;
    EditText n5;
    String Nomb_Equip = "";
    public String Equipo = "";
    public String Tiempo = "";
    public String pot = "";
    public int cantidad = 0;
    Integer potencia = 0;
    Integer idequip = 0;
    public Spinner spinner;
    public boolean M7 = false;

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's menu icon to the drawer, and syncState after registration
        // makes the icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * new BigDecimal(double) keeps the exact binary value, so 2.675 at scale 2 gives "2.67" rather
     * than "2.68", because the stored value lies just below the tie. A negative scale gives
     * exponent form, so 1234.0 at scale -2 gives "1.2E+3".
     */
    public static String roundAndFormatDouble(double number, int numAfterComma)
    {
        String result;
        try{
            BigDecimal db=new BigDecimal(number);
            result=db.setScale(numAfterComma, RoundingMode.HALF_UP).toString();
        }catch(Exception e){
            e.printStackTrace();
            // NaN and infinity make the BigDecimal constructor throw, so they come back as the
            // plain Java text of the double, such as "NaN".
            result = number+"";
        }
        return result;
    }

    /**
     * Only a scale of 0 produces a plain integer string that parseInt accepts. For example, 3.5
     * gives "4" and returns 4, and 2.5 gives 3, because HALF_UP rounds ties away from zero. Any
     * other scale, NaN or infinity returns the whole part of number instead (0 for NaN).
     */
    public static int roundAndFormatDoubleInt(Double number, int numAfterComma)
    {
        int result;
        try{
            BigDecimal db=new BigDecimal(number);
            String value=db.setScale(numAfterComma, RoundingMode.HALF_UP).toString();
            result = Integer.parseInt(value);
        }catch(Exception e){
            e.printStackTrace();
            result = number.intValue();
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is already
        // shut.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each menu id leads to one action. An id that matches none still reaches the drawer close
        // and the true return below.
        if (id == R.id.nav_camera) {
            PasaQuinto();
        } else if (id == R.id.nav_gallery) {
            Intent i = new Intent(this, Main7Activity.class);
            startActivity(i);
        } else if (id == R.id.nav_send) {
            MessageBox();
        } else if (id == R.id.nav_ayuda) {
            Messagebox1();
        } else if (id == R.id.nav_equipos) {
            Pasasexto();
        } else if (id == R.id.nav_comparar){
            Pasaoctavo();
        }
        else if (id == R.id.nav_salir) {
            // Finishing does not stop the drawer close below, which still runs on this same call.
            this.finish()
            ;        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true tells NavigationView to show the tapped item as selected.
        return true;
    }

    /**
     * This opens the same Main7Activity as the gallery menu item, through its own Intent rather
     * than a shared helper.
     */
    public void PasaSegundo(View view) {
        Intent i = new Intent(this, Main7Activity.class);
        startActivity(i);
    }

    /**
     * PasaCuarto takes no View, so a layout onClick cannot call it directly; it is the only method
     * here that opens Main4Activity.
     */
    public void PasaCuarto() {
        Intent i = new Intent(this, Main4Activity.class);
        startActivity(i);
    }

    /**
     * sexto, octavo, consejos and tarifa take a View because android:onClick needs that signature,
     * and each forwards to the method the drawer menu also uses.
     */
    public void sexto(View view) {
        Pasasexto();
    }
    public void Pasaoctavo(){
        Intent i = new Intent(this, Main8Activity.class);
        startActivity(i);
    }
    public void octavo(View view) {Pasaoctavo();}
    public void Pasasexto() {
        Intent i = new Intent(this, Main6Activity.class);
        startActivity(i);
    }


    public void consejos(View view) {
        Messagebox1();
    }

    public void Messagebox1(){
        // The help dialog is rebuilt on every call, from both the help menu item and the consejos
        // button.
        final AlertDialog.Builder Alert=new AlertDialog.Builder(this);
        Alert.setTitle("Opciones");
        Alert.setIcon(R.drawable.unelogo1);
        Alert.setMessage("\u25ba Facilita al usuario el c\u00e1lculo del consumo estimado de su vivienda teniendo en cuenta la potencia y el tiempo de uso de cada uno de sus equipos.                                                                                                                                                                                                      \u25ba Permite calcular el importe de las tarifas: 'B1 Tarifa de Baja tensi\u00f3n', 'B2 Residencial', 'B3 Extranjero', 'B6 Forma de gesti\u00f3n no estatal'                                                                                                                                                                                                                     \u25ba Permite realizar una comparaci\u00f3n entre las tarifas B2, B1 y B6, teniendo en cuenta que la tarifa B1 tiene como dato variable el factor del valor del combustible.");
        // The OK button sets Variables.consejo; the dialog closes after the click either way.
        Alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The flag is set only through OK; leaving the dialog with back or an outside
                // touch leaves Variables.consejo as it was.
                Variables.consejo=true;
            }
        });
        Alert.show();
    }
    /**
     * Both the nav_camera menu item and the tarifa button reach Main5Activity through this method.
     */
    public void PasaQuinto(){
        Intent i = new Intent(this, Main5Activity.class);
        startActivity(i);
        }
    public void tarifa(View view) {
        PasaQuinto();
    }

    /**
     * The about dialog has no buttons, so only back or a touch outside the dialog closes it.
     */
    public void MessageBox(){
        AlertDialog.Builder Alert=new AlertDialog.Builder(this);
        Alert.setTitle("Acerca de ");
        Alert.setIcon(R.drawable.unelogo2);
        Alert.setMessage("Creador :                                                                         Msc. Ana Torres                                                                                                              email: contacto@mail.example");
        Alert.show();
    }
}
