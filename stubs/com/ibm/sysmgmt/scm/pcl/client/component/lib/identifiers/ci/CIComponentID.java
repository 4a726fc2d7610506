/*
 * Stand-in for the platform client's component identifier, which no registry serves: it holds
 * the GUID text that the audit entry was logged with.
 */
package com.ibm.sysmgmt.scm.pcl.client.component.lib.identifiers.ci;

public final class CIComponentID {

    private final String guid;

    public CIComponentID(String guid) {
        this.guid = guid;
    }

    @Override
    public String toString() {
        return guid;
    }
}
