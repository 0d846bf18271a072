package de.bririrex.ecodms.web.service.api.rest.security;

import org.springframework.security.core.GrantedAuthority;

/**
 * Carries the API key (MFA) of a login to the authentication providers.
 */
public class MFAGrantedAuthority implements GrantedAuthority {

	private static final long serialVersionUID = 1L;
	private final String apiKey;

	public MFAGrantedAuthority(String apiKey) {
		this.apiKey = apiKey;
	}

	@Override
	public String getAuthority() {
		// The raw API key is the authority string, not a role name.
		return this.apiKey;
	}
}
