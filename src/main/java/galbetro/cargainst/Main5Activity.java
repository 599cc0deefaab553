/*
 * Reads a monthly consumption and a tariff choice from the screen and shows the amount Tarifas
 * computes for them. onCreate binds the two inputs, the tariff spinner and the result view, and
 * Calcular, a click handler taking a View, checks the consumption, rounds it to whole kWh and
 * picks B1, B2 or B6 by the spinner's label. A blank input shows a toast and leaves the previous
 * amount on screen.
 */
package galbetro.cargainst;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Tariff calculator: the amount to pay for one monthly consumption under the chosen tariff.
 */
public class Main5Activity extends AppCompatActivity {
    /**
     * Public so code outside the activity, such as the tests, can fill these inputs directly.
     */
    public EditText consumo;
    public EditText k;

    Spinner tarifa;
    TextView importe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main5);
        consumo=(EditText)findViewById(R.id.consumo);
        k=(EditText)findViewById(R.id.k);
        tarifa=(Spinner)findViewById(R.id.tarifa);
        importe=(TextView)findViewById(R.id.importe);
    }
    public void Calcular(View view){

        if(consumo.getText().toString().trim().isEmpty())
        {
            Toast.makeText(this,"No puede dejar el consumo en blanco",Toast.LENGTH_LONG).show();
            consumo.requestFocus();
        }
        else {
            Tarifas tarifas=new Tarifas();
            // Only blankness is checked first, so text that is not a number makes parseDouble
            // throw. Surrounding spaces are accepted, and 299.6 rounds to 300.
            int kwh=(int)Math.round(Double.parseDouble(consumo.getText().toString()));
            // Only B1 takes k.
            String t=tarifa.getSelectedItem().toString();
            // B1 with a blank k shows a toast and writes no amount. Any label other than B1 or B2
            // is priced as B6.
            if(t.equals("B1") && k.getText().toString().trim().isEmpty())
            {Toast.makeText(this,"No puede dejar el factor k en blanco",Toast.LENGTH_LONG).show();}
            else if(t.equals("B1"))
            {importe.setText(tarifas.B1(kwh,Double.parseDouble(k.getText().toString())));}
            else if(t.equals("B2"))
            {importe.setText(tarifas.B2(kwh));}
            else {importe.setText(tarifas.B6(kwh));}
        }

    }
}
