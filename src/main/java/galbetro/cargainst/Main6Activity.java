package galbetro.cargainst;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Equipment section: adds appliances through Main2Activity, in the mode Variables.state chooses,
 * or shows the installed load in Main4Activity.
 */
public class Main6Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main6);
    }

    public void catalogo(View view) {
        Variables.state = false;
        startActivity(new Intent(this, Main2Activity.class));
    }

    public void manual(View view) {
        Variables.state = true;
        startActivity(new Intent(this, Main2Activity.class));
    }

    public void instalado(View view) {
        startActivity(new Intent(this, Main4Activity.class));
    }
}
