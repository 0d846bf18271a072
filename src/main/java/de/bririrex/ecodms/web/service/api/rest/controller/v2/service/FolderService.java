/*
 * Implements the v2 folder operations. Each public method passes a lambda to
 * EcoDMSAuthService.executeWithApiHandler, which supplies an EcoDMSMiniApi, and wraps the result
 * in a SuccessResponse inside a ResponseEntity. Input problems raise EcoDMSRestExceptionV2 in two
 * places. A null folder is rejected with 400 before any api call. An unknown folder or role is
 * reported with 404 from inside the lambda, where the api object can check existence. The only
 * state is the auth service reference.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.service;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
import de.bririrex.ecodms.api.types.EcoDMSFolder;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.bririrex.ecodms.web.service.api.rest.controller.EcoDMSRestException;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.exception.EcoDMSRestExceptionV2;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.response.SuccessResponse;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class FolderService {

    private final EcoDMSAuthService ecoDMSAuthService;

    public FolderService(@Autowired EcoDMSAuthService ecoDMSAuthService) {
        this.ecoDMSAuthService = ecoDMSAuthService;
    }

    /**
     * Steps run in order: folder check, role check, then the write, so nothing changes when either
     * lookup fails. The last-modified mark is updated only when the write returns true. The flag
     * itself becomes the response data, so a false result still answers 200.
     */
    public ResponseEntity<?> setFolderRoles(String folderId, List<String> roleList) throws EcoDMSException, EcoDMSRestException {
        Boolean success = ecoDMSAuthService.<Boolean>executeWithApiHandler(apiHandler -> {
            checkFolderExists(apiHandler, folderId);
            // Any EcoDMSException from checkRoles is reported as ROLE_NOT_FOUND with 404, whatever
            // its cause. The message lists the whole role list, not only the missing roles.
            try {
                apiHandler.checkRoles(roleList);
            } catch (EcoDMSException e) {
                throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND, "ROLE_NOT_FOUND",
                        String.format("Roles %s was not found!", roleList));
            }
            boolean ret = apiHandler.setFolderRoles(folderId, roleList);
            if (ret) {
                apiHandler.updateLastModified();
            }
            return ret;
        });
        SuccessResponse<Boolean> response = SuccessResponse.of(HttpStatus.OK.value(), "Folder roles set.", success);
        return ResponseEntity.ok(response);
    }

    public ResponseEntity<?> editDMSFolder(EcoDMSFolder dmsFolder) throws EcoDMSException, EcoDMSRestException {
        // The null check runs before executeWithApiHandler is called. The Boolean from editFolder
        // becomes the data, so a failed edit still answers 200 with false.
        checkFolderData(dmsFolder);
        Boolean success = ecoDMSAuthService.<Boolean>executeWithApiHandler(apiHandler -> apiHandler.editFolder(dmsFolder));
        SuccessResponse<Boolean> response = SuccessResponse.of(HttpStatus.OK.value(), "Folder edited.", success);
        return ResponseEntity.ok(response);
    }

    public ResponseEntity<?> createFolder(EcoDMSFolder dmsFolder, String parentOid) throws EcoDMSException, EcoDMSRestException {
        checkFolderData(dmsFolder);
        // A null external key or null buzzwords are sent as empty strings. The folder name,
        // parentOid and main-folder flag are passed as given.
        String folderId = ecoDMSAuthService.<String>executeWithApiHandler(apiHandler -> apiHandler.createNewFolder(dmsFolder.getFoldername(),
                dmsFolder.getExternalKey() == null ? "" : dmsFolder.getExternalKey(),
                dmsFolder.getBuzzwords() == null ? "" : dmsFolder.getBuzzwords(),
                parentOid,
                dmsFolder.isMainFolder()));
        log.debug(String.format("A new ecoDMS folder has been created. FolderID: %s", folderId));
        SuccessResponse<String> response = SuccessResponse.of(HttpStatus.CREATED.value(), "Folder created.", folderId);
        // Answers 201 Created with the new folder id as data, and the body's status field carries
        // the same 201.
        return ResponseEntity.status(HttpStatus.CREATED).body(response);
    }

    public ResponseEntity<?> getFolders() throws EcoDMSException, EcoDMSRestException {
        List<EcoDMSFolder> folders = ecoDMSAuthService.executeWithApiHandler(EcoDMSMiniApi::getAvailableSystemFolders);
        SuccessResponse<List<EcoDMSFolder>> response = SuccessResponse.of(HttpStatus.OK.value(), "Folders retrieved.", folders);
        return ResponseEntity.ok(response);
    }

    public ResponseEntity<?> getFolderRoles(String folderId) throws EcoDMSException, EcoDMSRestException {
        List<String> roles = ecoDMSAuthService.<List<String>>executeWithApiHandler(apiHandler -> {
            // An unknown id fails with 404 FOLDER_NOT_FOUND before any roles are read.
            checkFolderExists(apiHandler, folderId);
            return apiHandler.getFolderRoles(folderId);
        });
        SuccessResponse<List<String>> response = SuccessResponse.of(HttpStatus.OK.value(), "Folder roles retrieved.", roles);
        return ResponseEntity.ok(response);
    }

    /**
     * Declares EcoDMSException because isFolderExisting may throw it. A missing folder with id 42
     * becomes FOLDER_NOT_FOUND with the message "Folder 42 was not found!".
     */
    private void checkFolderExists(EcoDMSMiniApi apiHandler, String folderId) throws EcoDMSException {
        if (!apiHandler.isFolderExisting(folderId)) {
            throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND, "FOLDER_NOT_FOUND",
                    String.format("Folder %s was not found!", folderId));
        }
    }

    /**
     * Only null is rejected here; the contents of the folder's fields are not checked.
     */
    private void checkFolderData(EcoDMSFolder dmsFolder) {
        if (dmsFolder == null) {
            throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST, "MISSING_REQUIRED_FIELD",
                    "EcoDMSFolder cannot be null!");
        }
    }
}
