// Stand-in for the ecoDMS server (not the real product): see README, "stubs/".
package de.bririrex.ecodms.standin;

import de.bririrex.ecodms.api.types.EcoDMSDocumentInformation;
import de.bririrex.ecodms.api.types.EcoDMSDuplicates;
import de.bririrex.ecodms.api.types.EcoDMSFolder;
import de.bririrex.ecodms.api.types.EcoDMSSearchFilter;
import de.bririrex.ecodms.api.types.EcoDMSVersion;
import de.bririrex.ecodms.api.types.internal.EcoDMSSearchData;
import de.bririrex.ecodms.ecodmsjavaclient.connector.EcoDocFile;
import de.bririrex.ecodms.ecodmsjavaclient.ecopreview.EcoThumbnail;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.ecodms.tools.getbarcode.EcoDMSBarcodeSearchResult;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;

/** One archive of the stand-in server and everything stored in it. */
public class Archive {

    final String id;
    final String name;
    private final StandInServer server;
    /**
     * Everything in this stub is held only in these in-memory maps and counters, filled from the
     * seed when the archive is built, whereas an ecoDMS server keeps its archive in persistent
     * storage; every upload, classification, link, trash flag and inbox change here is lost when
     * the process ends.
     */
    final Map<String, Seed.FolderSeed> folders = new LinkedHashMap<>();
    final Map<Long, Doc> docs = new TreeMap<>();
    final Map<Long, Cl> classes = new TreeMap<>();
    final Map<Long, InboxDoc> inbox = new TreeMap<>();
    private long nextId = 1;
    private long nextInboxId = 1;
    private String month = Rules.now("yyyy-MM");
    private int uploads;
    private int downloads;

    /** An archived document and its versions. */
    static class Doc {
        final long id;
        final boolean versionControlled;
        final List<Version> versions = new ArrayList<>();
        boolean fixed;
        String fixUser;
        Date fixDate;

        Doc(long id, boolean versionControlled) {
            this.id = id;
            this.versionControlled = versionControlled;
        }

        Version current() {
            return versions.get(versions.size() - 1);
        }

        Version version(long versionId) {
            return versionId == -1 ? current() : versions.stream().filter(v -> v.id == versionId).findFirst().orElse(null);
        }
    }

    /** One version: the file and an optional display PDF. */
    static class Version {
        final long id;
        final Date date = new Date();
        final String user;
        final String fileName;
        final byte[] file;
        final String pdfName;
        final byte[] pdf;
        private String text;

        Version(long id, String user, String fileName, byte[] file, String pdfName, byte[] pdf) {
            this.id = id;
            this.user = user;
            this.fileName = fileName;
            this.file = file;
            this.pdfName = pdfName;
            this.pdf = pdf;
        }

        Version(long id, String user, File file, File pdf) throws IOException {
            this(id, user, file.getName(), Files.readAllBytes(file.toPath()), pdf == null ? null : pdf.getName(),
                    pdf == null ? null : Files.readAllBytes(pdf.toPath()));
        }

        /** What is shown for this version: the display PDF, else the file itself. */
        byte[] display() {
            return pdf != null ? pdf : file;
        }

        String displayType() {
            return pdf != null ? "pdf" : Pdf.type(fileName);
        }

        synchronized String text() throws IOException {
            if (text == null) {
                text = Pdf.text(display(), displayType());
            }
            return text;
        }
    }

    /** A classification with its trash flag and links. */
    static class Cl {
        final EcoDMSDocumentInformation info;
        final Set<Long> links = new TreeSet<>();
        boolean trashed;

        Cl(EcoDMSDocumentInformation info) {
            this.info = info;
        }
    }

    /** A PDF in the inbox; its first classification archives it, the inbox id still reaches its classifications. */
    static class InboxDoc {
        final long id;
        final String name;
        byte[] pdf;
        final List<String> rights;
        final String uploaded = Rules.now("yyyy-MM-dd HH:mm:ss");
        String lockedBy;
        Long archivedDocId;
        final List<Long> clDocIds = new ArrayList<>();

        InboxDoc(long id, String name, byte[] pdf, List<String> rights) {
            this.id = id;
            this.name = name;
            this.pdf = pdf;
            this.rights = rights;
        }
    }

