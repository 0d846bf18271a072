// Stand-in for the ecoDMS Java client library (not the real product): see README, "stubs/".
package de.bririrex.ecodms.ecodmsjavaclient.ecoclassify;

import de.bririrex.ecodms.standin.Seed;
import de.bririrex.ecodms.standin.StandInServer;

import de.bririrex.ecodms.api.types.ackappr.EcoDmsAckApprJob;
import de.bririrex.ecodms.api.types.ackappr.EcoDmsAckApprStampCoordinates;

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

    public List<EcoDmsAckApprJob> getOpenAcknowledgementApprovalJobs() {
        throw new UnsupportedOperationException("not yet in the stand-in");
    }

    public boolean approveApprovalJob(EcoDmsAckApprJob job, EcoDmsAckApprStampCoordinates coords, String stampData) {
        throw new UnsupportedOperationException("not yet in the stand-in");
    }

    public boolean rejectApprovalJob(EcoDmsAckApprJob job, EcoDmsAckApprStampCoordinates coords, String stampData, String rejectReason) {
        throw new UnsupportedOperationException("not yet in the stand-in");
    }

    public boolean acknowledgeAcknowledgementJob(EcoDmsAckApprJob job, EcoDmsAckApprStampCoordinates coords, String stampData) {
        throw new UnsupportedOperationException("not yet in the stand-in");
    }

    public List<String> getShare(String did) {
        throw new UnsupportedOperationException("not yet in the stand-in");
    }

    public void incrementShare(String did) {
        throw new UnsupportedOperationException("not yet in the stand-in");
    }
}
