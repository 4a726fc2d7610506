/*
 * Process-wide registry, shared through one lazily created instance, that maps each device type to
 * a message bundle name and to the audit message keys it owns; getAuditLogs uses it to find the
 * bundle that can localize a key.
 */
package com.ibm.scm.common.ras;

import com.ibm.scm.common.DeviceType;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/*
 * Container class for RAS service
 */
class RASContainer {

    private static volatile RASContainer _instance = null;

    private ConcurrentHashMap<DeviceType, String> auditfilemap = new ConcurrentHashMap<DeviceType, String>();

    private ConcurrentHashMap<DeviceType, HashSet<String>> auditkeymap = new ConcurrentHashMap<DeviceType, HashSet<String>>();

    private RASContainer() {

    }
    
    public static RASContainer getInstance() {

        // Double-checked locking; the volatile field makes the fully built instance visible to
        // threads that skip the lock.
        if (_instance == null) {
            synchronized (RASContainer.class) {
                if (_instance == null)
                    _instance = new RASContainer();
            }
        }
        return _instance;
    }

    public void registerKey(DeviceType dt, String key) {

        HashSet<String> klist = auditkeymap.get(dt);
        if (klist == null) {

            // putIfAbsent followed by a fresh get makes concurrent first registrations for one
            // device share a single set.
            auditkeymap.putIfAbsent(dt, new HashSet<String>());
            klist = auditkeymap.get(dt);

        }

        // The set is shared with readers, who lock it too.
        synchronized (klist) {
            klist.add(key);
        }

    }

    public void registerMessageBundle(DeviceType dt, String bundle) {

        auditfilemap.put(dt, bundle);

    }

    public void unregisterAll(DeviceType dt) {

        auditfilemap.remove(dt);
        auditkeymap.remove(dt);

    }

    /**
     * Lists only devices that have keys, as a live view that reflects later registrations and
     * removals.
     */
    public Set<DeviceType> getDeviceSet() {

        return auditkeymap.keySet();

    }

    public HashSet<String> getKeySetByDevice(DeviceType dt) {

        return auditkeymap.get(dt);

    }

    public String getBundleNameByDevice(DeviceType dt) {

        return auditfilemap.get(dt);

    }
}
