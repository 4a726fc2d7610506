/*
 * Stand-in for the platform client's exception of the same name, which no registry serves.
 */
package com.ibm.sysmgmt.scm.pcl.client.component.exception.ci;

public class CIUnauthorizedException extends CIException {
}
