package de.bririrex.ecodms.web.service.api.rest.controller;

/**
 * Constants of the ecoDMS REST controller.
 */
public interface EcoDMSRestControllerConstants {
}
