// Stand-in for the host program of the ecoDMS API service (not the real product): see README, "stubs/".
package de.ecodms.web.controller;

import lombok.Getter;

/**
 * The host's control object, kept in the servlet context attribute "jettyControl". It keeps the REST
 * callback it is handed and the Swagger flag; the host's restart of the service is not rebuilt.
 */
@Getter
public class JettyCallback {

    private EcoDmsRestCallback restCallback;
    private boolean swaggerEnabled;

    public void setRestCallback(EcoDmsRestCallback restCallback) {
        this.restCallback = restCallback;
    }

    public void doUpdateSwagger(boolean enable) {
        this.swaggerEnabled = enable;
    }
}
