/*
 * Stand-in for the platform client's service factory, which no registry serves: it hands out
 * the one in-process logging service.
 */
package com.ibm.sysmgmt.scm.pcl.client.services.lib.ci;

public final class CIServiceFactory {

    private static final CIServiceFactory INSTANCE = new CIServiceFactory();

    private final CILoggingService loggingService = new CILoggingService();

    private CIServiceFactory() {
    }

    public static CIServiceFactory getInstance() {
        return INSTANCE;
    }

    public CILoggingService getLoggingService() {
        return loggingService;
    }
}
