/*
 * Collects a consumption amount and a k factor, and shows three tariff results produced by
 * Tarifas.B1, B2 and B6 in their own labels. The checkbox handler controls whether k can be
 * edited. Calculate refuses to run while either field is blank, and the consumption field empties
 * itself whenever it gains focus.
 */
package galbetro.cargainst;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class Main8Activity extends AppCompatActivity {
    public EditText consumo;
    public EditText k;


    TextView resultB1;
    TextView resultB2;
    TextView resultB6;
    CheckBox checkbox;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main8);
        consumo=(EditText)findViewById(R.id.editText11);
        k=(EditText)findViewById(R.id.editText12);
        resultB1=(TextView)findViewById(R.id.textView10);
        resultB2=(TextView)findViewById(R.id.textView13);
        resultB6=(TextView)findViewById(R.id.textView14);

        checkbox=(CheckBox)findViewById(R.id.checkBox3);

        Button button=(Button)findViewById(R.id.button7);
        // The button takes focus before the clearing listener below is attached, so the
        // consumption field only empties when the user moves into it later.
        button.requestFocus();
        //------------PONE EN BLANCO EL CONSUMO AL RECIBIR EL FOCO
        consumo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus)
                    consumo.setText("");
            }
        });
    }
    public void check(View view){
        // k becomes editable only while the box is checked, and its state changes only when this
        // handler runs.
        if(checkbox.isChecked() == true )
        {k.setEnabled(true);}
        else {k.setEnabled(false);}
    }
    public void Calculate(View view){

        // The blank checks run in order, so when both fields are empty only the consumption
        // message shows and only that field gets focus.
        if(consumo.getText().toString().trim().isEmpty())
        {
            Toast.makeText(this,"No puede dejar el consumo en blanco",Toast.LENGTH_LONG).show();
            // Moving focus here fires the listener set in onCreate, which empties the field.
            consumo.requestFocus();
        }
        else if(k.getText().toString().trim().isEmpty())
        {
            Toast.makeText(this,"No puede dejar el factor k en blanco",Toast.LENGTH_LONG).show();
            k.requestFocus();
        }
        else {
            Tarifas tarifas=new Tarifas();
            // The consumption may hold spaces or decimals; it is rounded to whole kWh.
            // Only B1 takes k, read from its field whether or not the checkbox has enabled it.
            resultB1.setText(tarifas.B1((int)Math.round(Double.parseDouble(consumo.getText().toString())),Double.parseDouble(k.getText().toString())));
            // Math.round rounds halves upward, so 150.5 becomes 151 and 150.4 becomes 150; the
            // consumption text is parsed again for each tariff.
            resultB2.setText(tarifas.B2((int)Math.round(Double.parseDouble(consumo.getText().toString()))));
            resultB6.setText(tarifas.B6((int)Math.round(Double.parseDouble(consumo.getText().toString()))));
        }

    }
}
