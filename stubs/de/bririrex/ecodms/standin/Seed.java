// Stand-in for the ecoDMS server (not the real product): see README, "stubs/".
package de.bririrex.ecodms.standin;

import de.bririrex.ecodms.api.types.EcoDMSClassifyField;
import de.bririrex.ecodms.api.types.EcoDMSDocState;
import de.bririrex.ecodms.api.types.EcoDMSDocType;
import de.bririrex.ecodms.api.types.EcoDMSDocTypeClassification;
import de.bririrex.ecodms.api.types.EcoDMSFolder;
import de.bririrex.ecodms.api.types.ecoDMSTemplate;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/** The start-up content of the stand-in server, read from ecodms-seed.json. */
public class Seed {
    public String serverVersion;
    public List<ArchiveSeed> archives = new ArrayList<>();
    public List<String> roles = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<EcoDMSClassifyField> classifyAttributes = new ArrayList<>();
    public List<EcoDMSDocType> documentTypes = new ArrayList<>();
    public List<EcoDMSDocTypeClassification> documentTypeClassifications = new ArrayList<>();
    public List<EcoDMSDocState> documentStates = new ArrayList<>();
    public List<ecoDMSTemplate> templates = new ArrayList<>();
    public List<WorkzSeed> workzJobs = new ArrayList<>();
    public List<ShareSeed> shares = new ArrayList<>();

    public static class ArchiveSeed {
        public String id;
        public String name;
        public List<FolderSeed> folders = new ArrayList<>();
        public List<DocumentSeed> documents = new ArrayList<>();
    }

    /** A text document archived at start-up, with its first classification. */
    public static class DocumentSeed {
        public String fileName;
        public String content;
        public String owner;
        public String bemerkung;
        public List<String> editRoles = new ArrayList<>();
        public List<String> readRoles = new ArrayList<>();
    }

    /** An open Workz job for a role, on a document of an archive; closing it records who, how and why. */
    public static class WorkzSeed {
        public String id;
        public String archive;
        public long docId;
        public String type;
        public String roleId;
        public String taskNameForOverview;
        public String assignmentType;
        public String createdBy;
        public String result;
        public String closedBy;
        public Date closedAt;
        public String stampData;
        public Float stampRotation;
        public String reason;
    }

    /** A document share: valid until a day and up to a number of downloads; password as ShareData.hashPassword. */
    public static class ShareSeed {
        public String did;
        public String archive;
        public List<Long> docIds = new ArrayList<>();
        public String password;
        public String validUntil;
        public int maxDownloads;
        public String flags;
        public String shareName;
        public int downloads;
    }

    /** A folder and the roles that may see it (empty: everyone). */
    public static class FolderSeed extends EcoDMSFolder {
        public List<String> roles = new ArrayList<>();
    }

    public static class User {
        public String login;
        public String password;
        public String fullName;
        public String apiKey;
        public List<String> roles = new ArrayList<>();
    }

    static Seed load() {
        try (InputStream in = Seed.class.getResourceAsStream("/ecodms-seed.json")) {
            return new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    .readValue(in, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
