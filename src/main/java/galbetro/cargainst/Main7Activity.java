/*
 * Collects one piece of equipment, with its time, its power and a quantity from 1 to 50, and hands
 * them to MainActivity.
 */
package galbetro.cargainst;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

public class Main7Activity extends AppCompatActivity {
    EditText equipo;
    EditText tiempo;
    EditText potencia;
    NumberPicker cantidad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main7);

        equipo= (EditText) findViewById(R.id.editText3);
        tiempo= (EditText) findViewById(R.id.editText9);
        potencia = (EditText) findViewById(R.id.editText4);
        cantidad = (NumberPicker) findViewById(R.id.numberPicker);
        // Limits the quantity picker to 1 to 50, starting at 1, so Salvar always sends a count in
        // that range.
        cantidad.setMinValue(1);
        cantidad.setMaxValue(50);
        cantidad.setValue(1);

    }
       /**
        * Passes the typed texts unparsed, and possibly empty, under the keys Equipo, tiempo and
        * potencia, and sets M7 to true. It then starts MainActivity and finishes this activity, so
        * Back does not return to the form.
        */
       public void Salvar(View view) {

        Intent i = new Intent(Main7Activity.this, MainActivity.class);
        Bundle bundle = new Bundle();
        String Equipo=equipo.getText().toString();
        String Tiempo=tiempo.getText().toString();
        String Potencia=potencia.getText().toString();
        int Cantidad=  cantidad.getValue();
        boolean M7=true;
        bundle.putString("Equipo", Equipo);
        bundle.putString("tiempo", Tiempo);
        bundle.putString("potencia", Potencia);
        bundle.putInt("cantidad",Cantidad);
           bundle.putBoolean("M7", M7);
        i.putExtras(bundle);
        startActivity(i);
           Main7Activity.this.finish();
    }


}
