// Stand-in for the ecoDMS Java client library (not the real product): see README, "stubs/".
package de.bririrex.ecodms.ecodmsjavaclient.connector;

import de.bririrex.ecodms.ecodmsjavaclient.ecoclassify.EcoClassifyClient;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.bririrex.ecodms.standin.StandInServer;

import java.io.IOException;

/** Client of the ecoDMS SIMS server, used with share tokens; the stand-in server runs in-process. */
public class EcoDMSClient {

    private String token;
    private String archiveId;

    /** Accepts the token "EXTTOKEN:" + did of a share that is still valid. */
    public boolean connectToSIMSWithToken(String host, int port, String user, String token) {
        // This stub ignores host and port; the real client connects to the server there.
        this.token = "EXTTOKEN".equals(user) && StandInServer.get().shareTokenValid(token) ? token : null;
        return this.token != null;
    }

    public EcoClassifyClient getClassifyClient() {
        return new EcoClassifyClient(token);
    }

    public void disconnectFromSIMS() {
        token = null;
        archiveId = null;
    }

    public boolean setCurrentArchive(String archiveId) {
        this.archiveId = token != null && StandInServer.get().archive(archiveId) != null ? archiveId : null;
        return this.archiveId != null;
    }

    /** A document of the share (docsId -1: the document itself) from the current archive. */
    public EcoDocFile getDocumentByID(String docId, String docsId, int flags) throws EcoDMSException, IOException {
        return StandInServer.get().shareDocument(token, archiveId, docId);
    }
}
