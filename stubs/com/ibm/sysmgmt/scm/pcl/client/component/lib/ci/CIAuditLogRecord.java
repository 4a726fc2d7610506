/*
 * Stand-in for the platform client's audit log record, which no registry serves: one entry as
 * the stand-in logging service stored it.
 */
package com.ibm.sysmgmt.scm.pcl.client.component.lib.ci;

import com.ibm.sysmgmt.scm.pcl.client.component.lib.identifiers.ci.CIComponentID;

public final class CIAuditLogRecord {

    private final String device;
    private final String messageID;
    private final int severity;
    private final long logTimestamp;
    private final String userID;
    private final CIComponentID guid;
    private final String id;
    private final String message;

    public CIAuditLogRecord(String device, String messageID, int severity, long logTimestamp,
            String userID, CIComponentID guid, String id, String message) {
        this.device = device;
        this.messageID = messageID;
        this.severity = severity;
        this.logTimestamp = logTimestamp;
        this.userID = userID;
        this.guid = guid;
        this.id = id;
        this.message = message;
    }

    public String getDevice() {
        return device;
    }

    public String getMessageID() {
        return messageID;
    }

    public int getSeverity() {
        return severity;
    }

    public long getLogTimestamp() {
        return logTimestamp;
    }

    public String getUserID() {
        return userID;
    }

    public CIComponentID getGUID() {
        return guid;
    }

    public String getID() {
        return id;
    }

    public String getMessage() {
        return message;
    }
}
