// Stand-in for a Google Mobile Ads SDK internal class (not served): the parameters of an ad page
// request; extras is sorted by key.
package adparams;

import java.util.TreeMap;

public class AdRequestParams {
    public final String query;
    public final String pubId;
    public final String mappver;
    public final TreeMap<String, String> extras = new TreeMap<>();

    public AdRequestParams(String query, String pubId, String mappver) {
        this.query = query;
        this.pubId = pubId;
        this.mappver = mappver;
    }
}
