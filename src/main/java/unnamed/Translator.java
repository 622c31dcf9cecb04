/*
 * Reads a UTF-8 text resource of '|'-separated entries into a static list and hands them out by
 * index. The list is created in readText, so readText must run before get or getSize, and each
 * call replaces any earlier entries. The short constants name positions in that list.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public class Translator {

    /*---------------attribute---------------
     * 1.private Vector strings
     */
    private static Vector strings;

    /*-------------------static message--------------*/
    public final static short add = 0;
    public final static short choose = 1;
    public final static short remove = 2;
    public final static short view = 3;


    public static void readText(String path) {

        strings = new Vector();
        InputStream is = null;
        
        try {
            is = Runtime.getRuntime().getClass().getResourceAsStream(path);
            InputStreamReader in = new InputStreamReader(is, "UTF-8");
            char[] buff = new char[2048];
            char[] buff_line = new char[400];
            int count;
            int comp_offset;
            int i;

            comp_offset = 0;

            // buff_line and comp_offset keep their values between reads, so an entry split across
            // two 2048-char chunks is joined into one.
            while ((count = in.read(buff, 0, buff.length)) != -1) {

                i = 0;
                // entries are separated by '|'; a chunk may hold several of them
                while (true) {
                    for ( ; i < count; i++) {
                        if (buff[i] == '|') {
                            break;
                        }
                        buff_line[comp_offset++] = buff[i];

                        // Entries are limited to 398 chars. A longer one stops loading, keeping
                        // earlier entries.
                        if (comp_offset >= buff_line.length - 1) {
                            System.out.println("buffer overflow at " + strings.size() + " item");
                            return;
                        }
                    }

                    // i equals count when the chunk ended without a '|', and the partial entry
                    // stays in buff_line for the next read; text after the last '|' is never
                    // stored.
                    if (i != count) {
                        if (i < count) {
                            strings.addElement(new String(buff_line, 0, comp_offset));

                            comp_offset = 0;

                            // Skips newlines, carriage returns and spaces after a separator, so
                            // "Add|\r\nChoose|" yields "Add" and "Choose"; i is left on the next
                            // entry's first char or at count.
                            for ( ;; ) {
                                i += 1;

                                if (i == count) {
                                    break;
                                }

                                if (buff[i] == '\n' || buff[i] == '\r' || buff[i] == ' ') {
                                    continue;
                                }
                                break;
                            }
                        }
                    } else {
                        break;
                    }
                }
            }
            in.close();
        } catch (IOException e) {
            System.out.println(e.toString());
        } finally {
            try {
                if (is != null) is.close();
            } catch (IOException e) {
            }
        }
    }
     /*------------Class method-----------*/
    public static String get( int index ) {

        // An index past the end returns a placeholder instead of throwing, but a negative index
        // still throws from elementAt.
        if (index >= strings.size()) {
            return "missing string";
        }
        return (String) strings.elementAt(index);
    }

    public static int getSize() {
        return strings.size();
    }
}
