// Stands in for the platform backend: the non-API paths the loopback server answers.
package backend;

public final class Paths {
    /** POST: raw body or multipart field "file" (Qiniu-style form posts to "/" too) → {key, url}. */
    public static final String UPLOAD = "/upload";
    /** GET FILES + key: the bytes stored by an upload. */
    public static final String FILES = "/files/";
    /** GET: the app update package named in getappUpgrade's download_address. */
    public static final String APK = "/download/app.apk";
    /** GET PAGE + name + ".html": plain pages (protocols, route, contract, share). */
    public static final String PAGE = "/page/";

    private Paths() {
    }
}
