/*
 * Shows the appliance catalogue from the cargainst table as a grid of name and power cells. A tap
 * adds the tapped appliance to the installation through ConexionBD.insertarInst, using the
 * consumption column chosen by the household-size label that Main2Activity left in the static
 * persons field. onCreate fills the quantity spinner with "1" to "49" and loads the grid. The
 * click handler re-queries the catalogue by name and power, picks the column, inserts, shows a
 * dialog that closes itself, and resets the inputs. CRF and persons must be set before this
 * activity starts, as Main2Activity.okbutton does. pasaTercero moves on to Main4Activity.
 */
package galbetro.cargainst;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.Toast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class Main3Activity extends AppCompatActivity {
    public static String Nomb_Equip = "";
    String Equipo = "";
    float potencia = 0;
    float idequip = 0;
    ArrayAdapter adapter;
    ArrayAdapter adapter1;
    List list;
    List list1;
    Spinner quantitySpinner;
    Spinner spinner;
    EditText n3;
    EditText n5;
    EditText n2;
    CheckBox chk1;
    GridView grid;

    public EditText e1;
    public EditText e2;

    /**
     * Main2Activity.okbutton sets continues, persons, days and CRF before starting this screen.
     * Being static, they carry the values without Intent extras.
     */
    public static boolean continues = false;
    public static String persons;
    public static String days;
    public static String CRF;
    public static boolean main3 = false;
    public static boolean cpropia = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        // Cleared on every create, so the continues flag set by Main2Activity.okbutton lasts only
        // until this screen is built.
        continues=false;
        main3 = false;
        quantitySpinner = (Spinner) findViewById(R.id.spinner3);
        e2 = (EditText) findViewById(R.id.editText6);
        grid = (GridView) findViewById(R.id.gridView);
        list = new ArrayList();
        list1 = new ArrayList();
        adapter = new ArrayAdapter(this, R.layout.griditemuno, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        adapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, list1);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // The click handler reads and resets this local chk1, not the field of the same name.
        final CheckBox chk1 = (CheckBox) findViewById(R.id.checkBox2);
        list1.clear();
        // The quantity choices are "1" to "49" in order, so index 0 is "1". The reset after an
        // insert selects that index.
        for (int j = 1; j < 50; j++) {
            list1.add(String.valueOf(j));
        }
        quantitySpinner.setAdapter(adapter1);

        try {
            BD con = new BD(this, "cargainst", null, 1);
            SQLiteDatabase db2 = con.getReadableDatabase();
            // Each catalogue row adds two cells, the name and then the power as a boxed Float, so
            // names sit at even positions and powers at odd ones. If the table is empty or the
            // query fails, setAdapter is never reached and the grid stays empty.
            String s = "select * from cargainst order by idequip ";
            Cursor c = db2.rawQuery(s, null);
            if (c.moveToFirst()) {
                do {
                    Nomb_Equip = c.getString(c.getColumnIndex("Nomb_Equip"));
                    potencia = c.getFloat(c.getColumnIndex("potencia"));
                    list.add(Nomb_Equip);
                    list.add(potencia);
                    grid.setAdapter(adapter);
                } while (c.moveToNext());
            }
            c.close();
            con.close();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "No data found" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p, View v, int pos, long id) {
                try {
                    Nomb_Equip = grid.getAdapter().getItem(pos).toString();
                    // Treats pos + 1 as the power, which holds only when pos is a name cell. A
                    // power cell or the last cell throws, and the outer catch ends the tap with a
                    // toast.
                    potencia = Float.parseFloat(grid.getAdapter().getItem(pos + 1).toString());
                    float unoados = 0;
                    float tresycuatro = 0;
                    float cincoyseis = 0;
                    float sieteyocho = 0;
                    float ochomas = 0;
                    String personsLabel = "";
                    int gridItemNum = 0;
                    int idequip = 0;

                    try {
                        BD con2 = new BD(Main3Activity.this, "cargainst", null, 1);
                        SQLiteDatabase db3 = con2.getReadableDatabase();
                        // potencia is compared as a number, so a stored '4.5' matches 4.5 and '600'
                        // matches 600.0.
                        String s3 = "select idequip,Nomb_Equip,potencia,unoados,tresycuatro,cincoyseis,sieteyocho,ochomas,cant from cargainst where Nomb_Equip=? and "
                                + "cast(potencia as real)=?";
                        Cursor cursor = db3.rawQuery(s3, new String[]{Nomb_Equip, String.valueOf(potencia)});
                        // gridItemNum is 0 when nothing matches and the match count plus one
                        // otherwise. For example, one matching row gives 2, and three give 4.
                        if (cursor.getCount() == 0) {
                            gridItemNum = 0;
                        } else {
                            gridItemNum = cursor.getCount() + 1;
                        }

                        // When several rows match, the loop leaves the last row's id and
                        // consumption values. With no match they all stay 0, and the insert below
                        // still runs with those zeros.
                        if (cursor.moveToFirst()) {
                            do {
                                idequip = cursor.getInt(cursor.getColumnIndex("idequip"));
                                Nomb_Equip = cursor.getString(cursor.getColumnIndex("Nomb_Equip"));
                                potencia = cursor.getFloat(cursor.getColumnIndex("potencia"));
                                unoados = cursor.getFloat(cursor.getColumnIndex("unoados"));
                                tresycuatro = cursor.getFloat(cursor.getColumnIndex("tresycuatro"));
                                cincoyseis = cursor.getFloat(cursor.getColumnIndex("cincoyseis"));
                                sieteyocho = cursor.getFloat(cursor.getColumnIndex("sieteyocho"));
                                ochomas = cursor.getFloat(cursor.getColumnIndex("ochomas"));
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                        con2.close();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "No data found" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    Time conocerhoy = new Time(Time.getCurrentTimezone());
                    conocerhoy.setToNow();
                    String fecha = convertDate(Long.valueOf(conocerhoy.toMillis(false)).toString(), "dd/MM/yyyy HH:mm:ss");
                    ConexionBD cnxdb = new ConexionBD(Main3Activity.this);
                    cnxdb.abrirConexion();
                    // The spinner holds only "1" to "49", so this parse yields a value from 1 to
                    // 49.
                    int cant = Integer.parseInt(quantitySpinner.getSelectedItem().toString());
                    try {
                        personsLabel = persons;
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "No data found" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    // persons must equal one of Main2Activity's spinner labels, and each label
                    // picks a different consumption column. A null persons throws here, and the
                    // outer catch skips both the insert and the dialog and shows a toast.
                    if (personsLabel.equals("2")) {
                        // The hours slot is 0.0F for catalogue items. Only the manual path in
                        // Main2Activity supplies typed hours.
                        cnxdb.insertarInst(gridItemNum, idequip, Nomb_Equip, potencia, cant, unoados, 0.0, 0.0F, CRF, fecha, chk1.isChecked());
                    }
                    if (personsLabel.equals("3-4")) {
                        cnxdb.insertarInst(gridItemNum, idequip, Nomb_Equip, potencia, cant, tresycuatro, 0.0, 0.0F, CRF, fecha, chk1.isChecked());
                    }
                    if (personsLabel.equals("5-6")) {
                        cnxdb.insertarInst(gridItemNum, idequip, Nomb_Equip, potencia, cant, cincoyseis, 0.0, 0.0F, CRF, fecha, chk1.isChecked());
                    }
                    if (personsLabel.equals("7-8")) {
                        cnxdb.insertarInst(gridItemNum, idequip, Nomb_Equip, potencia, cant, sieteyocho, 0.0, 0.0F, CRF, fecha, chk1.isChecked());
                    }
                    if (personsLabel.equals("8+")) {
                        cnxdb.insertarInst(gridItemNum, idequip, Nomb_Equip, potencia, cant, ochomas, 0.0, 0.0F, CRF, fecha, chk1.isChecked());
                    }
                    showAlertDialogWithAutoDismiss("Insertado " + Nomb_Equip);
                    cnxdb.cerrarConexion();
                    // Prepares for the next tap by setting e2 to "1", quantity to index 0 ("1")
                    // and unchecking the box. The persons label, CRF and the grid contents are
                    // left unchanged.
                    e2.setText("1");
                    quantitySpinner.setSelection(0);
                    chk1.setChecked(false);


                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "No se insert\u00f3 el elemento correctamente", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    //Convertir fecha
    public static String convertDate(String dateInMilliseconds, String dateFormat) {
        // Same behaviour as Main2Activity.convertDate. The millisecond text is parsed to a long
        // and formatted, and non-numeric text throws.
        return DateFormat.format(dateFormat, Long.parseLong(dateInMilliseconds)).toString();
    }

    //Redondea un double a la escala indicada.
    public static String roundAndFormatDouble(double value, int places) {
        String result = "";
        try {
            // Same as Main2Activity.roundAndFormatDouble. The exact binary value is rounded
            // HALF_UP, so 2.345 gives "2.34" and 15.0 gives "15.00". NaN or infinity fall back to
            // the plain text.
            BigDecimal db = new BigDecimal(value);
            db = db.setScale(places, RoundingMode.HALF_UP);
            result = db.toString();
        } catch (Exception e) {
            e.printStackTrace();
            result = value + "";
        }
        return result;
    }

    /**
     * Shows a dialog the user cannot cancel and closes it after two seconds. The caller carries on
     * at once, so the insert has already run or failed by the time the dialog is seen.
     */
    public void showAlertDialogWithAutoDismiss(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Insertado Registro!!!")
                .setMessage(message)
                .setCancelable(false).setCancelable(false).setIcon(R.drawable.unegranico);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        //Timeout
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        };
        handler.postDelayed(runnable, 2000);
    }

    /**
     * Opens Main4Activity and finishes this one, so Back from there does not return to this grid.
     */
    public void pasaTercero(View view) {

        Intent i = new Intent(this, Main4Activity.class);
        startActivity(i);
        finish();

    }
}
