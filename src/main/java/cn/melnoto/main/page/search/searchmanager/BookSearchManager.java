/*
 * Runs one book search across several sites in parallel and streams the results to a Handler.
 * startSearch posts WHAT_START, then submits one SearchRunnable per site to the pool and keeps
 * each Future. Each task builds a request from the site's JSON search rule and the keyword, then
 * fetches the result page and picks result links with an XPath rule. It then fetches each link,
 * extracts the book's fields and posts each Book as WHAT_BOOK. A shared atomic counter records
 * finished sites, and release cancels the tasks, stops the pool and detaches the handler.
 */
package cn.melnoto.main.page.search.searchmanager;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.melnoto.main.util.threadpool.ThreadManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.welvovel.base.bean.BookSiteBean;

import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ConnectTimeoutException;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;
import org.seimicrawler.xpath.JXDocument;

/**
 * 描述：图书搜索管理类
 */
public class BookSearchManager {

    /**
     * Message codes for the handler: WHAT_START once before any task runs, WHAT_BOOK with a Book
     * in obj for each parsed result, and WHAT_END when the last site finishes.
     */
    public static final int WHAT_START = 0;
    public static final int WHAT_BOOK = 1;
    public static final int WHAT_END = 2;
    private List<BookSiteBean> mWebsiteList;
    private String mkey;
    private ExecutorService runPool = ThreadManager.getPool();
    private Handler mHandler;
    /**
     * Counts site tasks that have finished, whether they succeeded or failed; it is compared with
     * the site count to decide when to send WHAT_END.
     */
    private AtomicInteger mCount = new AtomicInteger();
    /**
     * Holds one Future per submitted site task, so clearPool can interrupt them with cancel(true).
     */
    public List<Future> futures = new ArrayList<Future>();

    public BookSearchManager(List<BookSiteBean> mWebsiteList, String key, Handler handler) {
        this.mWebsiteList = mWebsiteList;
        this.mkey = key;
        this.mHandler = handler;
    }

    /**
     * Description 清理线程池
     */
    public void clearPool() {
        // cancel(true) interrupts running tasks; they check the interrupt flag before posting each
        // Book and rethrow per-link errors once interrupted.
        for (int i = 0; i < futures.size(); i++) {
            futures.get(i).cancel(true);
        }
        futures.clear();
        runPool.shutdownNow();
    }