    Archive(StandInServer server, Seed.ArchiveSeed seed) {
        this.server = server;
        this.id = seed.id;
        this.name = seed.name;
        seed.folders.forEach(f -> folders.put(f.getOId(), f));
        for (Seed.DocumentSeed d : seed.documents) {
            Seed.User owner = server.user(d.owner);
            Doc doc = addDoc(new Version(1, owner.login, d.fileName, d.content.getBytes(StandardCharsets.UTF_8), null, null), false);
            firstClassification(owner, doc, d.editRoles);
            classes.get(doc.id).info.getClassifyAttributes().put("bemerkung", d.bemerkung);
            classes.get(doc.id).info.getReadRoles().addAll(d.readRoles);
        }
    }

    public String id() {
        return id;
    }

    public Seed.FolderSeed folder(String oId) {
        return folders.get(oId);
    }

    // ----------------------------------------------------------------- folders

    /** The folders the user may see: those without roles, or sharing one. */
    public synchronized List<EcoDMSFolder> folders(Seed.User user) {
        List<EcoDMSFolder> result = new ArrayList<>();
        for (Seed.FolderSeed f : folders.values()) {
            if (f.roles.isEmpty() || Rules.mayAccess(user, f.roles)) {
                EcoDMSFolder copy = new EcoDMSFolder();
                BeanUtils.copyProperties(f, copy);
                result.add(copy);
            }
        }
        return result;
    }

    /** Creates a folder at the top level (parentOid null) or under a parent; returns its oId, e.g. "5" or "5.1". */
    public synchronized String createFolder(Seed.User user, String name, String externalKey, String buzzwords, String parentOid,
            boolean mainFolder) throws EcoDMSException {
        Rules.permit(user, "ecoSIMSCREATEFOLDER");
        if (parentOid != null && !folders.containsKey(parentOid)) {
            throw new EcoDMSException("Unable to find folder with parent folder id = " + parentOid);
        }
        String prefix = parentOid == null ? "" : parentOid + ".";
        int next = 1 + folders.keySet().stream().filter(k -> k.startsWith(prefix) && !k.substring(prefix.length()).contains("."))
                .mapToInt(k -> Integer.parseInt(k.substring(prefix.length()))).max().orElse(0);
        Seed.FolderSeed f = new Seed.FolderSeed();
        f.setOId(prefix + next);
        f.setFoldername(name);
        f.setExternalKey(externalKey);
        f.setBuzzwords(buzzwords);
        f.setMainFolder(mainFolder);
        folders.put(f.getOId(), f);
        return f.getOId();
    }

    /** Changes name, key, buzzwords and flags of the folder with the body's oId; an admin call. */
    public synchronized boolean editFolder(Seed.User user, EcoDMSFolder folder) throws EcoDMSException {
        Seed.FolderSeed f = adminFolder(user, folder.getOId());
        f.setFoldername(folder.getFoldername());
        f.setExternalKey(folder.getExternalKey());
        f.setBuzzwords(folder.getBuzzwords());
        f.setMainFolder(folder.isMainFolder());
        f.setActive(folder.isActive());
        return true;
    }

    public synchronized List<String> folderRoles(String oId) throws EcoDMSException {
        Seed.FolderSeed f = folders.get(oId);
        if (f == null) {
            throw new EcoDMSException(String.format("Folder [%s] was not found!", oId));
        }
        return new ArrayList<>(f.roles);
    }

    /** Sets who may see the folder (empty: everyone); an admin call. */
    public synchronized boolean setFolderRoles(Seed.User user, String oId, List<String> roles) throws EcoDMSException {
        adminFolder(user, oId).roles = new ArrayList<>(roles);
        return true;
    }

    private Seed.FolderSeed adminFolder(Seed.User user, String oId) throws EcoDMSException {
        Rules.permit(user, StandInServer.ADMIN_ROLE);
        Seed.FolderSeed f = folders.get(oId);
        if (f == null) {
            throw new EcoDMSException("Folder not found.");
        }
        return f;
    }

    static EcoDMSDocumentInformation copy(EcoDMSDocumentInformation info) {
        EcoDMSDocumentInformation c = new EcoDMSDocumentInformation();
        c.setDocId(info.getDocId());
        c.setClDocId(info.getClDocId());
        c.setArchiveName(info.getArchiveName());
        c.setClassifyAttributes(new LinkedHashMap<>(info.getClassifyAttributes()));
        c.setEditRoles(new ArrayList<>(info.getEditRoles()));
        c.setReadRoles(new ArrayList<>(info.getReadRoles()));
        return c;
    }

