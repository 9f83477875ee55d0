/*
 * Computes the dates of fixed and weekday-based holidays for a given year and returns each one as
 * a _tholidayis record or as a parsed date value, logging one line per holiday. Fixed dates (25
 * December, 31 December, 1 January) are parsed straight from day/month/year strings. Black Friday
 * and Mother's Day pass the weekday of the month's first day and an eight-entry day table to
 * _whenis_holiday. Easter comes from an arithmetic formula on the year alone. Every logging method
 * indexes _define_daysofweek, so _process_globals must run first, and every parse goes through
 * DateTime.DateParse, so the shared DateTime.DateFormat must read the day/month/year strings built
 * here.
 */
package br.com.as2.aplicativos.stickersgratidao;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

/**
 * Static-only module: every method takes a BA argument but none reads it, and getObject refuses to
 * return an instance.
 */
public class cholidays {
private static cholidays mostCurrent = new cholidays();
      public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
 
/**
 * Result record for one holiday. Month, Day and Year are calendar numbers, and DayOfWeek runs 1 to
 * 7 with 1 as Sunday, matching DateTime.GetDayOfWeek and the indices of _define_daysofweek.
 * IsValid is false only when _whenis_holiday could not bring the weekday into 1..7.
 */
public static class _tholidayis{
public boolean IsInitialized;
public boolean IsValid;
public int Month;
public int Day;
public int Year;
public int DayOfWeek;
/**
 * Resets the record to an empty, invalid state. Records are built with new, so callers must call
 * this before IsInitialized reads true; the fixed-date methods call it and then overwrite every
 * field.
 */
public void Initialize() {
IsInitialized = true;
IsValid = false;
Month = 0;
Day = 0;
Year = 0;
DayOfWeek = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Has eight entries so that DayOfWeek values 1..7 index it directly. Index 0 also exists, so
 * logging an invalid record with DayOfWeek 0 does not throw. The array is null until
 * _process_globals runs.
 */
public static String[] _define_daysofweek = null;
public Common __c = null;
public dateutils _dateutils = null;
public br.com.as2.aplicativos.stickersgratidao.main _main = null;
public br.com.as2.aplicativos.stickersgratidao.starter _starter = null;
public br.com.as2.aplicativos.stickersgratidao.funcoes _funcoes = null;
public br.com.as2.aplicativos.stickersgratidao.firebasemessaging _firebasemessaging = null;
public br.com.as2.aplicativos.stickersgratidao.lg _lg = null;
public br.com.as2.aplicativos.stickersgratidao.msgerro _msgerro = null;
public br.com.as2.aplicativos.stickersgratidao.scalexy _scalexy = null;
public br.com.as2.aplicativos.stickersgratidao.b4xpages _b4xpages = null;
/**
 * This is the only place _define_daysofweek is assigned, and each call replaces the array with a
 * new one.
 */
public static String  _process_globals() throws Exception{
_define_daysofweek = new String[]{"",main.decodeString(new byte[]{},88447),main.decodeString(new byte[]{},693736),main.decodeString(new byte[]{},468537),main.decodeString(new byte[]{},297568),main.decodeString(new byte[]{},836919),main.decodeString(new byte[]{},126525),main.decodeString(new byte[]{},900325)};
return "";
}
/**
 * Black Friday is taken as the day after the fourth Thursday of November; the method returns it as
 * a record and logs it.
 */
public static _tholidayis  _whenis_blackfriday(anywheresoftware.b4a.BA _ba,int _ayear) throws Exception{
_tholidayis _holidayis = null;
long _firstofnovember = 0L;
// The text is in day/month/year order, so DateParse reads it correctly only while
// DateTime.DateFormat uses that order, which _whenis_easterday2 sets. The year is zero-padded to
// four digits, so 987 becomes 0987.
_firstofnovember = anywheresoftware.b4a.keywords.Common.DateTime.DateParse("01/11/"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_ayear,4,0,0,anywheresoftware.b4a.keywords.Common.False));
// by the weekday of 1 November (1 = Sunday), the fourth Thursday; element 0 adds the day to Friday
_holidayis = _whenis_holiday(_ba,_ayear,anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_firstofnovember),anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_firstofnovember),anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_firstofnovember),new int[]{1,26,25,24,23,22,28,27});
// The log shows month/day/year followed by the weekday name. For 2024, 1 November is a Friday (6),
// table entry 28 plus offset 1 gives 29, and the line reads 11/29/2024 with the name at index 6.
anywheresoftware.b4a.keywords.Common.LogImpl("","Black Friday Is "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_holidayis.Month,2,0,0,anywheresoftware.b4a.keywords.Common.False)+"/"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_holidayis.Day,2,0,0,anywheresoftware.b4a.keywords.Common.False)+"/"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_holidayis.Year,4,0,0,anywheresoftware.b4a.keywords.Common.False)+"  -  "+_define_daysofweek[_holidayis.DayOfWeek],0);
return _holidayis;
}
/**
 * Runs the same Black Friday calculation without logging. Instead of a record it returns the
 * DateTime ticks of that day, formatting the result back to day/month/year and parsing it with the
 * current DateFormat.
 */
