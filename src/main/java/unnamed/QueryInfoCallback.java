/*
 * Receives the result of generating ad query info and hands it to a pending QueryInfoRequest. On
 * success, the stored key, the query string and the QueryInfo object are all forwarded to that
 * request. On failure, the error message is recorded and the request's completion group is left.
 */
package unnamed;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public class QueryInfoCallback extends QueryInfoGenerationCallback {
    public String key;
    public QueryInfoRequest pending;

    public QueryInfoCallback(String key, QueryInfoRequest pending) {
        this.key = key;
        this.pending = pending;
    }

    @Override // com.google.android.gms.ads.query.QueryInfoGenerationCallback
    public void onFailure(String errorMessage) {
        // The message is stored before leave() is called, so whatever waits on the completion
        // group can already read the error.
        QueryInfoRequest pending = this.pending;
        ((ErrorHolder) pending.errorHolder).message = errorMessage;
        ((CompletionGroup) pending.completion).leave();
    }

    @Override // com.google.android.gms.ads.query.QueryInfoGenerationCallback
    public void onSuccess(QueryInfo queryInfo) {
        this.pending.onQueryInfo(this.key, queryInfo.getQuery(), queryInfo);
    }
}