    /** API connects count per month: the first upload or download of a new month starts again at 0. */
    private void newMonth() {
        String now = Rules.now("yyyy-MM");
        if (!now.equals(month)) {
            month = now;
            uploads = 0;
            downloads = 0;
        }
    }

    /** Counts an upload or download; refused once this month's uploads and downloads have reached the API connects. */
    private void count(boolean upload) throws EcoDMSException {
        newMonth();
        if (uploads + downloads >= server.apiConnects()) {
            throw new EcoDMSException("The API connects of this month are used up.");
        }
        if (upload) {
            uploads++;
        } else {
            downloads++;
        }
    }

    private Doc doc(Seed.User user, long docId) throws EcoDMSException {
        Doc doc = docs.get(docId);
        if (doc == null) {
            throw new EcoDMSException(String.format("Unable to find document with docid = %d!!", docId));
        }
        if (classes.values().stream().noneMatch(c -> c.info.getDocId() == docId && Rules.canSee(user, c.info))) {
            throw new EcoDMSException(String.format("Warning: User does not have required permission to see document [%d].", docId));
        }
        return doc;
    }

    private Cl cl(Seed.User user, long clDocId) throws EcoDMSException {
        Cl cl = classes.get(clDocId);
        if (cl == null || !Rules.canSee(user, cl.info)) {
            throw new EcoDMSException("[EcoClassifyClient] Error: Permission denied.");
        }
        return cl;
    }

    /** Stores a new document with a first classification (clDocId = docId) editable by the uploader's own role. */
    public synchronized long upload(Seed.User user, File file, File pdf, boolean versionControlled) throws EcoDMSException, IOException {
        count(true);
        Doc doc = addDoc(new Version(1, user.login, file, pdf), versionControlled);
        firstClassification(user, doc, List.of(Rules.ownRole(user)));
        return doc.id;
    }

    private Doc addDoc(Version version, boolean versionControlled) {
        Doc doc = new Doc(nextId++, versionControlled);
        doc.versions.add(version);
        docs.put(doc.id, doc);
        return doc;
    }

    private void firstClassification(Seed.User user, Doc doc, List<String> editRoles) {
        EcoDMSDocumentInformation info = new EcoDMSDocumentInformation();
        info.setDocId(doc.id);
        info.setClDocId(doc.id);
        info.setArchiveName(id);
        Map<String, String> attrs = info.getClassifyAttributes();
        server.attributeIds().forEach(a -> attrs.put(a, ""));
        attrs.put("docart", "0");
        attrs.put("docid", doc.id + "#" + doc.id);
        attrs.put("changeid", user.fullName);
        attrs.put("revision", "1.0");
        attrs.put("rechte", "W");
        attrs.put("cdate", Rules.now("yyyy-MM-dd"));
        attrs.put("bemerkung", doc.current().fileName);
        attrs.put("ctimestamp", Rules.now("yyyy-MM-dd HH:mm:ss"));
        attrs.put("status", "1");
        info.getEditRoles().addAll(editRoles);
        classes.put(doc.id, new Cl(info));
    }

    /** A version (null: the current one) of the document, or its display PDF, as a temp file. */
    public synchronized EcoDocFile download(Seed.User user, long docId, long clDocId, Long versionId, boolean pdf)
            throws EcoDMSException, IOException {
        Doc doc = doc(user, docId);
        Cl cl = classes.get(clDocId);
        if (clDocId != -1 && (cl == null || cl.info.getDocId() != docId || !Rules.canSee(user, cl.info))) {
            throw new EcoDMSException(String.format("Warning: User does not have required permission to see document [%d] [%d].", docId, clDocId));
        }
        Version v = doc.version(versionId == null ? -1 : versionId);
        if (v == null) {
            throw new EcoDMSException(pdf
                    ? String.format("[EcoArchiveClient] Error (getDocumentVersion): Cannot get version of document docid=%d!!, ErrMessage: version %d for docId: %d not found", docId, versionId, docId)
                    : String.format("[EcoArchiveClient] Error (readDocumentVersion): Cannot read version of document docid=%d!!, ErrMessage: version %d for docId: %d not found", docId, versionId, docId));
        }
        if (pdf && !"pdf".equals(v.displayType())) {
            throw new EcoDMSException(String.format("Version %d of document %d has no PDF.", v.id, docId));
        }
        String fileName = pdf ? (v.pdfName != null ? v.pdfName : v.fileName) : v.fileName;
        String name = versionId == null ? docId + "_" + fileName : docId + "_" + v.id + "_" + fileName;
        if (!pdf) {
            count(false);
        }
        return tempFile(pdf ? v.display() : v.file, fileName, Pdf.type(fileName), name);
    }

