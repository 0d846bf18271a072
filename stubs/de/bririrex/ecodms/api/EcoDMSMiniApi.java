// Stand-in for the ecoDMS Java client library (not the real product): see README, "stubs/".
package de.bririrex.ecodms.api;

import de.bririrex.ecodms.api.types.EcoDMSClassifyField;
import de.bririrex.ecodms.api.types.EcoDMSDocState;
import de.bririrex.ecodms.api.types.EcoDMSDocType;
import de.bririrex.ecodms.api.types.EcoDMSDocTypeClassification;
import de.bririrex.ecodms.api.types.EcoDMSDocumentInformation;
import de.bririrex.ecodms.api.types.EcoDMSDuplicates;
import de.bririrex.ecodms.api.types.EcoDMSFolder;
import de.bririrex.ecodms.api.types.EcoDMSSearchFilter;
import de.bririrex.ecodms.api.types.EcoDMSServerVersionInfo;
import de.bririrex.ecodms.api.types.EcoDMSVersion;
import de.bririrex.ecodms.api.types.ecoDMSTemplate;
import de.bririrex.ecodms.api.types.internal.EcoDMSSearchData;
import de.bririrex.ecodms.ecodmsjavaclient.connector.EcoDocFile;
import de.bririrex.ecodms.ecodmsjavaclient.ecopreview.EcoThumbnail;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.bririrex.ecodms.integration.dmsconnection.EcoDMSConnectionManager;
import de.bririrex.ecodms.standin.Archive;
import de.bririrex.ecodms.standin.Seed;
import de.bririrex.ecodms.standin.StandInServer;
import de.ecodms.tools.getbarcode.EcoDMSBarcodeSearchResult;
import de.ecodms.tools.getbarcode.EcoDMSBarcodeTypes;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/**
 * The ecoDMS API of one pooled connection. Each borrower binds it to a session with setAuthToken and
 * selects an archive with setCurrentArchive; every call then runs as that user in that archive.
 */
public class EcoDMSMiniApi {

    private final StandInServer server = StandInServer.get();
    private String authToken;
    private Seed.User user;
    private Archive archive;
    private List<String> cachedRoles;

    public Map<String, String> listArchives() {
        return server.archiveNames();
    }

    /** Drops the server data this connection keeps cached. */
    public void resetCachedData() {
        cachedRoles = null;
    }

    public boolean setAuthToken(String username, String authToken, List<String> userRoles) {
        Seed.User sessionUser = server.sessionUser(authToken);
        boolean valid = sessionUser != null && sessionUser.login.equals(username);
        this.authToken = valid ? authToken : null;
        this.user = valid ? sessionUser : null;
        this.archive = null;
        return valid;
    }

    public boolean setCurrentArchive(String archiveName) {
        Archive selected = server.archive(archiveName);
        if (user == null || selected == null) {
            return false;
        }
        archive = selected;
        server.selectArchive(authToken, archiveName);
        return true;
    }

    public boolean disconnectFromEcoDMS() {
        boolean closed = authToken != null && server.logout(authToken);
        authToken = null;
        user = null;
        archive = null;
        return closed;
    }

    public EcoDMSConnectionManager getConnectionManager() throws EcoDMSException {
        login();
        return new EcoDMSConnectionManager(authToken);
    }

    /** The archive selected for the logged-in user. */
    private Archive archive() throws EcoDMSException {
        login();
        if (archive == null) {
            throw new EcoDMSException("No archive selected.");
        }
        return archive;
    }

    private Seed.User login() throws EcoDMSException {
        if (user == null || server.sessionUser(authToken) == null) {
            throw new EcoDMSException("No valid session.");
        }
        return user;
    }

    // ----------------------------------------------------------------- users and roles

    public List<String> getAllRoles() throws EcoDMSException {
        login();
        if (cachedRoles == null) {
            cachedRoles = server.allRoles();
        }
        return new ArrayList<>(cachedRoles);
    }

    public List<String> getUserRoles() throws EcoDMSException {
        return new ArrayList<>(login().roles);
    }

    public boolean isUserExisting(String userName) throws EcoDMSException {
        login();
        return server.user(userName) != null;
    }

