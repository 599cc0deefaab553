/*
 * Wraps one SQLite database named "cargainst": abrirConexion opens a writable handle into the
 * shared db field, the write methods run SQL on that handle through execSQL, and cerrarConexion
 * closes it. Every write method catches any exception and turns the outcome into a boolean, so a
 * caller only ever sees true or false and never the error itself. This gives a required call
 * order: abrirConexion must come before any write, because until then db is null, the
 * NullPointerException is caught, and the method just returns false. Rutas does not follow this
 * order; it builds its own helper and reads without the shared handle.
 */
package galbetro.cargainst;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

/**
 * Each instance keeps its own handle in db, set by abrirConexion and released by cerrarConexion;
 * the Context passed to the constructor is the only state fixed at construction.
 */
public class ConexionBD {
	
	
	
	/**
	 * Kept from the constructor and passed to every helper this class builds, both in
	 * abrirConexion and in Rutas.
	 */
	private Context context;
	/**
	 * Writable handle shared by all write methods; it is null until abrirConexion runs, and after
	 * cerrarConexion it still holds the now-closed handle.
	 */
	private SQLiteDatabase db;
	/**
	 * Assigned in abrirConexion; after db has been taken from it, nothing else in the class reads
	 * it.
	 */
	private BD objBD;
	
	/**
	 * Only stores the Context and does no database work, so abrirConexion must still be called
	 * before any write.
	 */
	public ConexionBD(Context c){
		context=c;
	}
	
	public void abrirConexion(){
		
		// Builds the helper with the name "cargainst", a null third argument and 1 as the last
		// argument; Rutas passes the same four values, so both reach the same database.
		objBD= new BD(context,"cargainst", null, 1);
		// Every write method uses the returned handle through db. If this call throws, nothing
		// here catches it, and db keeps its earlier value, which is null on first use.
		db= objBD.getWritableDatabase();
		
	}
	
	public void cerrarConexion(){
		
		// Closes only db and leaves objBD as is. Because no try block surrounds this line, calling
		// it before abrirConexion throws a NullPointerException straight to the caller.
		db.close();
		
	}
	
	/**
	 * Adds one datospda row from 47 values. The two booleans, the date and every number are pasted
	 * into the SQL between single quotes, so lalta=true and nlecturadia=12 become 'true' and '12'
	 * in the VALUES list; how SQLite stores them depends on the column types chosen where the
	 * table is created. A null dfecha is concatenated as the quoted text 'null', not as NULL, and
	 * a non-null one is written by java.sql.Date.toString in yyyy-mm-dd form.
	 */
	public boolean insertardatospda(boolean lexclusivo, boolean lalta, String codcli, String cidruta, String cfolio, String cnombreinv, String cnumeroa,  
		String cnumeror, String cidtarifa, String cidtipoalimen, String pcs, String cnesfera, String cnesferar, String es01, String es02, String es03, String es04, String es05, 
		String es06, String choras, String cidcargaco, String cobserv, String csitoen, Date dfecha, int nlecturadia, int nlecturadiav, 
		int nlecturapico, int  nlecturapicov, int nlecturamad, int nlecturamadv,  int nlecturar, int nlecturarv,  int nfactora, int kwh1, int kwh2, int kwh3, int kvar, 
		float nkva1, float nkva2, float nkva3, float nmdc, float nmdcpico, float nwdiv, float nfactorpotv,
		float lecturamad, float lecturadia, float lecturapico){
		
		boolean resultado;
				
		try{
			
			// Text values are bound as parameters; the rest are literals
			String query="INSERT INTO datospda (lexclusivo, lalta, codcli, cidruta, cfolio, cnombreinv, cnumeroa, " + 
					   "                           cnumeror, cidtarifa,cidtipoalimen, pcs, cnesfera,cnesferar, " + 
					   "                          es01,es02,es03,es04,es05,es06,choras,cidcargaco, " + 
					   "                          cobserv,csitoen, dfecha, nlecturadia, nlecturadiav, nlecturapico, nlecturapicov, nlecturamad, " + 
					   "                          nlecturamadv, nlecturar, nlecturarv, nfactora,  kwh1, kwh2, kwh3, kvar, " + 
					   "                          nkva1,nkva2, nkva3, nmdc, nmdcpico, nwdiv, nfactorpotv, lecturamad, " + 
					   "                          lecturadia,lecturapico) VALUES('"+lexclusivo+"','"+lalta +"',?,?,?,?,?,"+ 
					   "                         ?,?,?,?,?,?,?,?,?"+ 
					   "                         ,?,?,?,?,?,?"+ 
					   "                          ,?,'"+dfecha+"','"+nlecturadia+"','"+nlecturadiav+"','"+nlecturapico+"'" + 
					   "                          ,'"+nlecturapicov+"','"+nlecturamad+"','"+nlecturamadv+"','"+nlecturar+"','"+nlecturarv+"'" + 
					   "                          ,'"+nfactora+"','"+kwh1+"','"+kwh2+"','"+kwh3+"','"+kvar+"','"+nkva1+"','"+nkva2+"'" + 
					   "                          ,'"+nkva3+"','"+nmdc+"','"+nmdcpico+"','"+nwdiv+"','"+nfactorpotv+"'" + 
					   "                          ,'"+lecturamad+"','"+lecturadia+"','"+lecturapico+"')";
			// The array order must match the 21 placeholders. codcli to cnumeroa fill the first
			// five, cnumeror to es03 the next nine, es04 to cobserv the next six, and csitoen the
			// one just before dfecha. To add a text column, put a ? and an array entry at the same
			// position in both places; a count mismatch makes execSQL throw, and the method
			// returns false.
			db.execSQL(query, new Object[]{codcli, cidruta, cfolio, cnombreinv, cnumeroa,
					cnumeror, cidtarifa, cidtipoalimen, pcs, cnesfera, cnesferar, es01, es02, es03,
					es04, es05, es06, choras, cidcargaco, cobserv,
					csitoen});
			// Reached only when execSQL returned without throwing; a constraint violation, an
			// unknown column or a null db all land in the catch instead.
			resultado=true;
		}catch(Exception e)
		{
			 resultado=false;
		}			
		return resultado;
	}
	
