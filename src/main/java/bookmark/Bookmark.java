package bookmark;

/**
 * Bookmarks and the folders that hold them.
 */
public abstract class Bookmark {
    private Bookmark() {
    }

    /** A saved page: its URL, title, position within its folder and the folder. */
    public static final class Entry {
        private final String url;
        private final String title;
        private final int position;
        private final Folder folder;

        public Entry(String url, String title, int position, Folder folder) {
            this.url = url;
            this.title = title;
            this.position = position;
            this.folder = folder;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public int getPosition() {
            return position;
        }

        public Folder getFolder() {
            return folder;
        }
    }

    /** A bookmark folder: a named one, or the root for bookmarks in no folder. */
    public abstract static class Folder {
        private final String url;
        private final String title;

        Folder(String url, String title) {
            this.url = url;
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        /** A folder with a name; its url is "folder://" + name. */
        public static final class Named extends Folder {
            public Named(String url, String title) {
                super(url, title);
            }
        }

        /** The top level, with empty url and title. */
        public static final class Root extends Folder {
            public static final Root INSTANCE = new Root();

            private Root() {
                super("", "");
            }
        }
    }
}
