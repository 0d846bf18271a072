// Stand-in for the ecoDMS server (not the real product): see README, "stubs/".
package de.bririrex.ecodms.standin;

import de.bririrex.ecodms.api.types.EcoDMSDocumentInformation;
import de.bririrex.ecodms.api.types.ecoDMSTemplate;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

/**
 * The in-process ecoDMS server: users, roles, sessions and the archives with their content, all in memory
 * and started from the seed file.
 */
public final class StandInServer {

    public static final String ADMIN_ROLE = "ecoSIMSAdmin";
    private static StandInServer instance;

    final Seed seed;
    private final Map<String, Seed.User> users = new LinkedHashMap<>();
    private final Map<String, Seed.User> sessions = new HashMap<>();
    private final Map<String, Archive> archives = new LinkedHashMap<>();

    public static synchronized StandInServer get() {
        if (instance == null) {
            instance = new StandInServer(Seed.load());
        }
        return instance;
    }

    private StandInServer(Seed seed) {
        this.seed = seed;
        seed.users.forEach(u -> users.put(u.login, u));
        seed.archives.forEach(a -> archives.put(a.id, new Archive(this, a)));
    }

    /** Checks the credentials and opens a session; returns its token. */
    public synchronized String login(String login, String password, String apiKey) throws EcoDMSException {
        Seed.User user = users.get(login);
        if (user == null || !user.password.equals(password)) {
            throw new EcoDMSException("Login failed: wrong user name or password.");
        }
        if (user.apiKey != null && !user.apiKey.equals(apiKey)) {
            throw new EcoDMSException("Login failed: API key is missing or wrong.");
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        return token;
    }

    /** The user of an open session, or null. */
    public synchronized Seed.User sessionUser(String token) {
        return token == null ? null : sessions.get(token);
    }

    public synchronized boolean logout(String token) {
        return sessions.remove(token) != null;
    }

    /** Ids of the classify attributes, in column order. */
    public List<String> attributeIds() {
        List<String> ids = new ArrayList<>();
        seed.classifyAttributes.forEach(a -> ids.add(a.getFieldID()));
        return ids;
    }

    public Seed seed() {
        return seed;
    }

    /** Templates whose recognition text the file's text holds. */
    public List<ecoDMSTemplate> templatesFor(File file) throws IOException {
        String text = Pdf.text(Files.readAllBytes(file.toPath()), Pdf.type(file.getName())).toLowerCase();
        List<ecoDMSTemplate> found = new ArrayList<>();
        seed.templates.stream().filter(t -> text.contains(t.getRecognitionText().toLowerCase())).forEach(found::add);
        return found;
    }

    /** The classification a template proposes: its attributes and roles, docId and clDocId -1. */
    public EcoDMSDocumentInformation proposal(ecoDMSTemplate template, String archiveId) {
        EcoDMSDocumentInformation info = new EcoDMSDocumentInformation();
        info.setDocId(-1L);
        info.setClDocId(-1L);
        info.setArchiveName(archiveId);
        info.getClassifyAttributes().putAll(template.getClassifyAttributes());
        info.getClassifyAttributes().put("mainfolder", "-1");
        info.getEditRoles().addAll(template.getEditRoles());
        info.getReadRoles().addAll(template.getReadRoles());
        return info;
    }

    public String serverVersion() {
        return seed.serverVersion;
    }

    public Map<String, String> archiveNames() {
        Map<String, String> names = new LinkedHashMap<>();
        archives.forEach((id, a) -> names.put(id, a.name));
        return names;
    }

    public Archive archive(String id) {
        return id == null ? null : archives.get(id);
    }

    public Seed.User user(String login) {
        return users.get(login);
    }

    public synchronized List<String> allRoles() {
        TreeSet<String> roles = new TreeSet<>(seed.roles);
        users.values().forEach(u -> roles.addAll(u.roles));
        return new ArrayList<>(roles);
    }

    public synchronized List<String> usersForRole(String role) {
        List<String> result = new ArrayList<>();
        users.values().stream().filter(u -> u.roles.contains(role)).forEach(u -> result.add(u.login));
        return result;
    }

    public List<String> nonExistingRoles(List<String> roles) {
        List<String> all = allRoles();
        List<String> missing = new ArrayList<>();
        roles.stream().filter(r -> !all.contains(r)).forEach(missing::add);
        return missing;
    }
}