    /** The bytes in a temp file, which the caller deletes. */
    private static EcoDocFile tempFile(byte[] data, String fileName, String type, String name) throws IOException {
        File tmp = Files.createTempFile("ecodms_", "_" + fileName).toFile();
        Files.write(tmp.toPath(), data);
        return new EcoDocFile(tmp, type, name);
    }

    /** The current file of a document for a share, which grants access itself. */
    public synchronized EcoDocFile shareFile(long docId) throws EcoDMSException, IOException {
        Doc doc = docs.get(docId);
        if (doc == null) {
            throw new EcoDMSException(String.format("Unable to find document with docid = %d!!", docId));
        }
        Version v = doc.current();
        return tempFile(v.file, v.fileName, Pdf.type(v.fileName), v.fileName);
    }

    boolean hasDocument(long docId) {
        return docs.containsKey(docId);
    }

    int currentVersion(long docId) {
        return (int) docs.get(docId).current().id;
    }

    public synchronized List<EcoDMSVersion> versions(Seed.User user, long docId) throws EcoDMSException {
        Doc doc = doc(user, docId);
        List<EcoDMSVersion> result = new ArrayList<>();
        for (Version v : doc.versions) {
            EcoDMSVersion ev = new EcoDMSVersion();
            ev.setId(v.id);
            ev.setDate(v.date);
            ev.setUser(v.user);
            ev.setFile(v.fileName);
            ev.setFixed(doc.fixed);
            ev.setFixUser(doc.fixUser == null ? "" : doc.fixUser);
            ev.setFixDate(doc.fixDate);
            ev.setComment("");
            ev.setPdfFile(v.pdfName != null ? v.pdfName : "pdf".equals(v.displayType()) ? v.fileName : "");
            ev.setCheckOutUser("");
            result.add(ev);
        }
        return result;
    }

    /** Adds a version; a fixed (finalized) document takes no more. */
    public synchronized boolean addVersion(Seed.User user, long docId, File file, File pdf, boolean fixed)
            throws EcoDMSException, IOException {
        Doc doc = doc(user, docId);
        if (classes.values().stream().noneMatch(c -> c.info.getDocId() == docId && Rules.canEdit(user, c.info))) {
            throw new EcoDMSException(String.format("Warning: User does not have required permission to edit document [%d].", docId));
        }
        if (doc.fixed) {
            throw new EcoDMSException(String.format("Das Dokument %d ist abgeschlossen, es kann keine neue Version hinzugefügt werden.", docId));
        }
        if (!doc.versionControlled) {
            throw new EcoDMSException(String.format("Document %d is not under version control.", docId));
        }
        count(true);
        doc.versions.add(new Version(doc.current().id + 1, user.login, file, pdf));
        if (fixed) {
            doc.fixed = true;
            doc.fixUser = user.login;
            doc.fixDate = new Date();
        }
        return true;
    }

    /** The document's classifications the user may see (at most 1000). */
    public synchronized List<EcoDMSDocumentInformation> info(Seed.User user, long docId) throws EcoDMSException {
        doc(user, docId);
        return classes.values().stream().filter(c -> c.info.getDocId() == docId && !c.trashed && Rules.canSee(user, c.info))
                .limit(1000).map(c -> copy(c.info)).collect(Collectors.toList());
    }

    /** Updates a classification; its revision must be the stored one. */
    public synchronized long classify(Seed.User user, EcoDMSDocumentInformation info) throws EcoDMSException {
        Rules.check(server, this, user, info, true);
        doc(user, info.getDocId());
        Cl cl = info.getClDocId() == null ? null : classes.get(info.getClDocId());
        if (cl == null || !cl.info.getDocId().equals(info.getDocId())) {
            throw new EcoDMSException("Unable to update classification. Classification not found.");
        }
        if (!Rules.canEdit(user, cl.info)) {
            throw new EcoDMSException(String.format("Warning: User does not have required permission to edit document [%d] [%d].",
                    info.getDocId(), info.getClDocId()));
        }
        String revision = cl.info.getClassifyAttributes().get("revision");
        if (!revision.equals(info.getClassifyAttributes().get("revision"))) {
            throw new EcoDMSException("Das Dokument konnte nicht klassifiziert werden, es wurde zwischenzeitlich bearbeitet!");
        }
        info.getClassifyAttributes().put("revision", nextRevision(revision));
        store(info, cl.info.getClDocId());
        return cl.info.getClDocId();
    }

