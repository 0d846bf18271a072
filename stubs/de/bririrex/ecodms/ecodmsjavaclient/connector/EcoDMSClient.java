// Stand-in for the ecoDMS Java client library (not the real product): see README, "stubs/".
package de.bririrex.ecodms.ecodmsjavaclient.connector;

import de.bririrex.ecodms.ecodmsjavaclient.ecoclassify.EcoClassifyClient;

/** Client of the ecoDMS SIMS server, used with share tokens. */
public class EcoDMSClient {

    public boolean connectToSIMSWithToken(String host, int port, String user, String token) {
        throw new UnsupportedOperationException("not yet in the stand-in");
    }

    public EcoClassifyClient getClassifyClient() {
        throw new UnsupportedOperationException("not yet in the stand-in");
    }

    public void disconnectFromSIMS() {
    }

    public boolean setCurrentArchive(String archiveId) {
        throw new UnsupportedOperationException("not yet in the stand-in");
    }

    public EcoDocFile getDocumentByID(String docId, String docsId, int flags) {
        throw new UnsupportedOperationException("not yet in the stand-in");
    }
}
