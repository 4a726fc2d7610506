/*
 * Writes audit log entries through the platform logging service and reads them back localized.
 * addAuditLog renders an English message from a bundle, splits off its leading code, and prefixes
 * the body with a key block built by AuditUtil. getAuditLogs reverses this: it parses each stored
 * record and finds the device whose registered keys include the record's key. It then renders the
 * message again from that device's bundle in the requested locale, with localized numbers and
 * dates, and returns the records newest first. Keys and bundles must be registered through
 * RASService before reading for localization to happen.
 */
package com.ibm.scm.common.ras;

import com.ibm.log.Level;
import com.ibm.scm.common.DeviceType;
import com.ibm.scm.common.util.G11NUtil;
import com.ibm.sysmgmt.scm.pcl.client.component.exception.ci.CIException;
import com.ibm.sysmgmt.scm.pcl.client.component.exception.ci.CIUnauthorizedException;
import com.ibm.sysmgmt.scm.pcl.client.component.exception.ci.CIUnavailableException;
import com.ibm.sysmgmt.scm.pcl.client.component.exception.ci.CIUnsupportedException;
import com.ibm.sysmgmt.scm.pcl.client.component.lib.ci.CIAuditLogRecord;
import com.ibm.sysmgmt.scm.pcl.client.services.lib.ci.CIServiceFactory;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Provides the public interface to the underlying RAS logging platform.
 */
public final class RASServiceImpl extends RASService {

    @Override
    public void addAuditLog(Level level, String device,
            String componentGUID, String machineID, String source,
            String messageID, String bundle, Object[] args) {
        
        String message = null;
        
        // Pull the proper audit log entry from the message bundle

        // Set the locale to ENGLISH for the audit log
        ResourceBundle rb = ResourceBundle.getBundle(bundle, Locale.ENGLISH);

        // getString throws MissingResourceException when messageID is absent from the bundle; args
        // fill the pattern's placeholders.
        String pattern = rb.getString(messageID);
        message = MessageFormat.format(pattern, args);

        // Strip the code off the front of the message
        int idx = message.indexOf(" ");
        // The bundle text starts with a code and a space: pattern "X100 Disk {0} full" with
        // {"sda"} gives code X100 and body "Disk sda full".
        String code = message.substring(0, idx);
        message = message.substring(idx + 1);

        // Builds, for example, {key:"ID",Sarg0:"sda"} Disk sda full; the block must come first and
        // be followed by one space for parseAuditKeyAndParam to find it.
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb
                .append(AuditUtil
                        .formatAuditKey(messageID));

        String argStr = AuditUtil.formatAuditParam(args);
        if (argStr != null && !argStr.equals("")) {

            sb.append(",");
            sb.append(argStr);

        }
        sb.append("} ");

        sb.append(message);

        message = sb.toString();

        // The code goes to the logger separately, while the message carries the key block and the
        // body.
        CIServiceFactory.getInstance().getLoggingService().getAuditLogger()
                .message_message(level, device, componentGUID, machineID, source,
                        code, message);

    }
    
    @Override
    public AuditLogRecord[] getAuditLogs(Locale loc)
            throws CIUnavailableException, CIUnsupportedException,
            CIUnauthorizedException, CIException {

        CIAuditLogRecord[] tmaArray = CIServiceFactory.getInstance()
                .getLoggingService().getAuditLogs();

        // Records are wrapped in their input order; sorting happens only after localizing.
        AuditLogRecordImpl[] arr = new AuditLogRecordImpl[tmaArray.length];
        int counter = 0;
        for (CIAuditLogRecord o : tmaArray) {
            arr[counter++] = new AuditLogRecordImpl(o);
        }
        
        // Cache of previous parsed resource bundle files
        HashMap<DeviceType, ResourceBundle> bundleCache = new HashMap<DeviceType, ResourceBundle>();

        // Pull the native values to localizing them
        for (AuditLogRecord entry : arr) {

            // Each record gets a localized date whether or not its message can be localized.
            long timestamp = entry.getTimestamp();
            entry.setLocalizedDate(G11NUtil.formatDate(new Date(timestamp),
                    loc));

            String messageKey = entry.getMessageKey();

            if (messageKey != null && messageKey.length() > 0) {

                DeviceType bundleDevice = null;

                Set<DeviceType> dtset = RASContainer.getInstance()
                        .getDeviceSet();

                // The first registered device whose key set contains the key supplies the bundle;
                // if several devices register one key, the set's iteration order decides.
                for (DeviceType dt : dtset) {

                    HashSet<String> keySet = RASContainer
                            .getInstance().getKeySetByDevice(dt);

                    boolean registered;
                    synchronized (keySet) {
                        registered = keySet.contains(entry.getMessageKey());
                    }

                    if (registered) {

                        // Each device's bundle is loaded for loc at most once per call and reused
                        // for later records.
                        if (!bundleCache.containsKey(dt)) {

                            // Created a cache of parsed bundle files
                            bundleCache
                                    .put(
                                            dt,
                                            ResourceBundle.getBundle(
                                                    RASContainer.getInstance()
                                                            .getBundleNameByDevice(
                                                                    dt), loc));

                        }

                        bundleDevice = dt;

                        break;

                    }

                }

                // No device owns the key, so the localized message stays unset and
                // getLocalizedMessage returns the stored body.
                if (bundleDevice == null) {
                    continue;
                }

                String out = bundleCache.get(bundleDevice).getString(
                        entry.getMessageKey());

                // A copy, so the record's arguments keep their types
                Object[] format = entry.getMessageArgs().clone();

                for (int i = 0; i < format.length; i++) {

                    Object arg = format[i];

                    // Numbers go through a BigDecimal of their string form, so an Integer 5 and a
                    // BigDecimal 5 are formatted alike.
                    if (arg instanceof Number) {

                        format[i] = G11NUtil.formatNumber(new BigDecimal(
                                String.valueOf(arg)), loc);

                    }

                    if (arg instanceof Date) {

                        format[i] = G11NUtil.formatDate((Date) arg, loc);

                    }

                }

                // Formats with the arguments localized for loc: numbers and dates as text
                // from G11NUtil, the rest as strings.
                out = MessageFormat.format(out, format);

                // Strip the code off the front of the message
                int idx = out.indexOf(" ");
                out = out.substring(idx + 1);

                entry.setLocalizedMessage(out);
            } else {

                // Records without a key block show their stored message unchanged.
                entry.setLocalizedMessage(entry.getMessage());

            }

        }

        // Sort the list by descending time order

        Arrays.sort(arr, new Comparator<AuditLogRecord>() {

            @Override
            public int compare(AuditLogRecord record0, AuditLogRecord record1) {

                // The arguments are swapped for descending order, so timestamps 100 and 200 sort
                // as 200, then 100; Long.compare avoids the overflow that subtracting longs could
                // cause.
                return Long.compare(record1.getTimestamp(), record0.getTimestamp());

            }

        });

        return arr;

    }

    @Override
    public void clearAuditLogs() throws CIUnavailableException,
            CIUnsupportedException, CIUnauthorizedException, CIException {

        // Clears the platform's audit log; registrations in RASContainer are left in place.
        CIServiceFactory.getInstance().getLoggingService().clearAuditLogs();
    }
}