	/**
	 * Seeds the cargainst table from fixed rows packed into a single string, one execSQL call per
	 * row. Returns true, or false if any exception occurs.
	 */
	public boolean insertar(){
		boolean resultado;
		String query="";
		try{
			
			// None of these statements names its columns, so each row's ten values must match the
			// column count and order of cargainst. The rows are split at every semicolon, so a
			// text value containing a semicolon would cut its statement in two. The last row has
			// no trailing semicolon; split still returns it as the final piece and yields no empty
			// piece after it.
			query="INSERT INTO [cargainst] VALUES (6, '1', 'LAMP. FLUORECENTES.', NULL, '1', '3', '3', '3', '3', '3');"+
					"INSERT INTO [cargainst] VALUES (7, '2', 'LAMP. PIE  HALOGENA. Calcular por horas (8)', NULL, '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (7, '2', 'LAMP. PIE  HALOGENA. Calcular por horas (8)', NULL, '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (8, '3', 'Calentador Central', NULL, '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (8, '3', 'Calentador Central', NULL, '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (9, '4', 'DUCHAS  ELECTRICAS.', NULL, '1', '10', '14', '19', '24', '38');"+
					"INSERT INTO [cargainst] VALUES (9, '4', 'DUCHAS  ELECTRICAS.', NULL, '1', '10', '14', '19', '24', '38');"+
					"INSERT INTO [cargainst] VALUES (10, '5', 'COCINA  ELECTRICA con Modulo', '1200', '1', '36', '45', '54', '63', '75');"+
					"INSERT INTO [cargainst] VALUES (10, '5', 'COCINA  ELECTRICA con Modulo', '1200', '1', '36', '45', '54', '63', '75');"+
					"INSERT INTO [cargainst] VALUES (11, '6', 'COCINA  ELECTRICA de no existir el modulo', '1200', '1', '72', '90', '108', '126', '150');"+
					"INSERT INTO [cargainst] VALUES (11, '6', 'COCINA  ELECTRICA de no existir el modulo', '1200', '1', '72', '90', '108', '126', '150');"+
					"INSERT INTO [cargainst] VALUES (12, '7', 'OLLA  REINA  5L.', '800', '1', '15', '29', '44', '59', '73');"+
					"INSERT INTO [cargainst] VALUES (12, '7', 'OLLA  REINA  5L.', '800', '1', '15', '29', '44', '59', '73');"+
					"INSERT INTO [cargainst] VALUES (13, '8', 'COCINA   induccio', '1200', '1', '12', '24', '36', '48', '54');"+
					"INSERT INTO [cargainst] VALUES (13, '8', 'COCINA   induccio', '1200', '1', '12', '24', '36', '48', '54');"+
					"INSERT INTO [cargainst] VALUES (14, '9', 'SARTEN  ELECTRICO', '1000', '1', '16', '16', '17', '18', '19');"+
					"INSERT INTO [cargainst] VALUES (14, '9', 'SARTEN  ELECTRICO', '1000', '1', '16', '16', '17', '18', '19');"+
					"INSERT INTO [cargainst] VALUES (15, '10', 'MEZCLADORA  MESA', '150', '1', '0.6', '0.6', '0.6', '0.6', '0.6');"+
					"INSERT INTO [cargainst] VALUES (15, '10', 'MEZCLADORA  MESA', '150', '1', '0.6', '0.6', '0.6', '0.6', '0.6');"+
					"INSERT INTO [cargainst] VALUES (16, '11', 'MOLINO  COREANO', '750', '1', '6', '6', '6', '6', '6');"+
					"INSERT INTO [cargainst] VALUES (16, '11', 'MOLINO  COREANO', '750', '1', '6', '6', '6', '6', '6');"+
					"INSERT INTO [cargainst] VALUES (17, '12', 'JUGUERA', '35', '1', '0.53', '0.53', '0.53', '0.53', '0.53');"+
					"INSERT INTO [cargainst] VALUES (17, '12', 'JUGUERA', '35', '1', '0.53', '0.53', '0.53', '0.53', '0.53');"+
					"INSERT INTO [cargainst] VALUES (18, '13', 'MOLEDORA  ', '300', '1', '3', '3', '3', '3', '3');"+
					"INSERT INTO [cargainst] VALUES (18, '13', 'MOLEDORA  ', '300', '1', '3', '3', '3', '3', '3');"+
					"INSERT INTO [cargainst] VALUES (19, '14', 'CALENTADOR  modulo', '880', '1', '6', '12', '18', '24', '30');"+
					"INSERT INTO [cargainst] VALUES (19, '14', 'CALENTADOR  modulo', '880', '1', '6', '12', '18', '24', '30');"+
					"INSERT INTO [cargainst] VALUES (20, '15', 'FREIDORA  TAIWA', '1200', '1', '18', '19.2', '20.4', '21.6', '22.8');"+
					"INSERT INTO [cargainst] VALUES (20, '15', 'FREIDORA  TAIWA', '1200', '1', '18', '19.2', '20.4', '21.6', '22.8');"+
					"INSERT INTO [cargainst] VALUES (21, '16', 'MULTIUSO  JAMAICA', '1500', '1', '45', '46.5', '48', '50', '51');"+
					"INSERT INTO [cargainst] VALUES (21, '16', 'MULTIUSO  JAMAICA', '1500', '1', '45', '46.5', '48', '50', '51');"+
					"INSERT INTO [cargainst] VALUES (22, '17', 'TOSTADORA DE  PA', '970', '1', '7', '7', '15', '20', '22');"+
					"INSERT INTO [cargainst] VALUES (22, '17', 'TOSTADORA DE  PA', '970', '1', '7', '7', '15', '20', '22');"+
					"INSERT INTO [cargainst] VALUES (23, '18', 'JARRA  ELECTRICA', '1700', '1', '9', '17', '26', '34', '43');"+
					"INSERT INTO [cargainst] VALUES (23, '18', 'JARRA  ELECTRICA', '1700', '1', '9', '17', '26', '34', '43');"+
					"INSERT INTO [cargainst] VALUES (24, '19', 'CAFETERA', '1500', '1', '27', '27', '27', '27', '27');"+
					"INSERT INTO [cargainst] VALUES (24, '19', 'CAFETERA', '1500', '1', '27', '27', '27', '27', '27');"+
					"INSERT INTO [cargainst] VALUES (25, '20', 'MICROWAVE.', '600', '1', '21', '26', '31', '40', '49');"+
					"INSERT INTO [cargainst] VALUES (25, '20', 'MICROWAVE.', '600', '1', '21', '26', '31', '40', '49');"+
					"INSERT INTO [cargainst] VALUES (26, '21', 'OLLA  ARROCERA', '500', '1', '11.3', '15', '15', '26.3', '30');"+
					"INSERT INTO [cargainst] VALUES (26, '21', 'OLLA  ARROCERA', '500', '1', '11.3', '15', '15', '26.3', '30');"+
					"INSERT INTO [cargainst] VALUES (27, '22', 'LICUADORA-BATIDORA', '400', '1', '2', '2', '2', '2', '2');"+
					"INSERT INTO [cargainst] VALUES (27, '22', 'LICUADORA-BATIDORA', '400', '1', '2', '2', '2', '2', '2');"+
					"INSERT INTO [cargainst] VALUES (28, '23', 'LAVADORAS', '500', '1', '4', '5', '6', '6.5', '7');"+
					"INSERT INTO [cargainst] VALUES (28, '23', 'LAVADORAS', '500', '1', '4', '5', '6', '6.5', '7');"+
					"INSERT INTO [cargainst] VALUES (29, '24', 'LAVADORAS', '900', '1', '7.2', '9', '11', '12', '12.6');"+
					"INSERT INTO [cargainst] VALUES (29, '24', 'LAVADORAS', '900', '1', '7.2', '9', '11', '12', '12.6');"+
					"INSERT INTO [cargainst] VALUES (30, '25', 'PLANCHA', '750', '1', '4', '4.5', '5.3', '6', '7');"+
					"INSERT INTO [cargainst] VALUES (30, '25', 'PLANCHA', '750', '1', '4', '4.5', '5.3', '6', '7');"+
					"INSERT INTO [cargainst] VALUES (31, '26', 'REFRIGERADOR.', '120', '1', '58', '61', '65', '68', '72');"+
					"INSERT INTO [cargainst] VALUES (31, '26', 'REFRIGERADOR.', '120', '1', '58', '61', '65', '68', '72');"+
					"INSERT INTO [cargainst] VALUES (32, '27', 'REFRIGERADOR.', '200', '1', '96', '102', '108', '114', '120');"+
					"INSERT INTO [cargainst] VALUES (32, '27', 'REFRIGERADOR.', '200', '1', '96', '102', '108', '114', '120');"+
					"INSERT INTO [cargainst] VALUES (33, '28', 'REFRIGERADOR.', '150', '1', '72', '77', '81', '86', '90');"+
					"INSERT INTO [cargainst] VALUES (33, '28', 'REFRIGERADOR.', '150', '1', '72', '77', '81', '86', '90');"+
					"INSERT INTO [cargainst] VALUES (34, '29', 'REFRIGERADOR.', '225', '1', '106', '112', '119', '125', '132');"+
					"INSERT INTO [cargainst] VALUES (34, '29', 'REFRIGERADOR.', '225', '1', '106', '112', '119', '125', '132');"+
					"INSERT INTO [cargainst] VALUES (35, '30', 'REFRIGERADOR.', '250', '1', '106', '112', '119', '125', '132');"+
					"INSERT INTO [cargainst] VALUES (35, '30', 'REFRIGERADOR.', '250', '1', '106', '112', '119', '125', '132');"+
					"INSERT INTO [cargainst] VALUES (36, '31', 'REFRIGERADOR.', '85', '1', '41', '43', '46', '48', '51');"+
					"INSERT INTO [cargainst] VALUES (36, '31', 'REFRIGERADOR.', '85', '1', '41', '43', '46', '48', '51');"+
					"INSERT INTO [cargainst] VALUES (37, '32', 'FREEZER', '560', '1', '269', '286', '302', '319', '336');"+
					"INSERT INTO [cargainst] VALUES (37, '32', 'FREEZER', '560', '1', '269', '286', '302', '319', '336');"+
					"INSERT INTO [cargainst] VALUES (38, '33', 'FREEZER', '250', '1', '120', '128', '135', '143', '150');"+
					"INSERT INTO [cargainst] VALUES (38, '33', 'FREEZER', '250', '1', '120', '128', '135', '143', '150');"+
					"INSERT INTO [cargainst] VALUES (39, '34', 'FREEZER', '190', '1', '84', '89', '95', '100', '105');"+
					"INSERT INTO [cargainst] VALUES (39, '34', 'FREEZER', '190', '1', '84', '89', '95', '100', '105');"+
					"INSERT INTO [cargainst] VALUES (40, '35', 'SECADORA', '1000', '1', '2', '2', '2', '2', '2');"+
					"INSERT INTO [cargainst] VALUES (40, '35', 'SECADORA', '1000', '1', '2', '2', '2', '2', '2');"+
					"INSERT INTO [cargainst] VALUES (41, '36', 'plancha de pelo', '1250', '1', '7', '7', '7', '7', '7');"+
					"INSERT INTO [cargainst] VALUES (41, '36', 'plancha de pelo', '1250', '1', '7', '7', '7', '7', '7');"+
					"INSERT INTO [cargainst] VALUES (42, '37', 'TELEVISOR', '80', '1', '14.4', '14.4', '16.8', '19.2', '19.2');"+
					"INSERT INTO [cargainst] VALUES (42, '37', 'TELEVISOR', '80', '1', '14.4', '14.4', '16.8', '19.2', '19.2');"+
					"INSERT INTO [cargainst] VALUES (43, '38', 'TELEVISOR', '180', '1', '32.4', '32.4', '37.8', '43.2', '43.2');"+
					"INSERT INTO [cargainst] VALUES (43, '38', 'TELEVISOR', '180', '1', '32.4', '32.4', '37.8', '43.2', '43.2');"+
					"INSERT INTO [cargainst] VALUES (44, '39', 'TELEVISOR', '175', '1', '31.5', '31.5', '37', '42', '42');"+
					"INSERT INTO [cargainst] VALUES (44, '39', 'TELEVISOR', '175', '1', '31.5', '31.5', '37', '42', '42');"+
					"INSERT INTO [cargainst] VALUES (45, '40', 'TELEVISOR', '50', '1', '9', '11', '12', '14', '15');"+
					"INSERT INTO [cargainst] VALUES (45, '40', 'TELEVISOR', '50', '1', '9', '11', '12', '14', '15');"+
					"INSERT INTO [cargainst] VALUES (46, '41', 'TELEVISOR', '65', '1', '12', '14', '16', '18', '19.5');"+
					"INSERT INTO [cargainst] VALUES (46, '41', 'TELEVISOR', '65', '1', '12', '14', '16', '18', '19.5');"+
					"INSERT INTO [cargainst] VALUES (47, '42', 'TELEVISOR', '60', '1', '10.8', '10.8', '12.6', '14.4', '14.4');"+
					"INSERT INTO [cargainst] VALUES (47, '42', 'TELEVISOR', '60', '1', '10.8', '10.8', '12.6', '14.4', '14.4');"+
					"INSERT INTO [cargainst] VALUES (48, '43', 'TELEVISOR', '40', '1', '7.2', '7.2', '8.4', '9.6', '9.6');"+
					"INSERT INTO [cargainst] VALUES (48, '43', 'TELEVISOR', '40', '1', '7.2', '7.2', '8.4', '9.6', '9.6');"+
					"INSERT INTO [cargainst] VALUES (49, '44', 'TELEVISOR', '120', '1', '21.6', '21.6', '25.2', '29', '29');"+
					"INSERT INTO [cargainst] VALUES (49, '44', 'TELEVISOR', '120', '1', '21.6', '21.6', '25.2', '29', '29');"+
					"INSERT INTO [cargainst] VALUES (50, '45', 'TELEVISOR', '90', '1', '16.2', '16.2', '19', '21.6', '21.6');"+
					"INSERT INTO [cargainst] VALUES (50, '45', 'TELEVISOR', '90', '1', '16.2', '16.2', '19', '21.6', '21.6');"+
					"INSERT INTO [cargainst] VALUES (51, '46', 'TELEVISOR', '85', '1', '15.3', '15.3', '18', '20.4', '20.4');"+
					"INSERT INTO [cargainst] VALUES (51, '46', 'TELEVISOR', '85', '1', '15.3', '15.3', '18', '20.4', '20.4');"+
					"INSERT INTO [cargainst] VALUES (52, '47', 'TELEVISOR', '127', '1', '23', '23', '27', '30.5', '30.5');"+
					"INSERT INTO [cargainst] VALUES (52, '47', 'TELEVISOR', '127', '1', '23', '23', '27', '30.5', '30.5');"+
					"INSERT INTO [cargainst] VALUES (53, '48', 'TELEVISOR', '85', '1', '15.3', '15.3', '18', '20.4', '20.4');"+
					"INSERT INTO [cargainst] VALUES (53, '48', 'TELEVISOR', '85', '1', '15.3', '15.3', '18', '20.4', '20.4');"+
					"INSERT INTO [cargainst] VALUES (54, '49', 'TELEVISOR', '20', '1', '3.6', '3.6', '4.2', '4.8', '4.8');"+
					"INSERT INTO [cargainst] VALUES (54, '49', 'TELEVISOR', '20', '1', '3.6', '3.6', '4.2', '4.8', '4.8');"+
					"INSERT INTO [cargainst] VALUES (55, '50', 'TELEVISOR', '75', '1', '14.4', '14.4', '16.8', '19.2', '19.2');"+
					"INSERT INTO [cargainst] VALUES (55, '50', 'TELEVISOR', '75', '1', '14.4', '14.4', '16.8', '19.2', '19.2');"+
					"INSERT INTO [cargainst] VALUES (56, '51', 'VENTILADOR.', '55', '1', '19.8', '19.8', '19.8', '19.8', '19.8');"+
					"INSERT INTO [cargainst] VALUES (56, '51', 'VENTILADOR.', '55', '1', '19.8', '19.8', '19.8', '19.8', '19.8');"+
					"INSERT INTO [cargainst] VALUES (57, '52', 'VENTILADOR.', '350', '1', '126', '126', '126', '126', '126');"+
					"INSERT INTO [cargainst] VALUES (57, '52', 'VENTILADOR.', '350', '1', '126', '126', '126', '126', '126');"+
					"INSERT INTO [cargainst] VALUES (58, '53', 'VENTILADOR.', '150', '1', '54', '54', '54', '54', '54');"+
					"INSERT INTO [cargainst] VALUES (58, '53', 'VENTILADOR.', '150', '1', '54', '54', '54', '54', '54');"+
					"INSERT INTO [cargainst] VALUES (59, '54', 'VENTILADOR.', '45', '1', '16.2', '16.2', '16.2', '16.2', '16.2');"+
					"INSERT INTO [cargainst] VALUES (59, '54', 'VENTILADOR.', '45', '1', '16.2', '16.2', '16.2', '16.2', '16.2');"+
					"INSERT INTO [cargainst] VALUES (60, '55', 'VENTILADOR.', '98', '1', '35.3', '35.3', '35.3', '35.3', '35.3');"+
					"INSERT INTO [cargainst] VALUES (60, '55', 'VENTILADOR.', '98', '1', '35.3', '35.3', '35.3', '35.3', '35.3');"+
					"INSERT INTO [cargainst] VALUES (61, '56', 'VENTILADOR.', '105', '1', '42', '42', '42', '42', '42');"+
					"INSERT INTO [cargainst] VALUES (61, '56', 'VENTILADOR.', '105', '1', '42', '42', '42', '42', '42');"+
					"INSERT INTO [cargainst] VALUES (62, '57', 'VENTILADOR.', '24', '1', '8.6', '8.6', '8.6', '8.6', '8.6');"+
					"INSERT INTO [cargainst] VALUES (62, '57', 'VENTILADOR.', '24', '1', '8.6', '8.6', '8.6', '8.6', '8.6');"+
					"INSERT INTO [cargainst] VALUES (63, '58', 'VENTILADOR.', '50', '1', '18', '18', '18', '18', '18');"+
					"INSERT INTO [cargainst] VALUES (63, '58', 'VENTILADOR.', '50', '1', '18', '18', '18', '18', '18');"+
					"INSERT INTO [cargainst] VALUES (64, '59', 'VENTILADOR.', '25', '1', '9', '9', '9', '9', '9');"+
					"INSERT INTO [cargainst] VALUES (64, '59', 'VENTILADOR.', '25', '1', '9', '9', '9', '9', '9');"+
					"INSERT INTO [cargainst] VALUES (65, '60', 'VENTILADOR.', '70', '1', '10.5', '10.5', '10.5', '10.5', '10.5');"+
					"INSERT INTO [cargainst] VALUES (65, '60', 'VENTILADOR.', '70', '1', '10.5', '10.5', '10.5', '10.5', '10.5');"+
					"INSERT INTO [cargainst] VALUES (66, '61', 'VENTILADOR.', '40', '1', '14.4', '14.4', '14.4', '14.4', '14.4');"+
					"INSERT INTO [cargainst] VALUES (66, '61', 'VENTILADOR.', '40', '1', '14.4', '14.4', '14.4', '14.4', '14.4');"+
					"INSERT INTO [cargainst] VALUES (67, '62', 'VENTILADOR.', '100', '1', '36', '36', '36', '36', '36');"+
					"INSERT INTO [cargainst] VALUES (67, '62', 'VENTILADOR.', '100', '1', '36', '36', '36', '36', '36');"+
					"INSERT INTO [cargainst] VALUES (68, '63', 'VENTILADOR.', '120', '1', '43', '43', '43', '43', '43');"+
					"INSERT INTO [cargainst] VALUES (68, '63', 'VENTILADOR.', '120', '1', '43', '43', '43', '43', '43');"+
					"INSERT INTO [cargainst] VALUES (69, '64', 'VENTILADOR.', '82', '1', '30', '30', '30', '30', '30');"+
					"INSERT INTO [cargainst] VALUES (69, '64', 'VENTILADOR.', '82', '1', '30', '30', '30', '30', '30');"+
					"INSERT INTO [cargainst] VALUES (70, '65', 'VENTILADOR.', '10', '1', '3.6', '3.6', '3.6', '3.6', '3.6');"+
					"INSERT INTO [cargainst] VALUES (70, '65', 'VENTILADOR.', '10', '1', '3.6', '3.6', '3.6', '3.6', '3.6');"+
					"INSERT INTO [cargainst] VALUES (71, '66', 'VENTILADOR.', '120', '1', '44', '44', '44', '44', '44');"+
					"INSERT INTO [cargainst] VALUES (71, '66', 'VENTILADOR.', '120', '1', '44', '44', '44', '44', '44');"+
					"INSERT INTO [cargainst] VALUES (72, '67', 'D.V.D.y Video', '12', '1', '5', '5', '5', '5', '5');"+
					"INSERT INTO [cargainst] VALUES (72, '67', 'D.V.D.y Video', '12', '1', '5', '5', '5', '5', '5');"+
					"INSERT INTO [cargainst] VALUES (73, '68', 'KONCA -5', '3', '1', '1.5', '1.5', '1.5', '1.5', '1.5');"+
					"INSERT INTO [cargainst] VALUES (73, '68', 'KONCA -5', '3', '1', '1.5', '1.5', '1.5', '1.5', '1.5');"+
					"INSERT INTO [cargainst] VALUES (74, '69', 'LIYA', NULL, '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (74, '69', 'LIYA', NULL, '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (75, '70', 'HORNO', '3000', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (75, '70', 'HORNO', '3000', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (76, '71', 'TURBINA', '400', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (76, '71', 'TURBINA', '400', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (77, '72', 'EXTRACTOR', '66', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (77, '72', 'EXTRACTOR', '66', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (78, '73', 'COOPELITA', '5000', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (78, '73', 'COOPELITA', '5000', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (79, '74', 'MAQUINA DE  PLASTICO', '4750', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (79, '74', 'MAQUINA DE  PLASTICO', '4750', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (80, '75', 'TORNO  MECANICO', '1500', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (80, '75', 'TORNO  MECANICO', '1500', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (81, '76', 'TORNO  DE  MADERA', '420', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (81, '76', 'TORNO  DE  MADERA', '420', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (82, '77', 'PLANTA  DE  SOLDAR', '5000', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (82, '77', 'PLANTA  DE  SOLDAR', '5000', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (83, '78', 'BOMBA  DE  AGUA', '700', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (83, '78', 'BOMBA  DE  AGUA', '700', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (84, '79', 'BOMBA  DE  AGUA', '750', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (84, '79', 'BOMBA  DE  AGUA', '750', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (85, '80', 'BOMBA  DE  AGUA', '1000', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (85, '80', 'BOMBA  DE  AGUA', '1000', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (86, '81', 'GARLOPA  ', '930', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (86, '81', 'GARLOPA  ', '930', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (87, '82', 'SIERRA', '770', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (87, '82', 'SIERRA', '770', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (88, '83', 'IMPRESORA', '120', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (88, '83', 'IMPRESORA', '120', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (89, '84', 'IMPRESORA', '360', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (89, '84', 'IMPRESORA', '360', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (90, '85', 'IMPRESORA', '84', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (90, '85', 'IMPRESORA', '84', '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (91, '86', 'COMPUTADORA', '245', '1', '45', '45', '45', '45', '45');"+
					"INSERT INTO [cargainst] VALUES (91, '86', 'COMPUTADORA', '245', '1', '45', '45', '45', '45', '45');"+
					"INSERT INTO [cargainst] VALUES (92, '87', 'LAPTOP', NULL, '1', '8', '8', '8', '8', '8');"+
					"INSERT INTO [cargainst] VALUES (92, '87', 'LAPTOP', NULL, '1', '8', '8', '8', '8', '8');"+
					"INSERT INTO [cargainst] VALUES (93, '88', 'TELEFONO', '4.5', '1', '1', '1', '1', '1', '1');"+
					"INSERT INTO [cargainst] VALUES (93, '88', 'TELEFONO', '4.5', '1', '1', '1', '1', '1', '1');"+
					"INSERT INTO [cargainst] VALUES (94, '89', 'EQUIPOS  DE  MUSICA', NULL, '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (94, '89', 'EQUIPOS  DE  MUSICA', NULL, '1', NULL, NULL, NULL, NULL, NULL);"+
					"INSERT INTO [cargainst] VALUES (95, '90', 'RADIO-GRABADORA.', '18', '1', '1', '1', '1', '1', '1');"+
					"INSERT INTO [cargainst] VALUES (95, '90', 'RADIO-GRABADORA.', '18', '1', '1', '1', '1', '1', '1');"+
					"INSERT INTO [cargainst] VALUES (96, '91', 'AIRE  ACONDICIONADO.2 TONELADA', '1700', '1', '408', '612', '408', '816', '1224');"+
					"INSERT INTO [cargainst] VALUES (96, '91', 'AIRE  ACONDICIONADO.2 TONELADA', '1700', '1', '408', '612', '408', '816', '1224');"+
					"INSERT INTO [cargainst] VALUES (97, '92', 'AIRE  ACONDICIONADO.1 1/2 TONELADA', '1300', '1', '312', '468', '312', '624', '936');"+
					"INSERT INTO [cargainst] VALUES (97, '92', 'AIRE  ACONDICIONADO.1 1/2 TONELADA', '1300', '1', '312', '468', '312', '624', '936');"+
					"INSERT INTO [cargainst] VALUES (98, '93', 'AIRE  ACONDICIONADO.3/4 tonelda', '900', '1', '216', '324', '216', '432', '648');"+
					"INSERT INTO [cargainst] VALUES (98, '93', 'AIRE  ACONDICIONADO.3/4 tonelda', '900', '1', '216', '324', '216', '432', '648');"+
					"INSERT INTO [cargainst] VALUES (99, '94', 'AIRE  ACONDICIONADO.1/2 tonelada', '610', '1', '146', '220', '146', '292', '438');"+
					"INSERT INTO [cargainst] VALUES (99, '94', 'AIRE  ACONDICIONADO.1/2 tonelada', '610', '1', '146', '220', '146', '292', '438');"+
					"INSERT INTO [cargainst] VALUES (100, '95', 'AIRE  ACONDICIONADO.1 tonelaDA', '1200', '1', '298', '398', '298', '596', '894')";
			// execSQL runs only one statement, so the string is split at each semicolon. Most rows
			// stand twice in it, and each distinct row runs once.
			for (String row : new LinkedHashSet<String>(Arrays.asList(query.split(";")))) {
				// For example, the two copies of the row beginning VALUES (7, '2' are equal
				// strings, so the set keeps the first one and drops the second; the row with 6
				// appears once and is kept. Pieces that differ only in spacing would both run. No
				// transaction wraps the loop, so if one statement fails, the rows already inserted
				// stay, the remaining rows are skipped, and false is returned. Calling insertar
				// again repeats every INSERT; whether that adds copies or fails depends on the
				// keys of cargainst.
				db.execSQL(row);
			}
			// Reached only after every distinct statement has run without throwing.
			resultado=true;
		}catch(Exception e)
		{
			resultado=false;
		}			
		return resultado;
	}
	
