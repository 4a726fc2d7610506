package com.ibm.scm.common;

/**
 * This class defines a device type.
 */

public enum DeviceType {
	/**
	 * Keys for per-device message bundles and registered audit key sets.
	 */
	AR, NSSM, RSSM 
}
