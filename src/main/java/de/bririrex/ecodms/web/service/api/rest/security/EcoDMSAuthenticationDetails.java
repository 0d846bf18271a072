/*
 * Adds an apiKey to the standard web details, read from the query string only on the
 * /api/startDebug and /swagger-ui.html paths. On any other path, or when parsing throws, apiKey
 * stays null.
 */
package de.bririrex.ecodms.web.service.api.rest.security;

import javax.servlet.http.HttpServletRequest;

import org.springframework.security.web.authentication.WebAuthenticationDetails;
import org.springframework.util.MultiValueMap;
import org.springframework.web.util.UriComponentsBuilder;
import org.springframework.web.util.UriUtils;

public class EcoDMSAuthenticationDetails extends WebAuthenticationDetails {

	private static final long serialVersionUID = 1L;
	private String apiKey = null;

	public EcoDMSAuthenticationDetails(HttpServletRequest request) {
		super(request);
		String path = request.getServletPath();
		if ((path.compareTo("/api/startDebug") == 0) || (path.compareTo("/swagger-ui.html") == 0)) {
			   // Rebuilds the full URL including its query so that UriComponentsBuilder can split
			   // out the parameters. The first apiKey value is then percent-decoded as UTF-8.
			   String s = request.getRequestURL().toString();
			      s += "?";
			      s += request.getQueryString();
			      try {
			      MultiValueMap<String, String> parameters =
			        UriComponentsBuilder.fromUriString(s).build().getQueryParams();
			        if (parameters.containsKey("apiKey")) {
			        	this.apiKey = UriUtils.decode(parameters.getFirst("apiKey"), "UTF-8");
			        }
			      }
			      catch (Exception e) {
			    	  this.apiKey = null;
			    	  }

		}
		else this.apiKey = null;
	}

	public String getApiKey() {
		return this.apiKey;
	}

}
