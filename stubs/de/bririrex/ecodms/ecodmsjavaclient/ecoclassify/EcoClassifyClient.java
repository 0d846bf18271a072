// Stand-in for the ecoDMS Java client library (not the real product): see README, "stubs/".
package de.bririrex.ecodms.ecodmsjavaclient.ecoclassify;

import de.bririrex.ecodms.standin.Seed;
import de.bririrex.ecodms.standin.StandInServer;

import de.bririrex.ecodms.api.types.ackappr.EcoDmsAckApprJob;
import de.bririrex.ecodms.api.types.ackappr.EcoDmsAckApprStampCoordinates;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;

import java.util.ArrayList;
import java.util.List;

/** The classify service of a session: user, licence and plugins. */
public class EcoClassifyClient {

    private final String authToken;

    public EcoClassifyClient(String authToken) {
        this.authToken = authToken;
    }

    private Seed.User user() {
        Seed.User user = StandInServer.get().sessionUser(authToken);
        if (user == null) {
            throw new IllegalStateException("Session is not open.");
        }
        return user;
    }

    public List<String> getUserRoles() {
        return new ArrayList<>(user().roles);
    }

    /** The stand-in server is not licensed: no licensee, no licence number, no users, no expiry. */
    public EcoLicInfo getLicenceInfo() {
        user();
        return new EcoLicInfo();
    }

    /** Licensed plugins: none, the stand-in server is not licensed. */
    public List<String> getAvailablePlugins() {
        user();
        return new ArrayList<>();
    }

    public String getUsername() {
        return user().login;
    }

    public String getFullUserName() {
        return user().fullName;
    }

    /** Open Workz jobs of the user in the session's archive. */
    public List<EcoDmsAckApprJob> getOpenAcknowledgementApprovalJobs() {
        return StandInServer.get().openJobs(authToken);
    }

    public boolean approveApprovalJob(EcoDmsAckApprJob job, EcoDmsAckApprStampCoordinates coords, String stampData) throws EcoDMSException {
        return StandInServer.get().closeJob(authToken, job, "APPROVAL", "APPROVED", coords, stampData, null);
    }

    public boolean rejectApprovalJob(EcoDmsAckApprJob job, EcoDmsAckApprStampCoordinates coords, String stampData, String rejectReason)
            throws EcoDMSException {
        return StandInServer.get().closeJob(authToken, job, "APPROVAL", "REJECTED", coords, stampData, rejectReason);
    }

    public boolean acknowledgeAcknowledgementJob(EcoDmsAckApprJob job, EcoDmsAckApprStampCoordinates coords, String stampData)
            throws EcoDMSException {
        return StandInServer.get().closeJob(authToken, job, "ACKNOWLEDGEMENT", "ACKNOWLEDGED", coords, stampData, null);
    }

    /** The share's raw record; empty unless this client was opened with the share's token. */
    public List<String> getShare(String did) {
        return StandInServer.get().shareRecord(authToken, did);
    }

    /** Counts a download of the share. */
    public void incrementShare(String did) {
        StandInServer.get().incrementShare(authToken, did);
    }
}
