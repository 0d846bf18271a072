/*
 * Wraps the result of a login against the DMS server as a Spring Security Authentication. The user
 * name serves as the name and the server-issued token as the credentials, with roles, selected
 * archive, licence info and plugin list kept beside them. The providers build it through the
 * package-private constructors, then fill it via setDetails, setRoles, setLicInfo and setPlugins.
 * Authentication status comes from the token alone.
 */
package de.bririrex.ecodms.web.service.api.rest.security;

import de.bririrex.ecodms.ecodmsjavaclient.ecoclassify.EcoLicInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;

public class EcoDMSAuthentication implements Authentication, Serializable {
	
	private static final long serialVersionUID = 8595019689355463368L;
	private String username;
	private String authToken;
	private Object details;
	private String selectedArchive;
	private List<String> userRoles;
	private EcoLicInfo licInfo;
	private List<String> plugins;
	/**
	 * Only the three-argument constructor can set this; the other two constructors leave it false.
	 */
	private boolean isWeb;
	
	/**
	 * Authorities handed to Spring by getAuthorities; only setRoles adds to it, one prefixed entry
	 * per role.
	 */
	List<SimpleGrantedAuthority> auth;
	
	/**
	 * Leaves username, roles and the other data fields null, and with a null token the object
	 * reports itself unauthenticated.
	 */
	EcoDMSAuthentication(){
		auth = new ArrayList<>();
		this.authToken = null;
		this.details = null;
		this.isWeb = false;
	}
	
	EcoDMSAuthentication(String username, String authToken) {
		super();
		this.username = username;
		this.authToken = authToken;
		this.auth = new ArrayList<>();
		this.isWeb = false;
	}
	
	EcoDMSAuthentication(String username, String authToken, boolean isWeb) {
		super();
		this.username = username;
		this.authToken = authToken;
		this.auth = new ArrayList<>();
		this.isWeb = isWeb;
	}
	
	public boolean isWeb() {
		return this.isWeb;
	}
	
	/* (non-Javadoc)
	 * @see org.springframework.security.core.Authentication#getDetails()
	 */
	@Override
	public Object getDetails() {
		return this.details;
	}

	/* (non-Javadoc)
	 * @see org.springframework.security.core.Authentication#getName()
	 */
	@Override
	public String getName() {
		return this.username;
	}

	@Override
	public Collection<? extends GrantedAuthority> getAuthorities() {
		return this.auth;
	}

	@Override
	public Object getCredentials() {
		return this.authToken;
	}

	@Override
	public Object getPrincipal() {
		return null;
	}
	
	/* (non-Javadoc)
	 * @see org.springframework.security.core.Authentication#isAuthenticated()
	 */
	@Override
	public boolean isAuthenticated() {
		return (this.authToken != null);
	}

	/* (non-Javadoc)
	 * @see org.springframework.security.core.Authentication#setAuthenticated(boolean)
	 */
	@Override
	public void setAuthenticated(boolean isAuthenticated) throws IllegalArgumentException {
		// Passing true changes nothing, so the only way to be authenticated is to be constructed
		// with a non-null token; false clears the token for good.
		if (!isAuthenticated) this.authToken = null;
	}

	public void setDetails(Object details) {
		this.details = details;	
	}

	public List<String> getUserRoles() {
		return this.userRoles;
	}

	/**
	 * userRoles is replaced by a fresh list, but auth is appended to, so a second call keeps the
	 * earlier authorities. For example, roles [admin, user] yield authorities ROLE_admin and
	 * ROLE_user. A null argument throws NullPointerException.
	 */
	public void setRoles(List<String> ecoDMSRoles) {
		this.userRoles = new ArrayList<>();
		for (String actRole : ecoDMSRoles) {
			this.auth.add(new SimpleGrantedAuthority("ROLE_" + actRole));
			this.userRoles.add(actRole);
		}
	}

	public String getSelectedArchive() {
		return selectedArchive;
	}

	public void setSelectedArchive(String selectedArchive) {
		this.selectedArchive = selectedArchive;
	}

	public EcoLicInfo getLicInfo() {
		return licInfo;
	}

	public void setLicInfo(EcoLicInfo licInfo) {
		this.licInfo = licInfo;
	}

	public List<String> getPlugins() {
		return plugins;
	}

	public void setPlugins(List<String> plugins) {
		this.plugins = plugins;
	}

}