	/**
	 * Adds one row to instalacion. Nomb_Equip, control and fecha are bound, the numbers are pasted
	 * unquoted, and propia is pasted as the quoted text 'true' or 'false'. A null Integer for i,
	 * idequip or cant is concatenated as the word null, which SQLite reads as NULL. A float or
	 * double that is NaN or infinite is written as NaN or Infinity, which SQLite does not read as
	 * a number, so execSQL throws and false is returned.
	 */
	public boolean insertarInst(Integer i, Integer idequip, String Nomb_Equip, float potencia, Integer cant, float consumo, double importe, float frac_horas, 
			String control, String fecha, boolean propia)
	{
		boolean resultado;
		String query="";
		try{
			
			// Example: i=3, idequip=12, potencia=1500.0f and cant=2 produce
			// VALUES(3,12,?,1500.0,2,... and the three placeholders are then filled from the array
			// in the order Nomb_Equip, control, fecha.
			query="INSERT INTO instalacion (id,idequip,Nomb_Equip,potencia,cant,consumo,importe,frac_horas,control,fecha,propia)" +
					" VALUES("+i+","+idequip+",?,"+potencia+","+cant+","+consumo+","+importe+","+frac_horas+",?,?, '"+propia+"')";
			// The array order follows the placeholders: the name goes into Nomb_Equip, and the
			// last two fill control and fecha.
			db.execSQL(query, new Object[]{Nomb_Equip, control, fecha});
			resultado=true;
		}catch(Exception e)
		{
			resultado=false;
		}
		return resultado;
	}
	
	
	/**
	 * Empties datospda, histopda and perdidas in that order, each with its own statement and no
	 * transaction around them. If the second or third delete fails, the tables already emptied
	 * stay empty, the rest keep their rows, and the method returns false. cargainst, instalacion
	 * and gps are not touched here.
	 */
	public boolean delete(){
		
		
		boolean resultado;
		
		try{
			db.execSQL("delete from datospda");
			db.execSQL("delete from histopda");
			db.execSQL("delete from perdidas");
			resultado=true;
		}catch(Exception e)
		{
			resultado=false;
		}
			
		
		return resultado;
	}
	
