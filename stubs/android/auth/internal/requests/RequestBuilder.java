// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: builds the address of one endpoint group.
package auth.internal.requests;

public final class RequestBuilder {
    public final String baseUrl;
    public final RequestSettings options;

    public RequestBuilder(String baseUrl, RequestSettings options) {
        this.baseUrl = baseUrl;
        this.options = options;
    }

    public String buildUrl(String path, String apiKey) {
        return baseUrl + path + "?key=" + apiKey;
    }
}
