/*
 * Program-wide flags and values in public static fields, changeable from anywhere.
 */
package galbetro.cargainst;

public class Variables {
	public static boolean state = false;
	public static boolean m5 = false;
	public static String Consumo = "";
	public static Double equipo = 0.0;
	public static Boolean consejo=false;

	
}