public static long  _whenis_blackfriday2(anywheresoftware.b4a.BA _ba,int _ayear) throws Exception{
_tholidayis _holidayis = null;
long _firstofnovember = 0L;
_firstofnovember = anywheresoftware.b4a.keywords.Common.DateTime.DateParse("01/11/"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_ayear,4,0,0,anywheresoftware.b4a.keywords.Common.False));
_holidayis = _whenis_holiday(_ba,_ayear,anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_firstofnovember),anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_firstofnovember),anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_firstofnovember),new int[]{1,26,25,24,23,22,28,27});
return anywheresoftware.b4a.keywords.Common.DateTime.DateParse(anywheresoftware.b4a.keywords.Common.NumberFormat2(_holidayis.Day,2,0,0,anywheresoftware.b4a.keywords.Common.False)+"/"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_holidayis.Month,2,0,0,anywheresoftware.b4a.keywords.Common.False)+"/"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_holidayis.Year,4,0,0,anywheresoftware.b4a.keywords.Common.False));
}
/**
 * Returns 25 December of _ayear. The weekday is read from the parsed date rather than computed.
 */
public static _tholidayis  _whenis_christmasday(anywheresoftware.b4a.BA _ba,int _ayear) throws Exception{
long _thisday = 0L;
_tholidayis _holidayis = null;
_thisday = anywheresoftware.b4a.keywords.Common.DateTime.DateParse("25/12/"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_ayear,4,0,0,anywheresoftware.b4a.keywords.Common.False));
_holidayis = new _tholidayis();
_holidayis.Initialize();
_holidayis.IsValid = anywheresoftware.b4a.keywords.Common.True;
_holidayis.Month = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_thisday);
_holidayis.Day = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_thisday);
_holidayis.Year = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_thisday);
_holidayis.DayOfWeek = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_thisday);
anywheresoftware.b4a.keywords.Common.LogImpl("","Christmas Day Is "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_holidayis.Month,2,0,0,anywheresoftware.b4a.keywords.Common.False)+"/"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_holidayis.Day,2,0,0,anywheresoftware.b4a.keywords.Common.False)+"/"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_holidayis.Year,4,0,0,anywheresoftware.b4a.keywords.Common.False)+"  -  "+_define_daysofweek[_holidayis.DayOfWeek],0);
return _holidayis;
}
/**
 * Builds the record directly rather than through _whenis_holiday. The formula yields a month and
 * day, which are parsed so that the date fields and the weekday come from DateTime.
 */
