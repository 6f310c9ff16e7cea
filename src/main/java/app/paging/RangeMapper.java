package app.paging;

import app.sync2.MessageLoader;

/**
 * When the server anchor was above the local one, the page's server range is raised to the server
 * anchor, so the range listener also covers what lies between the two.
 */
public final class RangeMapper implements io.reactivex.functions.Function<MessageLoader.PageInfo, io.reactivex.Observable<MessageLoader.PageInfo>> {

    public final boolean reloadPage;
    public final MessageLoader.PageInfo pageInfo;

    public RangeMapper(boolean reloadPage, MessageLoader.PageInfo pageInfo) {
        this.reloadPage = reloadPage;
        this.pageInfo = pageInfo;
    }

    @Override
    public io.reactivex.Observable<MessageLoader.PageInfo> apply(MessageLoader.PageInfo info) {
        if (reloadPage) {
            pageInfo.serverRange = new MessageLoader.Range(pageInfo.serverRange.from, MessageLoader.prevAnchor);
        }
        return io.reactivex.Observable.just(pageInfo);
    }
}
