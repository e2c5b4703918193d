/*
 * Holds one process-wide ServiceFactory in a static field, set once at application start and read
 * from anywhere.
 */
package it.gallafen.android;

import it.gallafen.android.services.impl.ServiceFactory;

public class Manager {

    private static ServiceFactory serviceFactoryInstance;

    /**
     * Returns null until setServiceFactory has been called.
     */
    public static  ServiceFactory getServiceFactory(){
        return serviceFactoryInstance;
    }

    public static void setServiceFactory (ServiceFactory serviceFactory) {
        serviceFactoryInstance = serviceFactory;
    }
}
