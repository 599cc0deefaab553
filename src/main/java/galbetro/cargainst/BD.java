/*
 * Keeps an Android SQLite database holding an appliance catalog table, cargainst, and an
 * installation table, instalacion. SQLiteOpenHelper calls onCreate when the database file is new,
 * and calls onUpgrade when the stored version is lower than the version given to the constructor.
 * onUpgrade drops both tables and hands over to onCreate. onCreate fills the tabla list with
 * INSERT statements, creates both tables, and then runs the list in order. The tabla list and path
 * are instance state that onCreate fills.
 */
package galbetro.cargainst;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Opens the database through SQLiteOpenHelper. onCreate builds both tables and seeds cargainst,
 * and onUpgrade rebuilds and reseeds them.
 */
public class BD extends SQLiteOpenHelper {
public String path;
/**
 * Every column except Id is declared CHAR(255), which gives it TEXT affinity in SQLite. Numbers in
 * the seed inserts are therefore stored as text, so an unquoted 4500 is stored as '4500'. The
 * inserts name no columns, so each VALUES list must give exactly these ten values in this order.
 */
String query="CREATE TABLE [cargainst] ( [Id] INTEGER, [idequip] CHAR(255),[Nomb_Equip] CHAR(255),[potencia] CHAR(255),[cant] CHAR(255),[unoados] CHAR(255),[tresycuatro] CHAR(255),[cincoyseis] CHAR(255),[sieteyocho] CHAR(255),[ochomas] CHAR(255));";
/**
 * This class creates instalacion but inserts nothing into it. SQLite does not enforce the length
 * in CHAR(9). BOOLEAN gives the propia column NUMERIC affinity.
 */
String queryr="CREATE TABLE [instalacion] ([Id] INTEGER,[idequip] CHAR(255),[Nomb_Equip] CHAR(255),[potencia] CHAR(255),[cant] CHAR(255),[consumo] CHAR(255),[importe] CHAR(255),[frac_horas] CHAR(255),[control] CHAR(9),[propia] BOOLEAN,[fecha] CHAR(255));";
/**
 * A raw list of INSERT strings. onCreate appends to it and then reads it back through toString,
 * and nothing in this class removes entries.
 */
public ArrayList tabla = new ArrayList<>();

