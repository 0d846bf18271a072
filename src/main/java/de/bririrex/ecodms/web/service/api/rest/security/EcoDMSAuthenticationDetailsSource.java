/*
 * Makes Spring attach EcoDMSAuthenticationDetails, not plain web details, to each request, so
 * providers can read the query-string apiKey from authentication details.
 */
package de.bririrex.ecodms.web.service.api.rest.security;

import javax.servlet.http.HttpServletRequest;

import org.springframework.security.web.authentication.WebAuthenticationDetails;
import org.springframework.security.web.authentication.WebAuthenticationDetailsSource;
import org.springframework.stereotype.Component;

@Component
public class EcoDMSAuthenticationDetailsSource extends WebAuthenticationDetailsSource{
	
	@Override
	public WebAuthenticationDetails buildDetails(HttpServletRequest context) {
		return new EcoDMSAuthenticationDetails(context);
	}
}
