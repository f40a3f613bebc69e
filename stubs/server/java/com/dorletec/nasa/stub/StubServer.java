// Stand-in for every server the app calls (its own server 203.0.113.10, the listening lists, the composition
// search, the daily picture, the picture list and the pictures and media they name): an HTTP proxy on
// 127.0.0.1:18181 that answers from the data files in stubs/server/data and from what it was sent.
package com.dorletec.nasa.stub;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Security;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Plain http requests arrive with an absolute URI; https arrives as CONNECT, then TLS with the key in the
 * keystore named by the system property {@code stub.keystore}. Users, comments, votes and uploads are kept in
 * memory while it runs. Each own-server request must carry the {@code sign} the app makes.
 */
public class StubServer {
    public static final int PORT = Integer.getInteger("http.proxyPort", 18181);
    private static final String OWN = "http://203.0.113.10:81/youku/";
    private static final String RECEIVED = "stub.server.received";
    private static final String FAULT = "stub.server.fault";

    private static boolean sStarted;
    private static Thread sAcceptThread;
    private static SSLContext sSslContext;
    private static byte[] sPng;

    private static Map<String, Object> sOwn;
    private static Map<String, Object> sAfanti;
    private static Map<String, Object> sPictures;
    private static final Map<String, List<Object>> sListen = new HashMap<>();
    private static final List<Object> sCn = new ArrayList<>();
    private static final List<Object> sEn = new ArrayList<>();
    private static final List<Object> sGank = new ArrayList<>();
    private static final Map<String, Map<String, Object>> sUsers = new HashMap<>();
    private static final List<Map<String, Object>> sComments = new ArrayList<>();
    private static final Set<String> sGarbage = new HashSet<>();
    private static final Set<String> sFiles = new HashSet<>();
    private static int sNextUserId = 1001;