    /** Adds a further classification to a document the user may see. */
    public synchronized long addClassification(Seed.User user, EcoDMSDocumentInformation info) throws EcoDMSException {
        Rules.check(server, this, user, info, false);
        doc(user, info.getDocId());
        info.getClassifyAttributes().put("revision", "1.0");
        long clDocId = nextId++;
        classes.put(clDocId, new Cl(new EcoDMSDocumentInformation()));
        store(info, clDocId);
        return clDocId;
    }

    private static String nextRevision(String revision) {
        String[] parts = revision.split("\\.");
        return parts[0] + "." + (Integer.parseInt(parts[1]) + 1);
    }

    private void store(EcoDMSDocumentInformation info, long clDocId) {
        EcoDMSDocumentInformation stored = classes.get(clDocId).info;
        stored.setDocId(info.getDocId());
        stored.setClDocId(clDocId);
        stored.setArchiveName(id);
        Map<String, String> attrs = new LinkedHashMap<>();
        server.attributeIds().forEach(a -> attrs.put(a, info.getClassifyAttributes().getOrDefault(a, "")));
        attrs.put("docid", info.getDocId() + "#" + clDocId);
        stored.setClassifyAttributes(attrs);
        stored.setEditRoles(new ArrayList<>(info.getEditRoles()));
        stored.setReadRoles(new ArrayList<>(info.getReadRoles()));
    }

    public synchronized boolean link(Seed.User user, long clDocId, List<Long> ids, boolean add) throws EcoDMSException {
        if (ids == null || ids.isEmpty()) {
            throw new EcoDMSException("linkedDokuments is null or Empty!!");
        }
        if (add && ids.contains(clDocId)) {
            throw new EcoDMSException("Error: A document classification must not be linked to itself.");
        }
        Cl cl = cl(user, clDocId);
        List<Long> unknown = ids.stream().filter(i -> !classes.containsKey(i) || !Rules.canSee(user, classes.get(i).info))
                .collect(Collectors.toList());
        if (!unknown.isEmpty()) {
            throw new EcoDMSException(String.format("User does not have required permission to see one or all documents [%s].",
                    unknown.stream().map(String::valueOf).collect(Collectors.joining(","))));
        }
        if (add) {
            cl.links.addAll(ids);
        } else {
            cl.links.removeAll(ids);
        }
        return true;
    }

    public synchronized List<Long> links(Seed.User user, long clDocId) throws EcoDMSException {
        return new ArrayList<>(cl(user, clDocId).links);
    }

    public synchronized boolean trash(Seed.User user, List<Long> clDocIds, boolean trashed) throws EcoDMSException {
        for (long clDocId : clDocIds) {
            if (!Rules.canEdit(user, cl(user, clDocId).info)) {
                throw new EcoDMSException("User is not permitted to exceute the action!");
            }
        }
        clDocIds.forEach(i -> classes.get(i).trashed = trashed);
        return true;
    }

    /** Page count of a version (-1: the current one); -1 if the document or version is unknown. */
    public synchronized int pageCount(Seed.User user, long docId, int version) throws IOException {
        Doc doc;
        try {
            doc = doc(user, docId);
        } catch (EcoDMSException e) {
            return -1;
        }
        Version v = doc.version(version);
        return v == null ? -1 : Pdf.pageCount(v.display(), v.displayType());
    }

    public synchronized EcoThumbnail preview(Seed.User user, long docId, Integer page, Integer height, Integer version)
            throws EcoDMSException, IOException {
        if (height > 1080) {
            throw new EcoDMSException("Preview height is limited to 1080 pixels.");
        }
        if (height < 1) {
            throw new EcoDMSException("Invalid height; Minimum value: 1.");
        }
        if (page < 1) {
            throw new EcoDMSException("Wrong page number. Document starts with page number 1. ");
        }
        Version v = doc(user, docId).version(version);
        if (v == null) {
            throw new EcoDMSException(String.format("version %d for docId: %d not found", version, docId));
        }
        if (!Pdf.renderable(v.displayType())) {
            throw new EcoDMSException("Keine Thumbnail vorhanden!. Unsupported image type: " + v.displayType());
        }
        int pages = Pdf.pageCount(v.display(), v.displayType());
        if (page > pages) {
            throw new EcoDMSException(String.format("Wrong page number. Document has %d pages.", pages));
        }
        return new EcoThumbnail(Pdf.jpeg(Pdf.render(v.display(), v.displayType(), page - 1, 150), height));
    }

