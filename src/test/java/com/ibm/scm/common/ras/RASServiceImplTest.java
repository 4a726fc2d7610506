/*
 * Tests RASServiceImpl on audit log writes and reads in both directions. setUp gives each test an
 * empty log and the AR bundle with two registered keys. Entries are written through the log helper
 * or straight through the platform audit logger, and read back with getAuditLogs in a chosen
 * locale. Localization depends on the key registrations at read time.
 */
package com.ibm.scm.common.ras;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ibm.log.Level;
import com.ibm.scm.common.DeviceType;
import com.ibm.scm.common.util.G11NUtil;
import com.ibm.sysmgmt.scm.pcl.client.services.lib.ci.CIServiceFactory;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;

import org.junit.Before;
import org.junit.Test;

public class RASServiceImplTest {

    private static final String BUNDLE = "com.ibm.scm.common.ras.TestMessages";

    private final RASServiceImpl ras = new RASServiceImpl();

    @Before
    public void setUp() throws Exception {
        // The records live in the logging service that CIServiceFactory hands out, which
        // errorPaths also writes to directly, so earlier tests' entries must be removed here.
        ras.clearAuditLogs();
        // Unregistering first means each test starts with only these two keys registered, whatever
        // the service held before; argumentsRoundTripLocalizedAndWhole, for one, adds RAS0003I.
        ras.unregisterAll(DeviceType.AR);
        ras.registerBundle(DeviceType.AR, BUNDLE);
        ras.registerKey(DeviceType.AR, "RAS0001I");
        ras.registerKey(DeviceType.AR, "RAS0002I");
    }

    /**
     * Every entry gets INFO, device "AR" and the same GUID and machine, so only the message ID and
     * arguments differ between entries.
     */
    private void log(String messageID, Object... args) {
        ras.addAuditLog(Level.INFO, "AR", "guid-1", "machine-1", "test", messageID, BUNDLE, args);
    }

    @Test
    public void registeredKeyIsLocalizedUntilUnregistered() throws Exception {
        log("RAS0002I", "a.txt");
        assertEquals("a.txt kopiert", ras.getAuditLogs(Locale.GERMANY)[0].getLocalizedMessage());

        ras.unregisterAll(DeviceType.AR);
        // Once the key is unregistered, the German read returns the English text formatted at
        // logging time.
        assertEquals("Copied a.txt", ras.getAuditLogs(Locale.GERMANY)[0].getLocalizedMessage());
    }

    @Test
    public void addAuditLogStoresCodeBodyKeyAndTypedArguments() throws Exception {
        Object[] args = { 5, "x", new Date(0) };
        log("RAS0001I", args);

        AuditLogRecord record = ras.getAuditLogs(Locale.ENGLISH)[0];
        assertEquals("RAS0001I", record.getMessageID());
        // getMessage holds the English pattern already filled with the arguments when logging,
        // while getMessageKey and getMessageArgs keep what is needed to format it again.
        assertEquals(MessageFormat.format("Copied {0} files named {1} at {2}", args),
                record.getMessage());
        assertEquals("RAS0001I", record.getMessageKey());
        // The Integer 5 comes back as BigDecimal 5, so callers should not expect the original
        // numeric type.
        assertArrayEquals(new Object[] { new BigDecimal("5"), "x", new Date(0) },
                record.getMessageArgs());
    }

    @Test
    public void getAuditLogsLocalizesNewestFirst() throws Exception {
        log("RAS0002I", "old.txt");
        // The pause gives the two entries different timestamps, so the newest-first order checked
        // below is decided by time.
        Thread.sleep(5);
        log("RAS0002I", "new.txt");

        AuditLogRecord[] records = ras.getAuditLogs(Locale.GERMANY);
        assertEquals(2, records.length);
        assertEquals("new.txt kopiert", records[0].getLocalizedMessage());
        assertEquals("old.txt kopiert", records[1].getLocalizedMessage());
        // The localized date is the record's timestamp formatted by G11NUtil for the locale of the
        // read.
        assertEquals(G11NUtil.formatDate(new Date(records[0].getTimestamp()), Locale.GERMANY),
                records[0].getLocalizedDate());
    }

    @Test
    public void argumentsRoundTripLocalizedAndWhole() throws Exception {
        log("RAS0001I", 1234.5, "x", new Date(0));
        AuditLogRecord record = ras.getAuditLogs(Locale.GERMANY)[0];
        // German formatting here: 1234.5 becomes "1.234,5", and Date(0) becomes "01.01.1970,
        // 00:00:00".
        assertEquals("1.234,5 Dateien namens x kopiert am 01.01.1970, 00:00:00",
                record.getLocalizedMessage());
        assertArrayEquals(new Object[] { new BigDecimal("1234.5"), "x", new Date(0) },
                record.getMessageArgs());

        ras.clearAuditLogs();
        // An argument that holds braces must not be mistaken for the key block; it comes back as
        // given.
        log("RAS0002I", "{tmp}");
        record = ras.getAuditLogs(Locale.ENGLISH)[0];
        assertEquals("Copied {tmp}", record.getMessage());
        assertArrayEquals(new Object[] { "{tmp}" }, record.getMessageArgs());

        ras.clearAuditLogs();
        ras.registerKey(DeviceType.AR, "RAS0003I");
        // Eleven arguments, so the last one has index 10, which is more than one digit.
        log("RAS0003I", "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k");
        assertEquals("abcdefghijk", ras.getAuditLogs(Locale.ENGLISH)[0].getLocalizedMessage());
    }

    @Test
    public void clearAuditLogsLeavesNoRecord() throws Exception {
        log("RAS0002I", "a.txt");
        ras.clearAuditLogs();
        assertEquals(0, ras.getAuditLogs(Locale.ENGLISH).length);
    }

    @Test
    public void errorPaths() throws Exception {
        try {
            log("RAS9999E");
            throw new AssertionError("a message ID that the bundle lacks must be refused");
        } catch (MissingResourceException expected) {
            // A refused message ID leaves nothing in the log.
            assertEquals(0, ras.getAuditLogs(Locale.ENGLISH).length);
        }

        // A record logged by the platform without a key block keeps its text as it is.
        CIServiceFactory.getInstance().getLoggingService().getAuditLogger()
                .message_message(Level.ERROR, "AR", "guid-1", "machine-1", "test", "RAS0003E",
                        "Disk full");
        AuditLogRecord record = ras.getAuditLogs(Locale.GERMANY)[0];
        assertEquals("", record.getMessageKey());
        assertEquals(0, record.getMessageArgs().length);
        assertEquals("Disk full", record.getLocalizedMessage());

        // Braces in such a record are text, wherever they stand.
        for (String text : new String[] { "Disk {sda} full", "{sda}" }) {
            ras.clearAuditLogs();
            CIServiceFactory.getInstance().getLoggingService().getAuditLogger()
                    .message_message(Level.ERROR, "AR", "guid-1", "machine-1", "test",
                            "RAS0003E", text);
            assertEquals(text, ras.getAuditLogs(Locale.ENGLISH)[0].getLocalizedMessage());
        }
    }
}