    /**
     * Starts the server once; a port already bound (by this class in another class loader) counts as started.
     */
    public static synchronized void start() {
        if (sStarted) {
            return;
        }
        final ServerSocket server;
        try {
            load();
            server = new ServerSocket(PORT, 50, InetAddress.getByName("127.0.0.1"));
        } catch (BindException e) {
            sStarted = true;
            return;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        sAcceptThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        final Socket socket = server.accept();
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                serve(socket);
                            }
                        }, "stub-server-connection");
                        thread.setDaemon(true);
                        thread.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        }, "stub-server");
        sAcceptThread.setDaemon(true);
        sAcceptThread.start();
        sStarted = true;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        if (sAcceptThread == null) {
            System.out.println("port " + PORT + " is already in use");
            return;
        }
        System.out.println("stand-in server on 127.0.0.1:" + PORT);
        sAcceptThread.join();
    }

    /**
     * Every request received so far, oldest first, as "METHOD url body" with url and body percent-decoded.
     * The list lives in the system properties, so the copy of this class in every class loader (each
     * Robolectric sandbox has one, only one serves the port) sees the same requests.
     */
    public static List<String> received() {
        List<String> log = log();
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<String> log() {
        synchronized (System.getProperties()) {
            Object log = System.getProperties().get(RECEIVED);
            if (log == null) {
                log = Collections.synchronizedList(new ArrayList<String>());
                System.getProperties().put(RECEIVED, log);
            }
            return (List<String>) log;
        }
    }

    /**
     * For tests, until called with a null urlPart: a request whose URL holds urlPart is logged, then gets that
     * status with that body, or with status 0 no answer at all (the connection is held until the client gives
     * up). Kept in the system properties, like the received requests.
     */
    public static void fault(String urlPart, int status, String body) {
        if (urlPart == null) {
            System.getProperties().remove(FAULT);
        } else {
            System.getProperties().put(FAULT, new Object[]{urlPart, status, body});
        }
    }

    // ---- connections

    private static void serve(Socket socket) {
        try {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            String origin = null;
            while (true) {
                String line = readLine(in);
                if (line == null) {
                    return;
                }
                if (line.isEmpty()) {
                    continue;
                }
                String[] request = line.split(" ");
                Map<String, String> headers = new HashMap<>();
                for (String header = readLine(in); !header.isEmpty(); header = readLine(in)) {
                    int colon = header.indexOf(':');
                    headers.put(header.substring(0, colon).trim().toLowerCase(), header.substring(colon + 1).trim());
                }
                if (request[0].equals("CONNECT")) {
                    out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                    String host = request[1].endsWith(":443")
                            ? request[1].substring(0, request[1].length() - 4) : request[1];
                    SSLSocket ssl = (SSLSocket) sslContext().getSocketFactory().createSocket(socket, host, 443, true);
                    ssl.setUseClientMode(false);
                    socket = ssl;
                    in = new BufferedInputStream(ssl.getInputStream());
                    out = ssl.getOutputStream();
                    origin = "https://" + host;
                    continue;
                }
                byte[] body = new byte[headers.containsKey("content-length")
                        ? Integer.parseInt(headers.get("content-length")) : 0];
                for (int read = 0; read < body.length; ) {
                    int n = in.read(body, read, body.length - read);
                    if (n < 0) {
                        return;
                    }
                    read += n;
                }
                String url = origin == null ? request[1] : origin + request[1];
                Reply reply = handle(request[0], url.replaceFirst("^(http://[^/]+):80/", "$1/")
                        .replaceFirst("^(https://[^/]+):443/", "$1/"), new String(body, StandardCharsets.UTF_8));
                if (reply == null) {
                    while (in.read() >= 0) {
                        // held until the client gives up
                    }
                    return;
                }
                // Any status other than 200 or 404 gets the reason phrase "Error". A real HTTP
                // server sends the standard phrase for each code, such as "Internal Server Error"
                // for 500.
                String reason = reply.mStatus == 200 ? "OK" : reply.mStatus == 404 ? "Not Found" : "Error";
                out.write(("HTTP/1.1 " + reply.mStatus + " " + reason + "\r\nContent-Type: " + reply.mType
                        + "\r\nContent-Length: " + reply.mData.length + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(reply.mData);
                out.flush();
                if ("close".equalsIgnoreCase(headers.get("connection"))) {
                    return;
                }
            }
        } catch (Exception e) {
            // the client went away or the request was broken: the connection ends
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != '\n') {
            if (c < 0) {
                return line.size() == 0 ? null : line.toString("UTF-8");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("UTF-8");
    }

    private static synchronized SSLContext sslContext() throws Exception {
        if (sSslContext == null) {
            char[] password = "changeit".toCharArray();
            String path = System.getProperty("stub.keystore", "target/stub-keystore.jks");
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try {
                load(keyStore, path, password);
            } catch (Exception e) {
                keyStore = KeyStore.getInstance("JKS");
                load(keyStore, path, password);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, password);
            // Inside Robolectric the JDK's own TLS server fails; Robolectric adds Conscrypt, which works.
            SSLContext context = Security.getProvider("Conscrypt") != null
                    ? SSLContext.getInstance("TLS", "Conscrypt") : SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            sSslContext = context;
        }
        return sSslContext;
    }

    private static void load(KeyStore keyStore, String path, char[] password) throws Exception {
        InputStream in = new FileInputStream(path);
        try {
            keyStore.load(in, password);
        } finally {
            in.close();
        }
    }

    private static class Reply {
        final int mStatus;
        final String mType;
        final byte[] mData;

        Reply(int status, String type, byte[] data) {
            mStatus = status;
            mType = type;
            mData = data;
        }
    }

    private static Reply json(int status, Object value) {
        return new Reply(status, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply json(Object value) {
        return json(200, value);
    }

    private static Reply code(String code) {
        return json(Json.obj("code", code));
    }

    // ---- answers

    private static synchronized Reply handle(String method, String url, String body) {
        log().add(method + " " + decode(url) + (body.isEmpty() ? "" : " " + decode(body)));
        Object[] fault = (Object[]) System.getProperties().get(FAULT);
        if (fault != null && url.contains((String) fault[0])) {
            return (Integer) fault[1] == 0 ? null
                    : new Reply((Integer) fault[1], "text/plain; charset=utf-8", ((String) fault[2]).getBytes(StandardCharsets.UTF_8));
        }
        int q = url.indexOf('?');
        String path = decode(q < 0 ? url : url.substring(0, q));
        Map<String, String> p = params(q < 0 ? "" : url.substring(q + 1));
        p.putAll(params(body));
        try {
            return answer(path, p);
        } catch (Exception e) {
            e.printStackTrace();
            return json(500, Json.obj("code", "500"));
        }
    }

    private static Reply answer(String path, Map<String, String> p) throws IOException {
        List<Object> found = new ArrayList<>();
        if (path.equals("http://203.0.113.10:88/getnasainfo.php")) {
            Object info = map(sOwn.get("nasainfo")).get(get(p, "version"));
            return json(info == null ? found : Collections.singletonList(info));
        } else if (path.equals(OWN + "myenglish/adduser.php")) {
            String imei = get(p, "imei");
            if (!signed(p, imei, "YOUR_SIGN_SALT")) {
                return code("403");
            }
            Map<String, Object> user = sUsers.get(imei);
            if (user == null) {
                user = Json.obj("id", String.valueOf(sNextUserId++), "nickname", get(p, "nickname"),
                        "totalrice", "0", "freericeId", "0");
                sUsers.put(imei, user);
            }
            return json(Json.obj("data", Collections.singletonList(user)));
        } else if (path.equals(OWN + "myenglish/getcomment.php")) {
            if (signed(p, "", "YOUR_SIGN_SALT")) {
                for (int i = sComments.size() - 1; i >= 0; i--) {
                    Map<String, Object> c = sComments.get(i);
                    if (c.get("type").equals(get(p, "type")) && c.get("tag").equals(get(p, "tag"))) {
                        found.add(Json.obj("id", c.get("id"), "nickname", c.get("nickname"), "comment", c.get("comment"),
                                "starttime", c.get("starttime"), "yes", String.valueOf(c.get("yes")),
                                "no", String.valueOf(c.get("no"))));
                    }
                }
            }
            int size = number(p, "size", 10);
            return json(Json.obj("ret", page(found, (number(p, "page", 1) - 1) * size, size)));
        } else if (path.equals(OWN + "myenglish/addcomment.php")) {
            if (!signed(p, get(p, "imei"), "YOUR_SIGN_SALT")) {
                return code("403");
            }
            String tag = get(p, "tag");
            addComment(get(p, "type"), tag.isEmpty() ? "1" : tag, get(p, "nickname"), get(p, "comment"),
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), 0L, 0L);
            return code("200");
        } else if (path.equals(OWN + "myenglish/yesorno.php")) {
            if (!signed(p, get(p, "imei"), "MYENGLISH_SIGN_SALT")) {
                return code("403");
            }
            for (Map<String, Object> c : sComments) {
                if (c.get("id").equals(get(p, "commentId"))) {
                    String key = "1".equals(get(p, "yes")) ? "yes" : "no";
                    c.put(key, (Long) c.get(key) + 1);
                    return code("200");
                }
            }
            return code("404");
        } else if (path.equals(OWN + "myenglish/getqiuzhu.php")) {
            if (!signed(p, "", "YOUR_SIGN_SALT")) {
                return json(Json.obj("ret", found));
            }
            return json(Json.obj("ret", get(p, "imei").equals(sOwn.get("qiuzhuImei")) ? sOwn.get("qiuzhu") : found));
        } else if (path.equals(OWN + "meiju/search.php")) {
            for (Object video : list(sOwn.get("videos"))) {
                if (((String) map(video).get("title")).contains(get(p, "key"))) {
                    found.add(video);
                }
            }
            return json(Json.obj("data", found));
        } else if (path.equals(OWN + "garbage/addgarbage.php")) {
            if (!signed(p, get(p, "imei"), "GARBAGE_SIGN_SALT")) {
                return code("403");
            }
            return code(sGarbage.add(get(p, "garbagename")) ? "200" : "201");
        } else if (path.equals("http://listen.iciba.com/listening/wap/list")) {
            List<Object> items = sListen.get(get(p, "type"));
            int size = number(p, "size", 10);
            return json(items == null ? found : page(items, number(p, "page", 0) * size, size));
        } else if (path.equals("http://se.afanti100.com/composition/hot/")) {
            return json(Json.obj("data", Json.obj("hot_paper", sAfanti.get("hot"))));
        } else if (path.equals("https://se.afanti100.com/composition/search/")) {
            return json(Json.obj("data", Json.obj("paper", papers(p))));
        } else if (path.equals("https://api.nasa.gov/planetary/apod")) {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            String date = p.containsKey("date") ? get(p, "date") : today;
            Map<String, Object> picture = apod(date, today);
            return picture != null ? json(picture)
                    : json(404, Json.obj("code", 404, "msg", "No data available for date: " + date));
        } else if (path.startsWith("http://gank.io/api/data/福利/10/")) {
            int page = Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
            // Only the path with the fixed count 10 is matched, so a request for any other count
            // per page falls through to the final 404. The page number is taken from the last path
            // segment.
            return json(Json.obj("error", false, "results", page(sGank, (page - 1) * 10, 10)));
        } else if (sFiles.contains(path)) {
            String name = path.toLowerCase();
            if (name.endsWith(".mp3")) {
                // Audio URLs answer 1024 zero bytes rather than the file the real host would send.
                return new Reply(200, "audio/mpeg", new byte[1024]);
            } else if (name.endsWith(".mp4") || name.endsWith(".m3u8")) {
                // Video and playlist URLs, including .m3u8, also answer 1024 zero bytes, typed
                // video/mp4, instead of the real content and its own type.
                return new Reply(200, "video/mp4", new byte[1024]);
            } else if (name.matches(".*\\.(jpg|jpeg|png|gif)")) {
                // Every picture URL, whatever its extension, answers the same 64x64 PNG labelled
                // image/png. The real host sends the file itself with its own type.
                return new Reply(200, "image/png", png());
            }
        }
        return json(404, Json.obj("code", "404"));
    }

    /**
     * Chinese papers match the query in title or abstract and the filters "grade_form_words" (each "不限" or
     * a value, words "200-400" or "800" for 800 and more); English ones (lang=en) the query and the grade.
     * Ids ascend; a page is the next 10 after start_id.
     */
    private static List<Object> papers(Map<String, String> p) {
        boolean en = get(p, "lang").trim().equals("en");
        String query = get(p, "query").toLowerCase();
        String[] filters = get(p, "filters").split("_");
        int startId = number(p, "start_id", 0);
        List<Object> found = new ArrayList<>();
        for (Object item : en ? sEn : sCn) {
            Map<String, Object> paper = map(item);
            if ((Long) paper.get("paper_id") <= startId || found.size() == 10
                    || !any(filters, 0, (String) paper.get("grade"))) {
                continue;
            }
            if (en) {
                String text = paper.get("title_cn") + " " + paper.get("title_en") + " " + paper.get("abstract");
                if (text.toLowerCase().contains(query)) {
                    found.add(Json.obj("paper_id", paper.get("paper_id"), "content", Json.obj(
                            "title_cn", paper.get("title_cn"), "title_en", paper.get("title_en"),
                            "url", paper.get("url"), "abstract", paper.get("abstract"), "tags", paper.get("tags"))));
                }
            } else if ((paper.get("title") + " " + paper.get("abstract")).contains(query)
                    && any(filters, 1, (String) paper.get("form")) && words(filters, (Long) paper.get("words"))) {
                found.add(Json.obj("paper_id", paper.get("paper_id"), "title", paper.get("title"),
                        "url", paper.get("url"), "abstract", paper.get("abstract"), "tags", paper.get("tags")));
            }
        }
        return found;
    }

    private static boolean any(String[] filters, int index, String value) {
        return filters.length <= index || filters[index].equals("不限") || filters[index].equals(value);
    }

    private static boolean words(String[] filters, long words) {
        if (any(filters, 2, null)) {
            return true;
        }
        String[] range = filters[2].split("-");
        return words >= Long.parseLong(range[0]) && (range.length == 1 || words < Long.parseLong(range[1]));
    }

    /**
     * The data's fixed dates, and for the days from today back, entry i of the rolling list for today-i.
     */
    private static Map<String, Object> apod(String date, String today) {
        if (date.compareTo(today) > 0) {
            return null;
        }
        for (Object item : list(sPictures.get("apod"))) {
            if (map(item).get("date").equals(date)) {
                return map(item);
            }
        }
        List<Object> rolling = list(sPictures.get("rolling"));
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < rolling.size(); i++) {
            if (new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()).equals(date)) {
                Map<String, Object> entry = map(rolling.get(i));
                // Rolling entries answer only date, title, explanation and url. The public
                // service's answer also carries fields such as media_type and service_version,
                // which are absent here.
                return Json.obj("date", date, "title", entry.get("title"), "explanation", entry.get("explanation"),
                        "url", entry.get("url"));
            }
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        return null;
    }

    private static boolean signed(Map<String, String> p, String imei, String salt) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest((get(p, "time") + imei + salt)
                    .getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5)).equalsIgnoreCase(get(p, "sign"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Object> page(List<Object> items, int from, int size) {
        return from < 0 || from >= items.size() ? new ArrayList<Object>()
                : items.subList(from, Math.min(items.size(), from + size));
    }

    private static String get(Map<String, String> p, String key) {
        return p.containsKey(key) ? p.get(key) : "";
    }

    private static int number(Map<String, String> p, String key, int otherwise) {
        return p.containsKey(key) ? Integer.parseInt(p.get(key).trim()) : otherwise;
    }

    private static Map<String, String> params(String text) {
        Map<String, String> params = new HashMap<>();
        for (String pair : text.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return params;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    // ---- data

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return (Map<String, Object>) value;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object value) {
        return (List<Object>) value;
    }

    private static void addComment(String type, String tag, Object nickname, Object comment, Object time,
                                   Object yes, Object no) {
        sComments.add(Json.obj("id", String.valueOf(sComments.size() + 1), "type", type, "tag", tag,
                "nickname", nickname, "comment", comment, "starttime", time, "yes", yes, "no", no));
    }

    private static void load() throws IOException {
        if (sOwn != null) {
            return;
        }
        sOwn = map(Json.parse(read("own.json")));
        sAfanti = map(Json.parse(read("afanti.json")));
        sPictures = map(Json.parse(read("pictures.json")));
        Map<String, Object> listen = map(Json.parse(read("listen.json")));
        for (Object item : list(sOwn.get("comments"))) {
            Map<String, Object> c = map(item);
            addComment(String.valueOf(c.get("type")), (String) c.get("tag"), c.get("nickname"), c.get("comment"),
                    c.get("starttime"), c.get("yes"), c.get("no"));
        }
        for (Object name : list(sOwn.get("garbage"))) {
            sGarbage.add((String) name);
        }
        long start = (Long) listen.get("start");
        for (Map.Entry<String, Object> type : map(listen.get("types")).entrySet()) {
            Map<String, Object> t = map(type.getValue());
            List<Object> titles = list(t.get("titles"));
            List<Object> items = new ArrayList<>();
            long count = (Long) t.get("count");
            for (int i = 0; i < count; i++) {
                List<Object> title = list(titles.get(i % titles.size()));
                String id = String.valueOf((Long) t.get("idBase") + count - i);
                items.add(Json.obj("id", id, "smallpic", fill((String) listen.get("smallpic"), type.getKey(), id, t),
                        "title", title.get(0) + " #" + (count - i), "cntitle", title.get(1), "cidTitle", t.get("cidTitle"),
                        "mediaUrl", fill((String) listen.get("mediaUrl"), type.getKey(), id, t),
                        "onlineTime", start - i * 86400L, "summary", title.get(2)));
            }
            sListen.put(type.getKey(), items);
        }
        loadPapers("cn", "cnUrl", sCn);
        loadPapers("en", "enUrl", sEn);
        Map<String, Object> gank = map(sPictures.get("gank"));
        for (long n = 1; n <= (Long) gank.get("count"); n++) {
            sGank.add(Json.obj("url", ((String) gank.get("url")).replace("{n}", String.valueOf(n)),
                    "desc", ((String) gank.get("desc")).replace("{n}", String.valueOf(n))));
        }
        files(sOwn);
        files(sPictures);
        files(sListen);
        files(sGank);
    }

    private static String fill(String pattern, String type, String id, Map<String, Object> t) {
        return pattern.replace("{type}", type).replace("{id}", id).replace("{media}", (String) t.get("media"));
    }

    private static void loadPapers(String key, String urlKey, List<Object> into) {
        long id = 1;
        for (Object item : list(sAfanti.get(key))) {
            Map<String, Object> paper = map(item);
            paper.put("paper_id", id);
            paper.put("url", ((String) sAfanti.get(urlKey)).replace("{id}", String.valueOf(id++)));
            paper.put("tags", paper.containsKey("form")
                    ? Arrays.asList(paper.get("grade"), paper.get("form"), paper.get("words") + "字")
                    : Collections.singletonList(paper.get("grade")));
            into.add(paper);
        }
    }

    /**
     * Every URL in the data (routes split on '#') can be fetched: pictures answer a PNG, media a short body.
     */
    private static void files(Object value) {
        if (value instanceof Map) {
            files(((Map<?, ?>) value).values());
        } else if (value instanceof Iterable) {
            for (Object item : (Iterable<?>) value) {
                files(item);
            }
        } else if (value instanceof String && ((String) value).startsWith("http")) {
            Collections.addAll(sFiles, ((String) value).split("#"));
        }
    }

    private static String read(String name) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/" + name);
        if (in == null) {
            throw new IOException("missing data file " + name);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * A 64x64 solid-colour PNG.
     */
    private static synchronized byte[] png() throws IOException {
        if (sPng == null) {
            int size = 64;
            byte[] raw = new byte[size * (1 + size * 3)];
            for (int i = 0; i < raw.length; i++) {
                int x = i % (1 + size * 3);
                raw[i] = x == 0 ? 0 : (byte) (x % 3 == 1 ? 0x1a : x % 3 == 2 ? 0x23 : 0x7e);
            }
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            DeflaterOutputStream deflater = new DeflaterOutputStream(zipped);
            deflater.write(raw);
            deflater.close();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
            chunk(png, "IDAT", zipped.toByteArray());
            chunk(png, "IEND", new byte[0]);
            sPng = png.toByteArray();
        }
        return sPng;
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
