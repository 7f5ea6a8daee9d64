/*
 * Takes type and charset from the Content-Type header and length and body from the request's
 * entity, giving 0 and an empty stream when the request carries no entity.
 */
package org.apache.commons.fileupload.httpserv;

import org.apache.commons.fileupload.UploadContext;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.entity.ContentType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Stands for commons-fileupload's HttpCore bridge (package httpserv, served by no registry): the
 * request context that hands an HttpCore 4.4 request's body and headers to the parser.
 */
public class HttpServRequestContext implements UploadContext {

    private final HttpRequest request;

    public HttpServRequestContext(HttpRequest request) {
        this.request = request;
    }

    private HttpEntity entity() {
        return request instanceof HttpEntityEnclosingRequest ? ((HttpEntityEnclosingRequest) request).getEntity() : null;
    }

    @Override
    public String getCharacterEncoding() {
        Header header = request.getFirstHeader("Content-Type");
        Charset charset = header == null ? null : ContentType.parse(header.getValue()).getCharset();
        return charset == null ? null : charset.name();
    }

    @Override
    public String getContentType() {
        Header header = request.getFirstHeader("Content-Type");
        return header == null ? null : header.getValue();
    }

    @Override
    public long contentLength() {
        HttpEntity entity = entity();
        return entity == null ? 0 : entity.getContentLength();
    }

    @Override
    @Deprecated
    public int getContentLength() {
        return (int) contentLength();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        HttpEntity entity = entity();
        return entity == null ? new ByteArrayInputStream(new byte[0]) : entity.getContent();
    }
}
