/*
 * Two float dimensions, width then height, set through the all-arguments constructor.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.data;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class PageBox {
	private float widthPts;

	private float heightPts;
}