    /**
     * Only stores the arguments. The framework opens the database, and runs onCreate or onUpgrade,
     * only when getReadableDatabase or getWritableDatabase is first called. The version passed
     * here decides which of the two runs.
     */
    public BD(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Runs at most once per open, inside the helper's open call. Any execSQL failure throws out of
     * this method, and that open fails.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Values go in column order: Id, idequip, Nomb_Equip, potencia, cant, then the five
        // remaining columns. In every row Id equals idequip plus five. For example, Id 6 pairs
        // with '1', and Id 23 pairs with '18'.
        tabla.add("INSERT INTO [cargainst] VALUES (6, '1', 'LAMP. FLUORECENTES.', '1', '1', '3', '3', '3', '3', '3')");
// The unquoted 4500 ends up stored as the text '4500' because potencia has TEXT affinity. The row
// matches the quoted rows.
tabla.add("INSERT INTO [cargainst] VALUES (9, '4', 'DUCHAS  ELECTRICAS.', 4500, '1', '10', '14', '19', '24', '38')");
tabla.add("INSERT INTO [cargainst] VALUES (10, '5', 'COCINA  ELECTRICA con Modulo', '1200', '1', '36', '45', '54', '63', '75')");
tabla.add("INSERT INTO [cargainst] VALUES (11, '6', 'COCINA  ELECTRICA de no existir el modulo', '1200', '1', '72', '90', '108', '126', '150')");
tabla.add("INSERT INTO [cargainst] VALUES (12, '7', 'OLLA  REINA  5L.', '800', '1', '15', '29', '44', '59', '73')");
tabla.add("INSERT INTO [cargainst] VALUES (13, '8', 'COCINA   induccio', '1200', '1', '12', '24', '36', '48', '54')");
tabla.add("INSERT INTO [cargainst] VALUES (14, '9', 'SARTEN  ELECTRICO', '1000', '1', '16', '16', '17', '18', '19')");
// Decimal values such as '0.6' are stored as text. Comparisons and ORDER BY on these columns
// therefore work on strings unless a query casts them. For example, '9' sorts after '10'.
tabla.add("INSERT INTO [cargainst] VALUES (15, '10', 'MEZCLADORA  MESA', '150', '1', '0.6', '0.6', '0.6', '0.6', '0.6')");
tabla.add("INSERT INTO [cargainst] VALUES (16, '11', 'MOLINO  COREANO', '750', '1', '6', '6', '6', '6', '6')");
tabla.add("INSERT INTO [cargainst] VALUES (17, '12', 'JUGUERA', '35', '1', '0.53', '0.53', '0.53', '0.53', '0.53')");
tabla.add("INSERT INTO [cargainst] VALUES (18, '13', 'MOLEDORA  ', '300', '1', '3', '3', '3', '3', '3')");
// Rows are not in Id order here: Id 23 comes before Ids 19 to 22. Id is not a primary key, so
// order and gaps do not matter to SQLite.
tabla.add("INSERT INTO [cargainst] VALUES (23, '18', 'JARRA  ELECTRICA', '1700', '1', '9', '17', '26', '34', '43')");
tabla.add("INSERT INTO [cargainst] VALUES (19, '14', 'CALENTADOR  modulo', '880', '1', '6', '12', '18', '24', '30')");
tabla.add("INSERT INTO [cargainst] VALUES (24, '19', 'CAFETERA', '1500', '1', '27', '27', '27', '27', '27')");
tabla.add("INSERT INTO [cargainst] VALUES (20, '15', 'FREIDORA  TAIWA', '1200', '1', '18', '19.2', '20.4', '21.6', '22.8')");
tabla.add("INSERT INTO [cargainst] VALUES (25, '20', 'MICROWAVE.', '600', '1', '21', '26', '31', '40', '49')");
tabla.add("INSERT INTO [cargainst] VALUES (21, '16', 'MULTIUSO  JAMAICA', '1500', '1', '45', '46.5', '48', '50', '51')");
tabla.add("INSERT INTO [cargainst] VALUES (26, '21', 'OLLA  ARROCERA', '500', '1', '11.3', '15', '15', '26.3', '30')");
tabla.add("INSERT INTO [cargainst] VALUES (22, '17', 'TOSTADORA DE  PAN', '970', '1', '7', '7', '15', '20', '22')");
tabla.add("INSERT INTO [cargainst] VALUES (27, '22', 'LICUADORA-BATIDORA', '400', '1', '2', '2', '2', '2', '2')");
tabla.add("INSERT INTO [cargainst] VALUES (28, '23', 'LAVADORAS', '500', '1', '4', '5', '6', '6.5', '7')");
// Several rows share a Nomb_Equip such as LAVADORAS and differ only in potencia and the later
// columns. Only idequip and Id tell them apart.
tabla.add("INSERT INTO [cargainst] VALUES (29, '24', 'LAVADORAS', '900', '1', '7.2', '9', '11', '12', '12.6')");
tabla.add("INSERT INTO [cargainst] VALUES (30, '25', 'PLANCHA', '750', '1', '4', '4.5', '5.3', '6', '7')");
tabla.add("INSERT INTO [cargainst] VALUES (31, '26', 'REFRIGERADOR.', '120', '1', '58', '61', '65', '68', '72')");
tabla.add("INSERT INTO [cargainst] VALUES (32, '27', 'REFRIGERADOR.', '200', '1', '96', '102', '108', '114', '120')");
tabla.add("INSERT INTO [cargainst] VALUES (33, '28', 'REFRIGERADOR.', '150', '1', '72', '77', '81', '86', '90')");
tabla.add("INSERT INTO [cargainst] VALUES (34, '29', 'REFRIGERADOR.', '225', '1', '106', '112', '119', '125', '132')");
tabla.add("INSERT INTO [cargainst] VALUES (35, '30', 'REFRIGERADOR.', '250', '1', '106', '112', '119', '125', '132')");
tabla.add("INSERT INTO [cargainst] VALUES (36, '31', 'REFRIGERADOR.', '85', '1', '41', '43', '46', '48', '51')");
tabla.add("INSERT INTO [cargainst] VALUES (37, '32', 'FREEZER', '560', '1', '269', '286', '302', '319', '336')");
tabla.add("INSERT INTO [cargainst] VALUES (38, '33', 'FREEZER', '250', '1', '120', '128', '135', '143', '150')");
tabla.add("INSERT INTO [cargainst] VALUES (39, '34', 'FREEZER', '190', '1', '84', '89', '95', '100', '105')");
tabla.add("INSERT INTO [cargainst] VALUES (40, '35', 'SECADORA', '1000', '1', '2', '2', '2', '2', '2')");
tabla.add("INSERT INTO [cargainst] VALUES (41, '36', 'plancha de pelo', '1250', '1', '7', '7', '7', '7', '7')");
tabla.add("INSERT INTO [cargainst] VALUES (42, '37', 'TELEVISOR', '80', '1', '14.4', '14.4', '16.8', '19.2', '19.2')");
tabla.add("INSERT INTO [cargainst] VALUES (43, '38', 'TELEVISOR', '180', '1', '32.4', '32.4', '37.8', '43.2', '43.2')");
tabla.add("INSERT INTO [cargainst] VALUES (44, '39', 'TELEVISOR', '175', '1', '31.5', '31.5', '37', '42', '42')");
tabla.add("INSERT INTO [cargainst] VALUES (45, '40', 'TELEVISOR', '50', '1', '9', '11', '12', '14', '15')");
tabla.add("INSERT INTO [cargainst] VALUES (46, '41', 'TELEVISOR', '65', '1', '12', '14', '16', '18', '19.5')");
tabla.add("INSERT INTO [cargainst] VALUES (47, '42', 'TELEVISOR', '60', '1', '10.8', '10.8', '12.6', '14.4', '14.4')");
tabla.add("INSERT INTO [cargainst] VALUES (48, '43', 'TELEVISOR', '40', '1', '7.2', '7.2', '8.4', '9.6', '9.6')");
tabla.add("INSERT INTO [cargainst] VALUES (49, '44', 'TELEVISOR', '120', '1', '21.6', '21.6', '25.2', '29', '29')");
tabla.add("INSERT INTO [cargainst] VALUES (50, '45', 'TELEVISOR', '90', '1', '16.2', '16.2', '19', '21.6', '21.6')");
tabla.add("INSERT INTO [cargainst] VALUES (51, '46', 'TELEVISOR', '85', '1', '15.3', '15.3', '18', '20.4', '20.4')");
tabla.add("INSERT INTO [cargainst] VALUES (52, '47', 'TELEVISOR', '127', '1', '23', '23', '27', '30.5', '30.5')");
tabla.add("INSERT INTO [cargainst] VALUES (53, '48', 'TELEVISOR', '85', '1', '15.3', '15.3', '18', '20.4', '20.4')");
tabla.add("INSERT INTO [cargainst] VALUES (54, '49', 'TELEVISOR', '20', '1', '3.6', '3.6', '4.2', '4.8', '4.8')");
tabla.add("INSERT INTO [cargainst] VALUES (55, '50', 'TELEVISOR', '75', '1', '14.4', '14.4', '16.8', '19.2', '19.2')");
tabla.add("INSERT INTO [cargainst] VALUES (56, '51', 'VENTILADOR.', '55', '1', '19.8', '19.8', '19.8', '19.8', '19.8')");
tabla.add("INSERT INTO [cargainst] VALUES (57, '52', 'VENTILADOR.', '350', '1', '126', '126', '126', '126', '126')");
tabla.add("INSERT INTO [cargainst] VALUES (58, '53', 'VENTILADOR.', '150', '1', '54', '54', '54', '54', '54')");
tabla.add("INSERT INTO [cargainst] VALUES (59, '54', 'VENTILADOR.', '45', '1', '16.2', '16.2', '16.2', '16.2', '16.2')");
tabla.add("INSERT INTO [cargainst] VALUES (60, '55', 'VENTILADOR.', '98', '1', '35.3', '35.3', '35.3', '35.3', '35.3')");
tabla.add("INSERT INTO [cargainst] VALUES (61, '56', 'VENTILADOR.', '105', '1', '42', '42', '42', '42', '42')");
tabla.add("INSERT INTO [cargainst] VALUES (62, '57', 'VENTILADOR.', '24', '1', '8.6', '8.6', '8.6', '8.6', '8.6')");
tabla.add("INSERT INTO [cargainst] VALUES (63, '58', 'VENTILADOR.', '50', '1', '18', '18', '18', '18', '18')");
tabla.add("INSERT INTO [cargainst] VALUES (64, '59', 'VENTILADOR.', '25', '1', '9', '9', '9', '9', '9')");
tabla.add("INSERT INTO [cargainst] VALUES (65, '60', 'VENTILADOR.', '70', '1', '10.5', '10.5', '10.5', '10.5', '10.5')");
tabla.add("INSERT INTO [cargainst] VALUES (66, '61', 'VENTILADOR.', '40', '1', '14.4', '14.4', '14.4', '14.4', '14.4')");
tabla.add("INSERT INTO [cargainst] VALUES (67, '62', 'VENTILADOR.', '100', '1', '36', '36', '36', '36', '36')");
tabla.add("INSERT INTO [cargainst] VALUES (68, '63', 'VENTILADOR.', '120', '1', '43', '43', '43', '43', '43')");
tabla.add("INSERT INTO [cargainst] VALUES (69, '64', 'VENTILADOR.', '82', '1', '30', '30', '30', '30', '30')");
tabla.add("INSERT INTO [cargainst] VALUES (70, '65', 'VENTILADOR.', '10', '1', '3.6', '3.6', '3.6', '3.6', '3.6')");
tabla.add("INSERT INTO [cargainst] VALUES (71, '66', 'VENTILADOR.', '120', '1', '44', '44', '44', '44', '44')");
tabla.add("INSERT INTO [cargainst] VALUES (72, '67', 'D.V.D.y Video', '12', '1', '5', '5', '5', '5', '5')");
tabla.add("INSERT INTO [cargainst] VALUES (73, '68', 'KONCA -5', '3', '1', '1.5', '1.5', '1.5', '1.5', '1.5')");
// The unquoted 1 values in the last five columns are stored as the text '1', the same as the
// quoted '1' in other rows.
tabla.add("INSERT INTO [cargainst] VALUES (75, '70', 'HORNO', '3000', '1', 1, 1, 1, 1, 1)");
tabla.add("INSERT INTO [cargainst] VALUES (76, '71', 'TURBINA', '400', '1', 1, 1, 1, 1, 1)");
tabla.add("INSERT INTO [cargainst] VALUES (77, '72', 'EXTRACTOR', '66', '1', 1, 1, 1, 1, 1)");
tabla.add("INSERT INTO [cargainst] VALUES (78, '73', 'COOPELITA', '5000', '1', 1, 1, 1, 1, 1)");
tabla.add("INSERT INTO [cargainst] VALUES (79, '74', 'MAQUINA DE  PLASTICO', '4750', '1', 1, 1, 1, 1, 1)");
tabla.add("INSERT INTO [cargainst] VALUES (80, '75', 'TORNO  MECANICO', '1500', '1', 1, 1, 1, 1, 1)");
tabla.add("INSERT INTO [cargainst] VALUES (81, '76', 'TORNO  DE  MADERA', '420', '1', 1, 1, 1, 1, 1)");
tabla.add("INSERT INTO [cargainst] VALUES (82, '77', 'PLANTA  DE  SOLDAR', '5000', '1', 1, 1, 1, 1, 1)");
tabla.add("INSERT INTO [cargainst] VALUES (83, '78', 'BOMBA  DE  AGUA', '700', '1', 1, 1, 1, 1, 1)");
tabla.add("INSERT INTO [cargainst] VALUES (84, '79', 'BOMBA  DE  AGUA', '750', '1', 1, 1, 1, 1, 1)");
tabla.add("INSERT INTO [cargainst] VALUES (85, '80', 'BOMBA  DE  AGUA', '1000', '1', 1, 1, 1, 1, 1)");
tabla.add("INSERT INTO [cargainst] VALUES (86, '81', 'GARLOPA  ', '930', '1', 1, 1, 1, 1, 1)");
tabla.add("INSERT INTO [cargainst] VALUES (87, '82', 'SIERRA', '770', '1', 1, 1, 1, 1, 1)");
tabla.add("INSERT INTO [cargainst] VALUES (88, '83', 'IMPRESORA', '120', '1', 1, 1, 1, 1, 1)");
tabla.add("INSERT INTO [cargainst] VALUES (89, '84', 'IMPRESORA', '360', '1', 1, 1, 1, 1, 1)");
tabla.add("INSERT INTO [cargainst] VALUES (90, '85', 'IMPRESORA', '84', '1', 1, 1, 1, 1, 1)");
tabla.add("INSERT INTO [cargainst] VALUES (91, '86', 'COMPUTADORA', '245', '1', '45', '45', '45', '45', '45')");
// Here potencia is an unquoted 245 while the other fields are quoted. Through TEXT affinity it is
// stored as '245'.
tabla.add("INSERT INTO [cargainst] VALUES (92, '87', 'LAPTOP', 245, '1', '8', '8', '8', '8', '8')");
// potencia can hold a decimal, as in '4.5'. Code that reads it as a number must parse a fractional
// value, not just an integer.
tabla.add("INSERT INTO [cargainst] VALUES (93, '88', 'TELEFONO', '4.5', '1', '1', '1', '1', '1', '1')");
tabla.add("INSERT INTO [cargainst] VALUES (94, '89', 'EQUIPOS  DE  MUSICA', 100, '1', 1, 1, 1, 1, 1)");
tabla.add("INSERT INTO [cargainst] VALUES (95, '90', 'RADIO-GRABADORA.', '18', '1', '1', '1', '1', '1', '1')");
// The later columns of these rows do not rise steadily. For example, the fourth value, 408, equals
// the first. Code that reads them must use the column it needs rather than assume an order.
tabla.add("INSERT INTO [cargainst] VALUES (96, '91', 'AIRE  ACONDIC 2 TON', '1700', '1', '408', '612', '408', '816', '1224')");
tabla.add("INSERT INTO [cargainst] VALUES (97, '92', 'AIRE  ACONDIC 1 1/2 TON', '1300', '1', '312', '468', '312', '624', '936')");
tabla.add("INSERT INTO [cargainst] VALUES (98, '93', 'AIRE  ACONDIC 3/4 TON', '900', '1', '216', '324', '216', '432', '648')");
tabla.add("INSERT INTO [cargainst] VALUES (99, '94', 'AIRE  ACONDIC 1/2 TON', '610', '1', '146', '220', '146', '292', '438')");
tabla.add("INSERT INTO [cargainst] VALUES (100, '95', 'AIRE  ACONDIC 1 TON', '1200', '1', '298', '398', '298', '596', '894')");


            // Both tables must exist before the loop below, because every seed statement inserts
            // into cargainst.
            db.execSQL(query);
            db.execSQL(queryr);
            // Runs the statements in list order, exactly tabla.size() times. If the list were
            // empty, the loop would not run and cargainst would stay empty.
            for (Integer i=0; i != tabla.size(); i++) {

                // Each element is one complete SQL statement with no bound arguments, so execSQL
                // runs it as written.
                db.execSQL(tabla.get(i).toString());

            }
            // Set only here, and onCreate runs only when the database file is first created or
            // upgraded. On other opens path stays null.
            path=db.getPath();
    }

    /**
     * Ignores oldVersion and newVersion, so every upgrade takes the same drop-and-rebuild path.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS keeps the drop from failing on a database that lacks either table. Both drops
        // must finish before onCreate, or its CREATE TABLE statements would fail on tables that
        // already exist.
        db.execSQL("DROP TABLE IF EXISTS cargainst");
        db.execSQL("DROP TABLE IF EXISTS instalacion");
        // Rebuilds both tables through onCreate, which seeds cargainst again. Existing
        // instalacion rows are lost with the dropped table.
        onCreate(db);

    }

}
