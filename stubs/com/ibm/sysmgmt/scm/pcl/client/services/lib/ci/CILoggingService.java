/*
 * Stand-in for the platform's logging service, which no registry serves: it keeps the audit
 * records of this process in memory.
 */
package com.ibm.sysmgmt.scm.pcl.client.services.lib.ci;

import com.ibm.sysmgmt.scm.pcl.client.component.lib.ci.CIAuditLogRecord;

import java.util.ArrayList;
import java.util.List;

public final class CILoggingService {

    private final List<CIAuditLogRecord> records = new ArrayList<CIAuditLogRecord>();

    private final CIAuditLogger auditLogger = new CIAuditLogger(this);

    CILoggingService() {
    }

    public CIAuditLogger getAuditLogger() {
        return auditLogger;
    }

    public synchronized CIAuditLogRecord[] getAuditLogs() {
        return records.toArray(new CIAuditLogRecord[records.size()]);
    }

    public synchronized void clearAuditLogs() {
        records.clear();
    }

    synchronized void store(CIAuditLogRecord record) {
        records.add(record);
    }
}
