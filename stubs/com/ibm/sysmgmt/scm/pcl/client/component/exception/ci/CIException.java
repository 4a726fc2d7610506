/*
 * Stand-in for the platform client's base exception, which no registry serves.
 */
package com.ibm.sysmgmt.scm.pcl.client.component.exception.ci;

public class CIException extends Exception {
}