    public synchronized EcoDMSBarcodeSearchResult barcodes(Seed.User user, long docId) throws EcoDMSException, IOException {
        if (!docs.containsKey(docId)) {
            throw new EcoDMSException("Document not found!");
        }
        Version v = doc(user, docId).current();
        if (!Pdf.renderable(v.displayType())) {
            throw new EcoDMSException(String.format("Filetype [%s] is not supported for barcode reading", v.displayType()));
        }
        EcoDMSBarcodeSearchResult result = new EcoDMSBarcodeSearchResult();
        result.setBarcodes(Pdf.barcodes(v.display(), v.displayType()));
        result.setBarcodeCount(result.getBarcodes().size());
        return result;
    }

    /**
     * Versions the user may see that match the file: equal bytes give 100, else the share of common words of
     * the two texts in percent. At most 5, best first, each at least maxMatchValue (default 80).
     */
    public synchronized EcoDMSDuplicates duplicates(Seed.User user, File file, Float maxMatchValue) throws EcoDMSException, IOException {
        String type = Pdf.type(file.getName());
        if (!Pdf.renderable(type)) {
            throw new EcoDMSException("Unsupported image type: " + type);
        }
        byte[] data = Files.readAllBytes(file.toPath());
        Set<String> words = words(Pdf.text(data, type));
        float threshold = maxMatchValue == null ? 80f : maxMatchValue;
        List<EcoDMSDuplicates.Duplicate> found = new ArrayList<>();
        for (Doc doc : docs.values()) {
            if (classes.values().stream().noneMatch(c -> c.info.getDocId() == doc.id && !c.trashed && Rules.canSee(user, c.info))) {
                continue;
            }
            for (Version v : doc.versions) {
                float match = Arrays.equals(data, v.file) || Arrays.equals(data, v.display()) ? 100f : similarity(words, words(v.text()));
                if (match >= threshold) {
                    found.add(new EcoDMSDuplicates.Duplicate(doc.id, 1, v.id, match, "0"));
                }
            }
        }
        found.sort((a, b) -> Float.compare(b.getMatchValue(), a.getMatchValue()));
        EcoDMSDuplicates result = new EcoDMSDuplicates();
        result.setDuplicates(new ArrayList<>(found.subList(0, Math.min(5, found.size()))));
        if (!found.isEmpty()) {
            result.getInputThumbs().put("0", Base64.getEncoder().encodeToString(Pdf.jpeg(Pdf.render(data, type, 0, 72), 200)));
        }
        return result;
    }

    static Set<String> words(String text) {
        Set<String> words = new HashSet<>(Arrays.asList(text.toLowerCase().split("[^\\p{L}\\p{N}]+")));
        words.remove("");
        return words;
    }

    private static float similarity(Set<String> a, Set<String> b) {
        if (a.isEmpty() || b.isEmpty()) {
            return 0f;
        }
        Set<String> common = new HashSet<>(a);
        common.retainAll(b);
        Set<String> all = new HashSet<>(a);
        all.addAll(b);
        return 100f * common.size() / all.size();
    }

    public synchronized List<EcoDMSDocumentInformation> search(Seed.User user, List<EcoDMSSearchFilter> filters,
            List<EcoDMSSearchData.SortOrder> sortOrder, boolean personal, boolean trashed, Integer maxCount, boolean readRoles)
            throws EcoDMSException {
        return Search.run(server, this, user, filters, sortOrder, personal, trashed, maxCount, readRoles);
    }

    // ----------------------------------------------------------------- inbox

    /** An inbox document the user may see (inbox role and a shared right); archived ones only where allowed. */
    private InboxDoc inboxDoc(Seed.User user, long inboxId, boolean archived) throws EcoDMSException {
        Rules.permit(user, "ecoICELogon");
        InboxDoc d = inbox.get(inboxId);
        if (d == null || (d.archivedDocId != null && !archived) || !Rules.mayAccess(user, d.rights)) {
            throw new EcoDMSException(String.format("Unable to get classifTemp. ErrMes: Document not found. [%d]", inboxId));
        }
        return d;
    }

    private InboxDoc unlockedInboxDoc(Seed.User user, long inboxId, boolean archived) throws EcoDMSException {
        InboxDoc d = inboxDoc(user, inboxId, archived);
        if (d.lockedBy != null && !d.lockedBy.equals(user.login)) {
            throw new EcoDMSException(String.format("Inbox document %d is locked by %s", inboxId, d.lockedBy));
        }
        return d;
    }

