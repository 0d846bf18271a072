// Stand-in for the host program of the ecoDMS API service (not the real product): see README, "stubs/".
package de.ecodms.web.controller;

import java.io.Serializable;

/** Called by the host to make the REST service drop its cached data. */
public interface EcoDmsRestCallback extends Serializable {

    void reset();
}
