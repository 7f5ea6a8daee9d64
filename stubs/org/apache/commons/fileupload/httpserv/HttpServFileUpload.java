package org.apache.commons.fileupload.httpserv;

import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.FileUpload;
import org.apache.http.Header;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;

import java.util.Locale;

/**
 * Stands for commons-fileupload's HttpCore bridge (package httpserv, served by no registry): the
 * multipart parser of commons-fileupload 1.4 applied to an HttpCore 4.4 request.
 */
public class HttpServFileUpload extends FileUpload {

    public HttpServFileUpload(FileItemFactory fileItemFactory) {
        super(fileItemFactory);
    }

    /** A POST with a body whose content type is multipart/... */
    public static boolean isMultipartContent(HttpRequest request) {
        if (!"POST".equalsIgnoreCase(request.getRequestLine().getMethod())
                || !(request instanceof HttpEntityEnclosingRequest)) {
            return false;
        }
        Header contentType = request.getFirstHeader("Content-Type");
        return contentType != null && contentType.getValue().toLowerCase(Locale.ENGLISH).startsWith("multipart/");
    }
}
