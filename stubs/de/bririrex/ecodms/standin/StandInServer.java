// Stand-in for the ecoDMS server (not the real product): see README, "stubs/".
package de.bririrex.ecodms.standin;

import de.bririrex.ecodms.api.types.EcoDMSDocumentInformation;
import de.bririrex.ecodms.api.types.ackappr.EcoDmsAckApprJob;
import de.bririrex.ecodms.api.types.ackappr.EcoDmsAckApprStampCoordinates;
import de.bririrex.ecodms.api.types.ecoDMSTemplate;
import de.bririrex.ecodms.ecodmsjavaclient.connector.EcoDocFile;
import de.bririrex.ecodms.ecodmsjavaclient.ecohelper.EcoHelper;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.stream.Collectors;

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
    private final Map<String, String> sessionArchives = new HashMap<>();
    private final Map<String, Archive> archives = new LinkedHashMap<>();
    private final Timestamp started = new Timestamp(System.currentTimeMillis());
    /** Monthly API connects (1 connect = 1 upload or download); the unlicensed stand-in has none. */
    private volatile int apiConnects;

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

    /** Grants API connects; only the tests call it. */
    public void setApiConnects(int apiConnects) {
        this.apiConnects = apiConnects;
    }

    int apiConnects() {
        return apiConnects;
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
        sessionArchives.remove(token);
        return sessions.remove(token) != null;
    }

    /** Remembers the archive a session works in. */
    public synchronized void selectArchive(String token, String archiveId) {
        sessionArchives.put(token, archiveId);
    }

    // ----------------------------------------------------------------- Workz

    /** The open Workz jobs of the session's user (by role) on documents of the session's archive. */
    public synchronized List<EcoDmsAckApprJob> openJobs(String token) {
        Seed.User user = sessions.get(token);
        Archive archive = archive(sessionArchives.get(token));
        List<EcoDmsAckApprJob> open = new ArrayList<>();
        if (user == null || archive == null) {
            return open;
        }
        for (Seed.WorkzSeed w : seed.workzJobs) {
            if (w.result == null && w.archive.equals(archive.id) && user.roles.contains(w.roleId) && archive.hasDocument(w.docId)) {
                EcoDmsAckApprJob job = new EcoDmsAckApprJob();
                job.setId(w.id);
                job.setDocs_id(String.valueOf(w.docId));
                job.setDocId(String.valueOf(w.docId));
                job.setRoleId(w.roleId);
                job.setType(w.type);
                job.setDocumentVersion(String.valueOf(archive.currentVersion(w.docId)));
                job.setTaskNameForOverview(w.taskNameForOverview);
                job.setAssignmentType(w.assignmentType);
                job.setCreatedBy(w.createdBy);
                job.setLastChangedBy(w.createdBy);
                job.setLastChangedAt(started);
                job.setCreatedAt(started);
                open.add(job);
            }
        }
        return open;
    }

    /** Closes an open job of the given type and records who closed it, with which stamp and reason. */
    public synchronized boolean closeJob(String token, EcoDmsAckApprJob job, String type, String result,
            EcoDmsAckApprStampCoordinates coords, String stampData, String reason) throws EcoDMSException {
        if (openJobs(token).stream().noneMatch(j -> j.getId().equals(job.getId()) && j.getType().equals(type))) {
            throw new EcoDMSException(String.format("Workz job %s is not an open %s job of the user.", job.getId(), type));
        }
        Seed.WorkzSeed w = seed.workzJobs.stream().filter(j -> j.id.equals(job.getId())).findFirst().get();
        w.result = result;
        w.closedBy = sessions.get(token).login;
        w.closedAt = new Date();
        w.stampData = stampData;
        w.stampRotation = coords == null ? null : coords.getRotation();
        w.reason = reason;
        return true;
    }

    // ----------------------------------------------------------------- shares

    private Seed.ShareSeed share(String did) {
        return seed.shares.stream().filter(s -> s.did.equals(did)).findFirst().orElse(null);
    }

    /** A share token ("EXTTOKEN:" + did) is valid while its share is neither expired nor used up. */
    public synchronized boolean shareTokenValid(String token) {
        Seed.ShareSeed s = token == null || !token.startsWith("EXTTOKEN:") ? null : share(token.substring("EXTTOKEN:".length()));
        return s != null && !LocalDate.parse(s.validUntil).isBefore(LocalDate.now()) && s.downloads < s.maxDownloads;
    }

    /** The share's record, fields separated by U+FEFF; empty unless the token is the share's own. */
    public synchronized List<String> shareRecord(String token, String did) {
        Seed.ShareSeed s = share(did);
        if (s == null || !("EXTTOKEN:" + did).equals(token)) {
            return new ArrayList<>();
        }
        String ids = s.docIds.stream().map(String::valueOf).collect(Collectors.joining(","));
        return List.of(String.join(EcoHelper.getByteOrderMark(), ids, s.password, s.validUntil, String.valueOf(s.maxDownloads), s.flags, did,
                s.shareName, "", s.archive, ids));
    }

    public synchronized void incrementShare(String token, String did) {
        if (("EXTTOKEN:" + did).equals(token) && share(did) != null) {
            share(did).downloads++;
        }
    }

    /** A document of the share, from the share's archive. */
    public EcoDocFile shareDocument(String token, String archiveId, String docId) throws EcoDMSException, IOException {
        Seed.ShareSeed s;
        synchronized (this) {
            s = shareTokenValid(token) ? share(token.substring("EXTTOKEN:".length())) : null;
        }
        if (s == null || !s.archive.equals(archiveId) || !s.docIds.contains(Long.parseLong(docId))) {
            throw new EcoDMSException("[EcoClassifyClient] Error: Permission denied.");
        }
        return archive(archiveId).shareFile(Long.parseLong(docId));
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

    public void checkRoles(List<String> roles) throws EcoDMSException {
        List<String> missing = nonExistingRoles(roles == null ? List.of() : roles);
        if (!missing.isEmpty()) {
            throw new EcoDMSException("The following roles were not found: " + String.join(", ", missing));
        }
    }

    public void checkDuplicateRoles(List<String> editRoles, List<String> readRoles) throws EcoDMSException {
        List<String> both = new ArrayList<>(editRoles == null ? List.of() : editRoles);
        both.retainAll(readRoles == null ? List.of() : readRoles);
        if (!both.isEmpty()) {
            throw new EcoDMSException("Duplicate role in edit and read roles: " + both);
        }
    }

    public List<String> nonExistingRoles(List<String> roles) {
        List<String> all = allRoles();
        List<String> missing = new ArrayList<>();
        roles.stream().filter(r -> !all.contains(r)).forEach(missing::add);
        return missing;
    }
}
