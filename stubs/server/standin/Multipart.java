// Stand-in servers (tests and the start only): reads a multipart/form-data body into fields and files.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Cuts the body at each "--boundary" taken from the Content-Type; a named part with a filename
 * fills files and fileNames, any other fills fields as UTF-8, and the first malformed part stops
 * the parse.
 */
final class Multipart {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");

    static void parse(String contentType, byte[] body, Map<String, String> fields, Map<String, byte[]> files,
                      Map<String, String> fileNames) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return;
        byte[] delim = ("--" + contentType.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher n = NAME.matcher(head);
            if (n.find()) {
                Matcher f = FILE.matcher(head);
                if (f.find()) {
                    files.put(n.group(1), data);
                    fileNames.put(n.group(1), f.group(1));
                } else {
                    fields.put(n.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
