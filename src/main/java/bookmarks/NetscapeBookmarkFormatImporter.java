/*
 * Walks the parsed body depth-first and keeps a stack of folder names. An H3's text waits in
 * pending until the next DL pushes it onto the stack, and the end of each DL pops the stack. Each
 * anchor with a non-empty href becomes an entry in the folder on top of the stack. Positions are
 * numbered 0, 1, 2 and so on per folder name across the whole file.
 */
package bookmarks;

import androidx.activity.Helpers;

import bookmark.Bookmark;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

/**
 * Reads a Netscape bookmark file: each {@code <DT><H3>} names the folder of the {@code <DL>} that
 * follows it, and each {@code <DT><A HREF>} is an entry of the innermost such folder.
 */
public final class NetscapeBookmarkFormatImporter {

    public List<Bookmark.Entry> importBookmarks(InputStream inputStream) throws IOException {
        List<Bookmark.Entry> entries = new ArrayList<>();
        // Next free position for each folder name; two folders that share a name also share this
        // counter.
        Map<String, Integer> positions = new HashMap<>();
        Deque<String> folders = new ArrayDeque<>();
        // A one-element array so that the anonymous visitor below can overwrite the value.
        String[] pending = {""};
        Helpers.traverse(new NodeVisitor() {
            @Override
            public void head(Node node, int depth) {
                if (!(node instanceof Element)) {
                    return;
                }
                Element element = (Element) node;
                switch (element.normalName()) {
                    case "h3":
                        // An H3 with no text leaves pending empty, so the DL that follows it
                        // inherits the enclosing folder.
                        pending[0] = element.text();
                        break;
                    case "dl":
                        // The top-level list, and any list not headed by an H3, stays in the enclosing folder.
                        folders.push(!pending[0].isEmpty() ? pending[0] : folders.isEmpty() ? "" : folders.peek());
                        // Cleared so that a later DL without its own H3 does not reuse this name.
                        pending[0] = "";
                        break;
                    case "a":
                        String url = element.attr("href");
                        if (!url.isEmpty()) {
                            // An anchor outside every DL goes to the root folder, "".
                            String folder = folders.isEmpty() ? "" : folders.peek();
                            Integer count = positions.get(folder);
                            int position = count == null ? 0 : count;
                            positions.put(folder, position + 1);
                            String title = element.text();
                            // Example: the second link found in folder News gets position 1 and
                            // the counter moves to 2. A link with no text uses its URL as its
                            // title.
                            entries.add(new Bookmark.Entry(url, title.isEmpty() ? url : title, position, Helpers.toFolder(folder)));
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void tail(Node node, int depth) {
                if (node instanceof Element && ((Element) node).normalName().equals("dl")) {
                    // Popping at every DL tail balances the push in head, so the stack depth
                    // always equals the number of DLs currently open.
                    folders.pop();
                }
            }
        }, Jsoup.parse(inputStream, "UTF-8", "").body());
        return entries;
    }
}
