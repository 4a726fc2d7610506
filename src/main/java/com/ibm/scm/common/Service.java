package com.ibm.scm.common;

/**
 * Base service class
 */
public abstract class Service
{

    /**
     * Constructor
     */
    protected Service()
    {
    }
}
