/*
 * Stand-in for the platform's audit logger, which no registry serves: each message becomes a
 * record in the stand-in logging service.
 */
package com.ibm.sysmgmt.scm.pcl.client.services.lib.ci;

import com.ibm.log.Level;
import com.ibm.sysmgmt.scm.pcl.client.component.lib.ci.CIAuditLogRecord;
import com.ibm.sysmgmt.scm.pcl.client.component.lib.identifiers.ci.CIComponentID;

import java.util.concurrent.atomic.AtomicLong;

public final class CIAuditLogger {

    private final CILoggingService service;

    private final AtomicLong nextID = new AtomicLong(1);

    CIAuditLogger(CILoggingService service) {
        this.service = service;
    }

    /**
     * Stores the message with the code as its message ID, stamped with the time of logging and
     * the user running the process; machineID and source are not kept in the record.
     */
    public void message_message(Level level, String device, String componentGUID,
            String machineID, String source, String code, String message) {
        service.store(new CIAuditLogRecord(device, code, level.getSeverity(),
                System.currentTimeMillis(), System.getProperty("user.name"),
                new CIComponentID(componentGUID), String.valueOf(nextID.getAndIncrement()),
                message));
    }
}