public static _tholidayis  _whenis_easterday(anywheresoftware.b4a.BA _ba,int _y) throws Exception{
_tholidayis _holidayis = null;
long _c = 0L;
long _n = 0L;
long _k = 0L;
long _i = 0L;
long _j = 0L;
long _l = 0L;
long _m = 0L;
long _d = 0L;
long _easterdate = 0L;
_holidayis = new _tholidayis();
_holidayis.Initialize();
_holidayis.IsValid = anywheresoftware.b4a.keywords.Common.True;
// Gregorian Easter Sunday: c is the century, n the golden number, m and d the resulting month and day
_c = (long) (anywheresoftware.b4a.keywords.Common.Floor(_y/(double)100));
// n is y mod 19, written as y minus floor(y/19)*19; for 2024 it is 10.
_n = (long) (_y-anywheresoftware.b4a.keywords.Common.Floor(_y/(double)19)*19);
_k = (long) (anywheresoftware.b4a.keywords.Common.Floor((_c-17)/(double)25));
// For 2024, with c=20 and k=0, this gives 20-5-6+190+15=214, which the next step reduces mod 30 to
// 4, so i always ends in 0..29.
_i = (long) (_c-anywheresoftware.b4a.keywords.Common.Floor(_c/(double)4)-anywheresoftware.b4a.keywords.Common.Floor((_c-_k)/(double)3)+19*_n+15);
_i = (long) (_i-anywheresoftware.b4a.keywords.Common.Floor(_i/(double)30)*30);
// j equals i except in two cases: i=29 becomes 28, and i=28 becomes 27 when n is 11 or more. The
// product of floors is nonzero only for those cases. For 2024, i=4 so j=4.
_j = (long) (_i-anywheresoftware.b4a.keywords.Common.Floor(_i/(double)28)*
   (1-anywheresoftware.b4a.keywords.Common.Floor(_i/(double)28)*anywheresoftware.b4a.keywords.Common.Floor(29/(double)(_i+1))*anywheresoftware.b4a.keywords.Common.Floor((21-_n)/(double)11)));
// l is reduced mod 7 on the next line to 0..6. For 2024, 506+2024+4+2-20+5=2521 gives l=1.
_l = (long) (anywheresoftware.b4a.keywords.Common.Floor(_y/(double)4)+_y+_j+2-_c+anywheresoftware.b4a.keywords.Common.Floor(_c/(double)4));
_l = (long) (_l-anywheresoftware.b4a.keywords.Common.Floor(_l/(double)7)*7);
// m is always 3 (March) or 4 (April), because j-l+40 stays between 34 and 68, so the floor is 0 or
// 1. For 2024, 43/44 floors to 0, so m=3.
_m = (long) (3+anywheresoftware.b4a.keywords.Common.Floor((_j-_l+40)/(double)44));
// Subtracts 31 only in April, since floor(m/4) is 1 only when m=4. For 2024, 4-1+28=31 gives 31
// March; for 2025, j=23 and l=0 give 23+28-31=20, so 20 April.
_d = (long) ((_j-_l+28)-anywheresoftware.b4a.keywords.Common.Floor(_m/(double)4)*31);
// The date is parsed as day/month/year under the current DateFormat, which this method, unlike
// _whenis_easterday2, does not set itself.
_easterdate = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.NumberFormat2(_d,2,0,0,anywheresoftware.b4a.keywords.Common.False))+"/"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.NumberFormat2(_m,2,0,0,anywheresoftware.b4a.keywords.Common.False))+"/"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.NumberFormat2(_y,4,0,0,anywheresoftware.b4a.keywords.Common.False)));
_holidayis.Month = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_easterdate);
_holidayis.Day = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_easterdate);
_holidayis.Year = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_easterdate);
_holidayis.DayOfWeek = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_easterdate);
anywheresoftware.b4a.keywords.Common.LogImpl("","Easter Day Is "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_holidayis.Month,2,0,0,anywheresoftware.b4a.keywords.Common.False)+"/"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_holidayis.Day,2,0,0,anywheresoftware.b4a.keywords.Common.False)+"/"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_holidayis.Year,4,0,0,anywheresoftware.b4a.keywords.Common.False)+"  -  "+_define_daysofweek[_holidayis.DayOfWeek],0);
return _holidayis;
}
/**
 * Uses the same formula as _whenis_easterday but builds no record and writes no log; it returns
 * the DateTime ticks of Easter Sunday.
 */
