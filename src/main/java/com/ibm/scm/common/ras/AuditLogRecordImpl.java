/*
 * Copies one platform audit record into the model and splits its message into the leading key
 * block and the body.
 */
package com.ibm.scm.common.ras;

import com.ibm.sysmgmt.scm.pcl.client.component.lib.ci.CIAuditLogRecord;

final class AuditLogRecordImpl extends AuditLogRecord {

	public AuditLogRecordImpl(CIAuditLogRecord auditLogRecord) {
		this.device = auditLogRecord.getDevice();
		this.messageid = auditLogRecord.getMessageID();
		this.severity = auditLogRecord.getSeverity();
		this.timestamp = auditLogRecord.getLogTimestamp();
		this.userid = auditLogRecord.getUserID();
		this.guid = auditLogRecord.getGUID();
		this.id = auditLogRecord.getID();

		// Partition the key/arguments and message body
		String fullMessage = auditLogRecord.getMessage();
		String[] pieces = AuditUtil.parseAuditKeyAndParam(fullMessage);
		String fullKey = pieces[0];
		this.message = pieces[1];

		// Check to see if a key was supplied
		if (fullKey == null || fullKey.equals("")) {
			this.messagekey = "";
			this.messageargs = new Object[0];
		} else {
			this.messagekey = AuditUtil.parseAuditKey(fullKey);
			this.messageargs = AuditUtil.parseAuditParam(fullKey);
		}

	}

}
