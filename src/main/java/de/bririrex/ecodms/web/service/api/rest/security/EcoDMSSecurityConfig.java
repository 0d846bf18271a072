/*
 * Builds the Spring Security filter chain. It registers the v1 and v2 ecoDMS authentication
 * providers, attaches EcoDMSAuthenticationDetailsSource to HTTP Basic, and opens a fixed list of
 * paths without login. Every other request must be authenticated.
 */
package de.bririrex.ecodms.web.service.api.rest.security;

import de.bririrex.ecodms.integration.dmsconnection.EcoDMSConnectionManager;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.HttpMethod;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.web.SecurityFilterChain;

/**
 * HTTP Basic login through the ecoDMS providers, kept in the HTTP session; v1 and v2 connect log in themselves.
 */
@Configuration
public class EcoDMSSecurityConfig {

	@Bean
	public EcoDMSWebAuthenticationProvider ecoDMSWebAuthenticationProvider() {
		EcoDMSWebAuthenticationProvider provider = new EcoDMSWebAuthenticationProvider();
		// Each of the two providers gets its own EcoDMSConnectionManager; they do not share one.
		provider.setEcoDMSConnectionManager(new EcoDMSConnectionManager());
		return provider;
	}

	@Bean
	public EcoDMSWebAuthenticationProviderV2 ecoDMSWebAuthenticationProviderV2() {
		EcoDMSWebAuthenticationProviderV2 provider = new EcoDMSWebAuthenticationProviderV2();
		provider.setEcoDMSConnectionManager(new EcoDMSConnectionManager());
		return provider;
	}

	@Bean
	public SecurityFilterChain securityFilterChain(HttpSecurity http, EcoDMSAuthenticationDetailsSource detailsSource)
			throws Exception {
		// Inside this @Configuration class, the provider bean-method calls return the container's
		// singletons. Providers are tried in the order added. Matcher rules are checked top to
		// bottom and the first match wins, so the admin-only debug paths must stay ahead of
		// anyRequest. hasRole checks for the authority ROLE_ecoSIMSAdmin.
		http.csrf().disable()
				.authenticationProvider(ecoDMSWebAuthenticationProvider())
				.authenticationProvider(ecoDMSWebAuthenticationProviderV2())
				.httpBasic().authenticationDetailsSource(detailsSource)
				.and().authorizeRequests()
				.antMatchers(HttpMethod.GET, "/api/test", "/api/archives", "/api/v2/archives").permitAll()
				.antMatchers(HttpMethod.POST, "/api/connect/*", "/api/v2/connect/*").permitAll()
				.antMatchers("/api/v2/system/test", "/api/v2/system/upload-limit/**", "/api/v2/internal/**", "/error",
						"/swagger-ui.html", "/swagger-ui/**", "/v3/api-docs/**").permitAll()
				.antMatchers("/api/startDebug", "/api/stopDebug").hasRole("ecoSIMSAdmin")
				.anyRequest().authenticated();
		return http.build();
	}
}
