/*
 * Calls the static helpers of funcoes and cholidays directly with a BA built on the test
 * application, and pins the current day with today() wherever a rule depends on it. day() builds
 * local-midnight timestamps to compare with the returned ticks. The tests cover the season
 * windows, Easter and other holidays, week numbers, day differences, the XOR text routine,
 * currency formatting, the device id, and the quote and sticker of the day.
 */
package br.com.as2.aplicativos.stickersgratidao;

import android.provider.Settings;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The date, text and device rules of funcoes and cholidays that the pages rest on. */
public class RulesTest extends AppTest {
    private BA ba;

    @Before
    public void module() {
        // A BA on the application context is enough for these static calls; no activity is
        // started.
        ba = new BA(RuntimeEnvironment.getApplication(), null, null, "", "test");
    }

    private static long day(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes every field, so the result is local midnight; Calendar months start at
        // zero, hence month - 1.
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    @Test
    public void seasonWindows() throws Exception {
        // Each window is probed on both sides of an edge, so moving an edge by one day fails one
        // of the pairs.
        today(2025, 4, 9);
        assertFalse(funcoes.isEasterPeriod(ba));
        today(2025, 4, 10);
        assertTrue(funcoes.isEasterPeriod(ba));
        today(2025, 4, 21);
        assertFalse(funcoes.isEasterPeriod(ba));
        today(2025, 12, 1);
        assertTrue(funcoes.isChristmasSeason(ba));
        assertFalse(funcoes.isYearTransition(ba));
        today(2025, 12, 27);
        assertFalse(funcoes.isChristmasSeason(ba));
        assertTrue(funcoes.isYearTransition(ba));
        today(2026, 1, 6);
        assertTrue(funcoes.isYearTransition(ba));
        today(2026, 1, 7);
        assertFalse(funcoes.isYearTransition(ba));
    }

    @Test
    public void easterSunday() throws Exception {
        // The returned ticks are local midnight, the same as day(), so plain equality holds.
        assertEquals(day(2024, 3, 31), cholidays._whenis_easterday2(ba, 2024));
        assertEquals(day(2025, 4, 20), cholidays._whenis_easterday2(ba, 2025));
        assertEquals(day(2026, 4, 5), cholidays._whenis_easterday2(ba, 2026));
    }

    /** In the app's date format (dd/MM/yyyy, set by the starter). */
    @Test
    public void holidaysOfTheYear() throws Exception {
        // _process_globals sets up the module before the date format is fixed; the returned record
        // holds the month and day as plain numbers.
        cholidays._process_globals();
        DateTime.setDateFormat("dd/MM/yyyy");
        cholidays._tholidayis easter = cholidays._whenis_easterday(ba, 2026);
        assertEquals(Arrays.asList(4, 5), Arrays.asList(easter.Month, easter.Day));
        cholidays._tholidayis mothers = cholidays._whenis_mothersday(ba, 2026);
        // DayOfWeek follows java.util.Calendar numbering, so 1 is Sunday and, below, 6 is Friday.
        assertEquals(Arrays.asList(5, 10, 1), Arrays.asList(mothers.Month, mothers.Day, mothers.DayOfWeek));
        assertEquals(6, cholidays._whenis_blackfriday(ba, 2025).DayOfWeek);
        assertEquals(day(2025, 11, 28), cholidays._whenis_blackfriday2(ba, 2025));
        assertEquals(day(2026, 11, 27), cholidays._whenis_blackfriday2(ba, 2026));
    }

    @Test
    public void weeksStartOnTheFirstMonday() throws Exception {
        // Week 1 starts on the year's first Monday, so the Sunday before it is week 0; a year that
        // begins on a Monday has week 1 from its first day, and each Monday adds one.
        assertEquals(0, funcoes.getWeekNumber(ba, day(2025, 1, 5)));
        assertEquals(1, funcoes.getWeekNumber(ba, day(2025, 1, 6)));
        assertEquals(1, funcoes.getWeekNumber(ba, day(2024, 1, 1)));
        assertEquals(2, funcoes.getWeekNumber(ba, day(2024, 1, 8)));
        assertEquals(50, funcoes.getWeekNumber(ba, day(2026, 12, 15)));
    }

    @Test
    public void daysBetweenRoundsDown() throws Exception {
        // 36 hours is 1.5 days: forward gives 1 and backward gives -2, so the result is floored,
        // not truncated toward zero.
        assertEquals(1, funcoes.daysBetween(ba, 0, 36 * DateTime.TicksPerHour));
        assertEquals(-2, funcoes.daysBetween(ba, 36 * DateTime.TicksPerHour, 0));
    }

    @Test
    public void xorWithEveryKeyCharacter() throws Exception {
        // Each text character is XORed with every key character in turn, so with key "ab" one
        // character becomes Z ^ a ^ b; applying the same key twice gives the text back.
        assertEquals("" + (char) ('Z' ^ 'a' ^ 'b'), funcoes.xorText(ba, "Z", "ab"));
        assertEquals("15/12/2026 ", funcoes.xorText(ba, funcoes.xorText(ba, "15/12/2026 ", "key"), "key"));
        assertEquals("texto", funcoes.xorText(ba, "texto", ""));
    }

    @Test
    public void currencyHasTwoDecimalsAndNegativesInParentheses() throws Exception {
        // A dot groups thousands and the given comma separates decimals; values round to two
        // places (9.9833 gives 9,98), and negatives go in parentheses without a sign.
        assertEquals("1.234.567,89", funcoes.formatCurrency(ba, 1234567.891, ","));
        assertEquals("9,98", funcoes.formatCurrency(ba, 9.9833, ","));
        assertEquals("(1.234,50)", funcoes.formatCurrency(ba, -1234.5, ","));
    }

    @Test
    public void deviceIdComesFromAndroidIdAndIsNoDeveloper() throws Exception {
        // With no ANDROID_ID set, the id reads "0"; once set, it is returned as stored, and this
        // device does not count as a developer device.
        assertEquals("0", funcoes._get_device_id(ba));
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5d1e2f3a4b5c6d7e");
        assertEquals("5d1e2f3a4b5c6d7e", funcoes._get_device_id(ba));
        assertFalse(funcoes._check_device_developer(ba));
    }

    @Test
    public void quoteAndStickerOfTheDay() throws Exception {
        today(2026, 6, 15);
        // Both results depend only on the fixed day; the sticker path is a folder plus 1, 2 or 3
        // .webp, never folder 50 on the June day, and folder 50 with file 1 or 3 on the December
        // day.
        assertEquals("Dedique um momento para simplesmente agradecer por tudo.", funcoes.getDailyQuote(ba));
        String path = funcoes.randomImagePath(ba);
        assertTrue(path, path.matches("\\d+/[123]\\.webp") && !path.startsWith("50/"));
        today(2026, 12, 15);
        assertTrue(Arrays.asList("50/1.webp", "50/3.webp").contains(funcoes.randomImagePath(ba)));
    }
}
