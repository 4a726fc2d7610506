/*
 * Drives one RASService through the whole audit cycle: it registers bundle and keys, logs two
 * entries, then makes four reads. The print helper reads the log in a given locale and prints each
 * record's localized date, message ID, key and localized message on one line. The reads come in a
 * fixed order: English and German while the keys are registered, German again after they are
 * unregistered, then a count after clearing.
 */
package com.ibm.scm.common.example;

import com.ibm.log.Level;
import com.ibm.scm.common.DeviceType;
import com.ibm.scm.common.ras.AuditLogRecord;
import com.ibm.scm.common.ras.RASService;
import com.ibm.scm.common.ras.RASServiceImpl;

import java.util.Date;
import java.util.Locale;

/**
 * Example caller: registers its bundle and keys, writes two audit entries and reads them back
 * localized, raw after unregistering, and counted after clearing.
 */
public class AuditLogExample {

    private static final String BUNDLE = "com.ibm.scm.common.example.ExampleMessages";

    public static void main(String[] args) throws Exception {
        RASService ras = new RASServiceImpl();
        ras.registerBundle(DeviceType.AR, BUNDLE);
        ras.registerKey(DeviceType.AR, "EXA0001I");
        ras.registerKey(DeviceType.AR, "EXA0002E");

        // The arguments are a number, a path and a date, and are stored with the entry so each
        // read can format them for its own locale.
        ras.addAuditLog(Level.INFO, "AR", "example-guid", "machine-1", "example", "EXA0001I",
                BUNDLE, new Object[] { 1234.5, "/backup/day1.tar", new Date(0) });
        // One second apart, so the newest-first order shows in the dates
        Thread.sleep(1000);
        ras.addAuditLog(Level.ERROR, "AR", "example-guid", "machine-1", "example", "EXA0002E",
                BUNDLE, new Object[] { 3, "disk1", new Date(1700000000000L) });

        // Reads return newest first, so EXA0002E prints before EXA0001I in each read.
        print(ras, Locale.ENGLISH);
        print(ras, Locale.GERMANY);

        // The tests show that after this a read returns the text as formatted when logging, not
        // the German translation.
        ras.unregisterAll(DeviceType.AR);
        print(ras, Locale.GERMANY);

        // The tests show that clearing leaves no records, so the count printed here is 0.
        ras.clearAuditLogs();
        System.out.println("Records left after clearAuditLogs: "
                + ras.getAuditLogs(Locale.ENGLISH).length);
    }

    private static void print(RASService ras, Locale locale) throws Exception {
        System.out.println("Audit log read for " + locale + ":");
        for (AuditLogRecord record : ras.getAuditLogs(locale)) {
            System.out.println("  " + record.getLocalizedDate() + " " + record.getMessageID()
                    + " [" + record.getMessageKey() + "] " + record.getLocalizedMessage());
        }
    }
}
