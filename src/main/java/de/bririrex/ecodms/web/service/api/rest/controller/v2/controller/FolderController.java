/*
 * Maps the /api/v2/folders endpoints for listing, creating and editing folders and for reading and
 * replacing the role list of one folder. Each handler forwards its JSON body and path values to
 * FolderService and returns that service's ResponseEntity unchanged. Creating a folder goes
 * through one service method, and the endpoint chosen decides whether a parent id is passed.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.controller;

import de.bririrex.ecodms.api.types.EcoDMSFolder;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.bririrex.ecodms.web.service.api.rest.controller.EcoDMSRestException;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.service.FolderService;

import io.swagger.v3.oas.annotations.Hidden;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Hidden
@RestController
@RequestMapping("/api/v2/folders")
@Slf4j
public class FolderController {

    /**
     * Receives all folder operations. It is set once through the constructor.
     */
    private FolderService folderService;

    public FolderController(@Autowired FolderService folderService) {
        this.folderService = folderService;
    }

    /**
     * Replaces the folder's roles with the posted list of role names.
     */
    @PutMapping("/{folderId}/roles")
    public ResponseEntity<?> setFolderRoles(
        @PathVariable String folderId, @RequestBody List<String> roleList
    ) throws EcoDMSException, EcoDMSRestException {
        return folderService.setFolderRoles(folderId, roleList);
    }

    /**
     * Edits a folder. The folder to change is found from the posted EcoDMSFolder itself, since the
     * path carries no id.
     */
    @PutMapping
    public ResponseEntity<?> editFolder(@RequestBody EcoDMSFolder dmsFolder) throws EcoDMSException, EcoDMSRestException {
        return folderService.editDMSFolder(dmsFolder);
    }

    /**
     * Creates a folder with a null parent id, which the service receives as no parent given.
     */
    @PostMapping
    public ResponseEntity<?> createFolder(@RequestBody EcoDMSFolder dmsFolder) throws EcoDMSException, EcoDMSRestException {
        return folderService.createFolder(dmsFolder, null);
    }

    /**
     * Creates the folder under the parent named in the path.
     */
    @PostMapping("/parent/{parentoid}")
    public ResponseEntity<?> createFolderUnderParent(@PathVariable String parentoid, @RequestBody EcoDMSFolder dmsFolder)
            throws EcoDMSException, EcoDMSRestException {
        return folderService.createFolder(dmsFolder, parentoid);
    }

    /**
     * Lists folders.
     */
    @GetMapping
    public ResponseEntity<?> getFolders() throws EcoDMSException, EcoDMSRestException {
        return folderService.getFolders();
    }

    /**
     * Returns the roles currently set on the folder.
     */
    @GetMapping("/{folderId}/roles")
    public ResponseEntity<?> getFolderRoles(@PathVariable String folderId) throws EcoDMSException, EcoDMSRestException {
        return folderService.getFolderRoles(folderId);
    }
}
