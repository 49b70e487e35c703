// Stand-in for RxHttp's CookieStore (served by no registry here): cookies by host, in memory and in
// the given file, which survives a restart.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {
    private final File file;

    /**
     * This stub keeps one text file, rereads it on every call and holds nothing in memory.
     * RxHttp's CookieStore treats the path as a cache directory.
     */
    public CookieStore(File file) {
        this.file = file;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // A line is "host<TAB>name=value; attributes<TAB>url"; a new cookie replaces the one of its host and name.
        Set<String> replaced = new HashSet<>();
        for (Cookie cookie : cookies) {
            replaced.add(url.host() + "\t" + cookie.name() + "=");
        }
        List<String> lines = new ArrayList<>();
        for (String line : readLines()) {
            if (!replaced.contains(line.substring(0, line.indexOf('=') + 1))) {
                lines.add(line);
            }
        }
        for (Cookie cookie : cookies) {
            lines.add(url.host() + "\t" + cookie + "\t" + url);
        }
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String line : readLines()) {
            String[] parts = line.split("\t", 3);
            Cookie cookie = Cookie.parse(HttpUrl.get(parts[2]), parts[1]);
            if (cookie != null && cookie.matches(url) && cookie.expiresAt() > System.currentTimeMillis()) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    private List<String> readLines() {
        try {
            return file.exists() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : new ArrayList<>();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
