/*
 * Checks a user name and password against the DMS server through one shared connection manager. On
 * success it returns an EcoDMSAuthentication carrying the server's token, roles, licence info and
 * plugins. API and app keys come from MFA and app authorities, falling back to the apiKey in
 * EcoDMSAuthenticationDetails when neither is present. The manager's username, password, id and
 * key are overwritten on each call, so authenticate is synchronized. If no manager is set or the
 * check fails, null is returned.
 */
package de.bririrex.ecodms.web.service.api.rest.security;

import de.bririrex.ecodms.integration.dmsconnection.EcoDMSConnectionManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;

public class EcoDMSWebAuthenticationProvider implements AuthenticationProvider {
	
	EcoDMSConnectionManager ecoDMSConnectionManager = null;
	protected static Logger logger = LoggerFactory.getLogger(EcoDMSWebAuthenticationProvider.class);

	@Override
	public synchronized Authentication authenticate(Authentication authentication) throws AuthenticationException {
		EcoDMSAuthentication retval = null;
		String username = authentication.getName();
		String password = (String)authentication.getCredentials();
		Map<String, String> authorities = new HashMap<>();
		if ((authentication.getAuthorities()!=null) && !authentication.getAuthorities().isEmpty()) {
			authentication.getAuthorities().forEach( authority -> {
				if(authority instanceof MFAGrantedAuthority) {
					authorities.put("apiKey", authority.getAuthority());
				} else if(authority instanceof IsAppGrantedAuthority) {
					authorities.put("appKey", authority.getAuthority());
				}
			});
		}
		// The fallback applies only when no MFA or app authority was found. The stored key may
		// itself be null, which setApiKey then receives.
		if (authorities.isEmpty() && (authentication.getDetails() instanceof EcoDMSAuthenticationDetails)){
			EcoDMSAuthenticationDetails details =  (EcoDMSAuthenticationDetails)authentication.getDetails();
			authorities.put("apiKey", details.getApiKey());
		}
		
		if(this.ecoDMSConnectionManager!=null) {
			try {
				this.ecoDMSConnectionManager.setUsername(username);
				this.ecoDMSConnectionManager.setPassword(password);
				
				// An app key gives a repeatable connection id with the ecoDMSWeb_ prefix. Without
				// one, every login gets a fresh random ecoApi id.
				if (authorities.containsKey("appKey")) this.ecoDMSConnectionManager.setConnectedId("ecoDMSWeb_" + authorities.get("appKey"));
				else this.ecoDMSConnectionManager.setConnectedId("ecoApi" + UUID.randomUUID().toString());
				
				this.ecoDMSConnectionManager.setApiKey(authorities.get("apiKey"));
				
				if (this.ecoDMSConnectionManager.checkValidConnection()) {
					logger.debug(String.format("Login mit user [%s] erfolgreich.", username));
					// Token, roles, licence info and plugins are read only after
					// checkValidConnection succeeds, while the manager is still connected.
					retval = new EcoDMSAuthentication(username,this.ecoDMSConnectionManager.getAuthToken());
					retval.setDetails(authentication.getDetails());
					List<String> ecoDMSRoles = this.ecoDMSConnectionManager.getClassifyClient().getUserRoles();
					retval.setRoles(ecoDMSRoles);
					retval.setLicInfo(this.ecoDMSConnectionManager.getClassifyClient().getLicenceInfo());
					retval.setPlugins(this.ecoDMSConnectionManager.getClassifyClient().getAvailablePlugins());
					logger.debug(String.format("Rollen des Benutzers [%s] [%s]", username, ecoDMSRoles));
					
				}
			} finally {
				// Runs after every attempt, including when one of the calls above throws.
				this.ecoDMSConnectionManager.disconnectFromEcoDMSLetSessionOpen();
			}
		}
		return retval;
	}

	@Override
	public boolean supports(Class<?> authentication) {
		return true;
	}
	
	public void	setEcoDMSConnectionManager(EcoDMSConnectionManager ecoDMSConnectionManager) {
		this.ecoDMSConnectionManager = ecoDMSConnectionManager;
	}

}