    public List<String> getRolesForUser(String userName) throws EcoDMSException {
        login();
        Seed.User found = server.user(userName);
        if (found == null) {
            throw new EcoDMSException(String.format("User [%s] was not found!", userName));
        }
        return new ArrayList<>(found.roles);
    }

    public List<String> getUsersForRole(String roleName) throws EcoDMSException {
        login();
        return server.usersForRole(roleName);
    }

    public List<String> getNonExistingRoles(List<String> roles) throws EcoDMSException {
        login();
        return server.nonExistingRoles(roles);
    }

    public void checkRoles(List<String> roles) throws EcoDMSException {
        login();
        server.checkRoles(roles);
    }

    public void checkDuplicateRoles(List<String> editRoles, List<String> readRoles) throws EcoDMSException {
        login();
        server.checkDuplicateRoles(editRoles, readRoles);
    }

    public EcoDMSServerVersionInfo getServerVersion() throws EcoDMSException {
        login();
        EcoDMSServerVersionInfo info = new EcoDMSServerVersionInfo();
        String[] parts = server.serverVersion().split("\\.");
        info.setVersion(server.serverVersion());
        info.setMajor(Integer.parseInt(parts[0]));
        info.setMinor(Integer.parseInt(parts[1]));
        info.setPatchlevel(Integer.parseInt(parts[2]));
        return info;
    }

    /** A server call that reads or writes files; an I/O failure is reported as a server error. */
    private interface IoCall<T> {
        T call() throws EcoDMSException, IOException;
    }

    private static <T> T io(IoCall<T> call) throws EcoDMSException {
        try {
            return call.call();
        } catch (IOException e) {
            throw new EcoDMSException("File error: " + e.getMessage());
        }
    }

    // ----------------------------------------------------------------- documents, metadata, folders, templates, inbox

    public List<EcoDMSDocumentInformation> getDocumentInfo(Long docId) throws EcoDMSException {
        return archive().info(user, docId);
    }

    public List<EcoDMSDocType> getAvailableDocumentTypes() throws EcoDMSException {
        login();
        return new ArrayList<>(server.seed().documentTypes);
    }

    public List<EcoDMSDocTypeClassification> getDocumentTypeClassifications(Long docTypeId) throws EcoDMSException {
        login();
        return server.seed().documentTypeClassifications.stream().filter(c -> c.getDocTypeId() == docTypeId)
                .collect(Collectors.toList());
    }

    public List<EcoDMSFolder> getAvailableSystemFolders() throws EcoDMSException {
        return archive().folders(user);
    }

    public boolean isFolderExisting(String folderId) throws EcoDMSException {
        return archive().folder(folderId) != null;
    }

    public boolean setFolderRoles(String folderId, List<String> roles) throws EcoDMSException {
        return archive().setFolderRoles(user, folderId, roles);
    }

    /** Tells the clients to reload; the stand-in keeps no client caches, so only the login is checked. */
    public void updateLastModified() throws EcoDMSException {
        archive();
    }

    public List<String> getFolderRoles(String folderId) throws EcoDMSException {
        return archive().folderRoles(folderId);
    }

    public List<EcoDMSDocState> getAvailableDocumentStates() throws EcoDMSException {
        login();
        return new ArrayList<>(server.seed().documentStates);
    }

    public EcoDocFile download(long docId, long clDocId) throws EcoDMSException {
        return io(() -> archive().download(user, docId, clDocId, null, false));
    }

    public EcoThumbnail getPreviewImage(long docId, Integer pageNr, Integer height, Integer version) throws EcoDMSException {
        return io(() -> archive().preview(user, docId, pageNr, height, version));
    }

    public List<EcoDMSVersion> getVersions(Long docId) throws EcoDMSException {
        return archive().versions(user, docId);
    }

    public EcoDocFile downloadVersion(Long docId, Long version, Long clDocId) throws EcoDMSException {
        return io(() -> archive().download(user, docId, clDocId, version, false));
    }

    public Long moveInboxFileToArchive(Long inboxId, Integer archiveId) throws EcoDMSException {
        Archive target = archiveId == null ? archive() : server.archive(String.valueOf(archiveId));
        if (target == null) {
            throw new EcoDMSException(String.format("Archive %d was not found!", archiveId));
        }
        return archive().moveInbox(user, inboxId, target);
    }

