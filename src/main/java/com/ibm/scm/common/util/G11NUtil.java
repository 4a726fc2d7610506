package com.ibm.scm.common.util;

import com.ibm.icu.impl.CalendarData;
import com.ibm.icu.text.DateFormat;
import com.ibm.icu.text.NumberFormat;
import com.ibm.icu.text.SimpleDateFormat;
import com.ibm.icu.util.TimeZone;
import com.ibm.icu.util.ULocale;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Utility class for globalization methods.
 */
public class G11NUtil {
	
	public static String formatNumber(BigDecimal number, Locale locale) {
		NumberFormat numberFormat = NumberFormat.getInstance(locale);
		// Grouping and decimal symbols follow the given locale.
		return numberFormat.format(number);
	}

	public static String formatDate(Date date, Locale locale) {
        // A new formatter is made on each call because SimpleDateFormat holds mutable state and
        // cannot be shared between threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getDateTimePattern(DateFormat.MEDIUM, locale),locale);
        // The time zone is fixed to UTC rather than the host default, so one instant gives the
        // same text on every host.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		return simpleDateFormat.format(date);
	}

	public static String getDateTimePattern(int dateStyle, Locale locale) {

		// See http://www.unicode.org/repos/cldr/trunk/common/main
		/**
		 * <dateFormats>
		 *   <default type="gregorian"/>
		 *   <dateFormatLength type="full">
		 *     <dateFormat type="gregorian">
		 *       <pattern>EEEE, d. MMMM y</pattern>
		 *     </dateFormat>
		 *   </dateFormatLength>
		 *   ...
		 *   <dateFormatLength type="short">
		 *     <dateFormat type="gregorian">
		 *       <pattern>dd.MM.yy</pattern>
		 *     </dateFormat>
		 *   </dateFormatLength>
		 * </dateFormats>
		 * 
		 * <timeFormats>
		 *   <default type="gregorian"/>
		 *   <timeFormatLength type="full">
		 *     <timeFormat type="gregorian">
		 *       <pattern>HH:mm:ss v</pattern>
		 *     </timeFormat>
		 *   </timeFormatLength>
		 *   ...
		 *   <timeFormatLength type="short">
		 *     <timeFormat type="gregorian">
		 *       <pattern>HH:mm</pattern>
		 *     </timeFormat>
		 *   </timeFormatLength>
		 * </timeFormats>
		 * 
		 * <dateTimeFormats>
		 *   <default type="gregorian"/>
		 *   <dateTimeFormatLength>
		 *     <dateTimeFormat type="gregorian">
		 *       <pattern>{1}, {0}</pattern>
		 *     </dateTimeFormat>
		 *   </dateTimeFormatLength>
		 * </dateTimeFormats>

		 * The same style is used for the time part (index 4 + style) as for the date part,
		 * and the patterns are combined with the date-time pattern at index 8.
		 */
		String[] patterns = new CalendarData(ULocale.forLocale(locale), null).getStringArray("DateTimePatterns");
		// dateStyle must be 0 to 3 (DateFormat.FULL to SHORT). For MEDIUM (2) this reads patterns
		// 2 and 6, which fill {0} and {1} of the combining pattern at index 8.
		Object[] dateTimePatternArguments = new Object[] { patterns[dateStyle], patterns[4 + dateStyle] };
		return MessageFormat.format(patterns[8], dateTimePatternArguments);
	}
}
