/*
 * Adds a self link to each success payload the v2 REST controllers return, just before Spring
 * writes it. Spring first calls supports to choose the controller methods whose declared return
 * type qualifies, then calls beforeBodyWrite with the body it is about to serialize. Only bodies
 * that really are SuccessResponse objects are changed, and every body is passed on to the
 * converter.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.advice;

import de.bririrex.ecodms.web.service.api.rest.controller.v2.response.SuccessResponse;

import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * {@code @Conroller}-advice that automatically insert the <i>self</i> URI-link to response entities.
 * 
 */
@RestControllerAdvice
public class SelfLinkAdvice implements ResponseBodyAdvice<Object> {

    /**
     * Decides from the declared return type alone. It says yes for methods declared to return
     * SuccessResponse and for ResponseEntity methods, which are most of the controllers below.
     */
    @Override
    public boolean supports(
        MethodParameter returnType,
        Class<? extends HttpMessageConverter<?>> converterType
    ) {
        // For ResponseEntity methods Spring passes the unwrapped entity body to beforeBodyWrite,
        // so the instanceof check there still finds SuccessResponse bodies inside
        // ResponseEntity<?>.
        return SuccessResponse.class.isAssignableFrom(returnType.getParameterType())
            || ResponseEntity.class.isAssignableFrom(returnType.getParameterType());
    }

    @Override
    public Object beforeBodyWrite(
        Object body,
        MethodParameter returnType,
        MediaType selectedContentType,
        Class<? extends HttpMessageConverter<?>> selectedConverterType,
        ServerHttpRequest request,
        ServerHttpResponse response
    ) {
        // Other bodies, such as byte arrays or error payloads, are left unchanged.
        if (body instanceof SuccessResponse) {
            // The link is the full URI of the current request, query string included. For example,
            // a GET to /api/v2/folders?x=1 yields that same URI.
            String self = UriComponentsBuilder.fromHttpRequest(request).build().toUriString();
            ((SuccessResponse<?>) body).getLinks().setSelf(self);
        }
        // The same instance is returned, changed in place, so the converter serializes the body
        // with its links set.
        return body;
    }

}
