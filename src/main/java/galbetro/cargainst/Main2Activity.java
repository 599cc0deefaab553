/*
 * Collects one appliance entry in one of two modes, chosen by the static Variables.state when the
 * screen is created. In manual mode the user types name, power, hours, days and quantity. salvar
 * then derives kWh, takes the next idequip from the instalacion table through Idequipo, inserts
 * one row with ConexionBD and closes the screen. In the other mode the user picks a household-size
 * label and enters the control value and days. okbutton copies those into Main3Activity's static
 * fields and opens that screen. The spinner listener keeps the static spn current, which is where
 * okbutton reads the chosen label.
 */
package galbetro.cargainst;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class Main2Activity extends AppCompatActivity {
    String Nomb_Equip = "";
    String Equipo = "";
    public Integer potencia=0;
    public Integer idequip=0;
    /**
     * Static, so these values outlive this instance. spn holds the spinner label chosen last, and
     * sdd holds the hours text last read by salvar.
     */
    public static String spn="";
    public static String sdd="";
    ArrayAdapter adapter;
    List list;
    public Button buton;
    public Button buton1;
    public CheckBox chk;
    public TextView T1;
    public  TextView T2;
    public TextView T3;
    public TextView T4;
    public TextView T5;
    public TextView T6;
    public EditText controlInput;
    public EditText quantityInput;
    public EditText daysInput;
    public EditText nameInput;
    public EditText powerInput;
    public EditText hoursInput;
    public Spinner personsSpinner;
    public Spinner spinner;
    public static  String e11;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Read only here, so changing Variables.state later does not switch an open screen to the
        // other mode.
        boolean manualMode= Variables.state;
        personsSpinner = (Spinner) findViewById(R.id.spinner);
        quantityInput = (EditText)findViewById(R.id.editText2);
        daysInput = (EditText)findViewById(R.id.editText6);
        hoursInput=(EditText)findViewById(R.id.editText5);
        controlInput = (EditText)findViewById(R.id.editText);
        T2= (TextView) findViewById(R.id.tr3);
        nameInput = (EditText)findViewById(R.id.editText7);
        powerInput=(EditText)findViewById(R.id.editText8);
        T1= (TextView)findViewById(R.id.tx11);
        T5=(TextView)findViewById(R.id.ty0);
        chk=(CheckBox)findViewById(R.id.checkBox);

        //Limpia el campo de horas al recibir el foco
        hoursInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    hoursInput.setText("");
                }
            }
        });
        //Limpia el campo de potencia al recibir el foco
        powerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    powerInput.setText("");
                }
            }
        });


        list = new ArrayList();
        adapter=new ArrayAdapter(this,android.R.layout.simple_spinner_item,list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // These are the five household-size labels in spinner order. Main3Activity compares
        // persons against these exact strings, so editing a label here needs the same edit in its
        // checks.
        list.add("2");
        list.add("3-4");
        list.add("5-6");
        list.add("7-8");
        list.add("8+");
        // This local is the same view as personsSpinner, since both use R.id.spinner. The field
        // named spinner is never assigned, and the listener below captures this local.
        Spinner spinner = (Spinner) findViewById(R.id.spinner);
        spinner.setAdapter(adapter);
        T4= (TextView) findViewById(R.id.textView5);
        T6= (TextView) findViewById(R.id.textView4);
        T3 = (TextView)findViewById(R.id.tx0);
        buton=(Button)findViewById(R.id.button);
        buton1=(Button)findViewById(R.id.button2);

        // True shows the manual fields (name, power, hours, quantity) with buton1. False shows the
        // persons spinner and controlInput with buton. INVISIBLE keeps each hidden view's layout
        // space, so both modes share the same positions.
        if(manualMode){

            personsSpinner.setVisibility(View.INVISIBLE);
            quantityInput.setVisibility(View.VISIBLE);
            daysInput.setVisibility(View.VISIBLE);
            hoursInput.setVisibility(View.VISIBLE);
            controlInput.setVisibility(View.INVISIBLE);
            T2.setVisibility(View.VISIBLE);
            nameInput.setVisibility(View.VISIBLE);
            powerInput.setVisibility(View.VISIBLE);
            T1.setVisibility(View.VISIBLE);
            T3.setVisibility(View.INVISIBLE);
            T4.setVisibility(View.VISIBLE);
            buton.setVisibility(View.INVISIBLE);
            buton1.setVisibility(View.VISIBLE);
            T5.setVisibility(View.VISIBLE);
            T6.setVisibility(View.INVISIBLE);
            chk.setVisibility(View.VISIBLE);

        }else{
            personsSpinner.setVisibility(View.VISIBLE);
            quantityInput.setVisibility(View.INVISIBLE);
            daysInput.setVisibility(View.VISIBLE);
            hoursInput.setVisibility(View.INVISIBLE);
            controlInput.setVisibility(View.VISIBLE);
            T2.setVisibility(View.INVISIBLE);
            nameInput.setVisibility(View.INVISIBLE);
            powerInput.setVisibility(View.INVISIBLE);
            T1.setVisibility(View.INVISIBLE);
            T3.setVisibility(View.VISIBLE);
            T4.setVisibility(View.INVISIBLE);
            buton.setVisibility(View.VISIBLE);
            buton1.setVisibility(View.INVISIBLE);
            T5.setVisibility(View.VISIBLE);
            T6.setVisibility(View.VISIBLE);
            chk.setVisibility(View.VISIBLE);
           }

        AdapterView.OnItemSelectedListener oisl=new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Runs on every selection. Android also reports the initial selection once the
                // spinner is laid out, so spn is normally "2" before the user taps anything.
                spn=spinner.getSelectedItem().toString();
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                System.out.println("nothing");
            }
        };
        spinner.setOnItemSelectedListener(oisl);
    }


    //Pasa los datos introducidos a Main3Activity
    public void okbutton(View view){
        // CRF, continues, persons and days are static in Main3Activity. Main3Activity.onCreate sets
        // continues back to false.
        Main3Activity.CRF=controlInput.getText().toString();
        Main3Activity.continues=true;
        Main3Activity.persons=spn;
        Main3Activity.days=daysInput.getText().toString();
        // finish() removes this screen from the back stack, so Back from Main3Activity does not
        // return here.
        Intent i = new Intent(this, Main3Activity.class);
        startActivity(i);
        finish();

    }

    /**
     * Save handler for manual mode. It reads the typed fields, derives kWh, gets a fresh idequip
     * and inserts one row. On success the screen closes. On any exception a toast shows and the
     * typed values stay in place.
     */
    public void salvar(View view){
        try{
            Time conocerhoy = new Time(Time.getCurrentTimezone());
            // The current time is turned into milliseconds and passed through a string, because
            // convertDate takes the value as text.
            conocerhoy.setToNow();
            // HH is the 24-hour clock, so afternoon times differ from morning ones.
            String fecha=convertDate(Long.valueOf(conocerhoy.toMillis(false)).toString(), "dd/MM/yyyy HH:mm:ss");
            String Nomb=nameInput.getText().toString();
            // An empty or non-numeric power, hours, days or quantity value throws
            // NumberFormatException here or below. The catch then shows a toast, and the activity
            // stays open with nothing saved.
            Float power=Float.parseFloat(powerInput.getText().toString());
            ConexionBD cnxdb = new ConexionBD(this);
            sdd=hoursInput.getText().toString();
            final Float horas=new Float(sdd);
            //estado de la casilla de verificación
            boolean propia;
            // propia takes the checkbox's checked state, or false when the view is missing from
            // the layout.
            if(chk==null){
                propia=false;
            }
            else {
                if(chk.isChecked()){
                    propia=true;
                }
                else{
                    propia=false;
                }
            }
            // Power times days times hours, over 1000. For example, 100 × 30 × 5 / 1000
            // = 15.0, which stays 15.0 after rounding to two decimals.
            double kwh=(power*Float.parseFloat(daysInput.getText().toString())*horas)/1000;
            // The product above is computed in float and then widened to double. Rounding goes
            // through roundAndFormatDouble's string and back to float, so 15.0 becomes "15.00" and
            // then 15.0 again.
            float kwhmes=Float.parseFloat(roundAndFormatDouble(kwh,2));
            // This runs before cnxdb is opened. Idequipo opens and closes its own connection.
            idequip=Idequipo();
            // Parsed before cnxdb is opened, so a bad quantity leaves no connection open.
            int cant=Integer.parseInt(quantityInput.getText().toString());
            cnxdb.abrirConexion();
                // The leading 0 is the argument where Main3Activity passes its match count
                // gridItemNum. The 0.0 after kwhmes matches what Main3Activity also passes in that
                // slot.
                cnxdb.insertarInst(0,idequip,Nomb, power,cant,kwhmes,0.0,horas,controlInput.getText().toString(),fecha,propia);
            cnxdb.cerrarConexion();
            finish();
        }catch (Exception e){
            Toast.makeText(this, "No se insert\u00f3 el elemento correctamente", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Returns one more than the last idequip read from instalacion in query order; for example,
     * rows 3, 5 and 7 give 8. An empty table, a non-numeric last value or any query error leaves i
     * at 0, so the result is 1.
     */
    public int Idequipo(){
        BD con=new BD(this,"cargainst",null,1);
        ConexionBD cnxdb = new ConexionBD(this);
        cnxdb.abrirConexion();
        int i=0;
        String lastId="0";
        try {
            SQLiteDatabase db = con.getReadableDatabase();
            String sql = "select idequip from instalacion order by idequip ";
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor.getCount() <= 0) {
                cnxdb.cerrarConexion();
            } else {
                // Walks every row and keeps only the last one. Under the ascending order, that is
                // the largest idequip as SQLite sorts the stored values.
                while (cursor.moveToNext()) {
                    lastId = cursor.getString(cursor.getColumnIndex("idequip"));
                }
                cnxdb.cerrarConexion();
                i=Integer.parseInt(lastId);
            }
            cursor.close();
            con.close();

        } catch (Exception e) { e.getMessage(); }
        return i+1;
    }





    //Convertir fecha
    public static String convertDate(String dateInMilliseconds,String dateFormat) {
        // Parses the millisecond string back to a long and formats it with
        // android.text.format.DateFormat. A non-numeric string throws NumberFormatException to the
        // caller.
        return DateFormat.format(dateFormat, Long.parseLong(dateInMilliseconds)).toString();
    }

    //Redondea un double a la escala indicada.
    public static String roundAndFormatDouble(double value, int places) {
        String result="";
        try
        {
            // new BigDecimal(double) keeps the exact binary value, so 2.345, stored as 2.34499…,
            // rounds HALF_UP to "2.34". The result always has exactly places decimals, so 15.0
            // gives "15.00". NaN or infinity throw here and fall back to the plain text, such as
            // "NaN".
            BigDecimal db = new BigDecimal(value);
            db = db.setScale(places, RoundingMode.HALF_UP);
            result = db.toString();
        }
        catch (Exception e) {  e.printStackTrace();      result = value+"";    }
        return result;
    }
}
