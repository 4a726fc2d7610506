/*
 * Read-only view of one audit log entry. Subclasses fill the fields and the getters expose them.
 * The localized date and message are set later, when records are prepared for a locale. The
 * message key and arguments let a caller render the message text again in another language.
 */
package com.ibm.scm.common.ras;

import com.ibm.scm.common.BaseModel;
import com.ibm.sysmgmt.scm.pcl.client.component.lib.identifiers.ci.CIComponentID;

/**
 * Class modeled after CIAuditLogRecord
 * 
 * @see CIAuditLogRecord
 */
public abstract class AuditLogRecord extends BaseModel {

    protected CIComponentID guid;

    /*
     * Attributes that align with CIAuditLogRecord
     */

    protected String device;
    protected String messageid;
    protected String localizeddate;
    protected String localizedmessage;
    protected String message;
    protected String messagekey;
    /**
     * Typed arguments parsed from the key block, each a BigDecimal, String or Date according to
     * its type letter; the getter returns this array itself.
     */
    protected Object[] messageargs;
    protected long timestamp;
    protected String userid;
    protected int severity;
    protected String id;

    /*
     * Basic getter and setter methods
     */

    public String getDevice() {
        return device;
    }

    public String getMessageID() {
        return messageid;
    }

    public int getSeverity() {
        return severity;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getLocalizedDate() {
        return localizeddate;
    }

    public void setLocalizedDate(String localizedDate) {
        this.localizeddate = localizedDate;
    }

    public String getUserID() {
        return userid;
    }

    public String getID() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public CIComponentID getGUID() {
        return guid;
    }

    public String getMessageKey() {
        return messagekey;
    }

    public Object[] getMessageArgs() {
        return messageargs;
    }

    /**
     * Falls back to the raw message body until setLocalizedMessage supplies a non-null value, so
     * records that were never localized still show text.
     */
    public String getLocalizedMessage() {
        if (localizedmessage == null)
            return message;
        return localizedmessage;

    }

    public void setLocalizedMessage(String localizedmessage) {
        this.localizedmessage = localizedmessage;
    }

}