    /** Puts a PDF into the inbox; without rights the uploader's own role may see it. */
    public synchronized long uploadInbox(Seed.User user, File pdf, List<String> rights) throws EcoDMSException, IOException {
        Rules.permit(user, "ecoICELogon");
        byte[] data = Files.readAllBytes(pdf.toPath());
        try {
            Pdf.pageCount(data, "pdf");
        } catch (IOException e) {
            throw new EcoDMSException("Only PDF files can be put into the inbox.");
        }
        count(true);
        InboxDoc d = new InboxDoc(nextInboxId++, pdf.getName(), data, rights == null ? List.of(Rules.ownRole(user)) : new ArrayList<>(rights));
        inbox.put(d.id, d);
        return d.id;
    }

    public synchronized List<String> inboxIds(Seed.User user) {
        return inbox.values().stream().filter(d -> d.archivedDocId == null && Rules.mayAccess(user, d.rights))
                .map(d -> String.valueOf(d.id)).collect(Collectors.toList());
    }

    public synchronized EcoDocFile downloadInbox(Seed.User user, long inboxId) throws EcoDMSException, IOException {
        InboxDoc d = inboxDoc(user, inboxId, false);
        count(false);
        return tempFile(d.pdf, d.name, "pdf", d.name);
    }

    /** Page count, -1 for an unknown inbox document. */
    public synchronized int inboxPageCount(Seed.User user, long inboxId) throws IOException {
        try {
            return Pdf.pageCount(inboxDoc(user, inboxId, false).pdf, "pdf");
        } catch (EcoDMSException e) {
            return -1;
        }
    }

    /** The inbox document's page count; refused unless the page lies in 1..page count. */
    private static int checkPage(InboxDoc d, int page) throws EcoDMSException, IOException {
        int pages = Pdf.pageCount(d.pdf, "pdf");
        if (page < 1 || page > pages) {
            throw new EcoDMSException(String.format("Inbox document %d has no page %d.", d.id, page));
        }
        return pages;
    }

    /** Page as JPEG; factor 2 gives half the size. */
    public synchronized byte[] inboxThumbnail(Seed.User user, long inboxId, int page, int factor) throws EcoDMSException, IOException {
        InboxDoc d = inboxDoc(user, inboxId, false);
        checkPage(d, page);
        BufferedImage image = Pdf.render(d.pdf, "pdf", page - 1, 72f / Math.max(1, factor));
        return Pdf.jpeg(image, image.getHeight());
    }

    public synchronized boolean rotateInbox(Seed.User user, long inboxId, int page, int degrees) throws EcoDMSException, IOException {
        if (degrees % 90 != 0) {
            throw new EcoDMSException("Pages can only be rotated by multiples of 90 degrees.");
        }
        InboxDoc d = unlockedInboxDoc(user, inboxId, false);
        checkPage(d, page);
        d.pdf = Pdf.rotate(d.pdf, page - 1, degrees);
        return true;
    }

    /** Removes a page; removing the only page removes the document. */
    public synchronized boolean deleteInboxPage(Seed.User user, long inboxId, int page) throws EcoDMSException, IOException {
        InboxDoc d = unlockedInboxDoc(user, inboxId, false);
        if (checkPage(d, page) == 1) {
            inbox.remove(inboxId);
        } else {
            d.pdf = Pdf.removePage(d.pdf, page - 1);
        }
        return true;
    }

    /** false for an unknown inbox document. */
    public synchronized boolean deleteInbox(Seed.User user, long inboxId) throws EcoDMSException {
        try {
            unlockedInboxDoc(user, inboxId, false);
        } catch (EcoDMSException e) {
            if (e.getMessage().contains("locked by")) {
                throw e;
            }
            return false;
        }
        return inbox.remove(inboxId) != null;
    }

    public synchronized List<String> inboxRights(Seed.User user, long inboxId) throws EcoDMSException {
        return new ArrayList<>(inboxDoc(user, inboxId, true).rights);
    }