    public Long uploadFileToInbox(File pdf, List<String> rights) throws EcoDMSException {
        return io(() -> archive().uploadInbox(user, pdf, rights));
    }

    public List<ecoDMSTemplate> getTemplateForFile(File file) throws EcoDMSException {
        login();
        return io(() -> server.templatesFor(file));
    }

    public EcoDocFile downloadVersionPDF(Long docId, Long versionId, long clDocId) throws EcoDMSException {
        return io(() -> archive().download(user, docId, clDocId, versionId, true));
    }

    /** The proposals of the templates the file matches, by template name; empty if none matches. */
    public Map<String, EcoDMSDocumentInformation> getClassificationWithTemplateRecognition(File file) throws EcoDMSException {
        Map<String, EcoDMSDocumentInformation> proposals = new LinkedHashMap<>();
        for (ecoDMSTemplate template : getTemplateForFile(file)) {
            proposals.put(template.getName(), server.proposal(template, archive().id()));
        }
        return proposals;
    }

    /** The proposal of the named template for the file. */
    public Map<String, EcoDMSDocumentInformation> getClassificationForTemplate(String templateName, File file) throws EcoDMSException {
        ecoDMSTemplate template = getTemplates().stream().filter(t -> t.getName().equals(templateName)).findFirst()
                .orElseThrow(() -> new EcoDMSException(String.format("Template [%s] was not found!", templateName)));
        return new LinkedHashMap<>(Map.of(templateName, server.proposal(template, archive().id())));
    }

    public Long uploadFileToArchive(File file, File pdfFile, boolean versionControlled) throws EcoDMSException {
        return io(() -> archive().upload(user, file, pdfFile, versionControlled));
    }

    public boolean addFileVersionToDocument(Long docId, File file, boolean fixed) throws EcoDMSException {
        return io(() -> archive().addVersion(user, docId, file, null, fixed));
    }

    public boolean addFileVersionWithPdfToDocument(Long docId, File file, File pdfFile, boolean fixed) throws EcoDMSException {
        return io(() -> archive().addVersion(user, docId, file, pdfFile, fixed));
    }

    public List<EcoDMSDocumentInformation> searchDocuments(List<EcoDMSSearchFilter> filters) throws EcoDMSException {
        return searchDocuments(filters, false, false, 100, true);
    }

    public List<EcoDMSDocumentInformation> searchDocuments(List<EcoDMSSearchFilter> filters, boolean personalDocumentsOnly,
            boolean trashedDocuments, Integer maxDocumentCount, boolean readRoles) throws EcoDMSException {
        return archive().search(user, filters == null || filters.isEmpty() ? null : filters, null,
                personalDocumentsOnly, trashedDocuments, maxDocumentCount, readRoles);
    }

    public List<EcoDMSDocumentInformation> searchDocuments(EcoDMSSearchData searchData) throws EcoDMSException {
        return archive().search(user, searchData.getFilter(), searchData.getSortOrder(),
                Boolean.TRUE.equals(searchData.getPersonalDocumentsOnly()), Boolean.TRUE.equals(searchData.getTrashedDocuments()),
                searchData.getMaxDocumentCount(), !Boolean.FALSE.equals(searchData.getReadRoles()));
    }

    public Long classifyDocument(EcoDMSDocumentInformation info) throws EcoDMSException {
        return archive().classify(user, info);
    }

    public List<EcoDMSDocumentInformation> getInboxClassifications(Integer inboxId) throws EcoDMSException {
        return archive().inboxClassifications(user, inboxId);
    }

    public List<String> getInboxDocumentRights(Integer inboxId) throws EcoDMSException {
        return archive().inboxRights(user, inboxId);
    }

    public Long classifyInboxDocument(EcoDMSDocumentInformation info, boolean update) throws EcoDMSException {
        return archive().classifyInbox(user, info, update);
    }

    public List<ecoDMSTemplate> getTemplates() throws EcoDMSException {
        login();
        return new ArrayList<>(server.seed().templates);
    }

