/*
 * Plain JUnit checks of the amount strings Tarifas returns. They cover the band edges where the
 * per-kWh price changes, the rule that moves the last cent digit onto 0 or 5, the carry this
 * causes into the whole number, and that 0 kWh costs 0.00 even when the instance already priced
 * another consumption.
 */
package galbetro.cargainst;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TarifasTest {

    @Test
    public void b2AndB6BandEdges() {
        // Each row is kWh, expected B2 and expected B6. Both tariffs agree up to 250 kWh, differ
        // by 0.10 at 251 and are far apart by 5000.
        String[][] b2AndB6 = {
                {"100", "33.00", "33.00"}, {"101", "34.05", "34.05"},
                {"250", "281.00", "281.00"}, {"251", "284.00", "284.10"},
                {"5000", "57911.00", "15101.00"}, {"5001", "57931.00", "15104.10"}};
        for (String[] row : b2AndB6) {
            int kwh = Integer.parseInt(row[0]);
            assertEquals("B2 " + kwh, row[1], new Tarifas().B2(kwh));
            assertEquals("B6 " + kwh, row[2], new Tarifas().B6(kwh));
        }
    }

    @Test
    public void lastDigitStepMovesOntoZeroOrFive() {
        // B2 of 1 to 10 kWh is 0.33 a kWh: raw amounts ending in every digit 0 to 9.
        String[] steps = {"0.35", "0.65", "1.00", "1.30", "1.65", "2.00", "2.30", "2.65", "2.95", "3.30"};
        for (int kwh = 1; kwh <= 10; kwh++) {
            assertEquals("B2 " + kwh, steps[kwh - 1], new Tarifas().B2(kwh));
        }
        // 33 × 0.33 = 10.89, and the 9 goes up to 10.90.
        assertEquals("10.90", new Tarifas().B2(33));
        // 171.96 and 0.66 go down to the 5 as well.
        assertEquals("171.95", new Tarifas().B1(55, 1));
        assertEquals("0.65", new Tarifas().B6(2));
    }

    @Test
    public void stepCarriesIntoTheWholeNumber() {
        // 3 × 0.33 = 0.99. Rounding the 9 up carries into the whole number, giving 1.00.
        assertEquals("1.00", new Tarifas().B6(3));
        assertEquals("197.00", new Tarifas().B1(63, 1));
    }

    @Test
    public void noConsumptionCostsNothingAfterAnEarlierCall() {
        // One instance is reused, so any leftover from the 230 kWh call would show in the 0 kWh
        // result.
        Tarifas tarifas = new Tarifas();
        tarifas.B2(230);
        assertEquals("0.00", tarifas.B2(0));
        tarifas.B6(230);
        assertEquals("0.00", tarifas.B6(0));
    }
}
