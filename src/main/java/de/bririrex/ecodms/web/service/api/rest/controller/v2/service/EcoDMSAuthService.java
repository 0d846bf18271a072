/*
 * Hands out pooled EcoDMSMiniApi handlers that are bound to the caller's authentication from the
 * Spring security context. logincheck borrows a handler through loginOK, which applies the token,
 * roles and selected archive, and either returns it or throws a 401 or 400 REST exception. The
 * caller must give the handler back through releaseApiTarget. executeWithApiHandler and
 * executeWithoutLogin wrap the borrow, apply and release steps in one call. resetCachedData is
 * reachable through restCallback, which setApplicationContext registers on the servlet context's
 * "jettyControl" attribute.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.service;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.bririrex.ecodms.web.service.api.rest.controller.EcoDMSRestException;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.exception.EcoDMSRestExceptionV2;
import de.bririrex.ecodms.web.service.api.rest.security.EcoDMSAuthentication;
import de.bririrex.ecodms.web.service.api.rest.security.EcoDMSWebAuthenticationProviderV2;
import de.ecodms.web.controller.EcoDmsRestCallback;
import de.ecodms.web.controller.JettyCallback;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContext;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

import org.springframework.aop.target.CommonsPool2TargetSource;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.http.HttpStatus;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;

@Service
@Data
@Slf4j
public class EcoDMSAuthService implements ApplicationContextAware {

    /**
     * Every handler taken with getTarget must be returned with releaseTarget, either in
     * releaseApiTarget or in the failure path of loginOK.
     */
    private CommonsPool2TargetSource ecoapi_apiAccessPool;
    protected ServletContext context;
    private ApplicationContext actx;
    private EcoDmsRestCallback restCallback;
    @Autowired
    protected EcoDMSWebAuthenticationProviderV2 authenticationProvider;

    public EcoDMSAuthService(@Autowired ServletContext context, @Autowired CommonsPool2TargetSource ecoapi_apiAccessPool) {
        this.ecoapi_apiAccessPool = ecoapi_apiAccessPool;
        this.context = context;
        // The reset only delegates to resetCachedData, and setApplicationContext hands this
        // callback to the Jetty control object.
        restCallback = new EcoDmsRestCallback() {

            private static final long serialVersionUID = 1L;

            @Override
            public void reset() {
                EcoDMSAuthService.this.resetCachedData();
            }
        };
    }

    /**
     * Returns null when the current thread has no authentication, which loginOK turns into a 401.
     */
    public synchronized EcoDMSAuthentication getSecurityToken() {
        return (EcoDMSAuthentication) SecurityContextHolder.getContext().getAuthentication();
    }

    public EcoDMSMiniApi logincheck() throws EcoDMSRestException {
        return logincheck(null);
    }

    /**
     * When archiveName is null, the archive already stored on the authentication is kept, or "1"
     * is used if none is stored.
     */
    public EcoDMSMiniApi logincheck(String archiveName) {
        try {
            EcoDMSMiniApi apiHandler = loginOK(archiveName);
            if (apiHandler == null) {
                throw new EcoDMSRestExceptionV2(HttpStatus.UNAUTHORIZED, String.valueOf(HttpStatus.UNAUTHORIZED.value()), "There was no valid login.");
            }
            return apiHandler;
        } catch (EcoDMSRestExceptionV2 e) {
            throw e;
        } catch (Exception e) {
            throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST, "CONNECTION_FAILED", e.getMessage());
        }
    }

    /**
     * Returns a borrowed handler, or null when the token or archive is rejected, and in that case
     * the handler has already gone back to the pool.
     */
    private EcoDMSMiniApi loginOK(String archiveName) throws Exception {

        EcoDMSAuthentication sec = getSecurityToken();
        if (sec == null) {
            throw new EcoDMSRestExceptionV2(HttpStatus.UNAUTHORIZED, String.valueOf(HttpStatus.UNAUTHORIZED.value()), "Security Token isn't available");
        }

        // Only authentications flagged as web logins pass this check.
        if (!sec.isWeb()) {
            throw new EcoDMSRestExceptionV2(HttpStatus.UNAUTHORIZED, String.valueOf(HttpStatus.UNAUTHORIZED.value()), "Invalid v2 login");
        }

        String username = sec.getName();
        String authToken = (String) sec.getCredentials();

        if (log.isDebugEnabled()) {
            log.debug("SecTokenFound: user:[{}] roles [{}]", username, sec.getUserRoles());
        }

        // The handler is borrowed before the try, so if getTarget throws there is nothing to
        // release.
        EcoDMSMiniApi apiHandler = (EcoDMSMiniApi) ecoapi_apiAccessPool.getTarget();
        boolean retval = false;
        try {
            retval = apiHandler.setAuthToken(username, authToken, sec.getUserRoles());
            if (retval) {
                // An explicit archive is stored on the authentication and is reused later, so
                // logincheck("3") followed by logincheck() selects "3" both times.
                if (archiveName != null) {
                    sec.setSelectedArchive(archiveName);
                } else if (sec.getSelectedArchive() == null || sec.getSelectedArchive().isEmpty()) {
                    sec.setSelectedArchive("1");
                }
                retval = apiHandler.setCurrentArchive(sec.getSelectedArchive());
            }
        } finally {
            // retval stays false when setAuthToken or setCurrentArchive fails or throws, so the
            // handler is released here and any exception still propagates.
            if (!retval) {
                try {
                    if (apiHandler != null) {
                        ecoapi_apiAccessPool.releaseTarget(apiHandler);
                    }
                } catch (Exception e) {
                    log.error(e.getMessage(), e);
                }
                apiHandler = null;
            }
        }

        return apiHandler;
    }

    public void releaseApiTarget(EcoDMSMiniApi apiHandler) {
        if (apiHandler != null) {
            try {
                ecoapi_apiAccessPool.releaseTarget(apiHandler);
            } catch (Exception e) {
                log.error(e.getMessage(), e);
            }
        }
    }

    public void resetCachedData() {
        // Every instance that is borrowed is held until the loop ends, so the pool cannot hand out
        // the same instance twice during one reset.
        int totalObjects = ecoapi_apiAccessPool.getActiveCount() + ecoapi_apiAccessPool.getIdleCount();

        // Temporäre Liste für die geborgten Instanzen
        List<EcoDMSMiniApi> borrowedInstances = new ArrayList<>();

        try {
            // Reset-Operation für alle geborgten Instanzen durchführen
            for (int i = 0; i < totalObjects; i++) {
                // A failure on one instance is logged and the loop continues with the next.
                try {
                    EcoDMSMiniApi instance = (EcoDMSMiniApi) ecoapi_apiAccessPool.getTarget();
                    if (instance != null) {
                        borrowedInstances.add(instance);
                        instance.resetCachedData();
                    }
                } catch (Exception e) {
                    log.error(e.getMessage(), e);
                }
            }
        } finally {
            // Alle geborgten Instanzen zurückgeben
            for (EcoDMSMiniApi instance : borrowedInstances) {
                try {
                    if (instance != null) {
                        ecoapi_apiAccessPool.releaseTarget(instance);
                    }
                } catch (Exception e) {
                    log.error(e.getMessage(), e);
                }
            }
        }
    }

    public void setApplicationContext(ApplicationContext ctx) throws BeansException {
        actx = ctx;

        // The callback is registered only when a servlet context was injected.
        if (context != null) {
            JettyCallback callback = (JettyCallback) context.getAttribute("jettyControl");
            callback.setRestCallback(restCallback);
        }
    }

    /**
     * Skips all authentication checks, and the finally block releases the handler even when the
     * function throws.
     */
    public <T> T executeWithoutLogin(FunctionWithException<EcoDMSMiniApi, T> function) throws EcoDMSException {
        EcoDMSMiniApi apiHandler = null;
        try {
            apiHandler = (EcoDMSMiniApi) ecoapi_apiAccessPool.getTarget();
            return function.apply(apiHandler);
        } catch (EcoDMSException | EcoDMSRestExceptionV2 e) {
            throw e;
        } catch (Exception e) {
            throw new EcoDMSRestExceptionV2(HttpStatus.INTERNAL_SERVER_ERROR, "SYSTEM_ERROR", e.getMessage());
        } finally {
            // releaseApiTarget ignores null, so a failed borrow needs no special case here.
            releaseApiTarget(apiHandler);
        }
    }

    public <T> T executeWithApiHandler(FunctionWithException<EcoDMSMiniApi, T> function) throws EcoDMSException {
        EcoDMSMiniApi apiHandler = null;
        try {
            // If login fails, logincheck throws before apiHandler is assigned, so the finally
            // block releases nothing, and loginOK has already returned the handler to the pool.
            apiHandler = logincheck();
            return function.apply(apiHandler);
        } catch (EcoDMSException | EcoDMSRestExceptionV2 e) {
            throw e;
        } catch (Exception e) {
            throw new EcoDMSRestExceptionV2(HttpStatus.INTERNAL_SERVER_ERROR, "SYSTEM_ERROR", e.getMessage());
        } finally {
            releaseApiTarget(apiHandler);
        }
    }

    /**
     * Lets lambdas throw checked exceptions, which the execute methods pass on or map to REST
     * errors.
     */
    @FunctionalInterface
    public interface FunctionWithException<T, R> {
        R apply(T t) throws Exception;
    }
}