    /** The inbox classifications; an unclassified document gives one entry with clDocId -1. */
    public synchronized List<EcoDMSDocumentInformation> inboxClassifications(Seed.User user, long inboxId) throws EcoDMSException {
        InboxDoc d = inboxDoc(user, inboxId, true);
        List<EcoDMSDocumentInformation> result = new ArrayList<>();
        for (long clDocId : d.clDocIds) {
            EcoDMSDocumentInformation info = copy(classes.get(clDocId).info);
            info.setDocId(inboxId);
            result.add(info);
        }
        if (result.isEmpty()) {
            EcoDMSDocumentInformation info = new EcoDMSDocumentInformation();
            info.setDocId(inboxId);
            info.setClDocId(-1L);
            info.setArchiveName(id);
            server.attributeIds().forEach(a -> info.getClassifyAttributes().put(a, ""));
            info.getClassifyAttributes().putAll(Map.of("docart", "0", "docid", inboxId + "#-1", "revision", "1.0",
                    "cdate", d.uploaded.substring(0, 10), "ctimestamp", d.uploaded, "status", "1"));
            result.add(info);
        }
        return result;
    }

    /**
     * Adds (update false) or updates an inbox classification. The first one archives the document, which can then
     * be searched and downloaded; an update needs the ctimestamp of the stored classification.
     */
    public synchronized long classifyInbox(Seed.User user, EcoDMSDocumentInformation info, boolean update) throws EcoDMSException {
        InboxDoc d = unlockedInboxDoc(user, info.getDocId(), true);
        long clDocId;
        if (update) {
            clDocId = info.getClDocId();
            if (!d.clDocIds.contains(clDocId)) {
                throw new EcoDMSException("Unable to update classification. Classification not found.");
            }
            String ctimestamp = info.getClassifyAttributes() == null ? null : info.getClassifyAttributes().get("ctimestamp");
            Rules.check(server, this, user, info, false);
            Map<String, String> stored = classes.get(clDocId).info.getClassifyAttributes();
            if (!stored.get("ctimestamp").equals(ctimestamp)) {
                throw new EcoDMSException("The document could not be classified, it was edited in the meantime!");
            }
            info.getClassifyAttributes().put("revision", nextRevision(stored.get("revision")));
        } else {
            Rules.check(server, this, user, info, false);
            info.getClassifyAttributes().put("revision", "1.0");
            if (d.archivedDocId == null) {
                d.archivedDocId = addDoc(new Version(1, user.login, d.name, d.pdf, null, null), false).id;
                clDocId = d.archivedDocId;
            } else {
                clDocId = nextId++;
            }
            classes.put(clDocId, new Cl(new EcoDMSDocumentInformation()));
            d.clDocIds.add(clDocId);
        }
        info.setDocId(d.archivedDocId);
        store(info, clDocId);
        return clDocId;
    }

    /** Archives an inbox document unclassified, in this or another archive; returns the new docId. */
    public synchronized long moveInbox(Seed.User user, long inboxId, Archive target) throws EcoDMSException {
        InboxDoc d = unlockedInboxDoc(user, inboxId, false);
        inbox.remove(inboxId);
        return target.archiveInbox(user, d);
    }

    private synchronized long archiveInbox(Seed.User user, InboxDoc d) {
        Doc doc = addDoc(new Version(1, user.login, d.name, d.pdf, null, null), false);
        firstClassification(user, doc, d.rights);
        return doc.id;
    }

    /** null if the user holds the lock now, else the user who holds it. */
    public synchronized String lockInbox(Seed.User user, long inboxId) throws EcoDMSException {
        InboxDoc d = inboxDoc(user, inboxId, true);
        if (d.lockedBy == null || d.lockedBy.equals(user.login)) {
            d.lockedBy = user.login;
            return null;
        }
        return d.lockedBy;
    }

    public synchronized boolean unlockInbox(Seed.User user, long inboxId, boolean force) throws EcoDMSException {
        InboxDoc d = inboxDoc(user, inboxId, true);
        if (d.lockedBy != null && !d.lockedBy.equals(user.login) && !force) {
            return false;
        }
        d.lockedBy = null;
        return true;
    }

    public synchronized String inboxLockedBy(Seed.User user, long inboxId) throws EcoDMSException {
        return inboxDoc(user, inboxId, true).lockedBy;
    }

    /** API connects of this month; an admin call. */
    public synchronized void stats(Seed.User user, AtomicInteger maxCount, AtomicInteger downloadCount, AtomicInteger uploadCount)
            throws EcoDMSException {
        Rules.permit(user, StandInServer.ADMIN_ROLE);
        newMonth();
        maxCount.set(server.apiConnects());
        downloadCount.set(downloads);
        uploadCount.set(uploads);
    }
}
