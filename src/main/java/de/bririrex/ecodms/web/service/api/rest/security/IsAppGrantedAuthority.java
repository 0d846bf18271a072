package de.bririrex.ecodms.web.service.api.rest.security;

import org.springframework.security.core.GrantedAuthority;

/**
 * Marks a login of the ecoDMS web client and carries its app key to the authentication providers.
 */
public class IsAppGrantedAuthority implements GrantedAuthority {

	private static final long serialVersionUID = 1L;
	private final String appKey;

	public IsAppGrantedAuthority(String appKey) {
		this.appKey = appKey;
	}

	@Override
	public String getAuthority() {
		// The raw app key is the authority string, not a role name.
		return this.appKey;
	}
}
