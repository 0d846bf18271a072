/*
 * A lock flag plus the holder's name; the no-argument constructor leaves them false and null.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.data;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class LockStatusResponse {
  private boolean locked;
  private String lockedBy;
}