	/**
	 * Runs the given text as a single statement with no bind arguments, whatever kind of statement
	 * it is; nothing here restricts it to deletes. The caller must build the complete SQL,
	 * including quoting of any values, and gets false back on any exception, such as a syntax
	 * error.
	 */
	public boolean deleteQuery(String query){
		
		
		boolean resultado;
		
		try{
			db.execSQL(query);
			resultado=true;
		}catch(Exception e)
		{
			resultado=false;
		}
		return resultado;
	}
	
	
	
	/**
	 * Overwrites the three readings, kwh1 to kwh3, the date and pcs in every datospda row whose
	 * codcli matches, and always sets pcs to 1. The numbers are pasted into the SQL, while the
	 * date and codcli are bound. A codcli that matches no row is not an error: execSQL reports no
	 * row count, so the method still returns true.
	 */
	public boolean Update_Lecturas(int nlecturadia, int nlecturapico, int nlecturamad, int kwh1, int kwh2, int kwh3, String codcli, String dfecha){
		
		boolean resultado;
		
		try{
			String query="";
			Object[] args;
			
			// Without a given date the current one is stored
			if (dfecha == null){
				 // datetime('now') is evaluated by SQLite and gives the current UTC time as text
				 // in the form YYYY-MM-DD HH:MM:SS, so the Java side never formats this date.
				 query="UPDATE datospda set dfecha=datetime('now'), " +
					   "nlecturadia="+nlecturadia+", " +
					   "nlecturapico="+nlecturapico+", " +
					   "nlecturamad="+nlecturamad+", " +
					   "kwh1="+kwh1+", " +
					   "kwh2="+kwh2+", " +
					   "kwh3="+kwh3+", " +
					   "pcs=1 where codcli=?";
				 // Only codcli is bound in this branch, because SQLite supplies the date itself.
				 args=new Object[]{codcli};
				
			}else{
				query="UPDATE datospda set dfecha=?, " +
					   "nlecturadia="+nlecturadia+", " +
					   "nlecturapico="+nlecturapico+", " +
					   "nlecturamad="+nlecturamad+", " +
					   "kwh1="+kwh1+", " +
					   "kwh2="+kwh2+", " +
					   "kwh3="+kwh3+", " +
					   "pcs=1 where codcli=?";
				// dfecha fills the first ? and codcli the one in the where clause. The string is
				// stored exactly as given, with no check on its format.
				args=new Object[]{dfecha, codcli};
			}	 
		
			db.execSQL(query, args);
			resultado=true;
		}catch(Exception e)
		{
			resultado=false;
		}
			
		
		return resultado;
	}
	
	
	/**
	 * Sets es01 to es06 and cobserv on every datospda row with the given codcli; all eight values
	 * are bound, est1 goes to es01 and so on through est6 to es06. As in Update_Lecturas, no
	 * matching row still returns true.
	 */
	public boolean Update_Claves(String est1, String est2, String est3, String est4, String est5, String est6, String codcli, String cobserv){
		
		boolean resultado;
		
		try{
			
			String query="UPDATE datospda set es01=?, " +
					   "es02=?, " +
					   "es03=?, " +
					   "es04=?, " +
					   "es05=?, " +
					   "es06=?, " +
					   "cobserv=? where codcli=?";
			// cobserv comes seventh and codcli eighth because that is their order in the SQL text.
			// Swapping them would write the client code into cobserv and select rows by the
			// observation text instead.
			db.execSQL(query, new Object[]{est1, est2, est3, est4, est5, est6, cobserv, codcli});
			resultado=true;
		}catch(Exception e)
		{
			resultado=false;
		}
			
		
		return resultado;
	}
	
	
	/**
	 * Adds one gps row. codcli and dfecha are bound, while latitud and longitud are pasted as
	 * Double text: for example, -12.5 and 45.25 give VALUES(?,-12.5,45.25,?). A null Double is
	 * concatenated as null and stored as NULL. Very small values print in forms like 1.0E-4, which
	 * SQLite still reads as a number.
	 */
	public boolean Insert_GPS(String codcli, Double latitud, Double longitud, String dfecha){
		boolean resultado;
		
		try{
			String query="INSERT INTO gps (codcli, latitud, longitud, dfecha) VALUES(?,"+latitud+","+longitud+",?)";
			// codcli fills the first ? and dfecha the last; the date text is stored as passed,
			// with no format check.
			db.execSQL(query, new Object[]{codcli, dfecha});
			resultado=true;
		}catch(Exception e)
		{
			resultado=false;
		}	
		return resultado;
	}


/**
 * Returns the distinct cidruta values of datospda in ascending order. The list is empty when the
 * table has no rows, and on an exception it holds only what was added before the failure. No prior
 * abrirConexion is needed, because this method opens its own helper with the same four constructor
 * values.
 */
public ArrayList<String> Rutas(){
		ArrayList<String> list=new ArrayList<String>();
		// This local db hides the field of the same name; this helper is closed in finally.
		BD db=new BD(context, "cargainst", null, 1);		
		
			try
			{
				// group by cidruta yields one row per distinct value, so many datospda rows on the
				// same route add only one entry; order by sorts these values as SQLite compares
				// the stored column values.
				String selectQuery= "SELECT cidruta FROM datospda group by cidruta order by cidruta";
				Cursor cursor = db.getReadableDatabase().rawQuery(selectQuery, null);
				// The count check only skips the loop when the result is empty; moveToNext would
				// return false on its first call anyway, so the list comes out the same either
				// way.
				if (cursor.getCount()>0){
					
					while(cursor.moveToNext())
					{
						// The column is looked up by name on each pass; since only one column is
						// selected, its index is 0.
						String ruta=cursor.getString(cursor.getColumnIndex("cidruta"));
						list.add(ruta);
					}
				}
				cursor.close();
					
			}
			catch (Exception e) 
			{
				// The error is printed and not rethrown, so the caller cannot tell a failed read
				// from a table with no routes.
				e.printStackTrace();
			}
			finally
			{
				db.close();
			}
		
		return list;
	}

}
