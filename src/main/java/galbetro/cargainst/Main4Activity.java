/*
 * Shows the equipment stored in the instalacion table for one chosen control value and prices its
 * total consumption. A spinner lists the distinct control values. Choosing one makes
 * Actualizar_grid load rows with propia 'false' into grid and rows with 'true' into grid1, sum
 * their consumo into the static totals, and fill the text views. Calculo_Imp then prices the
 * rounded total through ten tiered blocks and stores the block sizes in fields that
 * Calculo_Imp_Desp reads afterwards, so Calculo_Imp must run first. Tapping a grid cell, or the
 * delete handler, removes rows and reloads everything through Actualizar_grid.
 */
package galbetro.cargainst;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class Main4Activity extends AppCompatActivity {
    GridView grid;
    GridView grid1;
    Spinner spin;
    List list;
    List list2;
    List list1;
    ArrayAdapter adapter;
    ArrayAdapter adapter2;
    ArrayAdapter adapter1;
    String Nomb_Equip;
    float consumo;
    int potencia;
    int cant;
    /**
     * Sum of consumo for the selected control, and it includes the 'true' rows once
     * Actualizar_grid finishes. It is static, so the value belongs to the class rather than to one
     * screen instance.
     */
    public static float constot;
    /**
     * Sum of consumo for rows whose propia is 'true'. It is reset to 0 on each refresh.
     */
    public static float consprop;
    String control;
    String Equipo;

    TextView costText;
    TextView totalConsumptionText;
    TextView discountedCostText;

    /**
     * Per-block amounts at the second rate table, written by Calculo_Imp_Desp. d10 ends up holding
     * that method's rounded result.
     */
    public String d0;
    public String d1;
    public String d2;
    public String d3;
    public String d4;
    public String d5;
    public String d6;
    public String d7;
    public String d8;
    public String d9;
    public String d10;
    public String d11;
    /**
     * Per-block prices at the first rate table, as two-decimal strings, with costTotal as their
     * rounded sum. All are set by Calculo_Imp.
     */
    private String costBlock0;
    private String costBlock1;
    private String costBlock2;
    private String costBlock3;
    private String costBlock4;
    private String costBlock5;
    private String costBlock6;
    private String costBlock7;
    private String costBlock8;
    private String costBlock9;
    private String costTotal;
    /**
     * Kilowatt-hours that fall in each of the ten tiers, held as strings. Calculo_Imp writes them,
     * and Calculo_Imp_Desp reads them without recomputing them.
     */
    private String kwhBlock0;
    private String kwhBlock1;
    private String kwhBlock2;
    private String kwhBlock3;
    private String kwhBlock4;
    private String kwhBlock5;
    private String kwhBlock6;
    private String kwhBlock7;
    private String kwhBlock8;
    private String kwhBlock9;
    private String kwhTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);

        grid = (GridView) findViewById(R.id.gridView2);
        grid1 = (GridView) findViewById(R.id.gridView3);
        spin = (Spinner) findViewById(R.id.spinner4);


        // list feeds grid (rows with propia 'false'), list2 feeds grid1 ('true' rows), and list1
        // feeds the spinner. Each grid list holds three entries per record.
        list = new ArrayList();
        list1 = new ArrayList();
        list2 = new ArrayList();
        constot = 0;
        adapter = new ArrayAdapter(this,R.layout.griditem,list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter1 = new ArrayAdapter(this,R.layout.spinneritem,list1);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter2 = new ArrayAdapter(this,R.layout.griditem,list2);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        costText = (TextView) findViewById(R.id.tx7);
        totalConsumptionText = (TextView) findViewById(R.id.tx9);
        discountedCostText = (TextView) findViewById(R.id.tx14);



        try {
            BD con = new BD(this, "cargainst", null, 1);
            Cursor cur = con.getReadableDatabase().rawQuery("select * from instalacion order by control ", null);

            // GROUP BY control yields one row per distinct control, so list1 gets each value once,
            // in sorted order. If the table is empty, the spinner never gets its adapter.
            Cursor cur1 = con.getReadableDatabase().rawQuery("select * from instalacion group by control order by control ", null);
            list1.clear();
            if (cur1.moveToFirst()) {
                do {
                    control = cur1.getString(cur1.getColumnIndex("control"));
                    list1.add(control);
                    spin.setAdapter(adapter1);

                } while (cur1.moveToNext());

            }
            cur.close();
            cur1.close();
            con.close();

        } catch (Exception e) {
            // Any failure while opening or reading the database closes the screen after this
            // toast.
            Toast.makeText(this.getApplicationContext(), "No data found" + e.getMessage(), Toast.LENGTH_LONG).show();
            this.finish();
        }
        grid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View rec, int posicion, long arg3) {
                try {
                    ConexionBD conexionBD = new ConexionBD(Main4Activity.this);

                    conexionBD.abrirConexion();

                    // The tapped cell's text is taken as the equipment name. Reading position+1
                    // throws when the last cell is tapped, which skips the delete and shows the
                    // toast instead.
                    Equipo = grid1.getAdapter().getItem(posicion).toString();
                    String Potencia = grid1.getAdapter().getItem(posicion + 1).toString();
                    // Single quotes are doubled so that a name or control containing an apostrophe
                    // stays inside its SQL string literal. Every row with that control and name is
                    // removed.
                    conexionBD.deleteQuery
                            ("Delete " +
                                    "from instalacion where control" +
                                    "=" + "\'" + spin.getSelectedItem().toString().replace("'", "''") + "\'" +
                                    " and " +
                                    "Nomb_Equip" +
                                    "=" + "\'" + Equipo.replace("'", "''") + "\'");

                    conexionBD.cerrarConexion();
                } catch (Exception e) {
                    Toast.makeText(Main4Activity.this.getApplicationContext(), "De click en el Nombre del EQUIPO", Toast.LENGTH_LONG).show();
                }
                // Runs even when the delete failed, so the grids and totals are reloaded from the
                // table after every tap.
                Actualizar_grid();
            }
        });

        // Same delete-on-tap behaviour as grid1, applied to the grid of rows whose propia is
        // 'false'.
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View rec, int posicion, long arg3) {
                try {
                    ConexionBD conexionBD = new ConexionBD(Main4Activity.this);

                    conexionBD.abrirConexion();

                    Equipo = grid.getAdapter().getItem(posicion).toString();
                    String Potencia = grid.getAdapter().getItem(posicion + 1).toString();
                    conexionBD.deleteQuery
                            ("Delete " +
                                    "from instalacion where control" +
                                    "=" + "\'" + spin.getSelectedItem().toString().replace("'", "''") + "\'" +
                                    " and " +
                                    "Nomb_Equip" +
                                    "=" + "\'" + Equipo.replace("'", "''") + "\'");

                    conexionBD.cerrarConexion();
                } catch (Exception e) {
                    Toast.makeText(Main4Activity.this.getApplicationContext(), "De click en el Nombre del EQUIPO", Toast.LENGTH_LONG).show();
                }
                Actualizar_grid();
            }
        });
        // Actualizar_grid is reached only through this listener when the screen opens; onCreate
        // never calls it directly.
        AdapterView.OnItemSelectedListener oisl = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Actualizar_grid();

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                System.out.println("nothing");
            }

        };


        spin.setOnItemSelectedListener(oisl);
        // The listener is attached before the first selection is set, so the initial control is
        // loaded through it.
        spin.setSelection(0);
    }

    /**
     * Rebuilds both grids and the totals for the control currently selected in the spinner.
     * Example: 'false' rows with consumo 120 and 60 plus one 'true' row with 30 give constot 180
     * before the final addition and 210 after it; tx18 shows "30" and tx9 shows "210".
     */
    public void Actualizar_grid() {


        list.clear();
        list2.clear();
        // Only list gets the three header cells. list2 starts empty, so grid1 shows records
        // without headers.
        list.add("Equipo");
        list.add("Potencia");
        list.add("Cant");
        consprop = 0;

        try {
            BD con = new BD(this, "cargainst", null, 1);

            // The control is bound as a parameter. Rows whose propia is neither 'false' nor 'true'
            // appear in neither query and add nothing to the totals.
            Cursor cur = con.getReadableDatabase().rawQuery("select * from instalacion where control=? and propia= 'false' order by control ", new String[]{spin.getSelectedItem().toString()});
            Cursor cur2 = con.getReadableDatabase().rawQuery("select * from instalacion where control=? and propia= 'true' order by control ", new String[]{spin.getSelectedItem().toString()});

            constot = 0;
            consprop = 0;


            if (cur.moveToFirst()) {


                do {
                    Nomb_Equip = cur.getString(cur.getColumnIndex("Nomb_Equip"));
                    potencia = cur.getInt(cur.getColumnIndex("potencia"));
                    cant = cur.getInt(cur.getColumnIndex("cant"));
                    consumo = cur.getFloat(cur.getColumnIndex("consumo"));

                    // Each record adds three consecutive cells (name, power and count), in the
                    // same order as the three header cells.
                    list.add(Nomb_Equip);
                    list.add(potencia);
                    list.add(cant);

                    // Only consumo feeds the totals; potencia and cant are displayed but not used
                    // in any calculation here.
                    constot = constot + consumo;



                    // The adapter is attached only when at least one row is read. On later calls
                    // the grid keeps the adapter it already has.
                    grid.setAdapter(adapter);

                } while (cur.moveToNext());
            }
            if (cur2.moveToFirst()) {


                do {
                    Nomb_Equip = cur2.getString(cur.getColumnIndex("Nomb_Equip"));
                    potencia = cur2.getInt(cur.getColumnIndex("potencia"));
                    cant = cur2.getInt(cur.getColumnIndex("cant"));
                    consumo = cur2.getFloat(cur.getColumnIndex("consumo"));

                    list2.add(Nomb_Equip);
                    list2.add(potencia);
                    list2.add(cant);

                    consprop = consprop + consumo;



                    grid1.setAdapter(adapter2);

                } while (cur2.moveToNext());
            }
            else {
                consprop=0;}
            // A delete can empty a list after its grid got the adapter, so both grids are told.
            adapter.notifyDataSetChanged();
            adapter2.notifyDataSetChanged();
            cur.close();
            cur2.close();
            con.close();


        } catch (Exception e) {
            // finish() does not end this method, so the totals below are still written from
            // whatever was summed before the failure.
            Toast.makeText(this.getApplicationContext(), "No data found" + e.getMessage(), Toast.LENGTH_LONG).show();
            this.finish();
        }


        // Until here constot held only the 'false' rows; adding consprop makes it the total of
        // both groups.
        constot=constot+consprop;

        TextView txt= (TextView) findViewById(R.id.tx18);
        txt.setText(roundAndFormatDouble(consprop,0));

        totalConsumptionText.setText(roundAndFormatDouble(constot,0));

        // The price methods run only for a nonzero total, and in this order, because
        // Calculo_Imp_Desp reads the block fields that Calculo_Imp sets.
        if(constot!=0)

        {
            costText.setText(Calculo_Imp());
            discountedCostText.setText(Calculo_Imp_Desp());
        }
        else
        {costText.setText("0.0");
            discountedCostText.setText("0.0");
        }

    }

    /**
     * Prices the total in tiers: 100 kWh at 0.09; five blocks of 50 at 0.30, 0.40, 0.60, 0.80 and
     * 1.50; then 150 at 1.80, 500 at 2.00, 4000 at 3.00 and the rest at 5.00. Example: 57 kWh
     * falls wholly into block 0 and costs 5.13, which the last-digit rule turns into "5.15".
     */
    public String Calculo_Imp() {

        // Rounding to a whole number first means the bounds such as < 5001 & > 1000 leave no gaps
        // between branches. A total that rounds to 0 or below matches no branch, keeps every block
        // at "0" and is priced as "0.00".
        String kwtt = roundAndFormatDouble(constot, 0);
        float kwtot = Float.parseFloat(kwtt);

        kwhBlock0 = "0";
        kwhBlock1 = "0";
        kwhBlock2 = "0";
        kwhBlock3 = "0";
        kwhBlock4 = "0";
        kwhBlock5 = "0";
        kwhBlock6 = "0";
        kwhBlock7 = "0";
        kwhBlock8 = "0";
        kwhBlock9 = "0";

        kwhTotal = "0";

        // Branches run from the highest tier down. Each fills every lower block to its full size
        // and puts the remainder above the tier's start in its own block. Example: 180 kWh gives
        // 100, 50 and 30 in blocks 0 to 2, costing 9.00 + 15.00 + 12.00 = "36.00".
        if (kwtot > 5000) {
            kwhBlock0 = "100";
            kwhBlock1 = "50";
            kwhBlock2 = "50";
            kwhBlock3 = "50";
            kwhBlock4 = "50";
            kwhBlock5 = "50";
            kwhBlock6 = "150";
            kwhBlock7 = "500";
            kwhBlock8 = "4000";
            // String.valueOf on a float gives text such as "250.0", which Double.parseDouble reads
            // back below.
            kwhBlock9 = (String.valueOf(kwtot - 5000));
            kwhTotal = String.valueOf(kwtot);
        }

        else if (kwtot < 5001 & kwtot > 1000) {
            kwhBlock0 = "100";
            kwhBlock1 = "50";
            kwhBlock2 = "50";
            kwhBlock3 = "50";
            kwhBlock4 = "50";
            kwhBlock5 = "50";
            kwhBlock6 = "150";
            kwhBlock7 = "500";
            kwhBlock8 = (String.valueOf(kwtot - 1000));
            kwhBlock9 = "0";
            kwhTotal = String.valueOf(kwtot);
        }
        else if (kwtot < 1001 & kwtot > 500) {
            kwhBlock0 = "100";
            kwhBlock1 = "50";
            kwhBlock2 = "50";
            kwhBlock3 = "50";
            kwhBlock4 = "50";
            kwhBlock5 = "50";
            kwhBlock6 = "150";
            kwhBlock7 = (String.valueOf(kwtot - 500));
            kwhBlock8 = "0";
            kwhBlock9 = "0";
            kwhTotal = String.valueOf(kwtot);
        }
        else if (kwtot < 501 & kwtot > 350) {
            kwhBlock0 = "100";
            kwhBlock1 = "50";
            kwhBlock2 = "50";
            kwhBlock3 = "50";
            kwhBlock4 = "50";
            kwhBlock5 = "50";
            kwhBlock6 = (String.valueOf(kwtot - 350));
            kwhBlock7 = "0";
            kwhBlock8 = "0";
            kwhBlock9 = "0";
            kwhTotal = String.valueOf(kwtot);
        }
        else if (kwtot < 351 & kwtot > 300) {
            kwhBlock0 = "100";
            kwhBlock1 = "50";
            kwhBlock2 = "50";
            kwhBlock3 = "50";
            kwhBlock4 = "50";
            kwhBlock5 = (String.valueOf(kwtot - 300));
            kwhBlock6 = "0";
            kwhBlock7 = "0";
            kwhBlock8 = "0";
            kwhBlock9 = "0";
            kwhTotal = String.valueOf(kwtot);
        }
        else if (kwtot < 301 & kwtot > 250) {
            kwhBlock0 = "100";
            kwhBlock1 = "50";
            kwhBlock2 = "50";
            kwhBlock3 = "50";
            kwhBlock4 = (String.valueOf(kwtot - 250));
            kwhBlock5 = "0";
            kwhBlock6 = "0";
            kwhBlock7 = "0";
            kwhBlock8 = "0";
            kwhBlock9 = "0";
            kwhTotal = String.valueOf(kwtot);
        }
        else if (kwtot < 251 & kwtot > 200) {
            kwhBlock0 = "100";
            kwhBlock1 = "50";
            kwhBlock2 = "50";
            kwhBlock3 = (String.valueOf(kwtot - 200));
            kwhBlock4 = "0";
            kwhBlock5 = "0";
            kwhBlock6 = "0";
            kwhBlock7 = "0";
            kwhBlock8 = "0";
            kwhBlock9 = "0";
            kwhTotal = String.valueOf(kwtot);
        }
        else if (kwtot < 201 & kwtot > 150) {
            kwhBlock0 = "100";
            kwhBlock1 = "50";
            kwhBlock2 = (String.valueOf(kwtot - 150));
            kwhBlock3 = "0";
            kwhBlock4 = "0";
            kwhBlock5 = "0";
            kwhBlock6 = "0";
            kwhBlock7 = "0";
            kwhBlock8 = "0";
            kwhBlock9 = "0";
            kwhTotal = String.valueOf(kwtot);

        }

        else if (kwtot < 151 & kwtot > 100) {
            kwhBlock0 = "100";
            kwhBlock1 = (String.valueOf(kwtot - 100));
            kwhBlock2 = "0";
            kwhBlock3 = "0";
            kwhBlock4 = "0";
            kwhBlock5 = "0";
            kwhBlock6 = "0";
            kwhBlock7 = "0";
            kwhBlock8 = "0";
            kwhBlock9 = "0";

            kwhTotal = String.valueOf(kwtot);

        }
        else if (kwtot < 101 & kwtot > 0) {
            kwhBlock0 = (String.valueOf(kwtot));
            kwhBlock1 = "0";
            kwhBlock2 = "0";
            kwhBlock3 = "0";
            kwhBlock4 = "0";
            kwhBlock5 = "0";
            kwhBlock6 = "0";
            kwhBlock7 = "0";
            kwhBlock8 = "0";
            kwhBlock9 = "0";
            kwhTotal = String.valueOf(kwtot);

        }


        // Each block cost is rounded to cents before summing, so the total is a sum of amounts
        // that are already rounded.
        costBlock0 = roundAndFormatDouble(Double.parseDouble(kwhBlock0) * 0.09, 2);
        costBlock1 = roundAndFormatDouble(Double.parseDouble(kwhBlock1) * 0.30, 2);
        costBlock2 = roundAndFormatDouble(Double.parseDouble(kwhBlock2) * 0.40, 2);
        costBlock3 = roundAndFormatDouble(Double.parseDouble(kwhBlock3) * 0.60, 2);
        costBlock4 = roundAndFormatDouble(Double.parseDouble(kwhBlock4) * 0.80, 2);
        costBlock5 = roundAndFormatDouble(Double.parseDouble(kwhBlock5) * 1.50, 2);
        costBlock6 = roundAndFormatDouble(Double.parseDouble(kwhBlock6) * 1.80, 2);
        costBlock7 = roundAndFormatDouble(Double.parseDouble(kwhBlock7) * 2.00, 2);
        costBlock8 = roundAndFormatDouble(Double.parseDouble(kwhBlock8) * 3.00, 2);
        costBlock9 = roundAndFormatDouble(Double.parseDouble(kwhBlock9) * 5.00, 2);


        // calculando las 10 diferentes tarifas y los respectivos consumos

        costTotal =String.valueOf(Double.parseDouble(costBlock0) + Double.parseDouble(costBlock1)+ Double.parseDouble(costBlock2)
                +Double.parseDouble(costBlock3)+ Double.parseDouble(costBlock4) + Double.parseDouble(costBlock5)
                +Double.parseDouble(costBlock6)+ Double.parseDouble(costBlock7)+ Double.parseDouble(costBlock8)
                +Double.parseDouble(costBlock9));

        // After this, costTotal always has two decimals, so its last character is the cents
        // digit and the one before it a digit, never the decimal point.
        costTotal= roundAndFormatDouble(Double.parseDouble(costTotal),2);
        String gh;
        int gg;

        // a last digit of 1-4 becomes 5; 6-9 carries into the previous digit and becomes 0
        if (costTotal.endsWith("1") )
        {
            // Each rewrite leaves the string ending in 5 or 0, which no later test matches, so at
            // most one branch changes the value.
            gg=costTotal.length();
            gh=costTotal.substring(0,gg-1).concat("5");
            costTotal=gh;
        }

        if (costTotal.endsWith("2") )
        {
            gg=costTotal.length();
            gh=costTotal.substring(0,gg-1).concat("5");
            costTotal=gh;
        }
        if (costTotal.endsWith("3") )
        {
            gg=costTotal.length();
            gh=costTotal.substring(0,gg-1).concat("5");
            costTotal=gh;
        }
        if (costTotal.endsWith("4") )
        {
            gg=costTotal.length();
            gh=costTotal.substring(0,gg-1).concat("5");
            costTotal=gh;
        }
        if (costTotal.endsWith("6") )
        {
            gg=costTotal.length();
            // Tarifas.carry receives the amount without its last digit, and the "0" appended to
            // its result becomes the new last digit.
            gh=Tarifas.carry(costTotal.substring(0,gg-1)).concat("0");
            costTotal=gh;
        }
        if (costTotal.endsWith("7") )
        {
            gg=costTotal.length();
            gh=Tarifas.carry(costTotal.substring(0,gg-1)).concat("0");
            costTotal=gh;
        }
        if (costTotal.endsWith("8") )
        {
            gg=costTotal.length();
            gh=Tarifas.carry(costTotal.substring(0,gg-1)).concat("0");
            costTotal=gh;
        }
        if (costTotal.endsWith("9") )
        {
            gg=costTotal.length();
            gh=Tarifas.carry(costTotal.substring(0,gg-1)).concat("0");
            costTotal=gh;
        }

        // The returned string always ends in 0 or 5, for example "5.15" or "36.00".
        return costTotal;

    }
    
    /**
     * Applies a second, higher rate table to the block sizes left by the latest Calculo_Imp call,
     * then applies the same last-digit rule. Example: 151 kWh gives 100*0.40 + 50*1.30 + 1*1.75 =
     * 106.75, which already ends in 5, so "106.75" is returned.
     */
    public String Calculo_Imp_Desp() {

        // Unlike in Calculo_Imp, the block amounts are not rounded before summing; only the sum
        // d10 is rounded to cents.
        d0 = String.valueOf((Double.parseDouble(kwhBlock0))*(0.40));
        d1 = String.valueOf((Double.parseDouble(kwhBlock1))*(1.30));
        d2 = String.valueOf((Double.parseDouble(kwhBlock2))*(1.75));
        d3 = String.valueOf((Double.parseDouble(kwhBlock3))*(3.00));
        d4 = String.valueOf((Double.parseDouble(kwhBlock4))*(4.00));
        d5 = String.valueOf((Double.parseDouble(kwhBlock5))*(7.50));
        d6 = String.valueOf((Double.parseDouble(kwhBlock6))*(9.00));
        d7 = String.valueOf((Double.parseDouble(kwhBlock7))*(10.0));
        d8 = String.valueOf((Double.parseDouble(kwhBlock8))*(15.0));
        d9 = String.valueOf((Double.parseDouble(kwhBlock9))*(25.0));


        // calculando las 10 diferentes tarifas y los respectivos consumos

        d10 =String.valueOf(Double.parseDouble(d0) + Double.parseDouble(d1)+ Double.parseDouble(d2)
                +Double.parseDouble(d3)+ Double.parseDouble(d4) + Double.parseDouble(d5)
                +Double.parseDouble(d6)+ Double.parseDouble(d7)+ Double.parseDouble(d8)
                +Double.parseDouble(d9));

        d10= roundAndFormatDouble(Double.parseDouble(d10),2);
        String gh;
        int gg;

        // a last digit of 1-4 becomes 5; 6-9 carries into the previous digit and becomes 0
        if (d10.endsWith("1") )
        {
            // As in Calculo_Imp, at most one branch changes d10, because each rewrite leaves it
            // ending in 5 or 0.
            gg=d10.length();
            gh=d10.substring(0,gg-1).concat("5");
            d10=gh;
        }

        if (d10.endsWith("2") )
        {
            gg=d10.length();
            gh=d10.substring(0,gg-1).concat("5");
            d10=gh;
        }
        if (d10.endsWith("3") )
        {
            gg=d10.length();
            gh=d10.substring(0,gg-1).concat("5");
            d10=gh;
        }
        if (d10.endsWith("4") )
        {
            gg=d10.length();
            gh=d10.substring(0,gg-1).concat("5");
            d10=gh;
        }
        if (d10.endsWith("6") )
        {
            gg=d10.length();
            gh=Tarifas.carry(d10.substring(0,gg-1)).concat("0");
            d10=gh;
        }
        if (d10.endsWith("7") )
        {
            gg=d10.length();
            gh=Tarifas.carry(d10.substring(0,gg-1)).concat("0");
            d10=gh;
        }
        if (d10.endsWith("8") )
        {
            gg=d10.length();
            gh=Tarifas.carry(d10.substring(0,gg-1)).concat("0");
            d10=gh;
        }
        if (d10.endsWith("9") )
        {
            gg=d10.length();
            gh=Tarifas.carry(d10.substring(0,gg-1)).concat("0");
            d10=gh;
        }

        return d10;

    }
    /**
     * Rounds half up using the exact binary value of the double, so a value stored just below a
     * half rounds down. Scale 0 gives text with no decimal point, such as "180", which Calculo_Imp
     * parses back into a float. NaN or infinity makes the BigDecimal constructor throw, and the
     * method then returns plain text such as "NaN".
     */
    public static String roundAndFormatDouble(double value, int scale) {
        try {
            return new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value + "";
    }

    /**
     * Back finishes the activity and reports the key as handled; other keys go to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int codigo, KeyEvent evento) {
        if (codigo == KeyEvent.KEYCODE_BACK){
            finish();}
        return codigo == KeyEvent.KEYCODE_BACK || super.onKeyDown(codigo, evento);

    }
    /**
     * Has the public void(View) shape that an XML onClick attribute needs; the view itself is not
     * used.
     */
    public void Eliminiar_View(View view) {

       Eliminar_Registro();
    }
    /**
     * Deletes every instalacion row for the selected control, reloads the distinct controls into
     * the spinner and refreshes the grids. Any failure shows a retry toast instead of closing the
     * screen.
     */
    public void Eliminar_Registro(){
        try {
            ConexionBD conexionBD = new ConexionBD(this);

            conexionBD.abrirConexion();


            conexionBD.deleteQuery
                    ("Delete from instalacion where control="
                            + "\'" + spin.getSelectedItem().toString().replace("'", "''") + "\'");

            conexionBD.cerrarConexion();
            BD con = new BD(this, "cargainst", null, 1);

            // Rebuilt after the delete so that the removed control no longer appears in the
            // spinner.
            Cursor cur1 = con.getReadableDatabase().rawQuery("select * from instalacion group by control order by control ", null);
            list1.clear();
            if (cur1.moveToFirst()) {
                do {
                    control = cur1.getString(cur1.getColumnIndex("control"));
                    list1.add(control);
                    spin.setAdapter(adapter1);

                } while (cur1.moveToNext());

            }
            cur1.close();
            con.close();
            Actualizar_grid();
        }catch(Exception e){
            Toast.makeText(Main4Activity.this.getApplicationContext(), "No se Eliminó Intentelo de Nuevo", Toast.LENGTH_LONG).show();

        }
    }
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            TextView tv = new TextView(this);
            AbsListView.LayoutParams lparams = new AbsListView.LayoutParams(100, 80);
            tv.setLayoutParams(lparams);
            tv.setTextSize(4);
        }
        return row;
    }

}
