/*
 * The lifecycle values held in a JobDescriptor's state field.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.data.job;

public enum JobState {
    PENDING, RUNNING, DONE, FAILED
}
