// Stand-in for the ecoDMS Java client library (not the real product): see README, "stubs/".
package de.bririrex.ecodms.integration.dmsconnection;

import de.bririrex.ecodms.ecodmsjavaclient.ecoclassify.EcoClassifyClient;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.bririrex.ecodms.standin.StandInServer;

/** Logs a user in at the ecoDMS server and holds the session token. */
public class EcoDMSConnectionManager {

    private String username;
    private String password;
    private String connectedId;
    private String apiKey;
    private String authToken;
    private String lastError;

    public EcoDMSConnectionManager() {
    }

    /** A manager for an already open session. */
    public EcoDMSConnectionManager(String authToken) {
        this.authToken = authToken;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setConnectedId(String connectedId) {
        this.connectedId = connectedId;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    /** Checks user, password and API key at the server and opens a session. */
    public boolean checkValidConnection() {
        try {
            authToken = StandInServer.get().login(username, password, apiKey);
            lastError = null;
            return true;
        } catch (EcoDMSException e) {
            authToken = null;
            lastError = e.getMessage();
            return false;
        }
    }

    public String getAuthToken() {
        return authToken;
    }

    public EcoClassifyClient getClassifyClient() {
        return new EcoClassifyClient(authToken);
    }

    /** Ends this connection; the server session and its token stay valid. */
    public void disconnectFromEcoDMSLetSessionOpen() {
        password = null;
        connectedId = null;
    }

    public String getLastError() {
        return lastError;
    }
}