    public Map<String, EcoDMSClassifyField> getClassifyAttributes() throws EcoDMSException {
        login();
        Map<String, EcoDMSClassifyField> fields = new LinkedHashMap<>();
        server.seed().classifyAttributes.forEach(f -> fields.put(f.getFieldID(), f));
        return fields;
    }

    public void getApiStats(AtomicInteger maxCount, AtomicInteger downloadCount, AtomicInteger uploadCount) throws EcoDMSException {
        archive().stats(user, maxCount, downloadCount, uploadCount);
    }

    public boolean editFolder(EcoDMSFolder folder) throws EcoDMSException {
        return archive().editFolder(user, folder);
    }

    public String createNewFolder(String foldername, String externalKey, String buzzwords, String parentOid, boolean mainFolder) throws EcoDMSException {
        return archive().createFolder(user, foldername, externalKey, buzzwords, parentOid, mainFolder);
    }

    public Boolean addLinkedDocuments(Long clDocId, List<Long> clDocIds) throws EcoDMSException {
        return archive().link(user, clDocId, clDocIds, true);
    }

    public Boolean removeLinkedDocuments(Long clDocId, List<Long> clDocIds) throws EcoDMSException {
        return archive().link(user, clDocId, clDocIds, false);
    }

    public List<Long> readLinkedDocuments(Long clDocId) throws EcoDMSException {
        return archive().links(user, clDocId);
    }

    public Long createNewClassify(EcoDMSDocumentInformation info) throws EcoDMSException {
        return archive().addClassification(user, info);
    }

    public Boolean moveDocumentToTrash(List<Long> clDocIds) throws EcoDMSException {
        return archive().trash(user, clDocIds, true);
    }

    public Boolean removeDocumentFromTrash(List<Long> clDocIds) throws EcoDMSException {
        return archive().trash(user, clDocIds, false);
    }

    public EcoDMSBarcodeSearchResult readDocumentBarcodes(Long docId, EcoDMSBarcodeTypes types, int page, String pattern, int maxCount) throws EcoDMSException {
        return io(() -> archive().barcodes(user, docId));
    }

    public EcoDMSDuplicates checkDuplicates(File file, Float maxMatchValue) throws EcoDMSException {
        return io(() -> archive().duplicates(user, file, maxMatchValue));
    }

    public boolean deleteInboxDocument(long inboxId) throws EcoDMSException {
        return archive().deleteInbox(user, inboxId);
    }

    public boolean deleteInboxDocumentPage(long inboxId, int page) throws EcoDMSException {
        return io(() -> archive().deleteInboxPage(user, inboxId, page));
    }

    public int getInboxDocumentPagecount(long inboxId) throws EcoDMSException {
        return io(() -> archive().inboxPageCount(user, inboxId));
    }

    public byte[] getInboxDocumentThumbnail(long inboxId, Integer page, Integer factor) throws EcoDMSException {
        return io(() -> archive().inboxThumbnail(user, inboxId, page, factor));
    }

    public boolean rotateInboxDocument(long inboxId, int page, int degrees) throws EcoDMSException {
        return io(() -> archive().rotateInbox(user, inboxId, page, degrees));
    }

    public List<String> getInboxDocuments() throws EcoDMSException {
        return archive().inboxIds(user);
    }

    public String lockInboxDocument(Long inboxId) throws EcoDMSException {
        return archive().lockInbox(user, inboxId);
    }

    public boolean unlockInboxDocument(Long inboxId, boolean force) throws EcoDMSException {
        return archive().unlockInbox(user, inboxId, force);
    }

    public String getInboxDocumentLockedBy(Long inboxId) throws EcoDMSException {
        return archive().inboxLockedBy(user, inboxId);
    }

    public EcoDocFile downloadInboxDocument(long inboxId) throws EcoDMSException {
        return io(() -> archive().downloadInbox(user, inboxId));
    }

    public int getDocumentPagecount(long docId) throws EcoDMSException {
        return getDocumentPagecount(docId, -1);
    }

    public int getDocumentPagecount(long docId, int version) throws EcoDMSException {
        return io(() -> archive().pageCount(user, docId, version));
    }
}
