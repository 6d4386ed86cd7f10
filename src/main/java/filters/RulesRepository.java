package filters;

import android.app.Application;

import androidx.activity.Helpers;
import androidx.activity.Utilities;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The ad-block filter lists, each a list of rules under a name. A rule's flag marks an exception
 * ("@@" line). Lists are stored in the adblock_filter folder (Helpers.filterDirectory), one file per list: for each
 * rule a flag byte (0 or 1), then the length of its UTF-8 text as written by Helpers.writeLength, then the text
 * ("/regex/" for a RegexRule). They are read back when the repository is made.
 */
public final class RulesRepository {
    public final File folder;
    private final Map<String, List<Rule>> lists = new LinkedHashMap<>();
    /** Compiled rules, replaced as a whole when the lists change. */
    private volatile Pattern[] blocking = new Pattern[0];
    private volatile Pattern[] exceptions = new Pattern[0];

    public RulesRepository(Application application) {
        this.folder = Helpers.filterDirectory(application);
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                try {
                    lists.put(file.getName(), readList(file));
                } catch (IOException e) {
                    // A damaged file is dropped; the next update writes it again.
                    file.delete();
                }
            }
        }
        compile();
    }

    /**
     * Parses a filter list. Blank lines, "!" comments, "[...]" headers and element-hiding rules
     * are skipped; a trailing "$options" part is dropped; "@@" lines become exception rules.
     */
    public List<Rule> parse(Reader reader) {
        List<Rule> rules = new ArrayList<>();
        Function1<String, Unit> parseLine = raw -> {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("!") || line.startsWith("[") || line.contains("##") || line.contains("#@#") || line.contains("#?#")) {
                return Unit.INSTANCE;
            }
            boolean exception = line.startsWith("@@");
            if (exception) {
                line = line.substring(2);
            }
            int options = line.lastIndexOf('$');
            if (options >= 0 && line.indexOf('/', options) < 0) {
                line = line.substring(0, options);
            }
            if (!line.isEmpty()) {
                rules.add(Utilities.toInternalPath(line, exception));
            }
            return Unit.INSTANCE;
        };
        Utilities.forEachLine(reader, parseLine);
        return rules;
    }

    /** Parses reader as the list called name, stores it (replacing a list of that name) and returns its rule count. */
    public int updateList(String name, Reader reader) throws IOException {
        List<Rule> rules = parse(reader);
        File file = new File(folder, name);
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            byte[] shortBuf = new byte[2];
            byte[] intBuf = new byte[4];
            for (Rule rule : rules) {
                byte[] text = storedText(rule).getBytes(StandardCharsets.UTF_8);
                out.write(rule.exception ? 1 : 0);
                Helpers.writeLength(out, text.length, shortBuf, intBuf);
                out.write(text);
            }
        }
        synchronized (this) {
            lists.put(name, rules);
            compile();
        }
        return rules.size();
    }

    /** True if a blocking rule matches url and no exception rule does. */
    public boolean shouldBlock(String url) {
        return matchesAny(blocking, url) && !matchesAny(exceptions, url);
    }

    public synchronized int getRuleCount() {
        int count = 0;
        for (List<Rule> rules : lists.values()) {
            count += rules.size();
        }
        return count;
    }

    /** Forgets every list and deletes the stored files. */
    public synchronized void clearRules() {
        for (String name : lists.keySet()) {
            new File(folder, name).delete();
        }
        lists.clear();
        compile();
    }

    private static List<Rule> readList(File file) throws IOException {
        List<Rule> rules = new ArrayList<>();
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            DataInputStream data = new DataInputStream(in);
            byte[] shortBuf = new byte[2];
            byte[] intBuf = new byte[4];
            int flag;
            while ((flag = in.read()) != -1) {
                int length = Helpers.readLength(in, shortBuf, intBuf);
                if (length < 0) {
                    throw new IOException("Truncated rule file " + file);
                }
                byte[] text = new byte[length];
                data.readFully(text);
                rules.add(Utilities.toInternalPath(new String(text, StandardCharsets.UTF_8), flag == 1));
            }
        }
        return rules;
    }

    /** The text that Utilities.toInternalPath turns back into the same rule. */
    private static String storedText(Rule rule) {
        return rule instanceof RegexRule ? "/" + rule.pattern + "/" : rule.pattern;
    }

    private synchronized void compile() {
        List<Pattern> block = new ArrayList<>();
        List<Pattern> allow = new ArrayList<>();
        for (List<Rule> rules : lists.values()) {
            for (Rule rule : rules) {
                try {
                    String regex = rule instanceof RegexRule ? rule.pattern : toRegex(rule.pattern);
                    (rule.exception ? allow : block).add(Pattern.compile(regex, Pattern.CASE_INSENSITIVE));
                } catch (PatternSyntaxException e) {
                    // A rule that is not a valid regex never matches.
                }
            }
        }
        blocking = block.toArray(new Pattern[0]);
        exceptions = allow.toArray(new Pattern[0]);
    }

    /**
     * A filter pattern as a regex: "||" anchors at the host or a subdomain of it, "|" at the start
     * or end, "*" is any text and "^" a separator (or the end).
     */
    private static String toRegex(String pattern) {
        StringBuilder regex = new StringBuilder();
        int start = 0;
        int end = pattern.length();
        if (pattern.startsWith("||")) {
            regex.append("^[a-z][a-z0-9+.-]*://([^/?#]*\\.)?");
            start = 2;
        } else if (pattern.startsWith("|")) {
            regex.append('^');
            start = 1;
        }
        boolean anchoredEnd = end > start && pattern.endsWith("|");
        if (anchoredEnd) {
            end--;
        }
        for (int i = start; i < end; i++) {
            char c = pattern.charAt(i);
            if (c == '*') {
                regex.append(".*");
            } else if (c == '^') {
                regex.append("(?:[^\\w.%-]|$)");
            } else if (Character.isLetterOrDigit(c)) {
                regex.append(c);
            } else {
                // A backslash before any other character makes it literal.
                regex.append('\\').append(c);
            }
        }
        if (anchoredEnd) {
            regex.append('$');
        }
        return regex.toString();
    }

    private static boolean matchesAny(Pattern[] patterns, String url) {
        for (Pattern pattern : patterns) {
            if (pattern.matcher(url).find()) {
                return true;
            }
        }
        return false;
    }
}