public static long  _whenis_easterday2(anywheresoftware.b4a.BA _ba,int _y) throws Exception{
long _c = 0L;
long _n = 0L;
long _k = 0L;
long _i = 0L;
long _j = 0L;
long _l = 0L;
long _m = 0L;
long _d = 0L;
// same Easter computation as _whenis_easterday, returned as a dd/MM/yyyy parsed date
_c = (long) (anywheresoftware.b4a.keywords.Common.Floor(_y/(double)100));
_n = (long) (_y-anywheresoftware.b4a.keywords.Common.Floor(_y/(double)19)*19);
_k = (long) (anywheresoftware.b4a.keywords.Common.Floor((_c-17)/(double)25));
_i = (long) (_c-anywheresoftware.b4a.keywords.Common.Floor(_c/(double)4)-anywheresoftware.b4a.keywords.Common.Floor((_c-_k)/(double)3)+19*_n+15);
_i = (long) (_i-anywheresoftware.b4a.keywords.Common.Floor(_i/(double)30)*30);
_j = (long) (_i-anywheresoftware.b4a.keywords.Common.Floor(_i/(double)28)*
   (1-anywheresoftware.b4a.keywords.Common.Floor(_i/(double)28)*anywheresoftware.b4a.keywords.Common.Floor(29/(double)(_i+1))*anywheresoftware.b4a.keywords.Common.Floor((21-_n)/(double)11)));
_l = (long) (anywheresoftware.b4a.keywords.Common.Floor(_y/(double)4)+_y+_j+2-_c+anywheresoftware.b4a.keywords.Common.Floor(_c/(double)4));
_l = (long) (_l-anywheresoftware.b4a.keywords.Common.Floor(_l/(double)7)*7);
_m = (long) (3+anywheresoftware.b4a.keywords.Common.Floor((_j-_l+40)/(double)44));
_d = (long) ((_j-_l+28)-anywheresoftware.b4a.keywords.Common.Floor(_m/(double)4)*31);
// Sets the process-wide DateTime date format before parsing. The setting stays in effect for every
// later DateParse and date formatting that relies on DateTime.DateFormat.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
return anywheresoftware.b4a.keywords.Common.DateTime.DateParse(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.NumberFormat2(_d,2,0,0,anywheresoftware.b4a.keywords.Common.False))+"/"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.NumberFormat2(_m,2,0,0,anywheresoftware.b4a.keywords.Common.False))+"/"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.NumberFormat2(_y,4,0,0,anywheresoftware.b4a.keywords.Common.False)));
}
/**
 * Finds a holiday tied to a weekday. _adaysofweek has eight entries: index w (1..7) holds the day
 * of the month to use when the first of the month falls on weekday w, and index 0 holds an offset
 * added to that day. _aweekday must be the weekday of _adayofmonth, and both callers pass day 1.
 */
public static _tholidayis  _whenis_holiday(anywheresoftware.b4a.BA _ba,int _ayear,int _amonth,int _adayofmonth,int _aweekday,int[] _adaysofweek) throws Exception{
_tholidayis _holidayis = null;
int _i = 0;
_holidayis = new _tholidayis();
_i = 0;
_holidayis.Initialize();
// The record starts invalid; only a weekday that ends in 1..7 marks it valid, otherwise Day and
// DayOfWeek stay 0.
_holidayis.IsValid = anywheresoftware.b4a.keywords.Common.False;
_holidayis.Month = _amonth;
_holidayis.Year = _ayear;
// step the weekday back once per preceding day, wrapping below 1 to 7
{
final int step5 = -1;
final int limit5 = 1;
// Runs _adayofmonth-1 times, and not at all for day 1, leaving _aweekday as the weekday of the
// first of the month. For example, day 10 on a Wednesday (4) steps back nine times to Monday (2).
for (_i = _adayofmonth-1; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_aweekday = _aweekday-1;
if (_aweekday<1) { 
_aweekday = 7;};
 }
};
// An input weekday outside 1..7 is wrapped into range only if the loop above ran, so day 1 passed
// with weekday 0 or 8 leaves the record invalid.
if (_aweekday>=1 && _aweekday<=7) { 
_holidayis.IsValid = anywheresoftware.b4a.keywords.Common.True;
// Looks up the table by the weekday of the first of the month. For Mother's Day with 1 May on a
// Friday (6), this gives 10.
_holidayis.Day = _adaysofweek[_aweekday];
// element 0 holds an extra day offset
if (_adaysofweek[0]!=0) { 
_holidayis.Day = _holidayis.Day+_adaysofweek[0];};
// advance the weekday up to the resulting day, wrapping above 7 to 1
{
final int step18 = 1;
final int limit18 = _holidayis.Day;
// Counts from day 1 up to Day but advances the weekday only while i<Day, that is Day-1 times, so
// DayOfWeek ends as the weekday of Day itself. For Black Friday 2024, 28 advances from Friday land
// on Friday again.
for (_i = 1; (step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18); _i = ((int)(0 + _i + step18)) ) {
if (_i<_holidayis.Day) { 
_aweekday = _aweekday+1;
if (_aweekday>7) { 
_aweekday = 1;};
 };
 }
};
_holidayis.DayOfWeek = _aweekday;
};
return _holidayis;
}
/**
 * Mother's Day is taken as the second Sunday of May. The table's offset is zero, so the looked-up
 * day is used as it is.
 */
