package com.ibm.scm.common.util;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

@Copyright(Copyright.DO_NOT_USE)
public class UtilTest {

    @Test
    public void formatsNumbersAndDatesPerLocale() {
        BigDecimal number = new BigDecimal("1234.5");
        assertEquals("1,234.5", G11NUtil.formatNumber(number, Locale.ENGLISH));
        assertEquals("1.234,5", G11NUtil.formatNumber(number, Locale.GERMANY));
        assertEquals("Jan 1, 1970, 12:00:00 AM", G11NUtil.formatDate(new Date(0), Locale.ENGLISH));
        assertEquals("01.01.1970, 00:00:00", G11NUtil.formatDate(new Date(0), Locale.GERMANY));
    }

    @Test
    public void copyrightIsReadAtRunTime() {
        // getAnnotation gives null unless the annotation is retained at run time, and then calling
        // value() would throw.
        assertEquals(Copyright.DO_NOT_USE, UtilTest.class.getAnnotation(Copyright.class).value());
    }
}
