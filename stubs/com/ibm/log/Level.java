/*
 * Stand-in for the logging toolkit's severity level, which no registry serves: only the levels
 * that the example and tests use, each with the severity that the platform stand-in records.
 */
package com.ibm.log;

public final class Level {

    public static final Level INFO = new Level("INFO", 1);
    public static final Level ERROR = new Level("ERROR", 3);

    private final String name;
    private final int severity;

    private Level(String name, int severity) {
        this.name = name;
        this.severity = severity;
    }

    public int getSeverity() {
        return severity;
    }

    @Override
    public String toString() {
        return name;
    }
}
