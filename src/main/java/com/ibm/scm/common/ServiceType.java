/*
 * Lists the kinds of service; its one constant names the RAS service.
 */
package com.ibm.scm.common;

public enum ServiceType
{
    RASSERVICE
}
