/*
 * Boots the Spring Boot service with scheduling enabled and connects it to its host. At startup a
 * JettyCallback is stored in the servlet context under jettyControl. A servlet filter reads it
 * back on each request to decide whether the Swagger paths are served. A prototype EcoDMSMiniApi
 * bean supplies a Commons Pool 2 target source, and a multipart resolver caps uploads using two
 * properties.
 */
package de.bririrex.ecodms.web.service;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
import de.ecodms.web.controller.JettyCallback;

import org.springframework.aop.target.CommonsPool2TargetSource;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.boot.web.servlet.ServletContextInitializer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Scope;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.web.filter.OncePerRequestFilter;
import org.springframework.web.multipart.commons.CommonsMultipartResolver;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import java.io.IOException;

/**
 * Starts the ecoDMS API REST service and defines the beans the controllers and services ask for.
 */
@SpringBootApplication
@EnableScheduling
public class EcoDMSApiApplication {

    public static void main(String[] args) {
        SpringApplication.run(EcoDMSApiApplication.class, args);
    }

    /** The host's control object in the servlet context, set before the beans that read it are created. */
    @Bean
    public ServletContextInitializer jettyControl() {
        // The instance is created once, when the bean method runs, and the lambda captures it, so
        // the stored attribute and every later lookup refer to this one object.
        JettyCallback jettyCallback = new JettyCallback();
        return servletContext -> servletContext.setAttribute("jettyControl", jettyCallback);
    }

    /** The Swagger UI and the API docs answer 404 while the host's Swagger flag (startDebug/stopDebug) is off. */
    @Bean
    public FilterRegistrationBean<OncePerRequestFilter> swaggerSwitch() {
        FilterRegistrationBean<OncePerRequestFilter> filter = new FilterRegistrationBean<>(new OncePerRequestFilter() {
            @Override
            protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
                    throws ServletException, IOException {
                // Looked up on every request under the same attribute name the initializer used,
                // so a change to the Swagger flag applies to the next request without a restart.
                JettyCallback callback = (JettyCallback) request.getServletContext().getAttribute("jettyControl");
                if (callback.isSwaggerEnabled()) {
                    chain.doFilter(request, response);
                } else {
                    response.sendError(HttpServletResponse.SC_NOT_FOUND);
                }
            }
        });
        filter.addUrlPatterns("/swagger-ui.html", "/swagger-ui/*", "/v3/api-docs/*");
        return filter;
    }

    /** The pooled API objects, each a new EcoDMSMiniApi. */
    @Bean
    @Scope("prototype")
    public EcoDMSMiniApi ecoapi() {
        return new EcoDMSMiniApi();
    }

    @Bean
    public CommonsPool2TargetSource ecoapi_apiAccessPool() {
        CommonsPool2TargetSource pool = new CommonsPool2TargetSource();
        pool.setTargetBeanName("ecoapi");
        pool.setTargetClass(EcoDMSMiniApi.class);
        return pool;
    }

    /**
     * rest.api.maxUploadSize limits the whole request and rest.api.maxUploadSizePerFile limits
     * each file, both in bytes with a default of 10485760 (10 × 1024 × 1024). UTF-8 applies where
     * a part declares no charset.
     */
    @Bean
    public CommonsMultipartResolver ecoapi_multipartResolver(
            @Value("${rest.api.maxUploadSize:10485760}") long maxUploadSize,
            @Value("${rest.api.maxUploadSizePerFile:10485760}") long maxUploadSizePerFile) {
        CommonsMultipartResolver resolver = new CommonsMultipartResolver();
        resolver.setMaxUploadSize(maxUploadSize);
        resolver.setMaxUploadSizePerFile(maxUploadSizePerFile);
        resolver.setDefaultEncoding("UTF-8");
        return resolver;
    }
}