public static _tholidayis  _whenis_mothersday(anywheresoftware.b4a.BA _ba,int _ayear) throws Exception{
_tholidayis _holidayis = null;
long _firstofmay = 0L;
_firstofmay = anywheresoftware.b4a.keywords.Common.DateTime.DateParse("01/05/"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_ayear,4,0,0,anywheresoftware.b4a.keywords.Common.False));
// by the weekday of 1 May (1 = Sunday), the second Sunday
_holidayis = _whenis_holiday(_ba,_ayear,anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_firstofmay),anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_firstofmay),anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_firstofmay),new int[]{0,8,14,13,12,11,10,9});
anywheresoftware.b4a.keywords.Common.LogImpl("","Mothers Day Is "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_holidayis.Month,2,0,0,anywheresoftware.b4a.keywords.Common.False)+"/"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_holidayis.Day,2,0,0,anywheresoftware.b4a.keywords.Common.False)+"/"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_holidayis.Year,4,0,0,anywheresoftware.b4a.keywords.Common.False)+"  -  "+_define_daysofweek[_holidayis.DayOfWeek],0);
return _holidayis;
}
/**
 * Builds 1 January of the year after _ayear, so for 2024 it returns and logs 01/01/2025, and the
 * record's Year is that following year.
 */
public static _tholidayis  _whenis_newyearsday(anywheresoftware.b4a.BA _ba,int _ayear) throws Exception{
long _thisday = 0L;
_tholidayis _holidayis = null;
_thisday = anywheresoftware.b4a.keywords.Common.DateTime.DateParse("01/01/"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_ayear+1,4,0,0,anywheresoftware.b4a.keywords.Common.False));
_holidayis = new _tholidayis();
_holidayis.Initialize();
_holidayis.IsValid = anywheresoftware.b4a.keywords.Common.True;
_holidayis.Month = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_thisday);
_holidayis.Day = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_thisday);
_holidayis.Year = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_thisday);
_holidayis.DayOfWeek = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_thisday);
anywheresoftware.b4a.keywords.Common.LogImpl("","New Years Day Is "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_holidayis.Month,2,0,0,anywheresoftware.b4a.keywords.Common.False)+"/"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_holidayis.Day,2,0,0,anywheresoftware.b4a.keywords.Common.False)+"/"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_holidayis.Year,4,0,0,anywheresoftware.b4a.keywords.Common.False)+"  -  "+_define_daysofweek[_holidayis.DayOfWeek],0);
return _holidayis;
}
/**
 * Returns 31 December of _ayear itself, with the weekday read from the parsed date.
 */
public static _tholidayis  _whenis_newyearseve(anywheresoftware.b4a.BA _ba,int _ayear) throws Exception{
long _thiseve = 0L;
_tholidayis _holidayis = null;
_thiseve = anywheresoftware.b4a.keywords.Common.DateTime.DateParse("31/12/"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_ayear,4,0,0,anywheresoftware.b4a.keywords.Common.False));
_holidayis = new _tholidayis();
_holidayis.Initialize();
_holidayis.IsValid = anywheresoftware.b4a.keywords.Common.True;
_holidayis.Month = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_thiseve);
_holidayis.Day = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_thiseve);
_holidayis.Year = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_thiseve);
_holidayis.DayOfWeek = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_thiseve);
anywheresoftware.b4a.keywords.Common.LogImpl("","New Years Eve Is "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_holidayis.Month,2,0,0,anywheresoftware.b4a.keywords.Common.False)+"/"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_holidayis.Day,2,0,0,anywheresoftware.b4a.keywords.Common.False)+"/"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_holidayis.Year,4,0,0,anywheresoftware.b4a.keywords.Common.False)+"  -  "+_define_daysofweek[_holidayis.DayOfWeek],0);
return _holidayis;
}
/**
 * Logs five holidays for the year, leaving out Easter, and discards the returned records. For 2024
 * the New Year's Day line shows 2025 because _whenis_newyearsday moves to the next year.
 */
public static String  _logallholidays(anywheresoftware.b4a.BA _ba,int _ayear) throws Exception{
_whenis_newyearsday(_ba,_ayear);
_whenis_newyearseve(_ba,_ayear);
_whenis_mothersday(_ba,_ayear);
_whenis_blackfriday(_ba,_ayear);
_whenis_christmasday(_ba,_ayear);
return "";
}
}
