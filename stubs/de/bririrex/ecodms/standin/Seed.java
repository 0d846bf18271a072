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

    public static class ArchiveSeed {
        public String id;
        public String name;
        public List<FolderSeed> folders = new ArrayList<>();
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
