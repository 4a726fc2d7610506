/*
 * Base for the RAS service. The final methods pass bundle and key registration straight to the
 * shared RASContainer, so every subclass sees one registry. Writing, reading and clearing audit
 * logs are left to subclasses.
 */
package com.ibm.scm.common.ras;

import com.ibm.log.Level;
import com.ibm.scm.common.DeviceType;
import com.ibm.scm.common.Service;
import com.ibm.sysmgmt.scm.pcl.client.component.exception.ci.CIException;
import com.ibm.sysmgmt.scm.pcl.client.component.exception.ci.CIUnauthorizedException;
import com.ibm.sysmgmt.scm.pcl.client.component.exception.ci.CIUnavailableException;
import com.ibm.sysmgmt.scm.pcl.client.component.exception.ci.CIUnsupportedException;

import java.util.Locale;

/**
 * Abstract class that defines the required RAS service methods.
 */
public abstract class RASService extends Service {

    protected RASService() {
    }

    /**
     * Registering again for the same device replaces the earlier bundle name.
     */
    public final void registerBundle(DeviceType dt, String bundle) {

        RASContainer.getInstance().registerMessageBundle(dt, bundle);

    }

    public final void registerKey(DeviceType dt, String key) {

        RASContainer.getInstance().registerKey(dt, key);

    }

    /**
     * Drops both the bundle name and the key set, so that device's records are no longer
     * localized.
     */
    public final void unregisterAll(DeviceType dt) {

        RASContainer.getInstance().unregisterAll(dt);

    }

    public abstract AuditLogRecord[] getAuditLogs(Locale locale)
            throws CIUnavailableException, CIUnsupportedException,
            CIUnauthorizedException, CIException;

    public abstract void clearAuditLogs() throws CIUnavailableException,
            CIUnsupportedException, CIUnauthorizedException, CIException;

    public abstract void addAuditLog(Level level, String device,
            String componentGUID, String machineID, String source,
            String messageID, String bundle, Object[] args);

}
