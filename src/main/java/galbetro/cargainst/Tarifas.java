/*
 * Prices an electricity consumption figure in kWh and returns the amount as a two-decimal string
 * whose last digit is snapped to 0 or 5. B2 and B6 split consumo into consecutive kWh bands kept
 * in the t fields, price each band at its own rate into the matching d field, sum those into d10,
 * then round with roundAndFormatDouble and snap the hundredths digit, calling carry when the snap
 * rolls up into the tenths. B1 skips the bands and multiplies consumo by a factor built from k
 * before the same rounding and snapping. All three write d10, so the fields always describe
 * whichever call ran last.
 */
package galbetro.cargainst;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Tarifas {

	
	
 /**
  * kWh falling in each band, as decimal-integer strings read back with Integer.parseInt; B2 uses
  * t0–t8, t12–t19 and t9 for consumption above 5000, B6 only t0–t4, and both store the whole
  * consumo in t10. The "0" defaults let parsing succeed for bands a method does not assign.
  */
 public String t0="0";
 public String t1="0";	
 public String t2="0";	
 public String t3="0";	
 public String t4="0";	
 public String t5="0";	
 public String t6="0";	
 public String t7="0";	
 public String t8="0";	
 public String t9="0";
 public String t10="0";
 public String t11="0";
 public String t12="0";	
 public String t13="0";	
 public String t14="0";	
 public String t15="0";	
 public String t16="0";	
 public String t17="0";	
 public String t18="0";	
 public String t19="0";	
 
 
 
 /**
  * Charge for the band with the same index (band kWh times its rate), kept as String.valueOf of a
  * double; d10 holds the rounded, snapped total. They stay null until a pricing method assigns
  * them.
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
 public String d12;	
 public String d13;	
 public String d14;	
 public String d15;	
 public String d16;	
 public String d17;	
 public String d18;	
 public String d19;	


 
 
 /**
  * Flat pricing: each unit costs 2.141*k+0.9856, and the product is rounded and snapped like the
  * banded totals. Example: k=1 and consumo=100 give about 312.66, rounded to "312.66", whose
  * trailing 6 snaps down to "312.65"; the result is also left in d10.
  */
 public String B1(int consumo, double k){
   double cons = (2.141*k+0.9856)*consumo;


  d10=String.valueOf(cons);
  try{
   // Rounding first fixes a form like "312.66", so the last character is always the hundredths
   // digit and the one before it the tenths digit, which the snapping below relies on.
   d10=roundAndFormatDouble(Double.parseDouble(d10),2);//round off the cost to 2dp
		  // move the last digit onto the nearest 0 or 5, carrying into the previous digit for 8-9
		  if (d10.endsWith("1")){
			  // Each rewrite leaves 0 or 5 in the last place, so at most one of these checks
			  // fires, and a value already ending in 0 or 5 passes through untouched.
			  int gg=d10.length();
				String prefix=d10.substring(0,gg-1);
				String jj=prefix.concat("0");
				d10=jj;
			  }
  	   if (d10.endsWith("2")){
  	   int ghh=d10.length();
  		String prefix=d10.substring(0,ghh-1);
  		String jj=prefix.concat("0");
  		d10=jj;
  	  }
  	  // 3 and 4 go up to 5 inside the same tenth, e.g. "35.14" becomes "35.15", so no carry is
  	  // needed.
  	  if (d10.endsWith("3")){
  	   int gg=d10.length();
  		String prefix=d10.substring(0,gg-1);
  		String jj=prefix.concat("5");
  		d10=jj;
  	  }
  	   if (d10.endsWith("4")){
  	   int gg=d10.length();
  		String prefix=d10.substring(0,gg-1);
  		String jj=prefix.concat("5");
  		d10=jj;
  	  }
  	  // The tenths digit is cut off and put back unchanged, so 6 and 7 simply become 5: "34.07"
  	  // gives "34.05".
  	  if (d10.endsWith("6")){
  		  int gg=d10.length();
  			String prevDigit=d10.substring(gg-2,gg-1);
  			String prefix=d10.substring(0,gg-2);
  			String jj=prefix.concat(prevDigit+"5");
  			d10=jj;
  		  }
  	  if (d10.endsWith("7")){
 		  int gg=d10.length();
 			String prevDigit=d10.substring(gg-2,gg-1);
 			String prefix=d10.substring(0,gg-2);
 			String jj=prefix.concat(prevDigit+"5");
 			d10=jj;
 		  }
  	  // The value without its hundredths digit, e.g. "37.2" from "37.28", goes through carry to
  	  // "37.3" and a 0 is appended, giving "37.30"; carry also handles rollovers such as "9.98" to
  	  // "10.00".
  	  if (d10.endsWith("8")){
 		  int gg=d10.length();
 			String prevDigit=d10.substring(gg-2,gg-1);
 			String prefix=d10.substring(0,gg-2);
 			String jj=carry(prefix.concat(prevDigit)).concat("0");
 			d10=jj;
 		  }
  	  if (d10.endsWith("9")){
 		  int gg=d10.length();
 			String prevDigit=d10.substring(gg-2,gg-1);
 			String prefix=d10.substring(0,gg-2);
 			String jj=carry(prefix.concat(prevDigit)).concat("0");
 			d10=jj;
 		  }
  }catch(Exception e)
  {

  }
   
  // Any exception above is swallowed, and whatever d10 held at that moment is returned.
  return d10;
   
 }
 
 
 
 
 /**
  * Splits consumo into 18 consecutive bands, prices each and returns the rounded, snapped total.
  * Band sizes in order: t0 100, t1–t8 50 each, t12 and t13 100 each, t14 300, t15–t19 800 each,
  * and t9 everything above 5000. Every branch assigns all of these, so no band value from an
  * earlier call survives.
  */
 public String B2(int consumo){
		
		 int kwtot=consumo; 
		 // The chain tests from the top band down and each range is inclusive, e.g. 4201..5000 for
		 // the second test; a boundary value such as 500 fills t8 completely with 50 and leaves
		 // t12 at 0. The & operator evaluates both sides but gives the same result as && here.
		 if (kwtot>5000){
			 this.t0="100";
			 this.t1="50";	
			 this.t2="50";	
			 this.t3="50";	
			 this.t4="50";	
			 this.t5="50";	
			 this.t6="50";	
			 this.t7="50";	
			 this.t8="50";
			 this.t12="100";	
			 this.t13="100";	
			 this.t14="300";	
			 this.t15="800";	
			 this.t16="800";	
			 this.t17="800";	
			 this.t18="800";	
			 this.t19="800";	
			 // Only this branch puts anything in t9; t19 then holds its full 800.
			 this.t9=String.valueOf(kwtot-5000);
			 this.t10=String.valueOf(kwtot);
		}
		 else 
			if ((kwtot<5001)&(kwtot>4200) ){
			 this.t0="100";
			 this.t1="50";	
			 this.t2="50";	
			 this.t3="50";	
			 this.t4="50";	
			 this.t5="50";	
			 this.t6="50";	
			 this.t7="50";	
			 this.t8="50";
			 this.t12="100";	
			 this.t13="100";	
			 this.t14="300";	
			 this.t15="800";	
			 this.t16="800";	
			 this.t17="800";	
			 this.t18="800";	
			 // In each lower branch the band containing kwtot gets kwtot minus that band's lower
			 // bound, every band below it its full size and every band above it 0; e.g. 4500 gives
			 // t19=300.
			 this.t19=String.valueOf(kwtot-4200);
			 this.t9="0";
			 this.t10=String.valueOf(kwtot);
		}
		 else 
			if ((kwtot<4201)&(kwtot>3400) ){
			 this.t0="100";
			 this.t1="50";	
			 this.t2="50";	
			 this.t3="50";	
			 this.t4="50";	
			 this.t5="50";	
			 this.t6="50";	
			 this.t7="50";	
			 this.t8="50";
			 this.t12="100";	
			 this.t13="100";	
			 this.t14="300";	
			 this.t15="800";	
			 this.t16="800";	
			 this.t17="800";	
			 this.t18=String.valueOf(kwtot-3400);
			 this.t19="0";	
			 this.t9="0";
			 this.t10=String.valueOf(kwtot);
		}
		 else 
			if ((kwtot<3401)&(kwtot>2600) ){
			 this.t0="100";
			 this.t1="50";	
			 this.t2="50";	
			 this.t3="50";	
			 this.t4="50";	
			 this.t5="50";	
			 this.t6="50";	
			 this.t7="50";	
			 this.t8="50";
			 this.t12="100";	
			 this.t13="100";	
			 this.t14="300";	
			 this.t15="800";	
			 this.t16="800";	
			 this.t17=String.valueOf(kwtot-2600);
			 this.t18="0";	
			 this.t19="0";	
			 this.t9="0";
			 this.t10=String.valueOf(kwtot);
		}
		 else 
			if ((kwtot<2601)&(kwtot>1800) ){
			 this.t0="100";
			 this.t1="50";	
			 this.t2="50";	
			 this.t3="50";	
			 this.t4="50";	
			 this.t5="50";	
			 this.t6="50";	
			 this.t7="50";	
			 this.t8="50";
			 this.t12="100";	
			 this.t13="100";	
			 this.t14="300";	
			 this.t15="800";	
			 this.t16=String.valueOf(kwtot-1800);
			 this.t17="0";	
			 this.t18="0";	
			 this.t19="0";	
			 this.t9="0";
			 this.t10=String.valueOf(kwtot);
		}
		 else 
			if ((kwtot<1801)&(kwtot>1000) ){
			 this.t0="100";
			 this.t1="50";	
			 this.t2="50";	
			 this.t3="50";	
			 this.t4="50";	
			 this.t5="50";	
			 this.t6="50";	
			 this.t7="50";	
			 this.t8="50";
			 this.t12="100";	
			 this.t13="100";	
			 this.t14="300";	
			 this.t15=String.valueOf(kwtot-1000);
			 this.t16="0";	
			 this.t17="0";	
			 this.t18="0";	
			 this.t19="0";	
			 this.t9="0";
			 this.t10=String.valueOf(kwtot);
		}
		 else 
			if ((kwtot<1001)&(kwtot>700) ){
			 this.t0="100";
			 this.t1="50";	
			 this.t2="50";	
			 this.t3="50";	
			 this.t4="50";	
			 this.t5="50";	
			 this.t6="50";	
			 this.t7="50";	
			 this.t8="50";
			 this.t12="100";	
			 this.t13="100";	
			 this.t14=String.valueOf(kwtot-700);
			 this.t15="0";	
			 this.t16="0";	
			 this.t17="0";	
			 this.t18="0";	
			 this.t19="0";	
			 this.t9="0";
			 this.t10=String.valueOf(kwtot);
		}
		 else 
			if ((kwtot<701)&(kwtot>600) ){
			 this.t0="100";
			 this.t1="50";	
			 this.t2="50";	
			 this.t3="50";	
			 this.t4="50";	
			 this.t5="50";	
			 this.t6="50";	
			 this.t7="50";	
			 this.t8="50";
			 this.t12="100";	
			 this.t13=String.valueOf(kwtot-600);
			 this.t14="0";	
			 this.t15="0";	
			 this.t16="0";	
			 this.t17="0";	
			 this.t18="0";	
			 this.t19="0";	
			 this.t9="0";
			 this.t10=String.valueOf(kwtot);
		}
		 else 
			if ((kwtot<601)&(kwtot>500) ){
			 this.t0="100";
			 this.t1="50";	
			 this.t2="50";	
			 this.t3="50";	
			 this.t4="50";	
			 this.t5="50";	
			 this.t6="50";	
			 this.t7="50";	
			 this.t8="50";
			 this.t12=String.valueOf(kwtot-500);
			 this.t13="0";	
			 this.t14="0";	
			 this.t15="0";	
			 this.t16="0";	
			 this.t17="0";	
			 this.t18="0";	
			 this.t19="0";	
			 this.t9="0";
			 this.t10=String.valueOf(kwtot);
		}
		 else 
			if ((kwtot<501)&(kwtot>450) ){
			 this.t0="100";
			 this.t1="50";	
			 this.t2="50";	
			 this.t3="50";	
			 this.t4="50";	
			 this.t5="50";	
			 this.t6="50";	
			 this.t7="50";	
			 this.t8=String.valueOf(kwtot-450);
			 this.t12="0";	
			 this.t13="0";	
			 this.t14="0";	
			 this.t15="0";	
			 this.t16="0";	
			 this.t17="0";	
			 this.t18="0";	
			 this.t19="0";	
			 this.t9="0";
			 this.t10=String.valueOf(kwtot);
		}
		 else 
			if ((kwtot<451)&(kwtot>400) ){
			 this.t0="100";
			 this.t1="50";	
			 this.t2="50";	
			 this.t3="50";	
			 this.t4="50";	
			 this.t5="50";	
			 this.t6="50";	
			 this.t7=String.valueOf(kwtot-400);
			 this.t8="0";
			 this.t12="0";	
			 this.t13="0";	
			 this.t14="0";	
			 this.t15="0";	
			 this.t16="0";	
			 this.t17="0";	
			 this.t18="0";	
			 this.t19="0";	
			 this.t9="0";
			 this.t10=String.valueOf(kwtot);
		}
		 else if ((kwtot<401)&(kwtot>350) ){
			 this.t0="100";
			 this.t1="50";	
			 this.t2="50";	
			 this.t3="50";	
			 this.t4="50";	
			 this.t5="50";	
			 this.t6=String.valueOf(kwtot-350);
			 this.t7="0";
			 this.t8="0";
			 this.t12="0";	
			 this.t13="0";	
			 this.t14="0";	
			 this.t15="0";	
			 this.t16="0";	
			 this.t17="0";	
			 this.t18="0";	
			 this.t19="0";	
			 this.t9="0";
			 this.t10=String.valueOf(kwtot);
		}
		 else
			if ((kwtot<351)&(kwtot>300) ){
			 this.t0="100";
			 this.t1="50";	
			 this.t2="50";	
			 this.t3="50";	
			 this.t4="50";	
			 this.t5=String.valueOf(kwtot-300);
			 this.t6="0";	
			 this.t7="0";	
			 this.t8="0";
			 this.t12="0";	
			 this.t13="0";	
			 this.t14="0";	
			 this.t15="0";	
			 this.t16="0";	
			 this.t17="0";	
			 this.t18="0";	
			 this.t19="0";	
			 this.t9="0";
			 this.t10=String.valueOf(kwtot);
		}
		 else 
			if ((kwtot<301)&(kwtot>250) ){
			 this.t0="100";
			 this.t1="50";	
			 this.t2="50";	
			 this.t3="50";	
			 this.t4=String.valueOf(kwtot-250);
			 this.t5="0";	
			 this.t6="0";	
			 this.t7="0";	
			 this.t8="0";
			 this.t12="0";	
			 this.t13="0";	
			 this.t14="0";	
			 this.t15="0";	
			 this.t16="0";	
			 this.t17="0";	
			 this.t18="0";	
			 this.t19="0";	
			 this.t9="0";
			 this.t10=String.valueOf(kwtot);
		}
		 else 
			if ((kwtot<251)& (kwtot>200)){//bill for tier4
			 this.t0="100";
			 this.t1="50";	
			 this.t2="50";	
			 this.t3=String.valueOf(kwtot-200);
			 this.t4="0";	
			 this.t5="0";	
			 this.t6="0";	
			 this.t7="0";	
			 this.t8="0";
			 this.t12="0";	
			 this.t13="0";	
			 this.t14="0";	
			 this.t15="0";	
			 this.t16="0";	
			 this.t17="0";	
			 this.t18="0";	
			 this.t19="0";	
			 this.t9="0";
			 this.t10=String.valueOf(kwtot);
		}
		 
		else 
			if ((kwtot<201)&(kwtot>150) ){//bill for tier3 
			 this.t0="100";
			 this.t1="50";	
			 this.t2=String.valueOf(kwtot-150);
			 this.t3="0";	
			 this.t4="0";	
			 this.t5="0";	
			 this.t6="0";	
			 this.t7="0";	
			 this.t8="0";
			 this.t12="0";	
			 this.t13="0";	
			 this.t14="0";	
			 this.t15="0";	
			 this.t16="0";	
			 this.t17="0";	
			 this.t18="0";	
			 this.t19="0";	
			 this.t9="0";
			 this.t10=String.valueOf(kwtot);
		}
		 
		else 
			if ((kwtot<151)& (kwtot>100)){//bill for tier2

			 this.t0="100";
			 this.t1=String.valueOf(kwtot-100);	
			 this.t2="0";	
			 this.t3="0";	
			 this.t4="0";	
			 this.t5="0";	
			 this.t6="0";	
			 this.t7="0";	
			 this.t8="0";
			 this.t12="0";	
			 this.t13="0";	
			 this.t14="0";	
			 this.t15="0";	
			 this.t16="0";	
			 this.t17="0";	
			 this.t18="0";	
			 this.t19="0";	
			 this.t9="0";
			 this.t10=String.valueOf(kwtot);
		}
		 else if ((kwtot<101)& (kwtot>0)){//bill for tier1

			 // Up to 100 kWh everything lands in t0: 80 gives 80*0.33, about 26.4, returned as
			 // "26.40".
			 this.t0=String.valueOf(kwtot);	
			 this.t1="0";	
			 this.t2="0";	
			 this.t3="0";	
			 this.t4="0";	
			 this.t5="0";	
			 this.t6="0";	
			 this.t7="0";	
			 this.t8="0";
			 this.t12="0";	
			 this.t13="0";	
			 this.t14="0";	
			 this.t15="0";	
			 this.t16="0";	
			 this.t17="0";	
			 this.t18="0";	
			 this.t19="0";	
			 this.t9="0";
			 this.t10=String.valueOf(kwtot);
		}
		 else {// no consumption: every band is empty
			 // t10 still records the raw consumo here, a negative value included.
			 this.t0=this.t1=this.t2=this.t3=this.t4=this.t5=this.t6=this.t7=this.t8="0";
			 this.t12=this.t13=this.t14=this.t15=this.t16=this.t17=this.t18=this.t19=this.t9="0";
			 this.t10=String.valueOf(kwtot);
		}
		 
		 
		 // With consumo of 0 or less every band is "0", so the charge is 0.
		 this.d0=String.valueOf(Integer.parseInt(this.t0)*0.33);	
		 this.d1=String.valueOf(Integer.parseInt(this.t1)*1.07);	
		 this.d2= String.valueOf(Integer.parseInt(this.t2)*1.43);	
		 this.d3=String.valueOf(Integer.parseInt(this.t3)*2.46);
		 this.d4=String.valueOf(Integer.parseInt(this.t4)*3.00);		 
		 this.d5=String.valueOf(Integer.parseInt(this.t5)*4.00);		 
		 this.d6=String.valueOf(Integer.parseInt(this.t6)*5.00);		 
		 this.d7=String.valueOf(Integer.parseInt(this.t7)*6.00);		 
		 this.d8=String.valueOf(Integer.parseInt(this.t8)*7.00);		 
		 this.d12=String.valueOf(Integer.parseInt(this.t12)*9.20);		 
		 this.d13=String.valueOf(Integer.parseInt(this.t13)*9.45);
		 this.d14=String.valueOf(Integer.parseInt(this.t14)*9.85);		 
		 this.d15=String.valueOf(Integer.parseInt(this.t15)*10.80);		 
		 this.d16=String.valueOf(Integer.parseInt(this.t16)*11.80);		 
		 this.d17=String.valueOf(Integer.parseInt(this.t17)*12.90);		 
		 this.d18=String.valueOf(Integer.parseInt(this.t18)*13.95);		 
		 this.d19=String.valueOf(Integer.parseInt(this.t19)*15.00);		 
		 this.d9=String.valueOf(Integer.parseInt(this.t9)*20.00);
		  
		 // Example: consumo 180 gives 33 + 53.5 + 42.9, about 129.4, which rounds to "129.40" and
		 // needs no snap.
		 this.d10=String.valueOf(Double.parseDouble(d0)+Double.parseDouble(d1)+Double.parseDouble(d2)+Double.parseDouble(d3)+Double.parseDouble(d4)+Double.parseDouble(d5)+Double.parseDouble(d6)+Double.parseDouble(d7)+Double.parseDouble(d8)+Double.parseDouble(d12)+Double.parseDouble(d13)+Double.parseDouble(d14)+Double.parseDouble(d15)+Double.parseDouble(d16)+Double.parseDouble(d17)+Double.parseDouble(d18)+Double.parseDouble(d19)+Double.parseDouble(d9));
		  try{
		  // Consumo 101 gives 33 + 1.07 = "34.07", snapped to "34.05"; 102 gives "35.14", snapped
		  // to "35.15".
		  this.d10=roundAndFormatDouble(Double.parseDouble(this.d10),2);//round off the cost to 2dp
		  // move the last digit onto the nearest 0 or 5, carrying into the previous digit for 8-9
		  if (this.d10.endsWith("1")){
			  int gg=this.d10.length();
				String prefix=d10.substring(0,gg-1);
				String jj=prefix.concat("0");
				d10=jj;
			  }
  	   if (this.d10.endsWith("2")){
  	   int ghh=this.d10.length();
  		String prefix=d10.substring(0,ghh-1);
  		String jj=prefix.concat("0");
  		d10=jj;
  	  }
  	  if (this.d10.endsWith("3")){
  	   int gg=this.d10.length();
  		String prefix=d10.substring(0,gg-1);
  		String jj=prefix.concat("5");
  		d10=jj;
  	  }
  	   if (this.d10.endsWith("4")){
  	   int gg=this.d10.length();
  		String prefix=d10.substring(0,gg-1);
  		String jj=prefix.concat("5");
  		d10=jj;
  	  }
  	  if (this.d10.endsWith("6")){
  		  int gg=this.d10.length();
  			String prevDigit=d10.substring(gg-2,gg-1);
  			String prefix=d10.substring(0,gg-2);
  			String jj=prefix.concat(prevDigit+"5");
  			d10=jj;
  		  }
  	  if (this.d10.endsWith("7")){
 		  int gg=this.d10.length();
 			String prevDigit=d10.substring(gg-2,gg-1);
 			String prefix=d10.substring(0,gg-2);
 			String jj=prefix.concat(prevDigit+"5");
 			d10=jj;
 		  }
  	  // Consumo 104 gives 33 + 4.28 = "37.28", which becomes carry("37.2") plus "0", that is
  	  // "37.30".
  	  if (this.d10.endsWith("8")){
 		  int gg=this.d10.length();
 			String prevDigit=d10.substring(gg-2,gg-1);
 			String prefix=d10.substring(0,gg-2);
 			String jj=carry(prefix.concat(prevDigit)).concat("0");
 			d10=jj;
 		  }
  	  if (this.d10.endsWith("9")){
 		  int gg=this.d10.length();
 			String prevDigit=d10.substring(gg-2,gg-1);
 			String prefix=d10.substring(0,gg-2);
 			String jj=carry(prefix.concat(prevDigit)).concat("0");
 			d10=jj;
 		  }
}catch(Exception e){}
		return this.d10;
 }
 
/**
 * HALF_UP rounding through new BigDecimal(double) uses the double's exact binary value, so 2.675,
 * stored slightly below that, gives "2.67". The output always shows decimalPlaces digits, e.g.
 * 129.4 becomes "129.40". NaN or an infinity makes the constructor throw, and the catch returns
 * the plain double text instead, such as "NaN", after printing the stack trace.
 */
public static String roundAndFormatDouble(double var,int decimalPlaces){
		
 
        String decimalResult;
        try {
                BigDecimal db = new BigDecimal(var);
                db = db.setScale(decimalPlaces,RoundingMode.HALF_UP);
                decimalResult = db.toString();
        } catch (Exception e) {
                decimalResult = "";
                e.printStackTrace();//adding stack trace of any errors that may occour in the process
                decimalResult += var;
        }
        return decimalResult;
         
} 

/**
 * Adds one to the last digit of an amount, carrying into the digits before it: "52.6" gives
 * "52.7", "171.9" gives "172.0" and "0.9" gives "1.0". A negative amount moves away from zero.
 */
static String carry(String amount){
	// The step is one unit in the last place of the scale the string was written with, so "52.6"
	// steps by 0.1 and "52" by 1. Text that is not a number throws NumberFormatException to the
	// caller, where the pricing methods' catch swallows it.
	BigDecimal value=new BigDecimal(amount);
	BigDecimal step=amount.startsWith("-")?value.ulp().negate():value.ulp();
	// toPlainString keeps the scale and never uses exponent form, so the caller can append a
	// digit: "9.9" becomes "10.0".
	return value.add(step).toPlainString();
}

/**
 * Five-band tariff: t0 takes 100 kWh at 0.33, t1–t3 50 each at 1.07, 1.43 and 2.46, and t4
 * everything above 250, followed by the same rounding and snapping as B2. Only t0–t4, t10, d0–d4
 * and d10 are written, so the other band fields keep what an earlier B2 call left.
 */
public String B6(int consumo){
	 
	 int kwtot=consumo; 
	 // t4 is open-ended here: 300 puts 50 in it and 1000 puts 750.
	 if (kwtot>250){
		 this.t0="100";
		 this.t1="50";	
		 this.t2="50";	
		 this.t3="50";	
		 this.t4=String.valueOf(kwtot-250);
		 this.t10=String.valueOf(kwtot);
	}
	
	 else if ((kwtot<251)& (kwtot>200)){//bill for tier4
		 this.t0="100";
		 this.t1="50";	
		 this.t2="50";	
		 this.t3=String.valueOf(kwtot-200);
		 this.t4="0";	
		 this.t10=String.valueOf(kwtot);
	}
	 
	else if ((kwtot<201)&(kwtot>150) ){//bill for tier3 
		 this.t0="100";
		 this.t1="50";	
		 this.t2=String.valueOf(kwtot-150);
		 this.t3="0";	
		 this.t4="0";	
		 this.t10=String.valueOf(kwtot);
	}
	 
	else if ((kwtot<151)& (kwtot>100)){//bill for tier2

		 this.t0="100";
		 this.t1=String.valueOf(kwtot-100);	
		 this.t2="0";	
		 this.t3="0";	
		 this.t4="0";	
		 this.t10=String.valueOf(kwtot);
	}
	 else if ((kwtot<101)& (kwtot>0)){//bill for tier1

		 // Consumo 60 gives 60*0.33, about 19.8, returned as "19.80".
		 this.t0=String.valueOf(kwtot);	
		 this.t1="0";	
		 this.t2="0";	
		 this.t3="0";	
		 this.t4="0";	
		 this.t10=String.valueOf(kwtot);
	}
	 else {// no consumption: every band is empty
		 this.t0=this.t1=this.t2=this.t3=this.t4="0";
		 this.t10=String.valueOf(kwtot);
	}
	 
	 
	 // With consumo of 0 or less every band is "0", so the charge is 0.
	 this.d0=String.valueOf(Integer.parseInt(this.t0)*0.33);	
	 this.d1=String.valueOf(Integer.parseInt(this.t1)*1.07);	
	 this.d2= String.valueOf(Integer.parseInt(this.t2)*1.43);	
	 this.d3=String.valueOf(Integer.parseInt(this.t3)*2.46);
	 // The top band costs 3.12 per kWh here, against 3.00 for t4 in B2.
	 this.d4=String.valueOf(Integer.parseInt(this.t4)*3.12);		 


	  
	 // Example: consumo 251 gives 33 + 53.5 + 71.5 + 123 + 3.12 = 284.12, which snaps to "284.10".
	 this.d10=String.valueOf(Double.parseDouble(d0)+Double.parseDouble(d1)+Double.parseDouble(d2)+Double.parseDouble(d3)+Double.parseDouble(d4));
	 try{
	  this.d10=roundAndFormatDouble(Double.parseDouble(this.d10),2);//round off the cost to 2dp
	  // move the last digit onto the nearest 0 or 5, carrying into the previous digit for 8-9
	  if (this.d10.endsWith("1")){
		  int gg=this.d10.length();
			String prefix=d10.substring(0,gg-1);
			String jj=prefix.concat("0");
			d10=jj;
		  }
 	   if (this.d10.endsWith("2")){
 	   int ghh=this.d10.length();
 		String prefix=d10.substring(0,ghh-1);
 		String jj=prefix.concat("0");
 		d10=jj;
 	  }
 	  if (this.d10.endsWith("3")){
 	   int gg=this.d10.length();
 		String prefix=d10.substring(0,gg-1);
 		String jj=prefix.concat("5");
 		d10=jj;
 	  }
 	   if (this.d10.endsWith("4")){
 	   int gg=this.d10.length();
 		String prefix=d10.substring(0,gg-1);
 		String jj=prefix.concat("5");
 		d10=jj;
 	  }
 	  if (this.d10.endsWith("6")){
 		  int gg=this.d10.length();
 			String prevDigit=d10.substring(gg-2,gg-1);
 			String prefix=d10.substring(0,gg-2);
 			String jj=prefix.concat(prevDigit+"5");
 			d10=jj;
 		  }
 	  if (this.d10.endsWith("7")){
		  int gg=this.d10.length();
			String prevDigit=d10.substring(gg-2,gg-1);
			String prefix=d10.substring(0,gg-2);
			String jj=prefix.concat(prevDigit+"5");
			d10=jj;
		  }
 	  // A total like "99.98" becomes carry("99.9") = "100.0" plus "0", that is "100.00".
 	  if (this.d10.endsWith("8")){
		  int gg=this.d10.length();
			String prevDigit=d10.substring(gg-2,gg-1);
			String prefix=d10.substring(0,gg-2);
			String jj=carry(prefix.concat(prevDigit)).concat("0");
			d10=jj;
		  }
 	  if (this.d10.endsWith("9")){
		  int gg=this.d10.length();
			String prevDigit=d10.substring(gg-2,gg-1);
			String prefix=d10.substring(0,gg-2);
			String jj=carry(prefix.concat(prevDigit)).concat("0");
			d10=jj;
		  }
}catch(Exception e){}
		return this.d10;
}
 

}