    public void release() {
        clearPool();
        // Drops queued messages, and nulling the field turns every later send in running tasks
        // into a no-op, since each send checks for null.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    //开始搜索
    public void startSearch() {
        if (mHandler != null)
            mHandler.sendEmptyMessage(WHAT_START);
        // Tasks run concurrently, so books from different sites arrive in no fixed order.
        for (int i = 0; i < mWebsiteList.size(); i++) {
            futures.add(runPool.submit(new SearchRunnable(mWebsiteList.get(i))));
        }
    }

    /**
     * Returns the first node matched by the XPath rule as a string; it is used for every per-book
     * field.
     */
    private String setName(String ruleLabel, JXDocument jxDocument) {
        return jxDocument.selNOne(ruleLabel).asString();
    }

    public class SearchRunnable implements Runnable {

        public BookSiteBean bookSiteBean;

        public SearchRunnable(BookSiteBean bean) {
            this.bookSiteBean = bean;
        }

        @Override
        public void run() {
            try {
                // The rule is parsed fresh for each task, so the URL rewrites below change only
                // this task's copy.
                SearchRuleBean searchRuleBean = GsonUtils.fromJson(bookSiteBean.getSearch_rule(), SearchRuleBean.class);
                HashMap<String, String> data = new HashMap<>();
                //请求参数特别的添加处理

                List<SearchRuleBean.ParamsDTO> paramslist = searchRuleBean.getParams();
                // "###" marks where the keyword goes. With rule URL search/### and keyword abc,
                // the first pass rewrites the URL to search/abc; later params then find no marker
                // and go into data as fixed values, unless their value is ### too. A ### value
                // with an empty key appends the keyword to the URL; with a key it sends
                // key=keyword.
                for (int i = 0; i < paramslist.size(); i++) {
                    if ("###".equals(paramslist.get(i).getParamsValue()) || searchRuleBean.getUrl().contains("###")) {
                        //两种处理方式   一种是 替换给url  一种是放进请求参数之中
                        if (searchRuleBean.getUrl().contains("###")) {
                            String newurl = searchRuleBean.getUrl();
                            newurl = newurl.replace("###", mkey);
                            searchRuleBean.setUrl(newurl);
                        } else if (TextUtils.isEmpty(paramslist.get(i).getParamsKey())) {
                            searchRuleBean.setUrl(searchRuleBean.getUrl() + mkey);
                        } else {
                            data.put(paramslist.get(i).getParamsKey(), mkey);
                        }
                    } else {
                        //这种放进请求参数
                        data.put(paramslist.get(i).getParamsKey(), paramslist.get(i).getParamsValue());
                    }
                }

                // With no params the keyword still has to reach the URL, either substituted for
                // ### or appended at the end.
                if (paramslist.size() == 0) {
                    if (searchRuleBean.getUrl().contains("###")) {
                        searchRuleBean.setUrl(searchRuleBean.getUrl().replace("###", mkey));
                    } else {
                        searchRuleBean.setUrl(searchRuleBean.getUrl() + mkey);
                    }
                }
                //添加cookie方法
                HashMap<String, String> cookiesMap = new HashMap<String, String>();
                List<SearchRuleBean.CookiesDTO> cookiesDTOList = searchRuleBean.getCookies();
                if (cookiesDTOList != null) {
                    for (int i = 0; i < cookiesDTOList.size(); i++) {
                        // Maps cookie names to values; a repeated name keeps the last value.
                        cookiesMap.put(cookiesDTOList.get(i).getName(), cookiesDTOList.get(i).getVaule());
                    }
                }

                // 设置Https访问
                new SSLHelper().init();
                // Form data and cookies are attached the same way for GET and POST; the optional
                // charset applies only to posted data.
                Connection connect = Jsoup.connect(searchRuleBean.getUrl()).data(data).cookies(cookiesMap);
                if (!TextUtils.isEmpty(searchRuleBean.getUserAgent())) {
                    connect.userAgent(searchRuleBean.getUserAgent());
                }
                if (!TextUtils.isEmpty(searchRuleBean.getReqCharset())) {
                    connect.postDataCharset(searchRuleBean.getReqCharset());
                }
                // Only the exact lowercase string post selects POST; anything else, including
                // null, falls back to GET.
                Document execute = "post".equals(searchRuleBean.getReqType()) ? connect.post() : connect.get();

                SearchRuleBean.RuleLinkListDTO ruleLinkListDTO = GsonUtils.fromJson(searchRuleBean.getRuleLinkList(), SearchRuleBean.RuleLinkListDTO.class);
                JXDocument jxDocument = new JXDocument(execute.getAllElements());
                // The result-link rule is itself a JSON string inside the search rule. Each match
                // is cast to String below, so the rule must select text or attribute values, not
                // elements.
                List<Object> chapterUrlList = jxDocument.sel(ruleLinkListDTO.getRuleLabel());

                for (int i = 0; i < chapterUrlList.size(); i++) {
                    String url = (String) chapterUrlList.get(i);
                    // Relative links get the site's result_link_prefix, so prefix P and link /b/7
                    // give P/b/7. The cover and list-page URLs use the same check.
                    if (!url.startsWith("http")) {
                        url = bookSiteBean.getResult_link_prefix() + (url);
                    }
                    Book book = new Book();
                    book.setType(bookSiteBean.getTitle());
                    book.setNewestChapterUrl(url);
                    // Errors for one link are logged and the loop moves on, so one bad result does
                    // not lose the rest of the site.
                    try {
                    Connection connection = Jsoup.connect(book.getNewestChapterUrl())
                            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/77.0.3865.90 Safari/537.36")
                            .timeout(30000);
                    // Only a 200 response is parsed; get() then fetches the page a second time to
                    // build the document.
                    if (connection.execute().statusCode() == 200) {
                        Document document = connection.get();
                        Elements allElements = document.getAllElements();
                        JXDocument doc = new JXDocument(allElements);
                        book.setName(setName(bookSiteBean.getName_rule(), doc));
                        book.setAuthor(setName(bookSiteBean.getAuthor_rule(), doc));
                        String img = setName(bookSiteBean.getImg_rule(), doc);
                        if (!img.startsWith("http"))
                            img = bookSiteBean.getResult_link_prefix() + img;
                        book.setImgUrl(img);
                        book.setDesc(setName(bookSiteBean.getDesc_rule(), doc));
                        String bookurl;
                        // Without a list-page rule, the detail page itself serves as the chapter
                        // list URL.
                        if (TextUtils.isEmpty(bookSiteBean.getListpage_rule())) {
                            bookurl = book.getNewestChapterUrl();
                        } else {
                            bookurl = setName(bookSiteBean.getListpage_rule(), doc);
                            if (!bookurl.startsWith("http"))
                                bookurl = bookSiteBean.getResult_link_prefix() + bookurl;
                        }
                        book.setChapterUrl(bookurl);
                        book.setSource(bookSiteBean.getHost());

                        // A cancelled task stops posting books even if this fetch completed.
                        if (!Thread.currentThread().isInterrupted()) {
                            Message msg = new Message();
                            msg.what = WHAT_BOOK;
                            msg.obj = book;
                            if (mHandler != null)
                                mHandler.sendMessage(msg);
                        } else {
                            LogUtils.e("已中断");
                        }
                    }
                    } catch (Exception e) {
                        LogUtils.e(e.toString(), bookSiteBean.getTitle());
                        // Once the thread is interrupted, the error goes to the outer catch, which
                        // still counts this site as finished.
                        if (Thread.currentThread().isInterrupted())
                            throw e;
                    }
                }

                // Whichever task finishes last sends WHAT_END: with three sites, the task that
                // raises the count to 3 posts it, whatever order the sites finish in.
                int count = mCount.incrementAndGet();
                LogUtils.e(count);
                if (count >= mWebsiteList.size()) {
                    if (mHandler != null)
                        mHandler.sendEmptyMessage(WHAT_END);
                }
            } catch (InterruptedIOException e) {
                // Interrupted I/O also counts the site, but on the last site WHAT_END is sent only
                // for a connect or socket timeout; other interrupted reads end without it.
                int count = mCount.incrementAndGet();
                LogUtils.e(count, mWebsiteList.size(), e.toString(), e.getMessage(), bookSiteBean.getTitle());
                if (count >= mWebsiteList.size()) {
                    //超时
                    if (e instanceof ConnectTimeoutException || e instanceof SocketTimeoutException) {
                        if (mHandler != null)
                            mHandler.sendEmptyMessage(WHAT_END);
                    }
                }
            } catch (Exception e) {
                // Any other failure, such as a bad rule or a failed first request, still counts
                // the site so WHAT_END can arrive.
                int count = mCount.incrementAndGet();
                LogUtils.e(count, mWebsiteList.size(), e.toString(), e.getMessage(), bookSiteBean.getTitle());
                if (count >= mWebsiteList.size()) {
                    if (mHandler != null)
                        mHandler.sendEmptyMessage(WHAT_END);
                }
            }
        }
    }

    /**
     * Installs a TLS context as the process-wide default HttpsURLConnection socket factory; every
     * task runs this before it connects.
     */
    public class SSLHelper {
        public String USER_AGENT = "Mozilla/4.0 (compatible; MSIE 9.0; Windows NT 5.0)";

        public void init() {
            try {
                SSLContext sslCtx = SSLContext.getInstance("TLS");
                // A null KeyStore makes the factory use the platform's default trust store, whose
                // first manager does the actual server checks.
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                final X509TrustManager systemTm = (X509TrustManager) tmf.getTrustManagers()[0];
                sslCtx.init(null, new X509TrustManager[]{new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {

                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
                        // Passes server chains to the system trust manager, which throws if it
                        // rejects them.
                        systemTm.checkServerTrusted(x509Certificates, s);
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }
                }}, new SecureRandom());
                // The default is global, so each task that replaces it affects every
                // HttpsURLConnection in the process. Any of the listed exceptions is ignored, and
                // the previous default stays.
                HttpsURLConnection.setDefaultSSLSocketFactory(sslCtx.getSocketFactory());
            } catch (NoSuchAlgorithmException e) {
            } catch (KeyManagementException e) {
            } catch (KeyStoreException e) {
            }
        }
    }
}
