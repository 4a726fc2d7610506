/*
 * Empty abstract base that the audit record models extend as a common supertype.
 */
package com.ibm.scm.common;

public abstract class BaseModel {

}
